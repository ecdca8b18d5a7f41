/*
 * Declares an empty generic interface over key type K and value type V.
 */
package app.concurrency

interface CacheStore<K, V>
