package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 50 purchase quick entries changed since the given time.
 */
internal class PurchaseQuickEntriesFetcher(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getPurchaseQuickEntries(page, 50, AttributeLists.joinAttributes(AttributeLists.quickEntryFields), since)
}
