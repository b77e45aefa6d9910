package unnamed;

import androidx.lifecycle.Observer;

/** androidx.lifecycle.Observer under its short name: onChanged is called a. */
public interface ze extends Observer<Object> {

    void a(Object value);

    @Override
    default void onChanged(final Object value) {
        a(value);
    }
}
