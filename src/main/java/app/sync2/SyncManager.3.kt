/*
 * Syncs groups of remote data by passing lists of suspending fetcher calls, with the result
 * listener, to bulkSync. The one-argument overload syncs currencies only. The overload with
 * onFinished lists eight fetcher calls covering payments, transaction types, corrective invoices,
 * quotes, estimates and credit notes.
 */
package app.sync2

import app.analytics.DateFormatter
import app.remote.DataFetcher
import com.zenvonor.accounting.api.service.DocumentApiService.DtoResultListener

class SyncManager(
    private val d: DataFetcher,
    val analytics: DateFormatter,
    val dispatchers: DispatchersProvider
) : CommonSyncService {
    companion object {
        internal val tag = "j"
    }

    override suspend fun businesses(callback: DtoResultListener) {
        // A lambda is used here because the top-level businesses takes the fetcher as an argument.
        bulkSync(callback, listOf<suspend () -> Unit>({ businesses(d) }))
    }

    override suspend fun businesses(callback: DtoResultListener, onFinished: () -> Unit) {
        bulkSync(
            callback,
            onFinished,
            listOf(
                d::contactPayments,
                d::allTransactionTypes,
                d::correctiveSalesInvoices,
                d::correctivePurchaseInvoices,
                d::salesQuotes,
                d::salesEstimates,
                d::salesCreditNotes,
                d::purchaseCreditNotes
            )
        )
    }
}
