package app.sync2

/**
 * Fetches the business's invoice settings.
 */
internal class InvoiceSettingsFetchLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke() = downloader.service.getInvoiceSettings()
}
