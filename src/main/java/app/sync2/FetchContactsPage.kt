package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 50 contacts changed since the given time, with their addresses and phones.
 */
internal class FetchContactsPage(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getContacts(page, 50, since, 1, 1, AttributeLists.joinAttributes(AttributeLists.contactFields), "all")
}
