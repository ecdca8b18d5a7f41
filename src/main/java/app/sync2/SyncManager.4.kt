/*
 * Coordinates two kinds of work against the remote accounting service: ordered download runs and
 * single write operations. A download run is a list of EndPointCall steps, each pairing a string
 * resource shown as progress with a suspending call on DataFetcher. launchDownload hands the list
 * to RunSequentiallyCoroutine, which runs the steps one at a time, calling the listener on the
 * main dispatcher and doing the network work on the background dispatcher. Upload, delete and the
 * document operations call AccountingStore directly and turn exceptions from it into a
 * SyncRequestResult instead of throwing. The only shared state is activeDownloads, from which each
 * finished run removes its scope, and the lazily created singleton in the companion object.
 */
package app.sync2

import accounting.sync.ApiError
import accounting.sync.EndPointCall
import accounting.sync.toAppErrorWithDefaults
import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import api.impl.OfflineMessageHelper
import app.analytics2.AnalyticsTracker
import app.config.ServiceLocator
import app.network.NetworkUtils
import app.remote.AccountingStore
import app.remote.DataFetcher
import app.remote.RefreshListener
import app.util2.createDtoState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.DocumentApiService.SyncScope
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.synchronization.StockMovementException
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import analytics.logError

/**
 * Synchronises data with the remote server: uploads, deletions and downloads
 * of resources.
 */
class SyncManager(val analytics: AnalyticsTracker, val dispatchers: ServiceLocator = ServiceLocator()) {

    /**
     * Scopes of downloads in progress. Code here only removes entries, in the finally blocks of
     * downloadResource and RunSequentiallyCoroutine, so removal happens on success, failure and
     * cancellation alike. List.remove drops just the first equal entry, so a scope added twice
     * needs two finished runs to disappear.
     */
    val activeDownloads = mutableListOf<SyncScope>()

    /**
     * Steps to download the business data: business details, period types,
     * periods, tax rates, ledger accounts and settings.
     */
    fun getBusinessDownloadSteps(fetcher: DataFetcher, isPro: Boolean): List<EndPointCall> = listOf(
        EndPointCall(R.string.download_desc_business, fetcher::syncCurrencies),
        EndPointCall(
            R.string.download_desc_oneofftype,
            if (isPro) fetcher::syncWarehouses else fetcher::syncWarehouses
        ),
        EndPointCall(
            R.string.download_desc_oneoffother,
            if (isPro) fetcher::syncProducts else fetcher::syncProducts
        ),
        EndPointCall(R.string.download_desc_tax_rates, fetcher::syncTaxRates),
        EndPointCall(R.string.download_desc_ledger_accounts, fetcher::syncUserPreferences),
        EndPointCall(R.string.download_desc_user_settings, fetcher::syncAllowances),
        EndPointCall(R.string.download_desc_user_settings, fetcher::syncRateTypes)
    )

    /**
     * Downloads the business data steps.
     */
    fun launchBusinessDownload(
        lifecycleScope: CoroutineScope,
        fetcher: DataFetcher,
        manager: AccountingStore,
        syncScope: SyncScope,
        scenario: RefreshScenario,
        isPro: Boolean,
        listener: RefreshListener
    ) {
        // The step list is built anew on each call, bound to the given fetcher. With its seven
        // steps the progress values sent are 0, 14, 28, 42, 57, 71 and 85.
        launchDownload(
            lifecycleScope,
            syncScope,
            scenario,
            getBusinessDownloadSteps(fetcher, isPro),
            fetcher,
            manager,
            listener
        )
    }

