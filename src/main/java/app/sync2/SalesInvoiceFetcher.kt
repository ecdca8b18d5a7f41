/*
 * Asks the downloader's service for the invoice with the constructor's id, requesting the
 * attributes joined from AttributeLists.invoiceFields.
 */
package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one sales invoice by id.
 */
internal class SalesInvoiceFetcher(
    private val downloader: AccountingDownloader,
    private val id: String,
) {
    suspend operator fun invoke() = downloader.service.getSalesInvoice(id, AttributeLists.joinAttributes(AttributeLists.invoiceFields))
}
