/*
 * Declares the contract the app uses for the local store, server calls for documents and data
 * refresh. Operations come in two styles. Suspend functions return a SyncRequestResult, or a
 * Result for tax rates, straight to the caller. Fire-and-forget functions take a CoroutineScope
 * and report through DtoResultListener, EmailSendListener or AccountingStore.SaveCallback.
 * SyncScope picks what refreshData refreshes, and FeatureAvailabilityChecker decides which
 * BusinessFeature values an edition and country allow.
 */
package com.zenvonor.accounting.api.service

import kotlinx.coroutines.CoroutineScope

import accounting.sync.ApiError

import app.data.access.DtoRepository
import app.remote.AccountingStore
import app.remote.RefreshListener
import app.sync2.SyncRequestResult

import api.cache.Result

import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional

interface DocumentApiService {

    fun clearSession()
    fun getStore(): DtoRepository
    fun getApiUrl(): String
    fun getAccountingEdition(): AccountingEdition
    /**
     * Returns nothing, so the outcome reaches the caller only through RefreshListener; syncScope
     * picks which SyncScope group is refreshed.
     */
    fun refreshData(scope: CoroutineScope, listener: RefreshListener, syncScope: SyncScope, refreshScenario: RefreshScenario)

    fun getFeatureChecker(): FeatureAvailabilityChecker

    // Property forms of the getters above, which callers also use.
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("storeProperty")
    val store: DtoRepository get() = getStore()
    /**
     * Each of these getters is renamed on the JVM because a property named apiUrl would otherwise
     * compile to getApiUrl() and clash with the function above; the Suppress permits JvmName on an
     * interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("apiUrlProperty")
    val apiUrl: String get() = getApiUrl()
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("accountingEditionProperty")
    val accountingEdition: AccountingEdition get() = getAccountingEdition()
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("featureCheckerProperty")
    val featureChecker: FeatureAvailabilityChecker get() = getFeatureChecker()
    /**
     * A second alias for getStore(); its JVM getter is getDatabaseApi, which clashes with no
     * function, so it needs no JvmName.
     */
    val databaseApi: DtoRepository get() = getStore()

    /**
     * Tries to persist the current dto into the data store
     */
    suspend fun <T : Dto> persistDto(dto: T, save: Boolean): SyncRequestResult
    /**
     * Callback counterpart to persistDto: it returns nothing, so the result reaches the caller
     * only through the listener's onSuccess or onError.
     */
    fun <T : Dto> saveDto(scope: CoroutineScope, dto: T, listener: DtoResultListener)
    fun <T : Dto> updateDto(scope: CoroutineScope, dto: T, save: Boolean, listener: DtoResultListener)
    /**
     * documentClass passes the concrete type T explicitly, because generic type arguments are
     * erased at runtime.
     */
    fun <T : Document> loadDocument(scope: CoroutineScope, document: T, documentClass: Class<T>, listener: DtoResultListener)
    suspend fun <T : Dto> serializeDto(dto: T): SyncRequestResult
    /**
     * Deletes the dto on the server, then from the data store.
     */
    suspend fun <T : Dto> deleteDto(dto: T): SyncRequestResult
    /**
     * Callback form of removal for any Dto; deleteDto does the same job as a suspend call and
     * returns its SyncRequestResult.
     */
    fun deleteItem(scope: CoroutineScope, dto: Dto, listener: DtoResultListener)
    suspend fun addPurchaseCreditNoteForInvoice(creditNote: PurchaseCreditNote, document: PurchaseInvoice): SyncRequestResult
    suspend fun addSalesCreditNoteForInvoice(creditNote: SalesCreditNote, document: SalesInvoice): SyncRequestResult
    /**
     * Identifies the draft only by id and DocumentType, so the caller needs no loaded Document
     * object.
     */
    suspend fun deleteDraft(documentId: String, entityType: DocumentType): SyncRequestResult
    /**
     * T is bounded by Dto?, so a nullable dto type-checks here; results go to
     * AccountingStore.SaveCallback instead of DtoResultListener.
     */
    fun <T : Dto?> submitDto(scope: CoroutineScope, dto: T, listener: AccountingStore.SaveCallback)
    /**
     * EmailSendListener gets the same email and document back, whether the call succeeds or fails.
     */
    fun sendEmail(scope: CoroutineScope, email: Email, document: Document, docType: DocumentType, listener: EmailSendListener)

    /**
     * Takes a TaxRatesParams and a TaxRatesParamsOptional, and returns an api.cache.Result of
     * RealmTaxRate instead of a SyncRequestResult.
     */
    suspend fun fetchTaxRates(params: TaxRatesParams, moreParams: TaxRatesParamsOptional): Result<RealmTaxRate>

