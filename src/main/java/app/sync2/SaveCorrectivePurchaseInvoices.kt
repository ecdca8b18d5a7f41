/*
 * Writes a page of corrective purchase invoices to the local cache in one call, passing the whole
 * list unchanged.
 */
package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice

class SaveCorrectivePurchaseInvoices(private val downloader: AccountingDownloader)
{
    suspend operator fun invoke( correctivePurchaseInvoices : List<ApiCorrectivePurchaseInvoice> ) {
        downloader.localCache.saveCorrectivePurchaseInvoices(correctivePurchaseInvoices)
    }
}
