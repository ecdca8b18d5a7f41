package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 50 sales credit notes changed since the given time, with their allocations.
 */
internal class SalesCreditNotesPageLoader(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getSalesCreditNotes(page, 50, AttributeLists.joinAttributes(AttributeLists.creditNoteCisFields), since, true)
}
