/*
 * Retrieves business settings from the downloader's service in one unpaged call.
 */
package app.sync2

internal class BusinessSettingsFetcher(
    private val downloader: AccountingDownloader
) {
    suspend operator fun invoke() = downloader.service.getBusinessSettings()
}
