package app.sync2

/**
 * Fetches one page of services, 200 per page, filtered by the search phrase.
 */
internal class ServicesFetcher(
    private val downloader: AccountingDownloader,
    private val query: String,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getServices(
        page = page,
        pageSize = 200,
        attributes = "all",
        searchPhrase = query,
    )
}
