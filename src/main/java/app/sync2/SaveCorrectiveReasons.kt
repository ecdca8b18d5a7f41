package app.sync2

import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveReason

/**
 * Stores a page of corrective reasons in the local cache.
 */
internal class SaveCorrectiveReasons(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiCorrectiveReason>) {
        downloader.localCache.saveCorrectiveReasons(items)
    }
}
