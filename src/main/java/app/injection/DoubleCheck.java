/*
 * Wraps a Provider so its value is built once and cached, serving it as either a Provider or a
 * Lazy. get reads the volatile instance without locking on the fast path and only takes the lock
 * while the field still holds the UNINITIALIZED sentinel.
 */
package app.injection;

import app.lazy.Lazy;
import app.provider.Provider;

public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    /**
     * A private sentinel is used instead of null, so a null result is cached too.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock because another thread may have stored a value while this
                // one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() re-entered get on this thread and stored A, then returned
                    // B, the check throws; returning the same A passes.
                    instance = assertSameInstance(instance, result);
                    // The value is cached now, so the delegate is no longer used.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    public static Object assertSameInstance(Object instance, Object newInstance) {
        if (instance != UNINITIALIZED && instance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + instance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
