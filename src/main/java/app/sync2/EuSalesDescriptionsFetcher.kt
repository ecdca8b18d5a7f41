/*
 * Requests one 200-item page of EU sales descriptions, with all attributes, from the downloader's
 * service.
 */
package app.sync2

internal class EuSalesDescriptionsFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getEuSalesDescriptions(
        page = page,
        pageSize = 200,
        attributes = "all",
    )
}
