package app.sync2

/**
 * Fetches one page of 200 address regions.
 */
internal class AddressRegionsFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getAddressRegions(page, 200)
}
