/*
 * Fetches one purchase credit note by id, requesting the joined purchaseFields attributes from the
 * downloader's service.
 */
package app.sync2

import accounting.sync.AttributeLists

class FetchPurchaseCreditNote(private val downloader: AccountingDownloader, private val id: String)
{
    suspend operator fun invoke() = downloader.service.getPurchaseCreditNote( id, AttributeLists.joinAttributes(AttributeLists.purchaseFields))
}
