/*
 * Memoizes successful list results per key and empties the whole store when the request time falls
 * on a different calendar date from the last clear. For example, 23:50 on one day followed by
 * 00:10 the next forces a refetch. Failures are returned without being stored, so the next call
 * retries.
 */
package api.cache

import org.threeten.bp.LocalDateTime

class AgingCache<Params, Type>(
    initialTime: LocalDateTime = LocalDateTime.now(),
    private val cache: CacheStore<Params, List<Type>> = LruCacheStore(),
    private val shouldBeInvalidated: (LocalDateTime, LocalDateTime) -> Boolean = Companion::shouldBeInvalidated
) {

    private var lastTime: LocalDateTime = initialTime

    suspend fun getOrFetch(time: LocalDateTime, params: Params,
                           fetch: suspend (Params) -> Result<Type>): Result<Type> {

        // does the cache need clearing?
        if (shouldBeInvalidated(time, lastTime)) {
            cache.clear()
            // lastTime advances only when a clear happens.
            lastTime = time
        }

        // see if the cache has you
        cache.get(params)?.let { return Result.Success(it) }

        // fetch from remote
        val fetched = fetch(params)
        if (fetched is Result.Success) {
            cache.put(params, fetched.data)
        }

        return fetched
    }

    companion object {
        // entries expire once the date changes
        fun shouldBeInvalidated(old: LocalDateTime, new: LocalDateTime): Boolean {
            return old.toLocalDate() != new.toLocalDate()
        }
    }
}