    /**
     * Steps to download all the accounting data.
     */
    fun getFullDownloadSteps(fetcher: DataFetcher): List<EndPointCall> {
        // List order is execution order, and a step's index sets its progress. With these 22
        // entries the index 11 step reports 11 * 100 / 22 = 50, and the last one reports 2100 / 22
        // = 95 after integer division, so 100 is never sent by the step loop.
        return listOf(
                EndPointCall(R.string.download_desc_accounts, fetcher::syncTaxProfiles),
                EndPointCall(R.string.download_desc_contacts, fetcher::syncBankAccounts),
                EndPointCall(
                    R.string.download_desc_products_services,
                    fetcher::syncInvoices
                ),
                EndPointCall(
                    R.string.download_desc_bank_transfers,
                    fetcher::syncTransfers
                ),
                EndPointCall(R.string.download_desc_attachments, fetcher::syncPaymentMethods),
                EndPointCall(R.string.download_desc_transactions, fetcher::syncCisSettings),
                EndPointCall(R.string.download_desc_allocations, fetcher::syncSettings),
                EndPointCall(R.string.download_desc_sales_invoices, fetcher::syncCountries),
                EndPointCall(
                    R.string.search_section_purchase_invoices,
                    fetcher::syncDeposits
                ),
                EndPointCall(R.string.download_desc_transactions, fetcher::syncCisSettings),
                EndPointCall(R.string.download_desc_payments, fetcher::syncCreditNotes),
                EndPointCall(
                    R.string.search_section_corrective_sales_invoices,
                    fetcher::syncServices
                ),
                EndPointCall(
                    R.string.search_section_corrective_purchase_invoices,
                    fetcher::syncQuickEntries
                ),
                EndPointCall(R.string.download_desc_sales_quotes, fetcher::syncJournals),
                EndPointCall(R.string.download_desc_sales_estimates, fetcher::syncContacts),
                EndPointCall(R.string.search_section_sales_credit_notes, fetcher::syncProfile),
                EndPointCall(R.string.search_section_purchase_credit_notes, fetcher::syncStockItems),
                EndPointCall(R.string.search_section_sales_credit_note_quick_entries, fetcher::syncSalesQuickEntries),
                EndPointCall(R.string.search_section_purchase_invoice_quick_entries, fetcher::syncPurchaseQuickEntries),
                EndPointCall(R.string.download_desc_deleted_transactions, fetcher::syncEstimates),
                EndPointCall(R.string.download_desc_deleted_transactions, fetcher::syncLedger),
                EndPointCall(R.string.download_desc_deleted_transactions, fetcher::syncTaxes)
        )
    }

    /**
     * Steps to download the initial data: accounts, tax rates, contacts,
     * products and services, and transactions.
     */
    fun getInitialDownloadSteps(fetcher: DataFetcher): List<EndPointCall> = listOf(
        EndPointCall(R.string.download_desc_accounts, BankAccountsFunction(fetcher)),
        EndPointCall(R.string.download_desc_tax_rates, TaxesFunction(fetcher)),
        EndPointCall(R.string.download_desc_contacts, ContactsFunction(fetcher)),
        EndPointCall(
                R.string.download_desc_products_services,
                ProductsServicesFunction(fetcher)
            ),
        EndPointCall(R.string.download_desc_transactions, fetcher::syncAttachments)
    )

    /**
     * Download a set of data from the specified list of steps.
     */
    fun launchDownload(
        lifecycleScope: CoroutineScope,
        syncScope: SyncScope,
        scenario: RefreshScenario,
        steps: List<EndPointCall>,
        fetcher: DataFetcher,
        manager: AccountingStore,
        listener: RefreshListener
    ) {
        // The Job is not kept; the run lives in the caller's scope, so cancelling that scope
        // cancels the download at its next suspension point.
        lifecycleScope.launch {
            // The trailing () calls the runner's operator invoke at once, so the object exists
            // only for this one run.
            RunSequentiallyCoroutine(
                manager,
                this@SyncManager,
                steps,
                syncScope,
                listener,
                fetcher,
                scenario
            )()
        }
    }

    /**
     * Refreshes a single resource.
     */
    fun downloadResource(
        lifecycleScope: CoroutineScope,
        syncScope: SyncScope,
        scenario: RefreshScenario,
        listener: RefreshListener,
        @StringRes description: Int,
        suspendFunctionUnit: suspend () -> Unit
    ) {
        lifecycleScope.launch {
            try {
                // Progress starts at 0 with the given description before the work begins; listener
                // calls stay on the main dispatcher.
                withContext(dispatchers.mainDispatcher()) { listener.onStatusChanged(0, description) }
                // The caller's block runs on the background dispatcher, and any exception it
                // throws skips the success callback below.
                withContext(dispatchers.backgroundDispatcher()) { suspendFunctionUnit() }
                // Reached only when the block returned normally.
                withContext(dispatchers.mainDispatcher()) { listener.onRefreshScheduled(syncScope, scenario) }
            } catch (e: Exception) {
                // On the JVM the coroutine CancellationException is this same java.util.concurrent
                // type, so coroutine cancellation lands here; it is only logged and the listener
                // gets neither callback.
                if (e is CancellationException) {
                    Log.d(TAG, "Sync has been cancelled.")
                } else {
                    // Any other failure is converted to an app error, logged to analytics and
                    // passed to the listener on the main dispatcher together with the same scope
                    // and scenario.
                    withContext(dispatchers.mainDispatcher()) {
                        val error = e.toAppErrorWithDefaults()
                        logError(analytics, "SyncManager.downloadResource", error)
                        listener.onRefreshRequested(syncScope, scenario, error)
                    }
                }
            } finally {
                // Runs on every path, including cancellation, so the scope never stays marked as
                // active after this coroutine ends.
                activeDownloads.remove(syncScope)
            }
        }
    }

