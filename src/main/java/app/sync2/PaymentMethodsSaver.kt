package app.sync2

import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod

/**
 * Stores a page of payment methods in the local cache.
 */
internal class PaymentMethodsSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiPaymentMethod>) {
        downloader.localCache.savePaymentMethods(items)
    }
}
