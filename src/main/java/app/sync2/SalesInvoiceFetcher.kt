package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one sales invoice by id, requesting only the estimate CIS attribute set.
 */
internal class SalesInvoiceFetcher(
    private val downloader: AccountingDownloader,
    private val id: String,
) {
    suspend operator fun invoke() = downloader.service.getSalesInvoice(
        id = id,
        attributes = AttributeLists.joinAttributes(AttributeLists.estimateCisFields),
    )
}
