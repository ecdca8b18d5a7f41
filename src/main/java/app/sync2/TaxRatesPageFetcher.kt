package app.sync2

/**
 * Requests valid domestic rates only, one page per call.
 */
internal class TaxRatesPageFetcher(
    private val downloader: AccountingDownloader
) {
    // The remaining parameters keep the service's defaults
    suspend operator fun invoke(page: Int) = downloader.service.getDomesticTaxRatesWithDefaults(
        page = page,
        validOnly = true
    )
}
