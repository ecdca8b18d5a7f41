package app.sync2

import com.zenvonor.accounting.settings.entities.ApiFinancialSettings

/**
 * Stores the fetched financial settings in the local cache.
 */
internal class FinancialSettingsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(item: ApiFinancialSettings) {
        downloader.localCache.saveFinancialSettings(item)
    }
}
