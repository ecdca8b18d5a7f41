/*
 * Passes fetched business settings unchanged to the downloader's local cache for saving.
 */
package app.sync2

internal class BusinessSettingsSaver(
    private val downloader: AccountingDownloader
) {
    suspend operator fun invoke(settings: com.zenvonor.accounting.settings.entities.ApiBusinessSettings) {
        downloader.localCache.saveBusinessSettings(settings)
    }
}
