package app.sync2

/**
 * Fetches one page of payment methods.
 */
internal class PaymentMethodsFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getPaymentMethods(page)
}
