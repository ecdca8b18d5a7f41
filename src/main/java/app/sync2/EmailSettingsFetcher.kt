package app.sync2

/**
 * Fetches the business's e-mail settings.
 */
internal class EmailSettingsFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke() = downloader.service.getEmailSettings()
}
