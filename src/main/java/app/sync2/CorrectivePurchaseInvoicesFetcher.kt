package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches corrective purchase invoices at 50 per page, unlike the 200 used elsewhere, with the
 * purchase corrective field list and the given search phrase.
 */
internal class CorrectivePurchaseInvoicesFetcher(
    private val downloader: AccountingDownloader,
    private val query: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getCorrectivePurchaseInvoices(
        page = page,
        pageSize = 50,
        attributes = AttributeLists.joinAttributes(AttributeLists.purchaseCorrectiveFields),
        searchPhrase = query,
    )
}
