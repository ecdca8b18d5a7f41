/*
 * Requests one page of businesses from the downloader's service, 200 per page, with all
 * attributes.
 */
package app.sync2

internal class BusinessesFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getBusinesses(
        page = page,
        pageSize = 200,
        attributes = "all",
    )
}
