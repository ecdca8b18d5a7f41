package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiEuSalesDescription

/**
 * Stores a page of EU sales descriptions in the local cache.
 */
internal class EuSalesDescriptionsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiEuSalesDescription>) {
        downloader.localCache.saveEuSalesDescriptions(items)
    }
}
