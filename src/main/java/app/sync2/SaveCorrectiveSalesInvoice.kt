/*
 * Writes a single corrective sales invoice to the local cache, typically one that was fetched by
 * id.
 */
package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice

class SaveCorrectiveSalesInvoice(private val downloader: AccountingDownloader)
{
    suspend operator fun invoke( correctiveSalesInvoice : ApiCorrectiveSalesInvoice) {
        downloader.localCache.saveCorrectiveSalesInvoice(correctiveSalesInvoice)
    }
}
