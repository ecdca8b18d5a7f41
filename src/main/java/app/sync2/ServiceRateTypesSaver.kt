package app.sync2

import com.zenvonor.accounting.productservice.entities.ApiServiceRateTypeItem

/**
 * Stores a page of service rate types under its position in the whole list.
 */
internal class ServiceRateTypesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiServiceRateTypeItem>, page: Int, itemsPerPage: Int) {
        downloader.localCache.saveServiceRateTypes(items, (page - 1) * itemsPerPage, (page - 1) * itemsPerPage + items.size)
    }
}
