package app.sync2

import com.zenvonor.accounting.documents.email.entities.ApiEmailSettings

/**
 * Stores the fetched e-mail settings in the local cache.
 */
internal class EmailSettingsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(item: ApiEmailSettings) {
        downloader.localCache.saveEmailSettings(item)
    }
}
