package app.sync2

/**
 * Stores one page of non-stock item updates exactly as received.
 */
suspend fun AccountingDownloader.NonStockItemUpdatesSaver(items: List<Any>) =
    (localCache.saveNonStockItemUpdates(items))
