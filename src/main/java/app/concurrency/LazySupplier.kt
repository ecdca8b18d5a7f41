package app.concurrency

/**
 * Any function taking no arguments and returning a T.
 */
typealias SupplierFunction<T> = () -> T

/**
 * Lazy supplier.
 *
 * @param <T> the type of results supplied by this supplier
 */
interface LazySupplier<T> : SupplierFunction<T>
