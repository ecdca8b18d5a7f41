/*
 * Declares a single-method source of values of type T.
 */
package app.data;

public interface Supplier<T> {
    T get();
}
