/*
 * Downloads one business's accounting data from AccountingApiV3Service into local storage, one
 * entity kind per override of DataFetcher. Most list syncs read a cached per-entity timestamp
 * through nextTimestampFor, hand an offset-taking page loader and a page saver to
 * syncPagesInParallel, and then call syncEntities, which pulls deletion records from its own
 * Deleted timestamp. Single records go through syncResource, which runs the fetch inside
 * callServer and then saves it. Feature and country gates read the subscription type from
 * localDatabase and use the countryCode parsed at construction. syncCurrencies checks the online
 * business list and its subscriptions, and it may switch to another business and cancel the
 * running sync.
 */
package app.sync2

import accounting.sync.AccountingServiceCaller
import android.content.Context
import android.util.Log
import api.impl.SubscriptionAvailability
import api.impl.isNotSpainChecked
import api.impl.isSpain
import api.impl.isUnitedKingdom
import app.analytics.DateFormatter
import app.analytics2.AnalyticsTracker
import app.config.Environment
import app.remote.CacheSaver
import app.remote.DataFetcher
import app.remote.EntityDeleter
import app.remote.SyncStore
import app.session.BusinessListener
import app.subscription.SubscriptionTypes
import app.subscription.isPlusCountry
import app.util2.logInvalidCountryCode
import auth.TokenManager
import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.account.entities.ApiBankAccountType
import com.zenvonor.accounting.account.entities.ApiJournalCode
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.api.errors.AccountTypeNotValid
import com.zenvonor.accounting.api.errors.BusinessCountryDoesNotMatch
import com.zenvonor.accounting.api.errors.InvalidBusiness
import com.zenvonor.accounting.api.errors.MobileTrialExpiredException
import com.zenvonor.accounting.api.errors.NotEnoughPermissionsForInvitedBusiness
import com.zenvonor.accounting.api.errors.SubscriptionCancelledException
import com.zenvonor.accounting.api.errors.TrialExpiredException
import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.contacts.entities.ApiAddressRegion
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.ApiContactType
import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.ApiEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.ApiEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.ApiSalesQuickEntry
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.preferences.entities.ApiKeyValue
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiServiceRateTypeItem
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.profile.entities.toBusinessData
import app.format.asDto
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.settings.entities.TrialStatus
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.isFirstTime
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.ApiTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.ApiTaxScheme
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccountType
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod
import com.zenvonor.accounting.transactions.entities.ApiTransactionType
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import okhttp3.ResponseBody
import java.util.Locale
import java.util.concurrent.CancellationException
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import accounting.sync.AttributeLists
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.productservice.entities.ApiStockItem

/**
 * Bound to one business for its whole life. context is used for device country detection and
 * AppSettings. localDatabase answers subscription type and local existence checks. localCache
 * holds timestamps and receives saved pages. staleRemover deletes local rows whose ids were not
 * downloaded. businessSwitcher is told on the main thread when syncCurrencies moves to another
 * business. The internal members are reachable from code elsewhere in the same module, such as
 * helpers constructed with this.
 */
