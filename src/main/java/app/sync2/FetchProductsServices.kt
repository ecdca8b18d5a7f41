package app.sync2

/**
 * Fetches one page of stock items matching the search text.
 */
class FetchProductsServices(
    private val downloader: AccountingDownloader,
    private val search: String,
) {

    suspend operator fun invoke(page: Int) = downloader.service.getStockItems(
        page = page,
        search = search
    )
}
