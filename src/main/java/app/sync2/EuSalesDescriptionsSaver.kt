package app.sync2

/**
 * Stores a list of EU sales descriptions in the local cache.
 */
internal class EuSalesDescriptionsSaver(
    private val downloader: AccountingDownloader,
) {
    fun save(euSalesDescriptions: List<ApiEuSalesDescription>) =
        downloader.localCache.saveEuSalesDescriptions(euSalesDescriptions)
}
