/*
 * Writes a single corrective purchase invoice to the local cache, unlike the list-based saver for
 * pages.
 */
package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice

class SavePurchaseCorrectiveInvoice(private val downloader: AccountingDownloader)
{
    suspend operator fun invoke( correctivePurchaseInvoice : ApiCorrectivePurchaseInvoice) {
        downloader.localCache.saveCorrectivePurchaseInvoice(correctivePurchaseInvoice)
    }
}
