package app.sync2

import com.zenvonor.accounting.taxes.entities.ApiTaxRate

/**
 * Stores a page of CIS tax rates in the local cache.
 */
internal class UkTaxRatesSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiTaxRate>) {
        downloader.localCache.saveCisTaxes(items)
    }
}