    /**
     * Uploads a DTO object to the server.
     *
     * @param context The context.
     * @param manager The way to access the remote server.
     * @param dto The object to be uploaded.
     * @param isNew True if this is a new object.
     */
    suspend fun <T : Dto> upload(
        context: Context,
        manager: AccountingStore,
        dto: T,
        isNew: Boolean
    ): SyncRequestResult {
        // Without a network only attachments go on to the store; every other type shows the
        // offline message and gets a failure result at once.
        if (!NetworkUtils.isNetworkConnected(context) && dto !is Attachment) {
            // Resolved from resources each time so the message follows the current locale.
            var message = context.getString(R.string.message_cannot_create_offline)

            OfflineMessageHelper.showOfflineMessage(context, message)

            // The offline failure carries ApiError.UNKNOWN and no object, so a caller cannot tell
            // it from other unknown errors by the result alone.
            return createDtoState(ApiError.UNKNOWN, null)
        }

        try {
            // Kotlin's when takes the first branch that matches, so a class that extends an
            // earlier listed type goes to that earlier branch. Settings, StockMovement and
            // TaxProfileCA ignore isNew, and both credit notes pass null as the second argument.
            // When the store returns null, the elvis falls back to the uploaded dto. An unlisted
            // type throws UnsupportedOperationException inside the try, so it comes back as an
            // error result rather than escaping.
            val result = when (dto) {
                is Business -> manager.business(dto, isNew)
                is BusinessSettings -> manager.businessSettings(dto)
                is FinancialSettings -> manager.financialSettings(dto)
                is InvoiceSettings -> manager.invoiceSettings(dto)
                is Contact -> manager.contact(dto, isNew)
                is SalesInvoice -> manager.salesInvoice(dto, isNew)
                is CorrectiveSalesInvoice -> manager.correctiveSalesInvoice(dto, isNew)
                is ContactAllocation -> manager.contactAllocation(dto, isNew)
                is TalreLia -> manager.talreLia(dto, isNew)
                is SalesCreditNote -> manager.salesCreditNote(dto, null, isNew)
                is PurchaseInvoice -> manager.purchaseInvoice(dto, isNew)
                is CorrectivePurchaseInvoice -> manager.correctivePurchaseInvoice(dto, isNew)
                is PurchaseCreditNote -> manager.purchaseCreditNote(dto, null, isNew)
                is SalesQuoteEstimate -> manager.salesQuoteEstimate(dto, isNew)
                is Transaction -> manager.transaction(dto, isNew)
                is Account -> manager.account(dto, isNew)
                is Product -> manager.product(dto, isNew)
                is StockMovement -> manager.stockMovement(dto)
                is Service -> manager.service(dto, isNew)
                is TaxProfileCA -> manager.taxProfile(dto)
                is TaxRate -> manager.taxRate(dto, isNew)
                is Attachment -> manager.attachment(dto, isNew)
                else -> throw UnsupportedOperationException("Uploading class of type ${dto.javaClass.simpleName} is not supported.")
            } ?: dto

            // The result holds the store's returned object, or the original dto when the store
            // returned null.
            return SyncRequestResult(true, result, null)
        } catch (ex: java.lang.Exception) {
            // An HttpException becomes a plain Exception whose message is the response text, so it
            // no longer matches the typed checks below and takes the general path.
            val exception = wrapHttpError(ex)

            // A stock failure reports the product it concerns as the result's object, so the
            // caller can point at the item that blocked the upload.
            if (exception is StockMovementException) {
                val error = exception.toApiError()
                logError(analytics, "SyncManager.upload", error)

                return createDtoState(error, exception.product)
            } else if (exception is ApiRequestErrorException) {
                Log.e(TAG, "SyncManager.upload", exception)

                return createDtoState(exception.error, null)
            }

            // Everything else is converted with defaults, logged to analytics, and returned with
            // the original dto so the caller keeps the unsaved data.
            val error = exception.toAppErrorWithDefaults()
            logError(analytics, "SyncManager.upload", error)

            return createDtoState(error, dto)
        }
    }

