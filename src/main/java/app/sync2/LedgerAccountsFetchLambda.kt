package app.sync2

internal class LedgerAccountsFetchLambda(
    private val downloader: AccountingDownloader
) : suspend (Int) -> Any? {
    /**
     * Pages ledger accounts 200 per request, passing "all" as the third argument.
     */
    override suspend fun invoke(offset: Int): Any? =
        downloader.service.getLedgerAccounts(offset, 200, "all")
}
