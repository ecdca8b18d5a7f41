package app.sync2

internal class ServiceRateTypesSaver(
    private val downloader: AccountingDownloader
) {
    suspend operator fun invoke(
        items: List<com.zenvonor.accounting.items.entities.ApiServiceRateType>,
        page: Int,
        totalItems: Int
    ) {
        // Passes page minus one, so page 1 reaches the cache as 0.
        downloader.localCache.saveServiceRateTypes(items, page - 1, totalItems)
    }
}
