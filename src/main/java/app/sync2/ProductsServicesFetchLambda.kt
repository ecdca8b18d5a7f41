package app.sync2

/**
 * Fetches one page of 200 products changed since the given time.
 */
internal class ProductsServicesFetchLambda(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getProducts(page, 200, "all", since)
}
