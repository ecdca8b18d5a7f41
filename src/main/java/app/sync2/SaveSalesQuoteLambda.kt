/*
 * Saves one sales quote to the downloader's local cache, and can be passed wherever a suspend
 * (ApiSalesQuote) -> Unit is expected.
 */
package app.sync2

import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote

internal class SaveSalesQuoteLambda(
    private val downloader: AccountingDownloader
) : suspend (ApiSalesQuote) -> Unit {
    override suspend fun invoke(quote: ApiSalesQuote) {
        downloader.localCache.saveSalesQuote(quote)
    }
}
