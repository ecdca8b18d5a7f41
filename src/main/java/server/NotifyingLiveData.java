package server;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

/**
 * Calls listener after setValue only when the new value differs from the previous one by equals.
 */
public class NotifyingLiveData<T> extends MutableLiveData<T> {

    public interface ValueChangeListener<T> {
        void onValueChanged(T newValue);
    }

    public ValueChangeListener<T> listener = null;

    public NotifyingLiveData() {
    }

    public NotifyingLiveData(T value) {
        super(value);
    }

    public NotifyingLiveData(T value, ValueChangeListener<T> listener) {
        super(value);
        this.listener = listener;
    }


    @Override
    public void setValue(T value) {
        // Read before setValue so the comparison uses the value held before this call.
        T oldValue = getValue();
        super.setValue(value);
        if (listener != null && !Objects.equals(oldValue, value))
            listener.onValueChanged(value);
    }

    /**
     * Stores a value without ever calling the listener.
     */
    public void setValueWithoutListener(T value) {
        super.setValue(value);
    }
}
