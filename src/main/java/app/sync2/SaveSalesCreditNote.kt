package app.sync2

import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote

/**
 * Stores one fetched sales credit note in the local cache.
 */
internal class SaveSalesCreditNote(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(creditNote: ApiSalesCreditNote) {
        downloader.localCache.saveSalesCreditNote(creditNote)
    }
}
