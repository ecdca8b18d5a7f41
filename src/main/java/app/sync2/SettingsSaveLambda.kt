package app.sync2

import com.zenvonor.accounting.profile.entities.ApiBusinessCisSettings

/**
 * Stores the fetched CIS settings in the local cache.
 */
internal class SettingsSaveLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(item: ApiBusinessCisSettings) {
        downloader.localCache.saveBusinessCisSettings(item)
    }
}
