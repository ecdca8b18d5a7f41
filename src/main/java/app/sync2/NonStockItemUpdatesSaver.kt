package app.sync2

import com.zenvonor.accounting.productservice.entities.ApiProduct

/**
 * Stores a page of non-stock product updates in the local cache.
 */
internal class NonStockItemUpdatesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiProduct>) {
        downloader.localCache.saveNonStockItemUpdates(items)
    }
}
