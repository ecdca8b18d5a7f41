package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 sales quick entries changed since the given time.
 */
internal class SalesQuickEntriesFetcher(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getSalesQuickEntries(page, 200, AttributeLists.joinAttributes(AttributeLists.quickEntryFields), since)
}
