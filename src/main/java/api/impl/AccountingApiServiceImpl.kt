/*
 * Gives one signed-in user and business its data: a local Realm store, two Retrofit clients on the
 * region's base URL that differ only in timeout, and a sync store that joins a downloader and an
 * uploader. The downloader, the sync store and the API cache are built lazily on first use.
 * Callback-style methods launch a coroutine on the caller's scope and hand the outcome to a
 * listener, mostly through report. Suspend methods return the SyncRequestResult directly. Most
 * uploads, deletes and status changes go through the shared SyncManager with the sync store, while
 * emails and attachments call the sync store directly.
 */
package api.impl

import accounting.sync.AuthHeaderInterceptor
import accounting.sync.toAppErrorWithDefaults
import apiconfig.ApiConfig
import apiconfig.ApiSettings
import app.analytics2.AnalyticsTracker
import app.analytics2.LogSink
import app.config.Environment
import app.data.access.DtoRepository
import app.remote.AccountingStore
import app.remote.RefreshListener
import app.session.BusinessListener
import app.subscription.SubscriptionTypes
import app.sync2.AccountingDownloader
import app.sync2.AccountingUploader
import app.sync2.FetchArtefactExtensions
import app.sync2.SyncManager
import app.sync2.SyncRequestResult
import auth.TokenManager
import api.cache.Result
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.api.service.DocumentApiService.SyncScope
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.attachments.entities.getImagesPath
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmDatabase
import com.zenvonor.accounting.database.realm.RealmSageOne
import com.zenvonor.accounting.database.realm.operation.RealmDeleter
import com.zenvonor.accounting.database.realm.operation.RealmLoader
import com.zenvonor.accounting.database.realm.operation.RealmLocalDataSync
import com.zenvonor.accounting.database.realm.operation.RealmSaver
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.oAuthRegion
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxRatesParamsOptional
import com.zenvonor.accounting.user.entities.User
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The session's access to the business's data: the local database, the API with a normal and a
 * long-timeout client, and the sync that joins them.
 */
