package app.sync2

import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote

/**
 * Stores a page of purchase credit notes in the local cache.
 */
internal class PurchaseCreditNotesSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiPurchaseCreditNote>) {
        downloader.localCache.savePurchaseCreditNotes(items)
    }
}
