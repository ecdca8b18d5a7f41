/*
 * Fetches business CIS settings directly from the downloader's service, without retryIO.
 */
package app.sync2

class FetchBusinessCisSettings(private val downloader: AccountingDownloader) {

    suspend operator fun invoke() = downloader.service.getBusinessCisSettings()
}
