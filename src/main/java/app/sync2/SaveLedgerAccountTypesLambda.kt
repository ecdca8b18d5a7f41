package app.sync2

import com.zenvonor.accounting.transactions.entities.ApiLedgerAccountType

/**
 * Stores a page of ledger account types in the local cache.
 */
internal class SaveLedgerAccountTypesLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiLedgerAccountType>) {
        downloader.localCache.saveLedgerAccountTypes(items)
    }
}
