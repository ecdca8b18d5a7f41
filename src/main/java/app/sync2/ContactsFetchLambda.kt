package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 contact updates, with balance and recurring status.
 */
internal class ContactsFetchLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getContactUpdates(page, 200, AttributeLists.joinAttributes(AttributeLists.contactStatusFields), 1, 1)
}
