package app.sync2

import analytics.logError
import android.util.Log
import com.zenvonor.accounting.api.service.DocumentApiService.SyncScope
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import accounting.sync.ApiError
import accounting.sync.EndPointCall
import network.toAppErrorWithDefaults
import app.remote.AccountingStore
import app.remote.DataFetcher
import app.remote.RefreshListener

internal class SyncManager {

    class RunSequentiallyCoroutine(
        private val store: AccountingStore,
        private val syncManager: SyncManager,
        private val dataSets: List<EndPointCall>,
        private val scope: SyncScope,
        private val refreshListener: RefreshListener,
        private val dataFetcher: DataFetcher,
        private val refreshScenario: RefreshScenario
    ) {
        suspend operator fun invoke() {
            val startTime = System.nanoTime()
            try {
                var error: ApiError? = null
                // The three pending steps run in this order, and the first one to throw skips the
                // rest, leaving at most one error.
                try {
                    store.mobileUserPreference()

                    store.pendingTransactions()

                    store.pendingAttachments()

                } catch (e: Exception) {
                    val wrapped = syncManager.wrapHttpError(e)
                    // Cancellation must not be turned into a recorded error: rethrowing it reaches
                    // the outer handler, which only logs it and skips every refresh callback.
                    if (wrapped is CancellationException) {
                        throw wrapped
                    }
                    // A failure in these pending uploads does not stop the sync; it is kept so the
                    // final callback reports an offline-sync refresh instead of a scheduled one.
                    error = wrapped.toAppErrorWithDefaults()
                }
                // The data sets sync one at a time, in list order. Any exception from one aborts
                // the remaining sets and goes to the outer handler.
                dataSets
                    .forEachIndexed { index, syncCall ->
                        withContext(
                            context =
                            syncManager.dispatchers.main()
                        ) {
                            // Progress goes out on the main dispatcher before each call. For a
                            // list of 3 sets, listeners see index 0, 1, 2 with size 3; the size is
                            // never reached as an index.
                            refreshListener.onSynchronizationRunning(
                                syncCall.name(),
                                dataSets.size,
                                index
                            )
                        }
                        withContext(
                            context =
                            syncManager.dispatchers.io()
                                ) { syncCall.sync() }
                    }

                withContext(
                    context =
                    syncManager.dispatchers.io()
                ) {
                    val synchronizeOnLoginDocuments: List<suspend () -> Unit> = listOf(
                        ProductsServicesFunction(
                            dataFetcher
                        ),
                        ContactsFunction(
                            dataFetcher
                        ),
                        BankAccountsFunction(
                            dataFetcher
                        ),
                        UserPreferencesFunction(
                            dataFetcher
                        ),
                        TaxesFunction(
                            dataFetcher
                        ),
                        SettingsFunction(
                            dataFetcher
                        ),
                        OtherPaymentsFunction(
                            dataFetcher
                        ),
                        LedgerAccountsFunction(dataFetcher)
                    )
                    // These fetches run one after another on the IO dispatcher, and the first
                    // failure abandons the ones still to come.
                    synchronizeOnLoginDocuments
                        .forEach { syncCall ->
                            syncCall()
                        }
                }
                withContext(
                    context =
                    syncManager.dispatchers.main()
                ) {
                    // Exactly one listener callback fires here. A saved pending-step error selects
                    // the offline-sync scenario; otherwise the caller's scenario is scheduled.
                    error?.let {
                        refreshListener.onRefreshRequested(
                            scope,
                            RefreshScenario.OFFLINE_SYNC_SCENARIO,
                            it
                        )
                    } ?: refreshListener.onRefreshScheduled(
                        scope,
                        refreshScenario
                    )
                }
            } catch (ex: Exception) {
                // On cancellation no listener is called and nothing is logged to analytics.
                if (ex is CancellationException) {
                    Log.d("j", "Sync has been cancelled.")
                } else {
                    withContext(
                        context =
                        syncManager.dispatchers.main()
                    ) {
                        // The error is logged to analytics and reported to the listener with the
                        // caller's scenario, not the offline one.
                        val appError = ex.toAppErrorWithDefaults()
                        syncManager.analytics.logError(
                            "SyncManager.refreshData",
                            appError
                        )
                        refreshListener.onRefreshRequested(
                            scope,
                            refreshScenario,
                            appError
                        )
                    }

                }
            } finally {
                // The scope is always released, on success, failure or cancellation, so a later
                // sync for it can start.
                syncManager.activeDownloads.remove(scope)
            }
        }
    }

    /**
     * Each of these wraps one DataFetcher call as a suspend function so the login fetches can be
     * listed and run in order.
     */
    class LedgerAccountsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.ledgerAccounts()
        }
    }
    class BankAccountsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.bankAccounts()
        }
    }
    class SettingsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.settings()
        }
    }
    class TaxesFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.taxes()
        }
    }
    class UserPreferencesFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.userPreferences()
        }
    }
    class ContactsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.contacts()
        }
    }
    class OtherPaymentsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.otherPayments()
        }
    }
    class ProductsServicesFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.productsServices()
        }
    }
}
