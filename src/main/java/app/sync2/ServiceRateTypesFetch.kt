package app.sync2

/**
 * Fetches one page of 200 service rate types.
 */
internal class ServiceRateTypesFetch(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getServiceRateTypes(page, 200, "all")
}