class AccountingApiServiceImpl(
    val context: Context,
    val user: User,
    val businessData: BusinessData,
    private val database: RealmDatabase,
    serverConfig: ApiSettings,
    environment: Environment,
    private val region: ApiConfig,
    val tokenManager: TokenManager,
    crashReporter: LogSink,
    val analytics: AnalyticsTracker,
    readOnly: Boolean,
    isDebugBuild: Boolean,
    private val listener: BusinessListener
) : DocumentApiService {

    /**
     * Both clients authenticate the same way; the 30-second one serves most calls and downloads.
     */
    val apiService: AccountingApiV3Service = createService(serverConfig, environment, NORMAL_TIMEOUT_SECONDS)
    /**
     * The 180-second client is handed to the uploader as its second service, alongside the normal
     * one.
     */
    val longTimeoutApiService: AccountingApiV3Service = createService(serverConfig, environment, LONG_TIMEOUT_SECONDS)

    /**
     * Parsed from the business's country string; only the uploader uses it.
     */
    private val countryCode = Country.Code.fromString(businessData.countryCode)
    /**
     * The Realm configuration for this user and business; the loader here and the saver and
     * deleter built below all open this same configuration.
     */
    private val config = RealmSageOne.getMainConfig(context, businessData.oAuthRegion(), user.id, businessData.id, true, 135_000_427)
    private val loader = RealmLoader(config)
    private val syncManager = SyncManager.getInstance(analytics)
    /**
     * Built from ApiServiceBuilder on first access; fetchTaxRates is its only user here.
     */
    private val apiCache by lazy(ApiServiceBuilder(this))

    /**
     * Needs the API, the loader and a saver and deleter on the business's Realm configuration.
     * Refreshes, document loads and artefact fetches all read it, and building the sync store also
     * builds it.
     */
    internal val downloader: AccountingDownloader by lazy {
        AccountingDownloader(context, businessData, apiService, loader, RealmSaver(context, businessData, config),
            RealmDeleter(config), listener, analytics, tokenManager)
    }

    /**
     * The uploader receives lambdas for the business and its financial settings, so they are read
     * from Realm when it needs them, not when this is built. The uploader also takes the edition
     * from getAccountingEdition.
     */
    private val dataSync: AccountingStore by lazy {
        val uploader = AccountingUploader(countryCode, Country(businessData.countryCode), { loader.getBusiness()!! },
            { loader.getFinancialSettings() }, apiService, longTimeoutApiService, getAccountingEdition(),
            tokenManager, false, analytics)
        RealmLocalDataSync(context, businessData, uploader, downloader, config, analytics)
    }

    /**
     * The same timeout is applied to connect, read and write. The interceptor adds the auth
     * headers from the token manager and settings on every request.
     */
    private fun createService(settings: ApiSettings, environment: Environment, timeoutSeconds: Long): AccountingApiV3Service {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(AuthHeaderInterceptor(tokenManager, settings, environment, businessData))
            .build()
        // Responses are parsed with Gson, and the coroutine call adapter lets the service declare
        // its calls as deferred results.
        return Retrofit.Builder()
            .baseUrl(region.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client)
            .build()
            .create(AccountingApiV3Service::class.java)
    }

    /**
     * Closes every Realm instance the database holds open.
     */
    override fun clearSession() {
        database.closeAll()
    }

    override fun getStore(): DtoRepository = database

    // The attachments view builds its files' local paths under this (the company's files folder).
    override fun getApiUrl(): String = getImagesPath(context) ?: ""

    /**
     * Derived from the subscription data that the loader reads from Realm.
     */
    override fun getAccountingEdition(): AccountingEdition = SubscriptionTypes.getSubscriptionType(loader)

    /**
     * Routes each scope to a step list. Mandatory data, businesses, tax rates and user preferences
     * go to the business download. Contacts and products use the contact steps. ALL runs the
     * business steps followed by the full steps. Any other scope runs the full steps only.
     */
    override fun refreshData(scope: CoroutineScope, listener: RefreshListener, syncScope: SyncScope, refreshScenario: RefreshScenario) {
        when (syncScope) {
            SyncScope.MANDATORY_DATA, SyncScope.BUSINESSES, SyncScope.TAX_RATES, SyncScope.USER_PREFERENCES ->
                syncManager.launchBusinessDownload(scope, downloader, dataSync, syncScope, refreshScenario, false, listener)
            SyncScope.CONTACTS, SyncScope.PRODUCTS_SERVICES ->
                syncManager.launchDownload(scope, syncScope, refreshScenario,
                    syncManager.getContactDownloadSteps(downloader), downloader, dataSync, listener)
            SyncScope.ALL ->
                syncManager.launchDownload(scope, syncScope, refreshScenario,
                    syncManager.getBusinessDownloadSteps(downloader, false) + syncManager.getFullDownloadSteps(downloader),
                    downloader, dataSync, listener)
            else ->
                syncManager.launchDownload(scope, syncScope, refreshScenario,
                    syncManager.getFullDownloadSteps(downloader), downloader, dataSync, listener)
        }
    }

    override fun getFeatureChecker(): DocumentApiService.FeatureAvailabilityChecker = SubscriptionAvailability

    /**
     * The caller's save flag is passed through to SyncManager.upload unchanged.
     */
    override suspend fun <T : Dto> persistDto(dto: T, save: Boolean): SyncRequestResult =
        syncManager.upload(context, dataSync, dto, save)

    /**
     * The save flag is derived from the dto. A dto not yet on the server gets save = true, and one
     * already on the server gets false.
     */
    override fun <T : Dto> saveDto(scope: CoroutineScope, dto: T, listener: DocumentApiService.DtoResultListener) {
        scope.launch { report(persistDto(dto, !dto.isPersistedOnServer()), dto, listener) }
    }

    /**
     * Same as saveDto, except the caller chooses the save flag.
     */
    override fun <T : Dto> updateDto(scope: CoroutineScope, dto: T, save: Boolean, listener: DocumentApiService.DtoResultListener) {
        scope.launch { report(persistDto(dto, save), dto, listener) }
    }

    override fun <T : Document> loadDocument(scope: CoroutineScope, document: T, documentClass: Class<T>, listener: DocumentApiService.DtoResultListener) {
        scope.launch {
            try {
                // The document is first refreshed from the server by id, then read back from
                // Realm. If Realm has no row for it, the document passed in is reported instead.
                downloader.syncEntityById(document.id)
                listener.onSuccess(database.get(document.id, documentClass) ?: document)
            } catch (e: Exception) {
                // Any failure in the sync or the read is converted to an app error and reported
                // with the original document.
                listener.onError(document, e.toAppErrorWithDefaults())
            }
        }
    }

    /**
     * A suspend form of saveDto: the save flag follows whether the dto is already on the server.
     */
    override suspend fun <T : Dto> serializeDto(dto: T): SyncRequestResult =
        syncManager.upload(context, dataSync, dto, !dto.isPersistedOnServer())

    override suspend fun <T : Dto> deleteDto(dto: T): SyncRequestResult =
        syncManager.delete(context, dataSync, dto)

    override fun deleteItem(scope: CoroutineScope, dto: Dto, listener: DocumentApiService.DtoResultListener) {
        // The callback form of deleteDto.
        scope.launch { report(syncManager.delete(context, dataSync, dto), dto, listener) }
    }

    override suspend fun addPurchaseCreditNoteForInvoice(creditNote: PurchaseCreditNote, document: PurchaseInvoice): SyncRequestResult =
        syncManager.addPurchaseCreditNoteForInvoice(dataSync, creditNote, document)

    override suspend fun addSalesCreditNoteForInvoice(creditNote: SalesCreditNote, document: SalesInvoice): SyncRequestResult =
        syncManager.addSalesCreditNoteForInvoice(dataSync, creditNote, document)

    override suspend fun deleteDraft(documentId: String, entityType: DocumentType): SyncRequestResult =
        syncManager.deleteDraft(dataSync, documentId, entityType)

    override fun <T : Dto?> submitDto(scope: CoroutineScope, dto: T, listener: AccountingStore.SaveCallback) {
        // A null dto returns at once, so no coroutine starts and neither callback runs.
        if (dto == null) return
        scope.launch {
            val result = persistDto(dto, !dto.isPersistedOnServer())
            // On failure, the result's error is wrapped in an ApiRequestErrorException, using
            // UNKNOWN when the result carries no error.
            if (result.success) listener.onSuccess(result.updatedModel)
            else listener.onFailure(dto, ApiRequestErrorException(result.error ?: accounting.sync.ApiError.UNKNOWN))
        }
    }

    override fun sendEmail(scope: CoroutineScope, email: Email, document: Document, docType: DocumentType, listener: DocumentApiService.EmailSendListener) {
        scope.launch {
            try {
                // The listener learns of success only after the sync store's email call returns
                // without throwing.
                dataSync.email(email, document)
                listener.onEmailSent(email, document)
            } catch (e: Exception) {
                listener.onEmailError(email, e.toAppErrorWithDefaults(), document)
            }
        }
    }

    /**
     * The call goes through the lazily built API cache rather than the sync store.
     */
    override suspend fun fetchTaxRates(params: TaxRatesParams, moreParams: TaxRatesParamsOptional): Result<RealmTaxRate> =
        apiCache.getTaxes(params, moreParams)

    override fun updateDocumentStock(scope: CoroutineScope, document: Document, movements: List<StockMovement>, listener: DocumentApiService.DtoResultListener) {
        // The document's movements go with it to SyncManager.draftToUnpaid, and the outcome is
        // reported against the document.
        scope.launch { report(syncManager.draftToUnpaid(dataSync, document, movements), document, listener) }
    }

    override suspend fun voidDocument(document: Document, reason: String): SyncRequestResult =
        syncManager.voidDocument(dataSync, document, reason)

    override fun uploadAttachment(scope: CoroutineScope, file: UserFile, entityType: String, listener: DocumentApiService.DtoResultListener) {
        scope.launch {
            try {
                // On success the listener receives the same file object that was passed in.
                dataSync.file(file, entityType)
                listener.onSuccess(file)
            } catch (e: Exception) {
                listener.onError(file, e.toAppErrorWithDefaults())
            }
        }
    }

    override fun fetchArtefactExtensions(scope: CoroutineScope, documentId: String, listener: DocumentApiService.DtoResultListener) {
        scope.launch {
            try {
                // FetchArtefactExtensions is built and invoked at once, and its result is
                // converted to a dto. On failure no dto is available, so onError gets null.
                listener.onSuccess(FetchArtefactExtensions(downloader, documentId)().toDto())
            } catch (e: Exception) {
                listener.onError(null, e.toAppErrorWithDefaults())
            }
        }
    }

    private fun report(result: SyncRequestResult, dto: Dto?, listener: DocumentApiService.DtoResultListener) {
        // On success the model from the server is preferred, falling back to the dto that was
        // sent. On failure UNKNOWN stands in when the result has no error.
        if (result.success) listener.onSuccess(result.updatedModel ?: dto!!)
        else listener.onError(dto, result.error ?: accounting.sync.ApiError.UNKNOWN)
    }

    private companion object {
        /**
         * Used for the normal client.
         */
        const val NORMAL_TIMEOUT_SECONDS = 30L
        /**
         * Used for the long-timeout client.
         */
        const val LONG_TIMEOUT_SECONDS = 180L
    }
}
