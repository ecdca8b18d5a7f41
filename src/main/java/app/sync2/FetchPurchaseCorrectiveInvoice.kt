/*
 * Fetches one corrective purchase invoice by id, requesting the joined purchaseCorrectiveFields
 * attributes through the downloader's service.
 */
package app.sync2

import accounting.sync.AttributeLists

class FetchPurchaseCorrectiveInvoice(private val downloader: AccountingDownloader, private val id: String)
{
    suspend operator fun invoke() = downloader.service.getCorrectivePurchaseInvoice(id, AttributeLists.joinAttributes(AttributeLists.purchaseCorrectiveFields))
}
