package app.sync2

import accounting.sync.AttributeLists

internal class SalesCreditNotesPageLoader(
    private val downloader: AccountingDownloader,
    private val label: String
) {
    /**
     * Loads only the requested page, 50 credit notes per page, with the credit-note field list.
     */
    suspend operator fun invoke(page: Int) = downloader.service.getSalesCreditNotes(
        page = page,
        itemsPerPage = 50,
        fields = AttributeLists.joinAttributes(AttributeLists.creditNoteCisFields),
        label = label,
        currentPageOnly = true
    )
}
