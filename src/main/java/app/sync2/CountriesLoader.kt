package app.sync2

/**
 * Fetches one page of 200 countries.
 */
internal class CountriesLoader(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getCountries(page, 200)
}
