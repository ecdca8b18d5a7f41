/*
 * Serializable container declaring access to a value and whether one is present.
 */
package app.data;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    public abstract T get();

    public abstract boolean isPresent();
}
