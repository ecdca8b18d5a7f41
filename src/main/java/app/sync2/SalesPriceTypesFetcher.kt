package app.sync2

/**
 * Fetches one page of 200 product sales price types.
 */
internal class SalesPriceTypesFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getSalesPriceTypes(page, 200, "all")
}
