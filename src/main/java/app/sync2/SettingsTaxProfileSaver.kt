/*
 * Passes a list of tax profiles unchanged to the local cache's saveTaxProfileCA.
 */
package app.sync2

internal class SettingsTaxProfileSaver(
    private val downloader: AccountingDownloader
) {
    suspend operator fun invoke(items: List<com.zenvonor.accounting.taxes.entities.ApiTaxProfile>) {
        downloader.localCache.saveTaxProfileCA(items)
    }
}
