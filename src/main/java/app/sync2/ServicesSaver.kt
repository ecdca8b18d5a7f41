package app.sync2

import com.zenvonor.accounting.productservice.entities.ApiService

/**
 * Stores a page of services in the local cache.
 */
internal class ServicesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiService>) {
        downloader.localCache.saveServices(items)
    }
}
