package app.sync2

import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus

/**
 * Stores a page of sales estimates in the local cache, leaving out the drafts.
 */
internal class SalesEstimatesFilterLambda(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(estimates: List<ApiSalesEstimate>) {
        downloader.localCache.saveSalesEstimates(estimates.filter { estimate -> estimate.status?.id != QuoteDocumentStatus.DRAFT.name })
    }
}
