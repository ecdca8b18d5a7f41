/*
 * Saves one purchase invoice to the downloader's local cache, and can be passed wherever a suspend
 * (ApiPurchaseInvoice) -> Unit is expected.
 */
package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice

internal class SavePurchaseInvoiceLambda(
    private val downloader: AccountingDownloader
) : suspend (ApiPurchaseInvoice) -> Unit {
    override suspend fun invoke(invoice: ApiPurchaseInvoice) {
        downloader.localCache.savePurchaseInvoice(invoice)
    }
}
