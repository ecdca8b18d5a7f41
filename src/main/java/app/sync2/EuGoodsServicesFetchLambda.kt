package app.sync2

/**
 * Fetches one page of 200 EU goods and services types.
 */
internal class EuGoodsServicesFetchLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getEuGoodsServicesTypes(page, 200, "all")
}
