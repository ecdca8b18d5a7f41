/*
 * Declares a named supplier function type with no members of its own.
 */
package app.concurrency

interface SafeSupplier<T> : SupplierFunction<T> {

}
