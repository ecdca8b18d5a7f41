/*
 * Requests one page of corrective reasons, 200 per page, filtered as "all".
 */
package app.sync2

internal class CorrectiveReasonsFetcher(
    private val downloader: AccountingDownloader
) {
    suspend operator fun invoke(page: Int) = downloader.service.getCorrectiveReasons(page, 200, "all")
}
