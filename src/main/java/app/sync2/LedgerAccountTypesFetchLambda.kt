package app.sync2

internal class LedgerAccountTypesFetchLambda(
    private val downloader: AccountingDownloader
) : suspend (Int) -> Any? {
    /**
     * Fetches ledger account types in pages of 200, starting at the given offset.
     */
    override suspend fun invoke(offset: Int): Any? =
        downloader.service.getLedgerAccountTypes(offset, 200)
}