    /**
     * Sends the whole list of stock movements for one document in a single call, and reports
     * through DtoResultListener.
     */
    fun updateDocumentStock(scope: CoroutineScope, document: Document, movements: List<StockMovement>, listener: DtoResultListener)
    suspend fun voidDocument(document: Document, reason: String): SyncRequestResult
    /**
     * entityType is a plain String here, unlike the DocumentType used by deleteDraft and
     * sendEmail.
     */
    fun uploadAttachment(scope: CoroutineScope, file: UserFile, entityType: String, listener: DtoResultListener)
    /**
     * Loads the document's e-mail defaults (its artefact extensions) for the listener.
     */
    fun fetchArtefactExtensions(scope: CoroutineScope, documentId: String, listener: DtoResultListener)

    interface EmailSendListener {
        fun onEmailSent(email: Email, document: Document)
        // document is nullable on error, while onEmailSent always receives a non-null one.
        fun onEmailError(email: Email, error: ApiError, document: Document?)
    }

    interface DtoResultListener {
        fun onSuccess(model: Dto)
        /**
         * dto is nullable, so an error can arrive with no Dto attached; the ApiError is non-null.
         */
        fun onError(dto: Dto?, error: ApiError)
    }

    /**
     * Passed to refreshData; besides single areas it has combined values such as
     * TRANSACTIONS_AND_DELETABLE, NON_MANDATORY_DATA and ALL.
     */
    enum class SyncScope {
        MANDATORY_DATA,
        BUSINESSES,
        BANK_ACCOUNTS,
        CONTACTS,
        PRODUCTS_SERVICES,
        DELETABLE,
        BANK_TRANSFERS,
        TRANSACTIONS,
        TRANSACTIONS_AND_DELETABLE,
        TAX_RATES,
        USER_PREFERENCES,
        NON_MANDATORY_DATA,
        ALL
    }

    /**
     * Features whose availability FeatureAvailabilityChecker.isAllowed decides for an edition and
     * a country code.
     */
    enum class BusinessFeature {
        PRODUCTS_SERVICES,
        INVOICE_DUE_DATE,
        CREATE_REFUNDS,
        IBAN_AND_BIC,
        QUOTES,
        ITEM_QUANTITIES,
        DISCOUNTS,
        CREDIT_NOTES,
        QUICK_ENTRIES,
        PURCHASE_INVOICES,
        CORRECTIVE_PURCHASE_INVOICES,
        STOCK_PRODUCTS,
        SALES_PRICE_TYPE,
        DELIVERY_ADDRESSES,
        CREDIT_LIMIT,
        QUOTE_COPY,
        EXCHANGE_RATES,
        CORRECTIVE_CUSTOM_DATE_AND_NUMBER,
        TAX_CALCULATION_METHOD,
        SUPPLIER_IMPORTER,
        CREDIT_NOTE_COPY,
        CREATE_STANDALONE_CREDIT_NOTE,
        CIS,
        CARRIAGE,
        CREDIT_NOTE_TAX_BY_INVOICE_DATE,
        DOMESTIC_REVERSE_CHARGE,
        EU_VAT_REFORM,
        AUTO_MESSAGE,
        CIS_REPORT,
        HAS_BC_EMPLOYEES,
        SAGE_FORMS,
        BANK_FEEDS_DELETE,
        BANK_WALLET,
        BANK_FEEDS_CSV,
        LINK_TRANSACTIONS,
        BANK_MANUAL_RECONCILE,
        CHART_OF_ACCOUNTS,
        PL_EXCLUDE_EDITABLE_INVOICE,
        DATA_MIGRATION,
        AUTO_FINISH,
        MOSS_REPORT,
        CURRENCY,
        SALES_POINT_VISIBLE_FR,
        AEAT_INVOICE,
        ACTIVE_AND_FRESH_API,
        ES_XML_INVOICE,
        BUSINESS_EDIT,
        MOVE_CLOSE,
        CAN_BASIC,
        CREATE_BUSINESSES,
        UK_VAT_SCHEMES,
        ITALY_SDI,
        FRANCE_SUB_DIVISIONS,
        FULL_MOSS
    }

    interface FeatureAvailabilityChecker {
        /**
         * The parameter named syncScope holds an AccountingEdition, not a SyncScope; the answer
         * depends on the feature, the edition and the country code.
         */
        fun isAllowed(feature: BusinessFeature, syncScope: AccountingEdition, countryCode: Country.Code): Boolean
    }
}
