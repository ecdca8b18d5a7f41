package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of the CIS tax rates, the UK-only download.
 */
internal class UkTaxRatesFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getDomesticTaxRatesWithHistory(page, true, true, AttributeLists.joinAttributes(AttributeLists.taxRateFields))
}
