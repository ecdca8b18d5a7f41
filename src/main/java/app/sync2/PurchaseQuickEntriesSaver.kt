package app.sync2

import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry

/**
 * Stores a page of purchase quick entries in the local cache.
 */
internal class PurchaseQuickEntriesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiPurchaseQuickEntry>) {
        downloader.localCache.savePurchaseQuickEntries(items)
    }
}
