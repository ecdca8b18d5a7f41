package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 product updates with the deletable fields.
 */
internal class ProductUpdatesFetch(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getProductUpdates(page, 200, AttributeLists.joinAttributes(AttributeLists.deletableFields))
}
