package app.sync2

/**
 * Fetches one business by id with all its attributes.
 */
internal class BusinessLoader(
    private val downloader: AccountingDownloader,
    private val businessId: String,
) {
    suspend operator fun invoke() = downloader.service.getBusiness(businessId, "all")
}
