package app.injection;

import app.lazy.Lazy;
import app.provider.Provider;

/** Provider that always returns the same instance. */
public final class InstanceProvider<T> implements Provider, Lazy<T> {
    /**
     * Returned unchanged by every get; a null given to the constructor is returned as null.
     */
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return (T) instance;
    }
}
