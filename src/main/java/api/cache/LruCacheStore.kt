/*
 * Adapts Android's LruCache to CacheStore. Because sizeOf is not overridden, the default bound of
 * 3 * 1024 * 1024 counts entries.
 */
package api.cache

import android.util.LruCache

class LruCacheStore<Key, Value>(
    maxSize: Int = 3 * 1024 * 1024
) : CacheStore<Key, Value> {

    private val cache = LruCache<Key, Value>(maxSize)

    override fun clear() {
        cache.evictAll()
    }

    override fun get(key: Key): Value? {
        return cache[key]
    }

    override fun put(key: Key, value: Value) {
        cache.put(key, value)
    }
}