    /**
     * Deletes a DTO object from the server.
     *
     * @param context The context.
     * @param manager The way to access the remote server.
     * @param dto The object to be deleted.
     */
    suspend fun <T : Dto> delete(context: Context, manager: AccountingStore, dto: T): SyncRequestResult {
        // Unlike upload, deletes make no exception for attachments: offline, every type fails
        // here.
        if (!NetworkUtils.isNetworkConnected(context)) {
            val message = context.getString(R.string.message_cannot_create_offline)

            OfflineMessageHelper.showOfflineMessage(context, message)

            return createDtoState(ApiError.UNKNOWN, null)
        }

        try {
            // Store return values are ignored; success always reports the same dto that was passed
            // in. Unsupported types throw inside the try and become an error result.
            when (dto) {
                is Transaction -> manager.deleteTransaction(dto)
                is Account -> manager.deleteAccount(dto)
                is Contact -> manager.deleteContact(dto)
                is Product -> manager.deleteProduct(dto)
                is Service -> manager.deleteService(dto)
                is TaxRate -> manager.deleteTaxRate(dto)
                is TalreLia -> manager.deleteTalreLia(dto)
                is Attachment -> manager.deleteAttachment(dto)
                is PurchaseCreditNote -> manager.deletePurchaseCreditNote(dto)
                is CorrectivePurchaseInvoice -> manager.deleteCorrectivePurchaseInvoice(dto)
                else -> throw UnsupportedOperationException("Deleting class of type ${dto.javaClass.simpleName} is not supported.")
            }

            return SyncRequestResult(true, dto, null)
        } catch (ex: Exception) {
            // For a server error the result keeps the dto, while the general path below returns no
            // object, the reverse of upload's choice.
            if (ex is ApiRequestErrorException) {
                val message = "SyncManager.delete"
                Log.e("k", message, ex)

                return createDtoState(ex.error, dto)
            }

            val error = ex.toAppErrorWithDefaults()
            logError(analytics, "SyncManager.delete", error)

            return createDtoState(error, null)
        }
    }

    /**
     * Skips both the network check and any logging; any exception is converted with defaults and
     * returned. Success carries no object.
     */
    suspend fun voidDocument(
        manager: AccountingStore,
        document: Document,
        reason: String
    ): SyncRequestResult {
        // The reason text is passed through unchanged.
        try {
            manager.voidDocument(document, reason)

            return SyncRequestResult(true, null, null)
        } catch (ex: Exception) {
            return createDtoState(ex.toAppErrorWithDefaults(), null)
        }
    }

    /**
     * Success returns the store's result for the credit note; on every failure the result has no
     * object. Server errors go to logcat, others to analytics.
     */
    suspend fun addSalesCreditNoteForInvoice(
        manager: AccountingStore,
        creditNote: SalesCreditNote,
        invoice: SalesInvoice
    ): SyncRequestResult {
        try {
            val result = manager.addSalesCreditNoteForInvoice(creditNote, invoice)

            return SyncRequestResult(true, result, null)
        } catch (ex: Exception) {
            if (ex is ApiRequestErrorException) {
                val message = "SyncManager.addCreditNoteForInvoice"
                Log.e(TAG, message, ex)

                return createDtoState(ex.error, null)
            }

            val error = ex.toAppErrorWithDefaults()
            logError(analytics, "SyncManager.addCreditNoteForInvoice", error)

            return createDtoState(error, null)
        }
    }

