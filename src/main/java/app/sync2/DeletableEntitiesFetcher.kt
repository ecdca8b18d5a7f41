package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 entities of the endpoint deleted since the given time.
 */
internal class DeletableEntitiesFetcher(
    private val downloader: AccountingDownloader,
    private val endpoint: String,
    private val deletedSince: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getDeletedEntities(
        endpoint, page, 200, deletedSince, AttributeLists.joinAttributes(AttributeLists.deletableFields))
}
