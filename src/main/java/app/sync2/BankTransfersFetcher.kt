package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of bank transfers changed since the given time.
 */
internal class BankTransfersFetcher(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getBankTransfers(page, AttributeLists.joinAttributes(AttributeLists.transferFields), since)
}
