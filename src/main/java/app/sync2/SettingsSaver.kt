/*
 * Passes one invoice settings object straight to the downloader's local cache for storage.
 */
package app.sync2

import com.zenvonor.accounting.settings.entities.ApiInvoiceSettings

internal class SettingsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(invoiceSettings: ApiInvoiceSettings) {
        downloader.localCache.saveInvoiceSettings(invoiceSettings)
    }
}
