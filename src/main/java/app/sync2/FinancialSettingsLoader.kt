package app.sync2

/**
 * Fetches the business's financial settings.
 */
internal class FinancialSettingsLoader(private val downloader: AccountingDownloader) {
    suspend operator fun invoke() = downloader.service.getFinancialSettings()
}
