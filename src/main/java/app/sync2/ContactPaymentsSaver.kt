package app.sync2

internal class ContactPaymentsSaver(
    private val downloader: AccountingDownloader
) {
    /**
     * Hands the payment list to the local cache without filtering it.
     */
    suspend operator fun invoke(items: List<com.zenvonor.accounting.payment.entities.ApiPayment>) {
        downloader.localCache.saveContactPayments(items)
    }
}
