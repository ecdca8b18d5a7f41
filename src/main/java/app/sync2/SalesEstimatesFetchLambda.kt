package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 50 sales estimates changed since the given time.
 */
internal class SalesEstimatesFetchLambda(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getSalesEstimates(page, 50, AttributeLists.joinAttributes(AttributeLists.estimateFields), since)
}
