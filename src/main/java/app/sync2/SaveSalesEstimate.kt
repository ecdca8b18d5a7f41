/*
 * Stores a single sales estimate in the downloader's local cache, passing it through unchanged.
 */
package app.sync2

import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate

class SaveSalesEstimate(private val downloader: AccountingDownloader) {

    suspend operator fun invoke(estimate: ApiSalesEstimate) {
        downloader.localCache.saveSalesEstimate(estimate)
    }
}
