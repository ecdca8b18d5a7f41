package app.sync2

/**
 * Stores a list of services in the downloader's local cache.
 */
internal class ServicesSaver(
    private val downloader: AccountingDownloader,
) {
    fun save(services: List<ApiService>) = downloader.localCache.saveServices(services)
}
