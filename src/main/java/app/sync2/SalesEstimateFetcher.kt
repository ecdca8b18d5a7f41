/*
 * Binds an estimate id at construction, so each call re-requests that same estimate.
 */
package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one sales estimate by id.
 */
internal class SalesEstimateFetcher(
    private val downloader: AccountingDownloader,
    private val id: String,
) {
    /**
     * Only the joined estimate field list is requested.
     */
    suspend operator fun invoke() = downloader.service.getSalesEstimate(id, AttributeLists.joinAttributes(AttributeLists.estimateFields))
}
