package app.sync2

import com.zenvonor.accounting.productservice.entities.ApiStockItem

/**
 * Stores a page of stock items in the local cache.
 */
internal class ProductsServicesSaveLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiStockItem>) {
        downloader.localCache.saveStockItems(items)
    }
}
