package app.sync2

import com.zenvonor.accounting.transactions.entities.ApiTransactionType

/**
 * Stores a page of transaction types in the local cache.
 */
internal class SaveTransactionTypesLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiTransactionType>) {
        downloader.localCache.saveTransactionTypes(items)
    }
}
