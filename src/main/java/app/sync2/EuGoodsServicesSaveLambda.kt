package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiEuGoodsServicesType

/**
 * Stores a page of EU goods and services types in the local cache.
 */
internal class EuGoodsServicesSaveLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiEuGoodsServicesType>) {
        downloader.localCache.saveEuGoodsServicesTypes(items)
    }
}
