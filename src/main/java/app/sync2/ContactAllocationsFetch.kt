package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 50 contact allocations changed since the given time.
 */
internal class ContactAllocationsFetch(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getContactAllocations(page, 50, AttributeLists.joinAttributes(AttributeLists.allocationFields), since)
}
