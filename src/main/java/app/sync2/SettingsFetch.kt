package app.sync2

/**
 * Fetches one page of tax profiles.
 */
internal class SettingsFetch(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getTaxProfiles(page)
}
