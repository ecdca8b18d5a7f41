package app.sync2

import com.zenvonor.accounting.transactions.entities.ApiOtherPayment

/**
 * Stores a page of other payments in the local cache.
 */
internal class OtherPaymentsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiOtherPayment>) {
        downloader.localCache.saveOtherPayments(items)
    }
}
