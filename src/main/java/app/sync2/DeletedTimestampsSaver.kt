package app.sync2

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiDeletableEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps

/**
 * Removes a page of deleted entities from the local store and moves the deletion timestamps on.
 */
internal class DeletedTimestampsSaver(
    private val downloader: AccountingDownloader,
    private val apiClass: Class<out AbsApiEntity>,
    private val deleted: CacheTimestamps.Entity,
    private val updated: CacheTimestamps.Entity,
) {
    suspend operator fun invoke(items: List<ApiDeletableEntity>) {
        // The rows go first, so a failure keeps the old timestamp and the page is read again.
        if (items.isNotEmpty()) downloader.staleRemover.deleteAll(items, apiClass)
        downloader.localCache.saveDeletedTimestamp(items, deleted, updated, apiClass)
    }
}
