package app.sync2

import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia

/**
 * Stores a page of contact payments in the local cache.
 */
internal class ContactPaymentsSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiTalreLia>) {
        downloader.localCache.saveContactPayments(items)
    }
}
