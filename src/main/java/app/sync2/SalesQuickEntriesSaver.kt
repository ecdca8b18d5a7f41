package app.sync2

import com.zenvonor.accounting.documents.quickentry.entities.ApiSalesQuickEntry

/**
 * Stores a page of sales quick entries in the local cache.
 */
internal class SalesQuickEntriesSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiSalesQuickEntry>) {
        downloader.localCache.saveSalesQuickEntries(items)
    }
}
