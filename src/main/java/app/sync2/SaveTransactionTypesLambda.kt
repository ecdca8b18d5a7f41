package app.sync2

internal class SaveTransactionTypesLambda(
    private val downloader: AccountingDownloader
) : suspend (List<*>) -> Unit {
    /**
     * Saves the list unchecked; element types are left to the cache.
     */
    override suspend fun invoke(types: List<*>) {
        downloader.localCache.saveTransactionTypes(types)
    }
}
