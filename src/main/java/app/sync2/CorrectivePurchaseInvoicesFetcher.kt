package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 50 corrective purchase invoices changed since the given time.
 */
internal class CorrectivePurchaseInvoicesFetcher(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getCorrectivePurchaseInvoices(page, 50, AttributeLists.joinAttributes(AttributeLists.purchaseCorrectiveFields), since)
}
