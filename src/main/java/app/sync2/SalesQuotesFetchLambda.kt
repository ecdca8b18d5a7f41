/*
 * Fetches sales quotes at the caller's offset with a fixed 50, the joined quoteFields attributes
 * and lastValue, so every call from one instance sends the same lastValue.
 */
package app.sync2

import accounting.sync.AttributeLists

internal class SalesQuotesFetchLambda(
    private val downloader: AccountingDownloader,
    private val lastValue: String
) {
    suspend operator fun invoke(offset: Int) =
        downloader.service.getSalesQuotes(
            offset,
            50,
            AttributeLists.joinAttributes(AttributeLists.quoteFields),
            lastValue
        )
}
