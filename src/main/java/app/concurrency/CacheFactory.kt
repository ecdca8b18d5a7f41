/*
 * Declares factories for lazy, safe, conditional and default-valued suppliers, for two kinds of
 * cache store and for read and write map functions. Each factory takes the caller's functions or
 * default value as input.
 */
package app.concurrency

interface CacheFactory {

  fun <T> createLazy(supplier: SupplierFunction<T>): LazySupplier<T>

  fun <K, V> createBiStore(
  ): CacheKeyStore<K, V>

  fun <K, V> createStore(
  ): CacheStore<K, V>

  fun <T> createSafeSupplier(
    supplier: SupplierFunction<T>
  ): SafeSupplier<T>

  fun <K, V> createReadMap(
    parameter: ((K) -> V)
  ): ReadFunction<K, V>

  fun <K, V> createWriteMap(
    parameter: ((K) -> V)
  ): WriteFunction<K, V>

  fun <T> createConditionalSupplier(
    supplier: SupplierFunction<T>,
    condition:  ((Boolean) -> T),
    onValue: (T) -> Unit
  ): LazySupplier<T>

  fun <T> createDefaultSupplier(
    supplier: SupplierFunction<T>,
    defaultValue: T
  ): LazySupplier<T>
}
