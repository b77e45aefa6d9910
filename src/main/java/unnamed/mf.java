package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** ViewModelProvider.Factory under its short name. */
public interface mf extends ViewModelProvider.Factory {
}
