package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice

/**
 * Stores a page of purchase invoices in the local cache.
 */
internal class PurchaseInvoicesSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiPurchaseInvoice>) {
        downloader.localCache.savePurchaseInvoices(items)
    }
}