    /**
     * Same flow as the sales variant, with purchase types; the log and analytics labels are the
     * same string, so the two cannot be told apart there.
     */
    suspend fun addPurchaseCreditNoteForInvoice(
        manager: AccountingStore,
        creditNote: PurchaseCreditNote,
        invoice: PurchaseInvoice
    ): SyncRequestResult {
        try {
            val result = manager.addPurchaseCreditNoteForInvoice(creditNote, invoice)

            return SyncRequestResult(true, result, null)
        } catch (ex: Exception) {
            if (ex is ApiRequestErrorException) {
                val message = "SyncManager.addCreditNoteForInvoice"
                Log.e(TAG, message, ex)

                return createDtoState(ex.error, null)
            }

            val error = ex.toAppErrorWithDefaults()
            logError(analytics, "SyncManager.addCreditNoteForInvoice", error)

            return createDtoState(error, null)
        }
    }

    /**
     * Stock movements are posted one by one in list order before the status change. If one throws,
     * the rest and the status change are skipped, and movements already posted are not undone
     * here. An empty list goes straight to the status change.
     */
    suspend fun draftToUnpaid(
        manager: AccountingStore,
        document: Document,
        stockMovements: List<StockMovement>
    ): SyncRequestResult {
        try {
            for (movement in stockMovements) {
                manager.stockMovement(movement)
            }

            val result = manager.draftToUnpaid(document)

            return SyncRequestResult(true, result, null)
        } catch (ex: Exception) {
            // As in upload, a stock failure returns the affected product as the result's object.
            if (ex is StockMovementException) {
                val error = ex.toApiError()
                logError(analytics, "SyncManager.draftToUnpaid", error)

                return createDtoState(error, ex.product)
            } else if (ex is ApiRequestErrorException) {
                val message = "SyncManager.draftToUnpaid"
                Log.e(TAG, message, ex)

                return createDtoState(ex.error, null)
            }

            val error = ex.toAppErrorWithDefaults()
            logError(analytics, "SyncManager.draftToUnpaid", error)

            return createDtoState(error, null)
        }
    }

    /**
     * Like voidDocument: no network check, no logging, and every exception becomes an error result
     * with no object.
     */
    suspend fun deleteDraft(
        manager: AccountingStore,
        uuid: String,
        type: DocumentType
    ): SyncRequestResult {
        try {
            manager.deleteDraft(uuid, type)

            return SyncRequestResult(true, null, null)
        } catch (ex: Exception) {
            return createDtoState(ex.toAppErrorWithDefaults(), null)
        }
    }

    /**
     * Two steps, so the run reports progress 0 and then 50.
     */
    fun getContactDownloadSteps(fetcher: DataFetcher): List<EndPointCall> {
        return listOf(
                EndPointCall(R.string.download_desc_contacts, fetcher::syncBankAccounts),
                EndPointCall(
                    R.string.download_desc_products_services,
                    fetcher::syncInvoices
                )
        )
    }

    /**
     * Wraps possible HTTP exception to Exception and add error response to it
     */
    fun wrapHttpError(ex: Exception): Exception {
        // The original exception is kept as the cause. Non-HTTP exceptions, cancellation included,
        // come back as the same object, so type checks on the result still work for them.
        return if (ex is HttpException) {
            Exception(ex.response().toString(), ex)
        } else ex
    }


    /**
     * One invocation runs three store calls, then the given steps, then a fixed set of eight
     * calls, then exactly one listener callback, unless an exception or cancellation cuts the run
     * short.
     */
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
                // Holds a failure from the three store calls below; it does not stop the run but
                // changes the final callback.
                var error: ApiError? = null
                try {
                    // These three calls run before any download step and in this order; a failure
                    // in one skips the later ones.
                    store.mobileUserPreference()

                    store.pendingTransactions()

                    store.pendingAttachments()

                } catch (e: Exception) {
                    val wrapped = syncManager.wrapHttpError(e)
                    // Cancellation must not be stored as an error; rethrowing it sends it to the
                    // outer catch, which ends the run quietly.
                    if (wrapped is CancellationException) {
                        throw wrapped
                    }
                    // Later reported with OFFLINE_SYNC_SCENARIO in place of the success callback.
                    error = wrapped.toAppErrorWithDefaults()
                }
                // Each step fully finishes before the next starts. An exception from any step
                // skips the rest, the fixed calls and the success callback, and goes to the outer
                // catch. An empty list skips the loop, so the division by its size never runs with
                // zero.
                dataSets
                    .forEachIndexed { index, syncCall ->
                        withContext(
                            context =
                            syncManager.dispatchers.mainDispatcher()
                        ) {
                            // Progress goes out on the main dispatcher before each call: the
                            // share of the steps done, in percent, and the step's description.
                            refreshListener.onStatusChanged(index * 100 / dataSets.size, syncCall.message)
                        }
                        // Network work leaves the main dispatcher, and the step's exception
                        // propagates out of withContext unchanged.
                        withContext(
                            context =
                            syncManager.dispatchers.backgroundDispatcher()
                                ) { syncCall.block() }
                    }

