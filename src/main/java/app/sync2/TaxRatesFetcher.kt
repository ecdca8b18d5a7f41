package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of all tax rates with their percentage history.
 */
internal class TaxRatesFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getAllTaxRatesWithHistory(page, true, AttributeLists.joinAttributes(AttributeLists.taxRateFields))
}
