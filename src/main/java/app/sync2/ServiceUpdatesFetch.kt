package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 service updates with the deletable fields.
 */
internal class ServiceUpdatesFetch(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getServiceUpdates(page, 200, AttributeLists.joinAttributes(AttributeLists.deletableFields))
}
