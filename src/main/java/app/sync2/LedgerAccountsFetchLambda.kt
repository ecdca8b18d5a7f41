/*
 * Requests ledger accounts at the caller's offset, with fixed 200 and "all" arguments.
 */
package app.sync2

internal class LedgerAccountsFetchLambda(
    private val downloader: AccountingDownloader
) {
    suspend operator fun invoke(offset: Int) =
        downloader.service.getLedgerAccounts(offset, 200, "all")
}
