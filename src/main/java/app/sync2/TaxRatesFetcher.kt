package app.sync2

import accounting.sync.AttributeLists

internal class TaxRatesFetcher(
    private val downloader: AccountingDownloader
) {
    /**
     * Loads only the given page of rates with history, using tax-rate fields.
     */
    suspend operator fun invoke(page: Int) = downloader.service.getAllTaxRatesWithHistory(
        page = page,
        currentPageOnly = true,
        fields = AttributeLists.joinAttributes(AttributeLists.taxRateFields)
    )
}
