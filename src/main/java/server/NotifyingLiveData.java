package server;

import androidx.lifecycle.t_2;

import java.util.Objects;

/**
 * Calls listener after k only when the new value differs from the previous one by equals.
 */
public class NotifyingLiveData<T> extends t_2<T> {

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
    public void k(T value) {
        // Read before k so the comparison uses the value held before this call.
        T oldValue = d();
        super.k(value);
        if (listener != null && !Objects.equals(oldValue, value))
            listener.onValueChanged(value);
    }

    /**
     * Stores a value without ever calling the listener.
     */
    public void setValueWithoutListener(T value) {
        super.k(value);
    }
}
