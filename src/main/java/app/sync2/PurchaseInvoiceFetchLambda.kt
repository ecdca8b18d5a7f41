/*
 * Fetches one purchase invoice by its id, requesting the purchaseMigratedFields attributes joined
 * by AttributeLists into one argument.
 */
package app.sync2

import accounting.sync.AttributeLists

internal class PurchaseInvoiceFetchLambda(
    private val downloader: AccountingDownloader,
    private val invoiceId: String
) {
    suspend operator fun invoke() =
        downloader.service.getPurchaseInvoice(invoiceId, AttributeLists.joinAttributes(AttributeLists.purchaseMigratedFields))
}
