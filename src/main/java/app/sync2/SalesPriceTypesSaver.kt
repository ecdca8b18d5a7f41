package app.sync2

import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType

/**
 * Stores a page of sales price types under its position in the whole list.
 */
internal class SalesPriceTypesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiSalesPriceType>, page: Int, itemsPerPage: Int) {
        downloader.localCache.saveSalesPriceTypes(items, (page - 1) * itemsPerPage, (page - 1) * itemsPerPage + items.size)
    }
}