class AccountingDownloader(
    private val context: Context,
    private val business: BusinessData,
    internal val service: AccountingApiV3Service,
    private val localDatabase: SyncStore,
    internal val localCache: CacheSaver,
    internal val staleRemover: EntityDeleter,
    internal val businessSwitcher: BusinessListener,
    analytics: AnalyticsTracker,
    tokenManager: TokenManager
) : AccountingServiceCaller(tokenManager, analytics), DataFetcher {
    /**
     * Parsed once from the business's country string. Every country gate below and every
     * SubscriptionAvailability check compares against this value, so a change to
     * business.countryCode after construction has no effect.
     */
    private val countryCode = Country.Code.fromString(business.countryCode)

    /**
     * Writes to standard output each time a downloader is built, with the parsed country code and
     * the business summary.
     */
    init {
        println("NEW AccountingDownloader $countryCode ${business.shortString()}")
    }

    /**
     * The body is empty, so a call returns at once without touching the service or storage.
     */
    override suspend fun syncEmailSettings() {
    }

    /**
     * Runs only deletion passes, one per DocumentType for which isDeletable is true, in the enum's
     * declaration order. Each type supplies its own endpoint name, its deleted and updated
     * timestamp keys and its API class. No update pages are fetched here.
     */
    override suspend fun syncLedger() {
        val deletableTypes = DocumentType.values().filter { it.isDeletable() }
        deletableTypes.forEach {
            syncEntities(
                it.toEndpoint(),
                it.deletableEntityType(),
                it.updateEntityType(),
                it.apiClass()
            )
        }
    }

    /**
     * Transfers are synced before deposits. Each private helper does an update pass and then a
     * deletion pass for its entity.
     */
    override suspend fun syncTransfers() {
        syncBankTransfers()
        syncBankTransactions()
    }

    /**
     * Syncs corrective purchase invoices. It returns before any network call unless the
     * subscription type read from localDatabase allows CORRECTIVE_PURCHASE_INVOICES for
     * countryCode.
     */
    override suspend fun syncQuickEntries() {
        if (!SubscriptionAvailability.isAllowed(
                BusinessFeature.CORRECTIVE_PURCHASE_INVOICES,
                SubscriptionTypes.getSubscriptionType(localDatabase),
                countryCode
            )
        ) return
        // The update window is taken from the UpdatedCorrectivePurchaseInvoices key, while the
        // deletion pass below reads the separate Deleted key, so the two windows can differ.
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices)
        syncPagesInParallel(
            name = "purchase_corrective_invoices",
            load = CorrectivePurchaseInvoicesFetcher(this, since)::invoke,
            save = SaveCorrectivePurchaseInvoices(this)::invoke
        )
        // Runs after the update pass has finished, so records deleted remotely are removed after
        // the latest versions have been saved.
        syncEntities(
            name = "purchase_corrective_invoices",
            deleted = CacheTimestamps.Entity.DeletedCorrectivePurchaseInvoices,
            updated = CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices,
            apiClass = ApiCorrectivePurchaseInvoice::class.java
        )
    }

    /**
     * Syncs stock items only when STOCK_PRODUCTS is allowed. There is no deletion pass, so removed
     * stock items stay local.
     */
    override suspend fun syncPurchases() {
        if (SubscriptionAvailability.isAllowed(
                BusinessFeature.STOCK_PRODUCTS,
                SubscriptionTypes.getSubscriptionType(localDatabase),
                countryCode
            )
        ) {
            // 36500 replaces the default of 365 given to nextTimestamp, as for products, services
            // and contacts.
            val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedStockItems, 36500L)
            syncPagesInParallel(
                name = "stock_items",
                load = StockItemsFetcher(since)::invoke,
                save = StockItemsSaver()::invoke
            )
        }
    }

    /**
     * Gated twice: without PRODUCTS_SERVICES nothing runs, and the stock item pass additionally
     * needs STOCK_PRODUCTS. After that come products, services, the extra update pass of
     * syncProductsAndServices and the deletion passes for products and services.
     */
    override suspend fun syncInvoices() {
        if (!SubscriptionAvailability.isAllowed(
                BusinessFeature.PRODUCTS_SERVICES,
                SubscriptionTypes.getSubscriptionType(localDatabase),
                countryCode
            )
        ) return
        if (SubscriptionAvailability.isAllowed(
                BusinessFeature.STOCK_PRODUCTS,
                SubscriptionTypes.getSubscriptionType(localDatabase),
                countryCode
            )
        ) {
            // This pass is keyed on UpdatedStockItems and labelled stock_items, though its loader
            // and saver are the products-services pair.
            val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedStockItems, 36500L)
            syncPagesInParallel(
                name = "stock_items",
                load = FetchProductsServices(this, since)::invoke,
                save = ProductsServicesSaveLambda(this)::invoke
            )
        }
        // Both windows are read up front, before either the products or the services download
        // runs.
        val products = nextTimestampFor(CacheTimestamps.Entity.UpdatedProducts, 36500L)
        val services = nextTimestampFor(CacheTimestamps.Entity.UpdatedServices, 36500L)
        syncPagesInParallel(
            name = "products",
            load = ProductsServicesFetchLambda(this, products)::invoke,
            save = NonStockItemsSaveLambda(this)::invoke
        )
        syncPagesInParallel(
            name = "services",
            load = ServicesFetcher(this, services)::invoke,
            save = ServicesSaver(
                this
            )::invoke
        )
        // Skipped inside when the products timestamp is still first-time.
        syncProductsAndServices()
        syncEntities(
            name = "products",
            deleted = CacheTimestamps.Entity.DeletedProducts,
            updated = CacheTimestamps.Entity.UpdatedProducts,
            apiClass = ApiProduct::class.java
        )
        syncEntities(
            name = "services",
            deleted = CacheTimestamps.Entity.DeletedServices,
            updated = CacheTimestamps.Entity.UpdatedServices,
            apiClass = ApiService::class.java
        )
    }

    /**
     * Sales quick entries: an update pass keyed on UpdatedSalesQuickEntries, then the matching
     * deletion pass.
     */
    override suspend fun syncSalesQuickEntries() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedSalesQuickEntries)
        Log.i("SYNCHRO", "\t $since salesQuickEntries")
        syncPagesInParallel(
            name = "sales_quick_entries",
            load = SalesQuickEntriesFetcher(this, since)::invoke,
            save = SalesQuickEntriesSaver(
                this
            )::invoke
        )
        syncEntities(
            name = "sales_quick_entries",
            deleted = CacheTimestamps.Entity.DeletedSalesQuickEntries,
            updated = CacheTimestamps.Entity.UpdatedSalesQuickEntries,
            apiClass = ApiSalesQuickEntry::class.java
        )
    }

    /**
     * Only deletion passes for other payments and contact payments. Their update passes are in
     * syncCisSettings and syncCreditNotes; syncAttachments calls those first. syncQuotes also
     * delegates here.
     */
    override suspend fun syncEstimates() {
        syncEntities(
            name = "other_payments",
            deleted = CacheTimestamps.Entity.DeletedOtherPayments,
            updated = CacheTimestamps.Entity.UpdatedOtherPayments,
            apiClass = ApiOtherPayment::class.java
        )
        // Contact payment deletions are tracked with the ApiTalreLia class.
        syncEntities(
            name = "contact_payments",
            deleted = CacheTimestamps.Entity.DeletedContactPayments,
            updated = CacheTimestamps.Entity.UpdatedContactPayments,
            apiClass = ApiTalreLia::class.java
        )
    }

    /**
     * Sales quotes update pass only, with no deletion pass.
     */
    override suspend fun syncJournals() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedSalesQuotes)
        Log.i("SYNCHRO", "\t $since salesQuotes")
        syncPagesInParallel(
            name = "sales_quotes",
            load = SalesQuotesFetchLambda(this, since)::invoke,
            save = SalesQuotesFilter(this)::invoke
        )
    }

    /**
     * Makes no network call; it stores the user preference wasFirstRefreshCompleted with the value
     * 1 in the local cache.
     */
    override suspend fun syncRateTypes() {
        localCache.saveUserPreference(ApiKeyValue("wasFirstRefreshCompleted", "1"))
    }

    /**
     * Fetches one sales estimate by id through syncResource and saves it.
     */
    override suspend fun syncRateTypeById(id: String) {
        syncResource(
            name = "sales_estimates",
            fetch = SalesEstimateFetcher(this, id)::invoke,
            save = SaveSalesEstimate(this)::invoke
        )
    }

    /**
     * Corrective sales invoices are synced only when isSpain(countryCode) holds; other countries
     * return before any call. No deletion pass follows.
     */
    override suspend fun syncServices() {
        if (!isSpain(countryCode)) return
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)
        syncPagesInParallel(
            name = "sales_corrective_invoices",
            load = CorrectiveSalesInvoicesFetcher(since)::invoke,
            save = CorrectiveSalesInvoicesSaver()::invoke
        )
    }

    /**
     * Returns early unless isNotSpainChecked(countryCode) holds, then runs a sales estimates
     * update pass with no deletion pass.
     */
    override suspend fun syncContacts() {
        if (!isNotSpainChecked(countryCode)) return
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedSalesEstimates)
        Log.i("SYNCHRO", "\t $since salesEstimates")
        syncPagesInParallel(
            name = "sales_estimates",
            load = SalesEstimatesFetchLambda(this, since)::invoke,
            save = SalesEstimatesFilterLambda(this)::invoke
        )
    }

    /**
     * Fetches one purchase credit note by id and saves it.
     */
    override suspend fun syncContact(id: String) {
        syncResource(
            name = "purchase_credit_notes",
            fetch = FetchPurchaseCreditNote(this, id)::invoke,
            save = PurchaseCreditNoteSaver()::invoke
        )
    }

    /**
     * Contact payments update pass; the matching deletion pass lives in syncEstimates.
     */
    override suspend fun syncCreditNotes() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedContactPayments)
        syncPagesInParallel(
            name = "contact_payments",
            load = ContactPaymentsFetch(this, since)::invoke,
            save = ContactPaymentsSaver(this)::invoke
        )
    }

    /**
     * Purchase invoices: update pass, then the deletion pass.
     */
    override suspend fun syncDeposits() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedPurchaseInvoices)
        Log.i("SYNCHRO", "\t $since purchaseInvoices")
        syncPagesInParallel(
            name = "purchase_invoices",
            load = PurchaseInvoicesLoader(this, since)::invoke,
            save = PurchaseInvoicesSaver(
                this
            )::invoke
        )
        syncEntities(
            name = "purchase_invoices",
            deleted = CacheTimestamps.Entity.DeletedPurchaseInvoices,
            updated = CacheTimestamps.Entity.UpdatedPurchaseInvoices,
            apiClass = ApiPurchaseInvoice::class.java
        )
    }

    /**
     * Sales invoices in two stages: an update pass from the cached timestamp, then a full listing
     * of drafts whose ids are gathered to prune local drafts.
     */
    override suspend fun syncCountries() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedSalesInvoices)
        Log.i("SYNCHRO", "\t $since salesInvoices")
        syncPagesInParallel(
            name = "sales_invoices",
            load = FetchSalesInvoices(this, since)::invoke,
            save = SaveSalesInvoices(
                this
            )::invoke
        )

        // Filled only by SalesInvoiceIdCollector as draft pages are saved. The pruning call below
        // reads it after every draft page has been handled.
        val remoteIds = mutableListOf<String>()
        syncPagesInParallel(
            name = "draft sales_invoices",
            load = SalesInvoicesPageFetcher()::invoke,
            save = SalesInvoiceIdCollector(remoteIds)::invoke
        )
        // Local draft sales invoices whose ids are not in remoteIds are passed to the deleter, so
        // this must follow the draft listing.
        staleRemover.deleteNonExistentLocalDraftSalesInvoices(remoteIds)
    }

    /**
     * Other payments update pass; deletions are handled in syncEstimates.
     */
    override suspend fun syncCisSettings() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedOtherPayments)
        Log.i("SYNCHRO", "\t $since otherPayments")
        syncPagesInParallel(
            name = "other_payments",
            load = OtherPaymentsLoader(this, since)::invoke,
            save = OtherPaymentsSaver(
                this
            )::invoke
        )
    }

    /**
     * Contact allocations update pass; the deletion pass is in syncTaxes.
     */
    override suspend fun syncSettings() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedContactAllocations)
        syncPagesInParallel(
            name = "contact_allocations",
            load = ContactAllocationsFetch(this, since)::invoke,
            save = ContactAllocationsSaver(this)::invoke
        )
    }

    /**
     * Deletion pass for contact allocations only.
     */
    override suspend fun syncTaxes() {
        syncEntities(
            name = "contact_allocations",
            deleted = CacheTimestamps.Entity.DeletedContactAllocations,
            updated = CacheTimestamps.Entity.UpdatedContactAllocations,
            apiClass = ApiContactAllocation::class.java
        )
    }

    /**
     * Purchase credit notes, gated on CREDIT_NOTES: update pass, then deletion pass.
     */
    override suspend fun syncStockItems() {
        if (!SubscriptionAvailability.isAllowed(
                BusinessFeature.CREDIT_NOTES,
                SubscriptionTypes.getSubscriptionType(localDatabase),
                countryCode
            )
        ) return
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)
        Log.i("SYNCHRO", "\t $since purchaseCreditNotes")
        syncPagesInParallel(
            name = "purchase_credit_notes",
            load = PurchaseCreditNotesFetcher(this, since)::invoke,
            save = PurchaseCreditNotesSaver(this)::invoke
        )
        syncEntities(
            name = "purchase_credit_notes",
            deleted = CacheTimestamps.Entity.DeletedPurchaseCreditNotes,
            updated = CacheTimestamps.Entity.UpdatedPurchaseCreditNotes,
            apiClass = ApiPurchaseCreditNote::class.java
        )
    }

    /**
     * Fetches one purchase invoice by id and saves it.
     */
    override suspend fun syncPurchaseById(id: String) {
        syncResource(
            name = "purchase_invoices",
            fetch = PurchaseInvoiceFetchLambda(this, id)::invoke,
            save = SavePurchaseInvoiceLambda(this)::invoke
        )
    }

    /**
     * Purchase quick entries: update pass, then deletion pass.
     */
    override suspend fun syncPurchaseQuickEntries() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedPurchaseQuickEntries)
        Log.i("SYNCHRO", "\t $since purchaseQuickEntries")
        syncPagesInParallel(
            name = "purchase_quick_entries",
            load = PurchaseQuickEntriesFetcher(this, since)::invoke,
            save = PurchaseQuickEntriesSaver(
                this
            )::invoke
        )
        syncEntities(
            name = "purchase_quick_entries",
            deleted = CacheTimestamps.Entity.DeletedPurchaseQuickEntries,
            updated = CacheTimestamps.Entity.UpdatedPurchaseQuickEntries,
            apiClass = ApiPurchaseQuickEntry::class.java
        )
    }

    /**
     * Sales credit notes update pass when CREDIT_NOTES is allowed; there is no deletion pass,
     * unlike the purchase credit notes in syncStockItems.
     */
    override suspend fun syncProfile() {
        if (SubscriptionAvailability.isAllowed(
                BusinessFeature.CREDIT_NOTES,
                SubscriptionTypes.getSubscriptionType(localDatabase),
                countryCode
            )
        ) {
            val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedSalesCreditNotes)
            Log.i("SYNCHRO", "\t $since salesCreditNotes")
            syncPagesInParallel(
                name = "sales_credit_notes",
                load = SalesCreditNotesPageLoader(this, since)::invoke,
                save = SalesCreditNotesSaver(this)::invoke
            )
        }
    }

    /**
     * Fetches one sales credit note by id and saves it.
     */
    override suspend fun syncEntityById(id: String) {
        syncResource(
            name = "sales_credit_notes",
            fetch = FetchSalesCreditNote(this, id)::invoke,
            save = SaveSalesCreditNote(this)::invoke
        )
    }

    // The business list comes with each business's subscription, and quotes are the estimates.
    override suspend fun syncBusinesses() = syncCurrencies()
    /**
     * Calling this runs the whole business check of syncCurrencies, so it can throw or switch
     * business in the same way.
     */
    override suspend fun syncSubscriptions() = syncCurrencies()
    override suspend fun syncQuotes() = syncEstimates()

    /**
     * Fetches one corrective purchase invoice by id and saves it.
     */
    override suspend fun syncStockItemById(id: String) {
        syncResource(
            name = "purchase_corrective_invoices",
            fetch = FetchPurchaseCorrectiveInvoice(this, id)::invoke,
            save = SavePurchaseCorrectiveInvoice(this)::invoke
        )
    }

    /**
     * Validates the business list. fetchBusinessIds downloads the ids and prunes local businesses.
     * fetchBusinesses loads each business with its subscription. The current business is then
     * checked for country and subscription. When it is blocked, the first unblocked other business
     * is switched to, or else the current business's error is thrown.
     */
    override suspend fun syncCurrencies() {
        val businesses = fetchBusinessIds()
        val onlineBusinesses = fetchBusinesses(businesses)
        // Any other business that fails to load is dropped from the list. If none load, the sync
        // stops with InvalidBusiness.
        if (onlineBusinesses.isEmpty()) {
            throw InvalidBusiness()
        }
        // Pairs are matched on business id. When the current business is absent, both
        // realmBusiness and subscription are null.
        val matchingBusiness = onlineBusinesses.find { it.first.id == business.id }
        val realmBusiness = matchingBusiness?.first
        val subscription = matchingBusiness?.second
        val otherBusinesses = onlineBusinesses.filter { it.first.id != business.id }
        // The country picked at sign-in stays until a start adopts the business's, so only the
        // login's first download finds a business of another country.
        if (realmBusiness != null && countryCode != (context.applicationContext as AccountingApplication).detectDeviceCountry()) {
            // Thrown only when the current business was found online, so a missing current
            // business skips the country check.
            throw BusinessCountryDoesNotMatch(countryCode)
        }
        // With null arguments, trialStatus falls back to Expired, so a missing current business
        // always yields an error here and the search for an alternate runs.
        val blockingError =
            subscriptionError(realmBusiness, subscription) ?: return    // the current business can be used

        // switch to the first other business that has no subscription error
        val alternate =
            otherBusinesses.map { it.first to subscriptionError(it.first, it.second) }.firstOrNull { it.second == null }?.first
        // The switch is posted on Dispatchers.Main. Then this sync aborts with a
        // CancellationException, which coroutines treat as cancellation rather than failure, so no
        // error is reported for the old business.
        if (alternate != null) {
            withContext(Dispatchers.Main) {
                businessSwitcher.onBusiness((alternate.asDto() as Business).toBusinessData())
            }
            throw CancellationException()
        } else {
            // No other business passes, so the error for the current business is thrown. For
            // example, a cancelled subscription with no usable alternate ends in
            // SubscriptionCancelledException.
            throw blockingError
        }
    }

    /**
     * Builds the required lookup list for countryCode and downloads all of it through syncProducts
     * when the first component of anyDataExistsLocally is false. For FR the list holds five types:
     * countries, address regions, tax schemes, tax return frequencies and journal codes. For US or
     * CA it holds only the first two.
     */
    override suspend fun syncBusinessSettings() {
        logInvalidCountryCode(countryCode)
        logInvalidCountryCode(countryCode)
        val requiredEntityTypes = mutableListOf<Class<out AbsApiEntity>>(
            ApiCountry::class.java,
            ApiAddressRegion::class.java
        )
        if (countryCode != Country.Code.US && countryCode != Country.Code.CA) {
            requiredEntityTypes.add(ApiTaxScheme::class.java)
        }
        if (countryCode != Country.Code.US && countryCode != Country.Code.CA) {
            requiredEntityTypes.add(ApiTaxReturnFrequency::class.java)
        }
        if (countryCode == Country.Code.FR) {
            requiredEntityTypes.add(ApiJournalCode::class.java)
        }
        // Only the first component of the returned pair is destructured; the rest is ignored.
        val (hasAll) = localDatabase.anyDataExistsLocally(requiredEntityTypes)
        if (!hasAll) {
            syncProducts()
        }
    }

    /**
     * Tax rates: a base download, and outside CA and US an additional download, merged by id
     * before anything is stored. CA then fetches per-region rates, and GB ends with a UK-specific
     * pass.
     */
    override suspend fun syncTaxRates() {
        val additionalRates = mutableListOf<ApiTaxRate>()
        val baseRates = mutableListOf<ApiTaxRate>()
        syncPagesInParallel(
            name = "tax_rates",
            load = TaxRatesFetcher(this)::invoke,
            save = BaseTaxRatesCollector(baseRates)::invoke
        )
        // CA and US skip the additional rates, so additionalRates stays empty and no second save
        // happens for them.
        if (!listOf(Country.Code.CA, Country.Code.US).contains(countryCode)) {
            syncPagesInParallel(
                name = "tax_rates",
                load = AdditionalTaxRatesFetcher(this)::invoke,
                save = AdditionalTaxRatesCollector(additionalRates)::invoke
            )
        }
        // rates of the second download that the first one did not contain
        val extraRates = additionalRates.filter { rate -> baseRates.none { it.id == rate.id } }
        // Runs only after both downloads have returned, so nothing from either list is stored
        // before then. The base save receives 1, the base count and false; the extra save below
        // receives 2, the same base count and true.
        localCache.saveTaxRates(baseRates, 1, baseRates.size, false)
        if (extraRates.isNotEmpty()) {
            localCache.saveTaxRates(extraRates, 2, baseRates.size, true)
        }
        if (countryCode == Country.Code.CA) {
            val regionIds = localCache.getAddressRegionsIdsForCA()
            // Example: regions r1 and r2 give four pairs, r1 and r2 with sales first, then r1 and
            // r2 with purchase, because the outer flatMap walks the types.
            val regionTypePairs = listOf("sales", "purchase").flatMap { type ->
                regionIds.map { it to type }
            }
            // RegionTaxRatesLoader runs as the coroutineScope block, and coroutineScope returns
            // only when every child coroutine launched in it has completed.
            coroutineScope(RegionTaxRatesLoader(regionTypePairs, this))
        }
        // Every country other than GB stops here; GB continues to the UK rates pass.
        if (countryCode != Country.Code.GB) return
        syncPagesInParallel(
            name = "tax_rates",
            load = UkTaxRatesFetcher(this)::invoke,
            save = UkTaxRatesSaver(this)::invoke
        )
    }

    /**
     * Fetches one stock item by id and saves it with StockItemSaver.
     */
    override suspend fun syncEmailSettingsById(id: String) {
        syncResource(
            name = "stock_items",
            fetch = FetchStockItem(this, id)::invoke,
            save = StockItemSaver()::invoke
        )
    }

    /**
     * Business-level settings, each a single resource saved in a fixed order: CA tax profiles (a
     * paged list), business settings, UK CIS settings, invoice settings, financial settings and
     * email settings.
     */
    override suspend fun syncAllowances() {
        if (countryCode == Country.Code.CA) {
            // CA tax profiles
            syncPagesInParallel(
                name = "tax_profiles",
                load = SettingsFetch(this)::invoke,
                save = SettingsTaxProfileSaver(
                    this,
                )::invoke,
            )
        }

        syncResource(
            name = "business_settings",
            fetch = BusinessSettingsFetcher(this)::invoke,
            save = BusinessSettingsSaver(
                this,
            )::invoke,
        )
        // For the UK, DateFormatter is initialised with the context whether or not the CIS
        // settings are then fetched.
        if (isUnitedKingdom(countryCode)) {
            DateFormatter.initialize(context)
            // CIS settings are requested only when Environment.PRODUCTION.isQa is false.
            if (!Environment.PRODUCTION.isQa) {
                syncResource(
                    name = "cis_settings",
                    fetch = FetchBusinessCisSettings(this)::invoke,
                    save = SettingsSaveLambda(
                        this,
                    )::invoke,
                )
            }
        }

        syncResource(
            name = "invoice_settings",
            fetch = InvoiceSettingsFetchLambda(this)::invoke,
            save = SettingsSaver(
                this,
            )::invoke,
        )

        syncResource(
            name = "financial_settings",
            fetch = FinancialSettingsLoader(this)::invoke,
            save = FinancialSettingsSaver(
                this,
            )::invoke,
        )

        syncResource(
            name = "email_settings",
            fetch = EmailSettingsFetcher(this)::invoke,
            save = EmailSettingsSaver(
                this,
            )::invoke
        )
    }

    /**
     * Fetches one sales quote by id and saves it.
     */
    override suspend fun syncAllowanceById(id: String) {
        syncResource(
            name = "sales_quotes",
            fetch = SalesQuoteFetchLambda(this, id)::invoke,
            save = SaveSalesQuoteLambda(this)::invoke
        )
    }

    /**
     * Builds the same country-based list as syncBusinessSettings but downloads it unconditionally,
     * with no local existence check.
     */
    override suspend fun syncProducts() {
        logInvalidCountryCode(countryCode)
        val requiredTypes = mutableListOf<Class<out AbsApiEntity>>(
            ApiCountry::class.java,
            ApiAddressRegion::class.java
        )
        if (countryCode != Country.Code.US && countryCode != Country.Code.CA) {
            requiredTypes.add(ApiTaxScheme::class.java)
        }
        if (countryCode != Country.Code.US && countryCode != Country.Code.CA) {
            requiredTypes.add(ApiTaxReturnFrequency::class.java)
        }
        if (countryCode == Country.Code.FR) {
            requiredTypes.add(ApiJournalCode::class.java)
        }
        syncOneOffs(requiredTypes)
    }

    /**
     * Downloads the subscription- and country-dependent lookup types, then stores the device
     * language as userLanguage. An UNKNOWN subscription type is logged with a stack dump, but the
     * sync still goes ahead with that type.
     */
    override suspend fun syncWarehouses() {
        val subType = SubscriptionTypes.getSubscriptionType(localDatabase)
        Log.i("SYNCHRO", "oneOffTypes $countryCode subscription=$subType")
        logInvalidCountryCode(countryCode)
        if (subType == AccountingEdition.UNKNOWN) {
            Log.e("SYNCHRO", " OneOffsManager called with invalid subscription type UNKNOWN")
            Thread.dumpStack()
        }
        val requiredTypes = mutableListOf<Class<out AbsApiEntity>>(
            ApiLedgerAccountType::class.java,
            ApiContactType::class.java,
            ApiBankAccountType::class.java,
            ApiTransactionType::class.java,
            ApiPaymentMethod::class.java
        )
        // Example: for ES with SALES_PRICE_TYPE allowed, the list grows to ten types, the base
        // five plus two price-type kinds, corrective reasons and the two EU kinds. US without that
        // feature keeps only the base five.
        if (SubscriptionAvailability.isAllowed(BusinessFeature.SALES_PRICE_TYPE, subType, countryCode)) {
            requiredTypes.add(ApiSalesPriceType::class.java)
            requiredTypes.add(ApiServiceRateTypeItem::class.java)
        }
        if (isSpain(countryCode)) {
            requiredTypes.add(ApiCorrectiveReason::class.java)
        }
        if (countryCode != Country.Code.US && countryCode != Country.Code.CA) {
            requiredTypes.add(ApiEuGoodsServicesType::class.java)
            requiredTypes.add(ApiEuSalesDescription::class.java)
        }
        Log.d("SYNCHRO", "oneOffTypesDownloadList $countryCode $subType ${requiredTypes.map { it.simpleName }}")
        syncOneOffs(requiredTypes)
        // Written only after syncOneOffs returns; if a type download throws first, the language is
        // not stored.
        AppSettings.setValue(context, "userLanguage", Locale.getDefault().language)
    }

    /**
     * Fetches one sales invoice by id and saves it.
     */
    override suspend fun syncWarehouseById(id: String) {
        syncResource(
            name = "sales_invoices",
            fetch = SalesInvoiceFetcher(this, id)::invoke,
            save = SalesInvoiceSaver(this)::invoke
        )
    }

    /**
     * Both branches end with userLanguage stored, because syncWarehouses writes it after its
     * downloads and the else branch writes it directly.
     */
    override suspend fun syncRegions() {
        // download the one-off types when none of them is stored locally
        if (!localDatabase.anyDataExistsLocally(
                oneOffTypes = requiredOneOffTypes(
                    edition = SubscriptionTypes.getSubscriptionType(localDatabase),
                    countryCode = countryCode
                )
            ).first
        ) {
            syncWarehouses()
        } else {
            val defaultLanguage = Locale.getDefault().language
            AppSettings.setValue(
                context,
                "userLanguage",
                defaultLanguage,
            )
        }
    }

    /**
     * Fetches one corrective sales invoice by id and saves it.
     */
    override suspend fun syncRegionById(id: String) {
        syncResource(
            name = "sales_corrective_invoices",
            fetch = FetchCorrectiveSalesInvoice(this, id)::invoke,
            save = SaveCorrectiveSalesInvoice(this)::invoke
        )
    }

    /**
     * Bank accounts are fully listed with no timestamp. The saver records every remote id, and
     * local bank accounts whose ids were not seen are then deleted.
     */
    override suspend fun syncTaxProfiles() {
        val remoteIds = mutableListOf<String>()
        syncPagesInParallel(
            name = "bank_accounts",
            load = BankAccountsFetcher(this)::invoke,
            save = SaveBankAccounts(this, remoteIds)::invoke
        )
        staleRemover.deleteNonExistentLocalEntities(
            remoteIds,
            ApiBankAccount::class.java
        )
    }

    /**
     * Ledger accounts follow the same full-list and prune pattern as bank accounts.
     */
    override suspend fun syncUserPreferences() {
        val remoteIds = mutableListOf<String>()
        syncPagesInParallel(
            name = "ledger_accounts",
            load = LedgerAccountsFetchLambda(this)::invoke,
            save = LedgerAccountsSaver(this, remoteIds)::invoke
        )
        staleRemover.deleteNonExistentLocalEntities(
            remoteIds,
            ApiLedgerAccount::class.java
        )
    }

    /**
     * Read before any contact download, so it records whether contacts had been synced before this
     * call started.
     */
    override suspend fun syncBankAccounts() {
        val existingContacts = !localCache.localTimestamp(CacheTimestamps.Entity.UpdatedContacts)
            .isFirstTime()
        // Contacts use 36500 instead of the default 365 passed to nextTimestamp.
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedContacts, 36500L)
        Log.i("SYNCHRO", "\t $since contacts")
        syncPagesInParallel(
            name = "contacts",
            load = FetchContactsPage(this, since)::invoke,
            save = ContactsSaveLambda(
                this
            )::invoke
        )
        syncEntities(
            name = "contacts",
            deleted = CacheTimestamps.Entity.DeletedContacts,
            updated = CacheTimestamps.Entity.UpdatedContacts,
            apiClass = ApiContact::class.java
        )
        // The extra contacts pass runs only for a business whose contacts were synced before,
        // never on its first contact sync.
        if (existingContacts) {
            syncPagesInParallel(
                name = "contacts",
                load = ContactsFetchLambda(this)::invoke,
                save = ContactUpdatesSaveLambda(this)::invoke
            )
        }
    }

    /**
     * Runs the transactional syncs one after another in this order. An exception from any step
     * stops the remaining steps. Update passes for other payments, contact payments and contact
     * allocations come before their deletion passes in syncEstimates and syncTaxes.
     */
    override suspend fun syncAttachments() {
        syncPaymentMethods()
        syncCisSettings()
        syncCreditNotes()
        syncSettings()
        syncCountries()
        syncDeposits()
        syncServices()
        syncQuickEntries()
        syncJournals()
        syncContacts()
        syncProfile()
        syncStockItems()
        syncSalesQuickEntries()
        syncPurchaseQuickEntries()
        syncEstimates()
        syncLedger()
        syncTaxes()
    }

    /**
     * Attachments: an update pass from the cached timestamp, then a deletion pass whose since
     * argument is a fixed date-time built here.
     */
    override suspend fun syncPaymentMethods() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedAttachments)
        Log.i("SYNCHRO", "\t $since attachments")
        syncPagesInParallel(
            name = "attachments",
            load = AttachmentsFetchLambda(this, since)::invoke,
            save = AttachmentsSaver(
                this
            )::invoke
        )
        // Passed as since to nextTimestamp in syncEntities; it is not used on a first run, which
        // returns before nextTimestamp is reached.
        val defaultSince = LocalDateTime.of(LocalDate.of(2019, 6, 26), LocalTime.of(0, 0, 0))
        syncEntities(
            name = "attachments",
            deleted = CacheTimestamps.Entity.DeletedAttachments,
            updated = CacheTimestamps.Entity.UpdatedAttachments,
            apiClass = ApiAttachment::class.java,
            since = defaultSince
        )
    }

    /**
     * Runs FileDownloadLambda for the file inside callServer and returns the ResponseBody it
     * yields.
     */
    override suspend fun uploadAttachment(file: UserFile): ResponseBody {
        return callServer { FileDownloadLambda(file, this)() }
    }

    /**
     * Syncs each of the given one-off entity types.
     */
    private suspend fun syncOneOffs(list: List<Class<out AbsApiEntity>>) {
        // Types are handled one at a time in list order, matched by class identity.
        Log.i("SYNCHRO", "syncOneOffs ${list.map { it.simpleName }}")
        list.forEach { type ->
            when (type) {
                // Ledger account types are sent under the label ledger_accounts, the same label as
                // the ledger account sync.
                ApiLedgerAccountType::class.java -> syncPagesInParallel(
                    name = "ledger_accounts",
                    load = LedgerAccountTypesFetchLambda(this)::invoke,
                    save = SaveLedgerAccountTypesLambda(this)::invoke
                )

                ApiContactType::class.java -> syncPagesInParallel(
                    name = "contact_types",
                    load = ContactTypesLoader(this)::invoke,
                    save = ContactTypesSaver(this)::invoke
                )

                ApiBankAccountType::class.java -> syncPagesInParallel(
                    name = "bank_account_types",
                    load = BankAccountTypesLoader(this)::invoke,
                    save = BankAccountTypesSaver(this)::invoke
                )

                ApiTransactionType::class.java -> syncPagesInParallel(
                    name = "transaction_types",
                    load = TransactionTypesFetcher(this)::invoke,
                    save = SaveTransactionTypesLambda(this)::invoke
                )

                ApiCountry::class.java -> syncPagesInParallel(
                    name = "countries",
                    load = CountriesLoader(this)::invoke,
                    save = CountriesSaver(this)::invoke
                )

                ApiAddressRegion::class.java -> syncPagesInParallel(
                    name = "address_regions",
                    load = AddressRegionsFetcher(this)::invoke,
                    save = AddressRegionsSaver(this)::invoke
                )

                // Sales price types and service rate types use syncPagesWithPageInfoInParallel
                // rather than syncPagesInParallel.
                ApiSalesPriceType::class.java -> syncPagesWithPageInfoInParallel(
                    name = "product_sales_price_types",
                    load = SalesPriceTypesFetcher(this)::invoke,
                    save = SalesPriceTypesSaver(this)::invoke
                )

                ApiServiceRateTypeItem::class.java -> syncPagesWithPageInfoInParallel(
                    name = "service_rate_types",
                    load = ServiceRateTypesFetch(this)::invoke,
                    save = ServiceRateTypesSaver(this)::invoke
                )

                ApiCorrectiveReason::class.java -> syncPagesInParallel(
                    name = "corrective_reason_codes",
                    load = CorrectiveReasonsFetcher(this)::invoke,
                    save = SaveCorrectiveReasons(this)::invoke
                )

                ApiEuGoodsServicesType::class.java -> syncPagesInParallel(
                    name = "eu_goods_services_types",
                    load = EuGoodsServicesFetchLambda(this)::invoke,
                    save = EuGoodsServicesSaveLambda(this)::invoke
                )

                ApiEuSalesDescription::class.java -> syncPagesInParallel(
                    name = "eu_sales_descriptions",
                    load = EuSalesDescriptionsFetcher(this)::invoke,
                    save = EuSalesDescriptionsSaver(this)::invoke
                )

                ApiTaxScheme::class.java -> syncPagesInParallel(
                    name = "tax_schemes",
                    load = TaxSchemesFetcher(this)::invoke,
                    save = SaveTaxSchemes(this)::invoke
                )

                ApiTaxReturnFrequency::class.java -> syncPagesInParallel(
                    name = "tax_return_frequencies",
                    load = FetchTaxReturnFrequencies(this)::invoke,
                    save = TaxFrequencySaver()::invoke
                )

                ApiJournalCode::class.java -> syncPagesInParallel(
                    name = "journal_codes",
                    load = JournalCodesFetcher()::invoke,
                    save = JournalCodesSaver()::invoke
                )

                ApiPaymentMethod::class.java -> syncPagesInParallel(
                    name = "payment_methods",
                    load = PaymentMethodsFetcher(this)::invoke,
                    save = PaymentMethodsSaver(this)::invoke
                )

                else -> throw IllegalArgumentException("Unsupported one-off type")
            }
        }
    }

    /**
     * BusinessSaver gets a lambda that captures the saved pair into ret. If the saver never calls
     * it, the result is null, and fetchBusinesses drops that business.
     */
    private suspend fun fetchBusiness(businessId: String): Pair<RealmBusiness, RealmSubscription>? {
        var ret: Pair<RealmBusiness, RealmSubscription>?=null
        syncResource(
            name = "businesses",
            fetch = BusinessLoader(this, businessId)::invoke,
            save = BusinessSaver(this) { ret = it },
        )
        return ret
    }

    private suspend fun fetchBusinesses(businessIds: List<String>): List<Pair<RealmBusiness, RealmSubscription>> {
        Log.i("SYNCHRO", "completeBusinesses: #business=${businessIds.size}")
        // Each other business that fails to load is skipped, and the loop goes on with the next
        // one. A failure for the current business, or a cancellation, is passed on.
        return businessIds.mapNotNull {
            try {
                fetchBusiness(it)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A null result, unlike an exception, is dropped even for the current business,
                // which then shows up as a missing business in syncCurrencies.
                if (it == business.id) throw e
                null
            }
        }
    }

    /**
     * Collects every remote business id, prunes local businesses whose ids are absent, and returns
     * the ids in the order their pages were saved.
     */
    private suspend fun fetchBusinessIds(): List<String> {
        val remoteIds = mutableListOf<String>()
        syncPagesInParallel(
            name = "businesses",
            load = BusinessesFetcher(this)::invoke,
            save = SaveBusinesses(this, remoteIds)::invoke
        )
        staleRemover.deleteNonExistentLocalBusinesses(remoteIds)
        return remoteIds
    }

    /**
     * Decides whether a business and its subscription can be used, returning the blocking
     * exception or null. Checks run in order: edition allowed for the country, full permissions,
     * then trial status. For example, ACCOUNTING for a country outside the seven listed gives
     * AccountTypeNotValid, and START passes the edition check in any country.
     */
    private fun subscriptionError(business: RealmBusiness?, subscription: RealmSubscription?): Exception? {
        val type = SubscriptionTypes.parseSubscriptionType(subscription?.serviceName)
        val allowed = when {
            type == AccountingEdition.START -> true
            type == AccountingEdition.ACCOUNTING && countryCode in listOf(
                Country.Code.IE,
                Country.Code.GB,
                Country.Code.US,
                Country.Code.ES,
                Country.Code.CA,
                Country.Code.FR,
                Country.Code.DE
            ) -> true

            // ACCOUNTING_STANDARD is accepted only where countryCode.isPlusCountry() is true.
            type == AccountingEdition.ACCOUNTING_STANDARD && countryCode.isPlusCountry() -> true
            else -> false
        }
        // Only a non-null business can count as invited, which the !! below relies on.
        val invitedBusiness = business != null && !business.hasFullAccountingPermissions
        Log.d("userNotFound", "---- SIMULATE USER NOT FOUND DISABLED ----")
        AppSettings.putString(context, "debugTrialStatus", "")
        // A missing trial status counts as Expired. Enum valueOf throws IllegalArgumentException
        // for a string that names no TrialStatus constant.
        val trialStatus = subscription?.trialStatus?.let { TrialStatus.valueOf(it) } ?: TrialStatus.Expired

        return when {
            !allowed -> AccountTypeNotValid(subscription?.id ?: "")
            invitedBusiness -> NotEnoughPermissionsForInvitedBusiness(business!!.asDto() as Business)
            trialStatus == TrialStatus.MobileTrialExpired -> MobileTrialExpiredException()
            // Any status other than the three named here yields null, meaning usable.
            trialStatus == TrialStatus.Expired -> TrialExpiredException()
            trialStatus == TrialStatus.Cancelled -> {
                SubscriptionCancelledException()
            }
            else -> null
        }
    }

    /**
     * Only the fetch runs inside callServer. save runs only after callServer has returned a value,
     * and it runs outside that wrapper.
     */
    private suspend fun <T> syncResource(name: String, fetch: suspend () -> T, save: suspend (T) -> Unit) {
        val fetched = callServer{ fetch() }
        Log.d("b", "Sync $name")
        save(fetched)
    }

    /**
     * Runs only once products have been synced before; on a first-time products timestamp it
     * returns without fetching. It then runs update passes for products and services without a
     * since value.
     */
    private suspend fun syncProductsAndServices() {
        if (localCache.localTimestamp(CacheTimestamps.Entity.UpdatedProducts).isFirstTime()) return
        syncPagesInParallel(
            name = "products",
            load = ProductUpdatesFetch(this)::invoke,
            save = NonStockItemUpdatesSaver(this)::invoke
        )
        syncPagesInParallel(
            name = "services",
            load = ServiceUpdatesFetch(this)::invoke,
            save = ServiceUpdatesSaver(
                this
            )::invoke
        )
    }

   /**
    * Deletion pass for one entity kind. It reads the Deleted timestamp, converts it with
    * nextTimestamp using 365 days and the optional since, and pages deleted records through
    * DeletedTimestampsSaver together with both timestamp keys and the class.
    */
   private suspend fun syncEntities(
        name: String,
        deleted: CacheTimestamps.Entity,
        updated: CacheTimestamps.Entity,
        apiClass: Class<out AbsApiEntity>,
        since: LocalDateTime? = null
    ) {
        val deletionTimestamp = localCache.localTimestamp(deleted)
        // On the first run no deletion pages are requested; saveDeletedTimestamp receives an empty
        // list with both keys and the class, and the method returns.
        if (deletionTimestamp.isFirstTime()) {
            localCache.saveDeletedTimestamp(listOf(), deleted, updated, apiClass)
            return
        }
        val timestamp = deletionTimestamp.nextTimestamp(365L, since)
        Log.i("SYNCHRO", "\t $timestamp ${deleted.name}")
        syncPagesInParallel(
            name = name,
            load = DeletableEntitiesFetcher(this, name, timestamp)::invoke,
            save = DeletedTimestampsSaver(this, apiClass, deleted, updated)::invoke
        )
    }

    /**
     * Bank deposits: an update pass, then a deletion pass.
     */
    private suspend fun syncBankTransactions() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedDeposits)
        Log.i("SYNCHRO", "\t $since deposits")
        syncPagesInParallel(
            name = "bank_deposits",
            load = BankDepositsFetcher(since)::invoke,
            save = BankDepositsSaver()::invoke
        )
        syncEntities(
            name = "bank_deposits",
            deleted = CacheTimestamps.Entity.DeletedDeposits,
            updated = CacheTimestamps.Entity.UpdatedDeposits,
            apiClass = ApiBankDeposit::class.java
        )
    }

    /**
     * Bank transfers: an update pass, then a deletion pass.
     */
    private suspend fun syncBankTransfers() {
        val since = nextTimestampFor(CacheTimestamps.Entity.UpdatedTransfers)
        Log.i("SYNCHRO", "\t $since transfers")
        syncPagesInParallel(
            name = "bank_transfers",
            load = BankTransfersFetcher(this, since)::invoke,
            save = BankTransfersSaver(
                this
            )::invoke
        )
        syncEntities(
            name = "bank_transfers",
            deleted = CacheTimestamps.Entity.DeletedTransfers,
            updated = CacheTimestamps.Entity.UpdatedTransfers,
            apiClass = ApiBankTransfer::class.java
        )
    }

    /**
     * Reads the cached timestamp for the key, converts it with nextTimestamp using the given day
     * count (365 unless a caller passes another), logs it and returns the string used as the
     * updated-or-created filter.
     */
    private fun nextTimestampFor(
        entityType: CacheTimestamps.Entity,
        days: Long = 365L
    ): String {
        val timestamp = localCache.localTimestamp(entityType).nextTimestamp(days)
        Log.i("SYNCHRO", "\t $timestamp ${entityType.name}")
        return timestamp
    }

    private inner class JournalCodesFetcher {
        /**
         * Requests pages of 200 from the given offset with the filter value all.
         */
        suspend operator fun invoke(offset: Int) = service.getJournalCodes(offset, 200, "all")
    }

    private inner class JournalCodesSaver {
        /**
         * Saves each page of journal codes as it arrives.
         */
        suspend operator fun invoke(journalCodes: List<ApiJournalCode>) { localCache.saveJournalCodes(journalCodes) }
    }

    private inner class StockItemsFetcher(private val updatedOrCreatedFilter: String) {
        // Page size and attributes fall back to the service's defaults
        suspend operator fun invoke(offset: Int) = service.getStockItems(offset, updateOrCreatedSince = updatedOrCreatedFilter)
    }

    private inner class StockItemsSaver {
        suspend operator fun invoke(stockItems: List<ApiStockItem>) { localCache.saveStockItems(stockItems) }
    }

    private inner class CorrectiveSalesInvoicesFetcher(private val updatedOrCreatedFilter: String) {
        /**
         * Requests 50 per page, restricted to the joined corrective editable field list, from the
         * given offset and window.
         */
        suspend operator fun invoke(offset: Int) = service.getCorrectiveSalesInvoices(
            offset, 50,
            AttributeLists.joinAttributes(AttributeLists.correctiveEditableFields),
            updatedOrCreatedFilter
        )
    }

    private inner class CorrectiveSalesInvoicesSaver {
        /**
         * Saves each page of corrective sales invoices.
         */
        suspend operator fun invoke(invoices: List<ApiCorrectiveSalesInvoice>) { localCache.saveCorrectiveSalesInvoices(invoices) }
    }

    private inner class BankDepositsFetcher(private val updatedOrCreatedFilter: String) {
        /**
         * Passes the joined transfer field list and the window; the page size falls back to the
         * service's default.
         */
        suspend operator fun invoke(offset: Int) = service.getBankDeposits(
            offset, AttributeLists.joinAttributes(AttributeLists.transferFields),
            updatedOrCreatedFilter
        )
    }

    private inner class BankDepositsSaver {
        /**
         * Saves each page of bank deposits.
         */
        suspend operator fun invoke(bankDeposits: List<ApiBankDeposit>) { localCache.saveBankDeposits(bankDeposits) }
    }

    private inner class SalesInvoicesPageFetcher {
        /**
         * Lists only invoices with status draft, 50 per page, with the joined estimate field list
         * and no time window, so every remote draft is seen.
         */
        suspend operator fun invoke(offset: Int) = service.getSalesInvoicesWithStatus(
            offset, 50, "draft",
            AttributeLists.joinAttributes(AttributeLists.estimateCisFields)
        )
    }

    private inner class SalesInvoiceIdCollector(private val ids: MutableList<String>) {
        /**
         * Appends each page's ids to the shared list; nothing is written to storage.
         */
        suspend operator fun invoke(drafts: List<ApiSalesInvoice>) {
            ids.addAll(drafts.map { it.id })
        }
    }

    private inner class StockItemSaver {
        /**
         * Saves the single stock item returned by FetchStockItem.
         */
        suspend operator fun invoke(stockItem: ApiStockItem) { localCache.saveStockItem(stockItem) }
    }

    private inner class PurchaseCreditNoteSaver {
        /**
         * Saves the single purchase credit note returned by FetchPurchaseCreditNote.
         */
        suspend operator fun invoke(pcn: ApiPurchaseCreditNote) { localCache.savePurchaseCreditNote(pcn) }
    }

    private inner class TaxFrequencySaver {
        /**
         * Saves each page of tax return frequencies.
         */
        suspend operator fun invoke(frequencies: List<ApiTaxReturnFrequency>) { localCache.saveTaxFrequencies(frequencies) }
    }


}
