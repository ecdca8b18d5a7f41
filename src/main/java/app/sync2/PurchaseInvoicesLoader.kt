package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 purchase invoices changed since the given time.
 */
internal class PurchaseInvoicesLoader(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getPurchaseInvoices(page, 200, AttributeLists.joinAttributes(AttributeLists.purchaseFields), since)
}
