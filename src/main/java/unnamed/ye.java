package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** androidx.lifecycle.MutableLiveData under its short name: observe is f, setValue l, getValue d. */
public class ye<T> extends MutableLiveValue<T> {

    public ye() {
        super();
    }

    public ye(final T value) {
        super(value);
    }

    public void f(final LifecycleOwner owner, final ze observer) {
        observe(owner, observer);
    }

    public void l(final T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
