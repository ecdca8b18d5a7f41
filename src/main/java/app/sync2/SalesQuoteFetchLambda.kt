/*
 * Fetches one sales quote by its id, requesting the quoteFields attributes joined by
 * AttributeLists into one argument.
 */
package app.sync2

import accounting.sync.AttributeLists

internal class SalesQuoteFetchLambda(
    private val downloader: AccountingDownloader,
    private val quoteId: String
) {
    suspend operator fun invoke() =
        downloader.service.getSalesQuote(
            quoteId, AttributeLists.joinAttributes(AttributeLists.quoteFields)
        )
}
