package lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** Adapter: MutableLiveData under the names the app calls. */
public final class LiveValue<T> extends MutableLiveData<T> {
    /** setValue; main thread only. */
    public void h(T value) {
        setValue(value);
    }

    /** observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** getValue */
    public Object d() {
        return getValue();
    }
}
