package app.sync2

import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote

/**
 * Stores a page of sales quotes in the local cache.
 */
internal class SalesQuotesFilter(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiSalesQuote>) {
        downloader.localCache.saveSalesQuotes(items)
    }
}
