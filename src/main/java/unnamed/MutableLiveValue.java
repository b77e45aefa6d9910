package unnamed;

import androidx.lifecycle.MutableLiveData;

/** androidx.lifecycle.MutableLiveData under a readable name. */
public class MutableLiveValue<T> extends MutableLiveData<T> {

    public MutableLiveValue() {
        super();
    }

    public MutableLiveValue(final T value) {
        super(value);
    }
}
