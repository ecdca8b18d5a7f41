package app.sync2

import com.zenvonor.accounting.productservice.entities.ApiService

/**
 * Stores a page of service updates in the local cache.
 */
internal class ServiceUpdatesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiService>) {
        downloader.localCache.saveServiceUpdates(items)
    }
}
