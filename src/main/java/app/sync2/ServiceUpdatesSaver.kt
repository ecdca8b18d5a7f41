package app.sync2

internal class ServiceUpdatesSaver(
    private val downloader: AccountingDownloader
) {
    /**
     * Hands the update list to the local cache without filtering it.
     */
    suspend operator fun invoke(items: List<com.zenvonor.accounting.items.entities.ApiUpdate>) {
        downloader.localCache.saveServiceUpdates(items)
    }
}
