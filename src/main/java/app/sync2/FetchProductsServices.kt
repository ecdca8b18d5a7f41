package app.sync2

/**
 * Fetches one page of stock items changed since the given time.
 */
internal class FetchProductsServices(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getStockItems(page, updateOrCreatedSince = since)
}
