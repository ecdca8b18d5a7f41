package app.sync2

import accounting.sync.AttributeLists

internal class SalesQuotesFetchLambda(
    private val downloader: AccountingDownloader,
    private val lastValue: String
) : suspend (Int) -> Any? {
    /**
     * Pages sales quotes 50 per request, restricted to quoteFields and passing lastValue unchanged
     * on every page.
     */
    override suspend fun invoke(offset: Int): Any? =
        downloader.service.getSalesQuotes(
            offset,
            50,
            AttributeLists.joinAttributes(AttributeLists.quoteFields),
            lastValue
        )
}
