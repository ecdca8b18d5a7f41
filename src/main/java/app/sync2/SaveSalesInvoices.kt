package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice

/**
 * Stores a page of sales invoices in the local cache.
 */
internal class SaveSalesInvoices(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiSalesInvoice>) {
        downloader.localCache.saveSalesInvoices(items)
    }
}
