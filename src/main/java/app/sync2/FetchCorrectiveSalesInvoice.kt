/*
 * Fetches one corrective sales invoice by id, requesting the joined correctiveEditableFields
 * attributes through the downloader's service.
 */
package app.sync2

import accounting.sync.AttributeLists

class FetchCorrectiveSalesInvoice(private val downloader: AccountingDownloader, private val id: String)
{
    suspend operator fun invoke() = downloader.service.getCorrectiveSalesInvoice(id, AttributeLists.joinAttributes(AttributeLists.correctiveEditableFields))
}
