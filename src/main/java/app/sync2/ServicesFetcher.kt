package app.sync2

/**
 * Fetches one page of 200 services changed since the given time.
 */
internal class ServicesFetcher(
    private val downloader: AccountingDownloader,
    private val since: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getServices(page, 200, "all", since)
}
