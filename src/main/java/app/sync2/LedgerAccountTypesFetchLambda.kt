/*
 * Requests ledger account types from the service at the caller's offset, with a fixed 200.
 */
package app.sync2

internal class LedgerAccountTypesFetchLambda(
    private val downloader: AccountingDownloader
) {
    suspend operator fun invoke(offset: Int) =
        downloader.service.getLedgerAccountTypes(offset, 200)
}
