package app.sync2

import accounting.sync.AttributeLists

internal class SalesEstimateFetcher(
    private val downloader: AccountingDownloader,
    private val label: String
) {
    /**
     * The label is sent as the estimate id, not as a filter.
     */
    suspend operator fun invoke() = downloader.service.getSalesEstimate(
        id = label,
        fields = AttributeLists.joinAttributes(AttributeLists.estimateFields)
    )
}
