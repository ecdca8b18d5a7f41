package app.sync2

/**
 * Fetches one page of contact types.
 */
internal class ContactTypesLoader(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getContactTypes(page)
}
