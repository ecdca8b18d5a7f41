/*
 * Stores one fetched sales credit note in the downloader's local cache.
 */
package app.sync2

import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote

suspend fun AccountingDownloader.SalesCreditNoteSaver(note: ApiSalesCreditNote) =
    (localCache.saveSalesCreditNote(note))
