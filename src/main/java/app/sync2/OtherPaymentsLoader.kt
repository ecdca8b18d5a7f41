package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 other payments changed since the given time.
 */
internal class OtherPaymentsLoader(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getOtherPayments(page, 200, AttributeLists.joinAttributes(AttributeLists.transactionFields), since)
}
