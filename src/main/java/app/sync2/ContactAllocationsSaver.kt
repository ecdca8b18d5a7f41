package app.sync2

import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation

/**
 * Stores a page of contact allocations in the local cache.
 */
internal class ContactAllocationsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiContactAllocation>) {
        downloader.localCache.saveContactAllocations(items)
    }
}
