package app.sync2

import com.zenvonor.accounting.productservice.entities.ApiProduct

/**
 * Stores a page of non-stock products in the local cache.
 */
internal class NonStockItemsSaveLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiProduct>) {
        downloader.localCache.saveNonStockItems(items)
    }
}
