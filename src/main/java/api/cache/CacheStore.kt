package api.cache

/**
 * Storage used by AgingCache; get returns null on a miss.
 */
interface CacheStore<Key, Value> {

    /**
     * Clear the cache.
     */
    fun clear()

    /**
     * Get an item from the cache.
     */
    fun get(key: Key): Value?

    /**
     * Put an item into the cache.
     */
    fun put(key: Key, value: Value)
}
