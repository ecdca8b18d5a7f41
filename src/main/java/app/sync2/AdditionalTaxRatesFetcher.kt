package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of the domestic tax rates with their percentage history.
 */
internal class AdditionalTaxRatesFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getDomesticTaxRatesWithHistory(page, true, false, AttributeLists.joinAttributes(AttributeLists.taxRateFields))
}
