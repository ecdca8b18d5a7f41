package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 purchase credit notes changed since the given time.
 */
internal class PurchaseCreditNotesFetcher(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getPurchaseCreditNotes(page, 200, AttributeLists.joinAttributes(AttributeLists.purchaseFields), since)
}
