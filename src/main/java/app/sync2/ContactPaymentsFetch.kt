package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 50 contact payments changed since the given time.
 */
internal class ContactPaymentsFetch(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getContactPayments(page, 50, AttributeLists.joinAttributes(AttributeLists.paymentFields), since)
}
