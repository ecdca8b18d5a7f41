package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice

/**
 * Stores one sales invoice in the downloader's local cache.
 */
internal class SalesInvoiceSaver(
    private val downloader: AccountingDownloader,
) {
    fun save(invoice: ApiSalesInvoice) = downloader.localCache.saveSalesInvoice(invoice)
}
