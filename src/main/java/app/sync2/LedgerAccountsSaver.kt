package app.sync2

import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount

/**
 * Stores a page of ledger accounts and notes their ids, so that local accounts the server no longer
 * has can be removed afterwards.
 */
internal class LedgerAccountsSaver(
    private val downloader: AccountingDownloader,
    private val remoteIds: MutableList<String>,
) {
    suspend operator fun invoke(items: List<ApiLedgerAccount>) {
        synchronized(remoteIds) { remoteIds.addAll(items.map { it.id }) }
        downloader.localCache.saveLedgerAccounts(items)
    }
}
