package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one sales credit note by id, with its allocations.
 */
internal class FetchSalesCreditNote(
    private val downloader: AccountingDownloader,
    private val id: String,
) {
    suspend operator fun invoke() = downloader.service.getSalesCreditNote(
        id, AttributeLists.joinAttributes(AttributeLists.creditNoteFields), true, "all")
}
