package app.sync2

import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote

/**
 * Stores a page of sales credit notes in the local cache.
 */
internal class SalesCreditNotesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiSalesCreditNote>) {
        downloader.localCache.saveSalesCreditNotes(items)
    }
}
