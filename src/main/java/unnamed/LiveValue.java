package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData under the name that the view models use. */
public class LiveValue<T> extends MutableLiveData<T> {

    public LiveValue() {
        super();
    }

    public LiveValue(T value) {
        super(value);
    }
}
