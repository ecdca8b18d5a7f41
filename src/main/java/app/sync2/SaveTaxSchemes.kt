package app.sync2

import com.zenvonor.accounting.taxes.entities.ApiTaxScheme

/**
 * Stores a page of tax schemes in the local cache.
 */
internal class SaveTaxSchemes(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiTaxScheme>) {
        downloader.localCache.saveTaxSchemes(items)
    }
}