                // Runs after every step list, whichever one the caller passed, and sends no
                // progress updates.
                withContext(
                    context =
                    syncManager.dispatchers.backgroundDispatcher()
                ) {
                    // The eight function objects run in this order; some of them call the same
                    // fetcher methods that a step list has already called in this run.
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
                    // Sequential; the first failure stops the rest and goes to the outer catch.
                    synchronizeOnLoginDocuments
                        .forEach { syncCall ->
                            syncCall()
                        }
                }
                // Exactly one of the two callbacks fires here: the stored pre-step error reports
                // with OFFLINE_SYNC_SCENARIO, otherwise the caller's scenario is scheduled.
                withContext(
                    context =
                    syncManager.dispatchers.mainDispatcher()
                ) {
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
                // Cancellation, whether from the scope or rethrown above, is only logged; the
                // listener hears nothing.
                if (ex is CancellationException) {
                    Log.d("j", "Sync has been cancelled.")
                } else {
                    // Other failures report with the caller's scenario, not the offline one, so
                    // the listener can tell a failed step from a failed pre-step call.
                    withContext(
                        context =
                        syncManager.dispatchers.mainDispatcher()
                    ) {
                        val appError = ex.toAppErrorWithDefaults()
                        logError(syncManager.analytics, "SyncManager.refreshData", appError)
                        refreshListener.onRefreshRequested(
                            scope,
                            refreshScenario,
                            appError
                        )
                    }

                }
            } finally {
                // Always clears the scope, matching downloadResource.
                syncManager.activeDownloads.remove(scope)
            }
        }
    }

    /**
     * Each of these classes implements suspend () -> Unit and wraps one DataFetcher call, so it
     * can stand in the same place as a method reference. This one is used only in the fixed list
     * run after the steps.
     */
    class LedgerAccountsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncUserPreferences()
        }
    }
    /**
     * Used both as an initial download step and in the fixed list, so an initial run calls its
     * fetcher method twice.
     */
    class BankAccountsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncTaxProfiles()
        }
    }
    /**
     * Used only in the fixed list run after the steps.
     */
    class SettingsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncAllowances()
        }
    }
    /**
     * Used as an initial download step and again in the fixed list.
     */
    class TaxesFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncTaxRates()
        }
    }
    /**
     * Used only in the fixed list run after the steps.
     */
    class UserPreferencesFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncRateTypes()
        }
    }
    /**
     * Used as an initial download step and again in the fixed list.
     */
    class ContactsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncBankAccounts()
        }
    }
    /**
     * Used only in the fixed list run after the steps.
     */
    class OtherPaymentsFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncCisSettings()
        }
    }
    /**
     * Used as an initial download step and again in the fixed list.
     */
    class ProductsServicesFunction(private val receiver: DataFetcher) : suspend () -> Unit {
        override suspend fun invoke() {
            receiver.syncInvoices()
        }
    }

    /**
     * TAG is the log tag used by downloadResource, upload and the credit note and draft methods.
     */
    companion object {
        const val TAG = "j"

        /**
         * Volatile so that a thread reading outside the lock sees a fully built instance.
         */
        @Volatile
        private var instance: SyncManager? = null

        /**
         * The first call's analytics tracker wins; later calls return the same instance and ignore
         * their argument. The instance always uses the default ServiceLocator.
         */
        fun getInstance(analytics: AnalyticsTracker): SyncManager {
            // Double-checked locking: the fast path reads without a lock, then the check is
            // repeated inside synchronized on the companion, so two racing first calls still
            // create only one instance.
            return instance ?: synchronized(this) {
                instance ?: SyncManager(analytics).also { instance = it }
            }
        }
    }
}
