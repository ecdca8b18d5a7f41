package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice

/**
 * Stores one fetched sales invoice in the local cache.
 */
internal class SalesInvoiceSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(item: ApiSalesInvoice) {
        downloader.localCache.saveSalesInvoice(item)
    }
}
