package app.sync2

/**
 * Hands the whole page to the cache; an empty list is passed unchanged.
 */
suspend fun AccountingDownloader.ContactAllocationsSaver(items: List<Any>) =
    (localCache.saveContactAllocations(items))
