package unnamed;

import androidx.lifecycle.Observer;

/** androidx.lifecycle.Observer under a readable name. */
public interface ValueObserver extends Observer<Object> {
}
