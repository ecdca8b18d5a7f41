/*
 * Requests one page of tax schemes from the downloader's service, 200 per page, with all
 * attributes.
 */
package app.sync2

internal class TaxSchemesFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getTaxSchemes(
        page = page,
        pageSize = 200,
        attributes = "all",
    )
}
