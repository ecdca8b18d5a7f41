/*
 * Converts data received from the API into Realm objects and writes them to the local database,
 * and returns app-side DTOs from the single-entity saves. Most public methods open one Realm
 * operation through executeRealmOperation with the shared config and hand that Realm to a per-type
 * action or save call. The bulk saves of reference data instead build a RealmList and pass it to
 * the list overload of save, which opens an operation itself when no Realm is given. A mapper
 * built once in init, from the business country and a currency code read from Realm, does most of
 * the API-to-Realm conversion, and saveFinancialSettings later replaces its currency code. Objects
 * that implement SupportsCascadeDelete are written through their own insertOrUpdate instead of
 * Realm's.
 */
package com.zenvonor.accounting.database.realm.operation

import android.content.Context
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.account.entities.ApiBankAccountType
import com.zenvonor.accounting.account.entities.ApiJournalCode
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.entities.RealmAccountType
import com.zenvonor.accounting.account.entities.RealmJournalCode
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.getImagesPath
import com.zenvonor.accounting.attachments.entities.renameLocalImageIfNeeded
import com.zenvonor.accounting.contacts.entities.ApiAddressRegion
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.ApiContactType
import com.zenvonor.accounting.contacts.entities.ApiContactUpdate
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmContactType
import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.ApiEmailSettings
import com.zenvonor.accounting.documents.email.entities.EmailDefaultMessage
import com.zenvonor.accounting.documents.email.entities.EmailSettings
import com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage
import com.zenvonor.accounting.documents.email.entities.RealmEmailSettings
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.ApiEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.ApiSalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiDeletableEntity
import com.zenvonor.accounting.preferences.entities.ApiKeyValue
import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiServiceRateTypeItem
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.ApiBusinessCisSettings
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.ApiBusinessSettings
import com.zenvonor.accounting.settings.entities.ApiFinancialSettings
import com.zenvonor.accounting.settings.entities.ApiInvoiceSettings
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.InvoicingStatus
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmPrintContactDetails
import com.zenvonor.accounting.settings.entities.RealmPrintStatements
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.settings.entities.TrialStatus
import com.zenvonor.accounting.settings.entities.isActiveWithExpiredSpecialCase
import com.zenvonor.accounting.settings.entities.toTrialStatus
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.SyncStatus.SYNC_SUCCESS
import com.zenvonor.accounting.taxes.entities.ApiTaxProfile
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.ApiTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.ApiTaxScheme
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccountType
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod
import com.zenvonor.accounting.transactions.entities.ApiTransactionType
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import com.zenvonor.accounting.transactions.entities.RealmTransactionType
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmModel
import app.util.LocaleHelper
import app.remote.CacheSaver
import app.format.RealmEntityMapper
import app.format.RealmDtoMapper.dtoToRealm
import app.format.RealmDtoMapper.realmToDto
import app.subscription.SubscriptionIdComparator
import app.subscription.SubscriptionTypes
import app.subscription.UppercaseIdMapper

/**
 * Saves API entities into Realm.
 */
class RealmSaver(
        context: Context,
        business: BusinessData,
        private val config: RealmConfiguration
) : CacheSaver {

    @JvmField
    val mapper: RealmEntityMapper

    /**
     * Returns the same mapper instance as the field and as realmMapper, so all three names can be
     * used interchangeably.
     */
    fun getMapper(): RealmEntityMapper = mapper

    val realmMapper: RealmEntityMapper
        get() = mapper

    /**
     * Taken from the constructor's business. saveBusiness and saveCompleteBusiness compare each
     * saved business ID with it to decide whether to set the current flag.
     */
    internal val currentBusinessId: String = business.id

    /**
     * In-memory copy of the selected subscription type.
     */
    var subscriptionType = AccountingEdition.UNKNOWN

    init {
        // The parsed country code feeds both the currency lookup and the mapper, so both use the
        // same country.
        val countryCode = Country.Code.fromString(business.countryCode)
        // The locale-based currency is only a starting value. When the Realm block runs, the
        // currency stored for this country in Realm replaces it.
        var currencyCode = LocaleHelper.getCurrencyCode(countryCode)
        // The lambda writes to the captured var, so the value the mapper receives is whatever the
        // last assignment left.
        executeRealmOperation(config) { realm -> currencyCode = Country.getCurrencyCodeFromRealm(realm, countryCode) }
        // The mapper must be built after the lookup so that it receives the final currency code. A
        // null images path is passed as an empty string.
        mapper = RealmEntityMapper(context, countryCode, currencyCode, getImagesPath(context) ?: "")
    }

    override fun getAddressRegionsIdsForCA(): List<String> {
        // ids stays null if the operation never runs its block.
        var ids: List<String>? = null
        executeRealmOperation(config) { realm -> ids = addressRegionIdsForCaQuery(realm) }
        // Returns an empty list instead of null when no query result was assigned, so callers
        // never need a null check.
        return ids ?: emptyList()
    }

    override fun localTimestamp(entity: CacheTimestamps.Entity): CacheTimestamps {
        // Starts from an empty CacheTimestamps for the requested entity. The stored value replaces
        // it only when the query runs, so the result is never null.
        var timestamps = CacheTimestamps.empty(entity)
        executeRealmOperation(config) { realm -> timestamps = localTimestampQuery(entity, realm) }
        return timestamps
    }

    /**
     * Opens its own Realm operation for one DTO. Inside an existing operation, use the
     * two-argument save instead so that the write joins that Realm.
     */
    fun <T : Dto> save(model: T) {
        executeRealmOperation(config) { realm -> save(model, realm) }
    }

    /**
     * Save a list of address regions to Realm by converting them to Realm objects.
     *
     * @param addressRegions The address regions to save to Realm.
     */
    override fun saveAddressRegions(addressRegions: List<ApiAddressRegion>) {
        // Only id and displayAs are copied from each API region. The list goes through the list
        // overload of save, which opens one operation for all regions, even when the list is
        // empty.
        save(RealmList<RealmAddressRegion>().also { it.addAll(addressRegions.map {
            RealmAddressRegion(
                id = it.id,
                displayAs = it.displayAs
            )
        }) })
    }

    fun saveAttachment(attachment: Attachment) {
        // Writes a single local attachment DTO in an operation of its own, using the two-argument
        // DTO save.
        executeRealmOperation(config) { realm -> save(attachment, realm) }
    }

    override fun saveAttachments(attachments: List<ApiAttachment>) {
        // saveAttachmentsAction handles every attachment in the list inside this single operation.
        executeRealmOperation(config) { realm -> saveAttachmentsAction(attachments, realm) }
    }

    /**
     * Saves a bank account in its own Realm operation.
     *
     * @param account Bank account data from API.
     */
    fun saveBankAccount(account: ApiBankAccount): Account {
        // Maps the account and saves it in a separate operation through save(it), then converts
        // that same Realm object back into an Account for the caller.
        return (realmToDto(
            realmObj = realmMapper.toRealmBankAccount(account).also { save(it) }
        ) as Account)
    }

    /**
     * Saves the bank account types, plus the Stripe account type.
     */
    override fun saveBankAccountTypes(bankAccountTypes: List<ApiBankAccountType>) {
        // Both writes share one operation, so the API account types and the Stripe type are stored
        // together.
        executeRealmOperation(config) { realm ->
            save(RealmList<RealmAccountType>().also {
                // Each API type goes through the mapper, and the list save writes them with one
                // insertOrUpdate unless the first element supports cascade delete.
                it.addAll(bankAccountTypes.map { realmMapper.toRealmAccountType(it) })
            }, realm)
            // The Stripe type is written on every call, even when the input list is empty.
            save(RealmAccountType(AccountType.Type.Stripe.name), realm)
        }
    }

    override fun saveBankAccounts(accounts: List<ApiBankAccount>) {
        // Uses the same mapper call as saveBankAccount, but writes every account through one list
        // save instead of one operation per account.
        save(RealmList<RealmAccount>().also {
            it.addAll(accounts.map { realmMapper.toRealmBankAccount(it) })
        })
    }

    /**
     * Saves a bank deposit within the given Realm, returning null when it can't be mapped.
     *
     * @param bankDeposit Bank deposit data from API.
     */
    fun saveBankDeposit(bankDeposit: ApiBankDeposit, realm: Realm): Transaction? {
        // Runs inside the Realm the caller supplies, so it can be part of a larger operation. When
        // the mapper returns null, the chain stops: nothing is saved and null is returned.
        return realmMapper.toRealmBankDeposit(bankDeposit, realm)?.also { save(it, realm) }?.let {
            realmToDto(it) as Transaction
        }
    }

    override fun saveBankDeposits(deposits: List<ApiBankDeposit>) {
        // Every deposit is handled inside this one operation by saveBankDepositsAction.
        executeRealmOperation(config) { realm -> saveBankDepositsAction(deposits, realm) }
    }

    /**
     * Saves a bank transfer within the given Realm, returning null when it can't be mapped.
     *
     * @param bankTransfer Bank transfer data from API.
     */
    fun saveBankTransfer(bankTransfer: ApiBankTransfer, realm: Realm): Transaction? {
        // Works like saveBankDeposit: it uses the caller's Realm and returns null without saving
        // when the mapper gives null.
        return realmMapper.toRealmBankTransfer(bankTransfer, realm)?.also { save(it, realm) }?.let {
            realmToDto(it) as Transaction
        }
    }

    override fun saveBankTransfers(transfers: List<ApiBankTransfer>) {
        // saveBankTransfersAction handles the whole list in this single operation.
        executeRealmOperation(config) { realm -> saveBankTransfersAction(transfers, realm) }
    }

    /**
     * Saves a business in its own Realm operation, marking it as current when its ID matches
     * the current business.
     *
     * @param business Some business data.
     */
    fun saveBusiness(business: ApiBusiness): Business? {
        // b stays null only when the operation never runs its block. Otherwise it holds the DTO of
        // the business that was just written.
        var b: Business? = null
        executeRealmOperation(config) {
            realm ->
            b = (realmToDto(
                    realmObj = realmMapper.toRealmBusiness(business).also {
                        // The flag is set before the write so that the stored record carries it.
                        // For example, with currentBusinessId "b1", a business with ID "b1" is
                        // saved as current and one with ID "b2" is not.
                        it.current = it.id == currentBusinessId
                        save(it, realm)
                    }
            ) as Business)
        }
        return b
    }

    override fun saveBusinessCisSettings(businessCisSettings: ApiBusinessCisSettings): BusinessCisSettings? {
        // Stays null unless the operation block runs. The DTO is built from the mapped object
        // after it has been saved in the same Realm.
        var b: BusinessCisSettings? = null
        executeRealmOperation(config) {
            realm ->
            b = realmToDto(
                realmObj = realmMapper.toRealmBusinessCisSettings(businessCisSettings).also { save(it, realm) }
            ) as BusinessCisSettings
            save(realmMapper.toRealmBusinessCisSettings(businessCisSettings), realm)
        }
        return b
    }

    /**
     * Saves each business as a shallow business.
     *
     * @param businesses A list of shallow business entities.
     */
    override fun saveBusinessIds(businesses: List<ApiBusiness>) {
        // Each business goes through saveShallowBusiness, which checks that it is shallow and
        // opens its own operation. A list of n businesses therefore opens n operations.
        businesses.forEach { saveShallowBusiness(it) }
    }

    /**
     * Saves business settings in their own Realm operation.
     *
     * @param businessSettings Some business settings data.
     */
    override fun saveBusinessSettings(businessSettings: ApiBusinessSettings): BusinessSettings? {
        // Filled from the settings object built and written below, converted back to a DTO.
        var b: BusinessSettings? = null
        executeRealmOperation(config) {
            realm ->
            b = (realmToDto(
                realmObj = RealmBusinessSettings().also {
                    // Every call writes under this same fixed ID, not under an ID from the API.
                    it.id = "fakeLocalId"
                    it.sync = SyncStatus.SYNC_SUCCESS.statusCode
                    // Missing API strings and flags become empty strings and false, so none of
                    // these Realm fields is left null.
                    it.siretNumber = businessSettings.siretNumber ?: ""
                    it.managementCentreMember = businessSettings.managementCentreMember ?: false
                    it.rcsNumber = businessSettings.rcsNumber ?: ""
                    it.shareCapital = businessSettings.shareCapital ?: ""
                    // Only the display text of the activity type and of the legal form type is
                    // stored, not their IDs.
                    it.businessActivityType =
                            businessSettings.businessActivityType?.displayAs ?: ""
                    it.legalFormType = businessSettings.legalFormType?.displayAs ?: ""

                    // ledgerAccountFor comes from the mapper's companion and resolves each default
                    // account against the open Realm. When defaultLedgerAccounts is null, the safe
                    // calls pass null for every account.
                    with(RealmEntityMapper.Companion) {
                        with(businessSettings.defaultLedgerAccounts) {
                            it.bankCharges = ledgerAccountFor(this?.bankCharges, realm)
                            it.bankInterestReceived =
                                    ledgerAccountFor(this?.bankInterestReceived, realm)
                            it.bankInterestChargesPaid =
                                    ledgerAccountFor(this?.bankInterestChargesPaid, realm)
                            it.exchangeRateGains = ledgerAccountFor(this?.exchangeRateGains, realm)
                            it.exchangeRateLosses = ledgerAccountFor(this?.exchangeRateLosses, realm)
                            it.sales = ledgerAccountFor(this?.sales, realm)
                            it.salesDiscount = ledgerAccountFor(this?.salesDiscount, realm)
                            it.purchase = ledgerAccountFor(this?.purchase, realm)
                            it.purchaseDiscount = ledgerAccountFor(this?.purchaseDiscount, realm)
                            it.productSales = ledgerAccountFor(this?.productSales, realm)
                            it.productPurchase = ledgerAccountFor(this?.productPurchase, realm)
                            it.serviceSales = ledgerAccountFor(this?.serviceSales, realm)
                            it.servicePurchase = ledgerAccountFor(this?.servicePurchase, realm)
                            it.stockPurchase = ledgerAccountFor(this?.stockPurchase, realm)
                            it.otherReceipt = ledgerAccountFor(this?.otherReceipt, realm)
                            it.otherPayment = ledgerAccountFor(this?.otherPayment, realm)
                            it.customerReceiptDiscount =
                                    ledgerAccountFor(this?.customerReceiptDiscount, realm)
                            it.vendorPaymentDiscount =
                                    ledgerAccountFor(this?.vendorPaymentDiscount, realm)
                            it.carriage = ledgerAccountFor(this?.carriage, realm)
                        }
                    }
                }.also { save(it, realm) }
            ) as BusinessSettings)
        }
        return b
    }

    override fun saveCisTaxes(taxRates: List<ApiTaxRate>) {
        // Each rate is mapped with isSales false and its list index as the position argument, then
        // flagged as a CIS rate. Unlike saveTaxRates, no page offset is added, so the positions
        // restart at 0 on every call.
        save(
            RealmList<RealmTaxRate>().also {
                it.addAll(taxRates.mapIndexed { i, taxRate ->
                    realmMapper.toRealmTaxRate(taxRate, false, i).also { it.isCisTaxRate = true }
                })
            }
        )
    }

    /**
     * Saves a complete business together with a subscription built from its subscriptions.
     *
     * @param apiBusiness Some API business data.
     */
    override fun saveCompleteBusiness(apiBusiness: ApiBusiness?): Pair<RealmBusiness, RealmSubscription>? {
        // A null business returns null without touching Realm.
        if (apiBusiness == null) return null
        // Complete and shallow business data take separate paths. This assertion rejects data
        // meant for saveShallowBusiness.
        apiBusiness.assertIsComplete("Do not call 'saveCompleteBusiness'. Use 'saveShallowBusiness' instead.")
        val business = realmMapper.toRealmBusiness(apiBusiness)
        // With no subscriptions, every value below falls back to its default: UNKNOWN edition,
        // InvoicingStatus.None, an empty service name and TrialStatus.Expired.
        val subscriptions = apiBusiness.subscriptions ?: emptyList()
        // Uses the active subscription whose type comes first among the supported types
        val (_, invoiceStatus, serviceName) = subscriptions
            .filter { it.isActiveWithExpiredSpecialCase() ?: false }
            .map {
                // The edition is carried only to rank and map the subscription. The destructuring
                // above drops it and keeps the invoicing status and the winning subscription's ID,
                // which is stored as serviceName.
                Triple(
                    SubscriptionTypes.parseSubscriptionType(it.id),
                    it.status,
                    it.id
                )
            }
            .filter { it.first != AccountingEdition.UNKNOWN }
            .minByOrNull { SubscriptionTypes.supportedTypes.indexOf(it.first) }
            ?.let { (type, status, id) ->
                val statusInvoicing = when (status) {
                    "trial", "paying" -> InvoicingStatus.Full
                    "expired" -> InvoicingStatus.Lapsed
                    else -> InvoicingStatus.None
                }
                // Only the first edition follows the subscription status
                val invoicing = when (type.ordinal) {
                    // Example: an edition with ordinal 0 gets Lapsed for status "expired" and Full
                    // for "trial" or "paying". Any other status gives None.
                    0 -> statusInvoicing
                    // Ordinals 1 and 2 give Full whatever the status, and any higher ordinal gives
                    // None.
                    1, 2 -> InvoicingStatus.Full
                    else -> InvoicingStatus.None
                }
                Triple(type, invoicing, id)
            }
            // If subscription not parsed, we set it to Unknown
            ?: Triple(AccountingEdition.UNKNOWN, InvoicingStatus.None, "")
        // This filter tests the active flag directly, not the special-case check, and keeps every
        // active subscription, whether or not its edition parses. The sorted IDs go through
        // UppercaseIdMapper and are joined with joinToString's default ", " separator.
        val rawServices = subscriptions
            .filter { it.active == true }
            .sortedWith(SubscriptionIdComparator<Any>())
            .joinToString(transform = UppercaseIdMapper)
        // The filter uses active == true rather than isActiveWithExpiredSpecialCase, so it can
        // pick a different subscription from the one chosen for serviceName and invoicing above.
        val trialStatus = subscriptions
                .filter { it.active == true }
                .filter { SubscriptionTypes.parseSubscriptionType(it.id) != AccountingEdition.UNKNOWN }
                // Selecting subscription status by type
                .minByOrNull { SubscriptionTypes.supportedTypes.indexOf(SubscriptionTypes.parseSubscriptionType(it.id)) }
                // Converting Subscription to Trial Status, or Expired if none was found.
                ?.toTrialStatus()
                ?: TrialStatus.Expired
        // The subscription record takes the business ID as its own ID. It stores the invoicing and
        // trial statuses as enum name strings.
        val subscription = RealmSubscription().also {
            it.id = apiBusiness.id
            it.sync = SyncStatus.SYNC_SUCCESS.statusCode
            it.rawServices = rawServices
            it.serviceName = serviceName
            it.invoicingStatus = invoiceStatus.name
            it.trialStatus = trialStatus.name
        }
        // The complete business keeps the current flag that the shallow save gave it.
        business.current = business.id == currentBusinessId
        // The business and its subscription are written in the same operation.
        executeRealmOperation(config) { realm ->
            save(business, realm)
            save(subscription, realm)
        }
        // Returns the Realm objects built in memory here, not copies read back from the database.
        return Pair(business, subscription)
    }

    /**
     * Saves a contact in its own Realm operation.
     *
     * @param contact Contact data from API.
     */
    fun saveContact(contact: ApiContact): Contact? {
        // c stays null and nothing is saved when the mapper cannot build a contact from the API
        // data.
        var c: Contact? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmContact(contact, realm)?.also {
                save(it, realm)
                c = realmToDto(realmObj = it) as Contact
            }
        }
        return c
    }

    fun saveContactAllocation(contactAllocation: ApiContactAllocation): ContactAllocation? {
        // The mapper result is nullable. The nullable save overload ignores null, and c is
        // assigned only for a non-null result.
        var c: ContactAllocation? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmContactAllocation(contactAllocation, realm).also {
                save(it, realm)
                c = it?.let { realmToDto(realmObj = it) as ContactAllocation }
            }
        }
        return c
    }

    override fun saveContactAllocations(contactAllocations: List<ApiContactAllocation>) {
        // saveContactAllocationsAction processes the whole list within this one operation.
        executeRealmOperation(config) {
            realm -> saveContactAllocationsAction(contactAllocations, realm)
        }
    }

    fun saveTalreLia(talreLia: ApiTalreLia): TalreLia? {
        // Same pattern as saveContactAllocation: a null mapping is passed to save, which skips it,
        // and the method then returns null.
        var c: TalreLia? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmTalreLia(talreLia, realm).also {
                save(it, realm)
                c = it?.let { realmToDto(realmObj = it) as TalreLia }
            }
        }
        return c
    }

    override fun saveContactPayments(contactPayments: List<ApiTalreLia>) {
        // Every contact payment in the list is written by saveContactPaymentsAction in one
        // operation.
        executeRealmOperation(config) { realm -> saveContactPaymentsAction(contactPayments, realm) }
    }

    /**
     * We save a list of contact types using one save operation.
     *
     * @param contactTypes Contact type data from the API.
     */
    override fun saveContactTypes(contactTypes: List<ApiContactType>) {
        // The mapped types go through the list save, which opens one operation. An empty list
        // still opens it and writes nothing.
        save(RealmList<RealmContactType>().also {
            it.addAll(contactTypes.map {
                realmMapper.toRealmContactType(it)
            })
        })
    }

    /**
     * Saves a list of contact updates.
     *
     * @param contactUpdates Contact update information from API.
     */
    override fun saveContactUpdates(contactUpdates: List<ApiContactUpdate>) {
        // All contact updates are applied by saveContactUpdatesAction in a single operation.
        executeRealmOperation(config) { realm -> saveContactUpdatesAction(contactUpdates, realm) }
    }

    /**
     * Saves a list of contacts.
     *
     * @param contacts Contacts according to the API.
     */
    override fun saveContacts(contacts: List<ApiContact>) {
        // The whole contact list is saved by saveContactsAction in one operation.
        executeRealmOperation(config) { realm -> saveContactsAction(contacts, realm) }
    }

    /**
     * Saves a corrective purchase invoice in its own Realm operation.
     *
     * @param correctivePurchaseInvoice Corrective purchase invoice data from API.
     */
    override fun saveCorrectivePurchaseInvoice(correctivePurchaseInvoice: ApiCorrectivePurchaseInvoice): CorrectivePurchaseInvoice? {
        // The mapped invoice is saved, converted and cast inside one operation. c keeps that DTO
        // for the return value.
        var c: CorrectivePurchaseInvoice? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = realmMapper.toRealmCorrectivePurchaseInvoice(correctivePurchaseInvoice, realm).also { save(it, realm) }
            ).also { c = it as CorrectivePurchaseInvoice }
        }
        return c
    }

    override fun saveCorrectivePurchaseInvoices(correctivePurchaseInvoices: List<ApiCorrectivePurchaseInvoice>) {
        // saveCorrectivePurchaseInvoicesAction writes every invoice in the list within this
        // operation.
        executeRealmOperation(config) {
            realm -> saveCorrectivePurchaseInvoicesAction(correctivePurchaseInvoices, realm)
        }
    }

    /**
     * We save a list of corrective reasons using one save operation.
     *
     * @param correctiveReasons A list of corrective reason options.
     */
    override fun saveCorrectiveReasons(correctiveReasons: List<ApiCorrectiveReason>) {
        // Every reason is mapped and written through one list save.
        save(
            RealmList<RealmCorrectiveReason>().also {
                it.addAll(correctiveReasons.map { realmMapper.toRealmCorrectiveReason(it) })
            }
        )
    }

    /**
     * Saves a corrective sales invoice in its own Realm operation.
     *
     * @param correctiveSalesInvoice Corrective sales invoice data from API.
     */
    override fun saveCorrectiveSalesInvoice(correctiveSalesInvoice: ApiCorrectiveSalesInvoice): CorrectiveSalesInvoice? {
        // Follows the same save-then-convert pattern as the corrective purchase invoice, inside
        // one operation.
        var c: CorrectiveSalesInvoice? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = realmMapper.toRealmCorrectiveSalesInvoice(correctiveSalesInvoice, realm).also { save(it, realm) }
            ).also { c = it as CorrectiveSalesInvoice }
        }
        return c
    }

    override fun saveCorrectiveSalesInvoices(correctiveSalesInvoices: List<ApiCorrectiveSalesInvoice>) {
        // The whole list is handled by saveCorrectiveSalesInvoicesAction in one operation.
        executeRealmOperation(config) {
            realm -> saveCorrectiveSalesInvoicesAction(correctiveSalesInvoices, realm)
        }
    }

    override fun saveCountries(countries: List<ApiCountry>) {
        // mapNotNull drops any country the mapper returns null for, so only convertible countries
        // are stored. An empty result still opens one operation.
        save(
            RealmList<RealmCountry>().also {
                it.addAll(
                    countries
                        .mapNotNull { realmMapper.toRealmCountry(it) }
                )
            }
        )
    }

    override fun saveDeletedTimestamp(
        deletedEntities: List<ApiDeletableEntity>,
        deleteTimestampEntity: CacheTimestamps.Entity,
        updateTimestampEntity: CacheTimestamps.Entity,
        clazz: Class<out AbsApiEntity>
    ): String {
        // Stays empty if the operation block never runs. Otherwise it is the string returned by
        // saveDeletedTimestampAction for the given delete and update timestamp entities.
        var newTimestamp = ""
        executeRealmOperation(config) {
            realm -> newTimestamp = saveDeletedTimestampAction(deleteTimestampEntity,
                updateTimestampEntity, deletedEntities, realm)
        }
        return newTimestamp
    }

    /**
     * Saves the email settings together with their default messages.
     *
     * @param emailSettings API values for email settings.
     */
    override fun saveEmailSettings(emailSettings: ApiEmailSettings) {
        // Stored under the fixed EMAIL_SETTINGS_ID. Null flags count as false. A null
        // defaultMessages list is stored as null rather than as an empty list.
        save(
            RealmEmailSettings(
                id = EmailSettings.EMAIL_SETTINGS_ID,
                sync = SYNC_SUCCESS.statusCode,
                pdfAttached = emailSettings.pdfAttached == true,
                sendBCC = emailSettings.sendBCC == true,
                defaultMessages = emailSettings.defaultMessages?.let { messages ->
                    RealmList<RealmEmailDefaultMessage>().also { realmMessages ->
                        realmMessages.addAll(messages.map {
                            // A missing message type falls back to the INVOICE stored value. A
                            // missing locale falls back to "en", and a missing message text is
                            // stored as an empty string.
                            val messageType =
                                it.messageType ?: EmailDefaultMessage.EmailMessageType.INVOICE.storedValue
                            val locale = it.locale ?: "en"
                            RealmEmailDefaultMessage(
                                id = "${it.toString()}.messageType-$locale",
                                sync = SYNC_SUCCESS.statusCode,
                                messageType = messageType,
                                locale = locale,
                                message = it.message ?: ""
                            )
                        })
                    }
                }
            )
        )
    }

    override fun saveEuGoodsServicesTypes(types: List<ApiEuGoodsServicesType>) {
        // Each type is converted by the mapper and the list is written in one operation.
        save(RealmList<RealmEuGoodsServicesType>().also {
            it.addAll(types.map { realmMapper.toRealmEuGoodsServicesType(it) })
        })
    }

    /**
     * Saves a list of EU sales descriptions by mapping them to Realm objects in one save
     * operation.
     *
     * @param descriptions A list of descriptions according to the API.
     */
    override fun saveEuSalesDescriptions(descriptions: List<ApiEuSalesDescription>) {
        // Every description goes through the mapper before the single list save.
        save(RealmList<RealmEuSalesDescription>().also {
            it.addAll(descriptions.map {
                realmMapper.toRealmEuSalesDescription(it)
            })
        })
    }

    /**
     * Keeps an in-memory copy of the base currency ID in the mapper and saves a Realm copy of
     * the financial settings.
     *
     * @param financialSettings Financial settings according to the API.
     */
    override fun saveFinancialSettings(financialSettings: ApiFinancialSettings): FinancialSettings? {
        // Set before the Realm operation and independently of it. Mappings made after this call
        // use this base currency instead of the one chosen in init.
        realmMapper.currencyCode = financialSettings.baseCurrency.id
        var f: FinancialSettings? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = financialSettings.let {
                    // id here is the base currency ID. It is stored as baseCurrency and later
                    // decides isTaxRegistered.
                    val id = it.baseCurrency.id
                    val taxNumber = it.taxNumber ?: ""
                    // A present tax scheme is rebuilt as a Realm object from its API ID and
                    // display text. Otherwise it stays null.
                    val taxScheme = it.taxScheme?.let {
                        RealmTaxScheme(
                            id = it.id,
                            sync = SYNC_SUCCESS.statusCode,
                            name = it.displayAs
                        )
                    }
                    // A missing IRPF rate is stored as 0.0 and a missing lockdown date as an empty
                    // string.
                    val irpf = it.defaultIrpfRate?.toDouble() ?: 0.0
                    val yearEndLockdownDate = it.yearEndLockdownDate ?: ""
                    RealmFinancialSettings().also {
                        // Fixed ID, so every call writes the same financial settings key.
                        it.id = FinancialSettings.FINANCIAL_SETTINGS_ID
                        it.sync = SYNC_SUCCESS.statusCode
                        it.baseCurrency = id
                        it.multiCurrencyEnabled = financialSettings.multiCurrencyEnabled ?: false
                        it.taxScheme = taxScheme
                        // Only the frequency's ID is kept, and it stays null when the API sends no
                        // frequency.
                        it.taxSubmissionFrequencyType = financialSettings.taxReturnFrequency?.id
                        it.taxNumber = taxNumber
                        it.taxDefaultIrpf = irpf
                        // Registered when the base currency is USD or CAD, or when a tax scheme is
                        // present whose ID is neither blank nor contains NOT_REGISTERED. For
                        // example, EUR with no scheme gives false, while USD gives true even
                        // without a scheme.
                        it.isTaxRegistered = id == "USD" || id == "CAD"
                            || financialSettings.taxScheme.let { taxScheme ->
                                taxScheme != null && !taxScheme.id.isBlank() && !taxScheme.id.contains(ApiTaxScheme.NOT_REGISTERED)
                            }
                        it.yearEndLockdownDate = yearEndLockdownDate
                        it.salesTaxCalculation = financialSettings.salesTaxCalculation ?: ""
                        it.purchaseTaxCalculation = financialSettings.purchaseTaxCalculation ?: ""
                        // Missing postponed-accounting and destination-VAT flags are stored as
                        // false, and missing calculation strings as empty strings.
                        it.postponedAccounting = financialSettings.postponedAccounting ?: false
                        it.destinationVat = financialSettings.destinationVat ?: false
                    }.also { save(it, realm) }
                }
            ).also {
                f = it as FinancialSettings
            }
        }
        return f
    }

    override fun saveInvoiceSettings(invoiceSettings: ApiInvoiceSettings): InvoiceSettings? {
        // a is filled with the DTO converted from the settings object written below.
        var a: InvoiceSettings? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = invoiceSettings.let {
                    RealmInvoiceSettings().also {
                        // Uses the same fixed local ID string as the business settings, not an API
                        // ID.
                        it.id = "fakeLocalId"
                        it.sync = SYNC_SUCCESS.statusCode
                        it.invoiceTermsAndConditions = invoiceSettings.invoiceTermsAndConditions ?: ""
                        it.defaultNoteOnInvoice = invoiceSettings.defaultNoteOnInvoice ?: ""
                        it.defaultNoteOnCreditNote = invoiceSettings.defaultNoteOnCreditNote ?: ""
                        // Missing percentages become 0.0, and missing credit and expiry periods
                        // default to 30.
                        it.latePaymentPercentage = invoiceSettings.latePaymentPercentage ?: 0.0
                        it.promptPaymentPercentage = invoiceSettings.promptPaymentPercentage ?: 0.0
                        // Only the ID of the default payment account is stored, or an empty string
                        // when it is absent.
                        it.defaultPaymentAccount = invoiceSettings.defaultPaymentAccount?.id ?: ""
                        it.quoteTermsAndConditions = invoiceSettings.quoteTermsAndConditions ?: ""
                        it.estimateTermsAndConditions = invoiceSettings.estimateTermsAndConditions ?: ""
                        it.customerDefaultCreditDays = invoiceSettings.customerDefaultCreditDays ?: 30
                        it.defaultQuoteExpiryDays = invoiceSettings.defaultQuoteExpiryDays ?: 30
                        it.defaultEstimateExpiryDays = invoiceSettings.defaultEstimateExpiryDays ?: 30
                        // printContactDetails and printStatements are read without null checks and
                        // copied field by field into new Realm objects.
                        invoiceSettings.printContactDetails.let { details ->
                            it.printContactDetails = RealmPrintContactDetails(
                                businessName = details.businessName,
                                website = details.website,
                                telephone = details.telephone,
                                mobile = details.mobile,
                                emailAddress = details.emailAddress,
                                dueDate = details.dueDate,
                                defaultDeliveryAddress = details.default_delivery_address
                            )
                        }
                        invoiceSettings.printStatements.let { details ->
                            it.printStatements = RealmPrintStatements(
                                daysOverdue = details.daysOverdue,
                                tableOfBalances = details.tableOfBalances
                            )
                        }
                    }.also { save(it, realm) }
                }
            ).also {
                a = it as InvoiceSettings
            }
        }
        return a
    }

    /**
     * We save a list of journal codes using one save operation.
     *
     * @param journalCodes  A list of journal codes according to the API.
     */
    override fun saveJournalCodes(journalCodes: List<ApiJournalCode>) {
        // Each journal code keeps its API ID, its display text as name, and its code.
        save(RealmList<RealmJournalCode>().also {
            it.addAll(journalCodes.map {
                RealmJournalCode(it.id, name = it.displayAs, code = it.code)
            })
        })
    }

    /**
     * We save a list of ledger account types using one save operation.
     *
     * @param ledgerAccountTypes  A list of ledger account types according to the API.
     */
    override fun saveLedgerAccountTypes(ledgerAccountTypes: List<ApiLedgerAccountType>) {
        // Each ledger account type is converted by the mapper, then the list is saved in one
        // operation.
        save(RealmList<RealmLedgerAccountType>().also {
            it.addAll(ledgerAccountTypes.map { realmMapper.toRealmLedgerAccountType(it) })
        })
    }

    /**
     * We save a list of ledger accounts using one save operation.
     *
     * @param accounts A list of ledger accounts according to the API.
     */
    override fun saveLedgerAccounts(accounts: List<ApiLedgerAccount>) {
        // All ledger accounts are mapped and written through one list save.
        save(RealmList<RealmLedgerAccount>().also {
            it.addAll(accounts.map { realmMapper.toRealmLedgerAccount(it) })
        })
    }

    /**
     * Saves updates of non-stock items.
     *
     * @param products A list of non-stock items according to the API.
     */
    override fun saveNonStockItemUpdates(products: List<ApiProduct>) {
        // saveNonStockItemUpdatesAction applies every update inside this operation.
        executeRealmOperation(config) { realm -> saveNonStockItemUpdatesAction(products, realm) }
    }

    override fun saveNonStockItems(products: List<ApiProduct>) {
        // Every non-stock item is handled by saveNonStockItemsAction in one operation.
        executeRealmOperation(config) { realm -> saveNonStockItemsAction(products, realm) }
    }

    fun saveOtherPayment(otherPayment: ApiOtherPayment, realm: Realm): Transaction? {
        // Uses the Realm the caller supplies. A null mapping skips the save and returns null.
        return realmMapper.toRealmOtherPayment(otherPayment, realm)?.also { save(it, realm) }?.let {
            realmToDto(it) as Transaction
        }
    }

    override fun saveOtherPayments(payments: List<ApiOtherPayment>) {
        // The whole payment list is written by saveOtherPaymentsAction in a single operation.
        executeRealmOperation(config) { realm -> saveOtherPaymentsAction(payments, realm) }
    }

    /**
     * We save a list of payment methods using one save operation.
     *
     * @param paymentMethods A list of payment methods according to the API.
     */
    override fun savePaymentMethods(paymentMethods: List<ApiPaymentMethod>) {
        // Every payment method is mapped and written through one list save.
        save(RealmList<RealmPaymentMethod>().also {
            it.addAll(paymentMethods.map { realmMapper.toRealmPaymentMethod(it) })
        })
    }

    fun saveProduct(product: ApiProduct): Product? {
        var p: Product? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmProduct(product, realm)?.also {
                save(it, realm)
                p = realmToDto(realmObj = it) as Product
            }
        }
        return p
    }

    /**
     * Saves a purchase credit note in its own Realm operation.
     *
     * @param creditNote Purchase credit note data from API.
     */
    override fun savePurchaseCreditNote(creditNote: ApiPurchaseCreditNote): PurchaseCreditNote? {
        var a: PurchaseCreditNote? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = realmMapper.toRealmPurchaseCreditNote(creditNote, realm).also { save(it, realm) }
            ).also { a = it as PurchaseCreditNote }
        }
        return a
    }

    override fun savePurchaseCreditNotes(creditNotes: List<ApiPurchaseCreditNote>) {
        // savePurchaseCreditNotesAction handles the entire list in one operation.
        executeRealmOperation(config) { realm -> savePurchaseCreditNotesAction(creditNotes, realm) }
    }

    /**
     * Saves a purchase invoice in its own Realm operation.
     *
     * @param invoice Purchase invoice data from API.
     */
    override fun savePurchaseInvoice(invoice: ApiPurchaseInvoice): PurchaseInvoice? {
        var i: PurchaseInvoice? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = realmMapper.toRealmPurchaseInvoice(invoice, realm)!!.also { save(it, realm) }
            ).also { i = it as PurchaseInvoice }
        }
        return i
    }

    override fun savePurchaseInvoices(invoices: List<ApiPurchaseInvoice>) {
        // Every purchase invoice is written by savePurchaseInvoicesAction in one operation.
        executeRealmOperation(config) { realm -> savePurchaseInvoicesAction(invoices, realm) }
    }

    override fun savePurchaseQuickEntries(quickEntries: List<ApiPurchaseQuickEntry>) {
        // savePurchaseQuickEntriesAction processes all entries in a single operation.
        executeRealmOperation(config) { realm -> savePurchaseQuickEntriesAction(quickEntries, realm) }
    }

    /**
     * Saves a sales credit note in its own Realm operation.
     *
     * @param creditNote Sales credit note data from API.
     */
    override fun saveSalesCreditNote(creditNote: ApiSalesCreditNote): SalesCreditNote? {
        var a: SalesCreditNote? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = realmMapper.toRealmSalesCreditNote(creditNote, realm).also { save(it, realm) }
            ).also { a = it as SalesCreditNote }
        }
        return a
    }

    override fun saveSalesCreditNotes(creditNotes: List<ApiSalesCreditNote>) {
        // The whole list goes through saveSalesCreditNotesAction in one operation.
        executeRealmOperation(config) { realm -> saveSalesCreditNotesAction(creditNotes, realm) }
    }

    override fun saveSalesEstimate(estimate: ApiSalesEstimate): SalesQuoteEstimate? {
        var e: SalesQuoteEstimate? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmSalesQuoteEstimate(estimate, realm).also {
                save(it, realm)
                e = realmToDto(it) as SalesQuoteEstimate
            }
        }
        return e
    }

    override fun saveSalesEstimates(estimates: List<ApiSalesEstimate>) {
        // saveSalesEstimatesAction writes every estimate inside this operation.
        executeRealmOperation(config) { realm -> saveSalesEstimatesAction(estimates, realm) }
    }

    override fun saveSalesInvoice(invoice: ApiSalesInvoice): SalesInvoice? {
        var i: SalesInvoice? = null
        executeRealmOperation(config) {
            realm ->
            realmToDto(
                realmObj = realmMapper.toRealmSalesInvoice(invoice, realm).also { save(it, realm) }
            ).also { i = it as SalesInvoice }
        }
        return i
    }

    override fun saveSalesInvoices(invoices: List<ApiSalesInvoice>) {
        // All sales invoices are saved by saveSalesInvoicesAction in one operation.
        executeRealmOperation(config) { realm -> saveSalesInvoicesAction(invoices, realm) }
    }

    /**
     * We save a list of sales price types using one save operation, ordered by their position
     * across pages.
     *
     * @param salesPriceTypes A list of sales price types according to the API.
     */
    override fun saveSalesPriceTypes(salesPriceTypes: List<ApiSalesPriceType>, pageNo: Int, pageSize: Int) {
        // Sort indexes continue across pages. With pageNo 2 and pageSize 20 the offset is 40, so
        // the third item (i = 2) gets sortIndex 42. A pageNo of 0 starts at 0.
        val offset = (pageNo * pageSize)
        save(RealmList<RealmSalesPriceType>().also {
            // A missing display name becomes an empty string, and a missing active flag makes the
            // price type inactive.
            it.addAll(salesPriceTypes.mapIndexed { i, priceType ->
                RealmSalesPriceType(
                    id = priceType.id,
                    sync = SyncStatus.SYNC_SUCCESS.statusCode,
                    name = priceType.displayAs ?: "",
                    active = priceType.active ?: false,
                    sortIndex = offset + i
                )
            })
        })
    }

    override fun saveSalesQuickEntries(quickEntries: List<ApiSalesQuickEntry>) {
        // saveSalesQuickEntriesAction handles every entry in one operation.
        executeRealmOperation(config) { realm -> saveSalesQuickEntriesAction(quickEntries, realm) }
    }

    override fun saveSalesQuote(quote: ApiSalesQuote): SalesQuoteEstimate? {
        var e: SalesQuoteEstimate? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmSalesQuoteEstimate(quote, realm).also {
                save(it, realm)
                e = realmToDto(it) as SalesQuoteEstimate
            }
        }
        return e
    }

    /**
     * Saves a list of sales quotes in a single Realm operation.
     *
     * @param quotes Sales quotes according to the API.
     */
    override fun saveSalesQuotes(quotes: List<ApiSalesQuote>) {
        executeRealmOperation(config) { realm -> saveSalesQuotesAction(quotes, realm) }
    }

    fun saveService(service: ApiService): Service? {
        var s: Service? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmService(service, realm).also {
                save(it, realm)
                s = realmToDto(it) as Service
            }
        }
        return s
    }

    /**
     * We save a list of service rate types using one save operation, ordered by their position
     * across pages.
     *
     * @param serviceRateTypes A list of service rate types according to the API.
     */
    override fun saveServiceRateTypes(serviceRateTypes: List<ApiServiceRateTypeItem>, pageNo: Int, pageSize: Int) {
        // Same paging arithmetic as saveSalesPriceTypes: pageNo times pageSize, plus the index
        // within the page.
        val offset = (pageNo * pageSize)
        save(RealmList<RealmServiceRateType>().also {
            // Unlike price types, a missing active flag defaults to true here, and a missing name
            // becomes an empty string.
            it.addAll(serviceRateTypes.mapIndexed { i, rateType ->
                RealmServiceRateType(
                    id = rateType.id,
                    sync = SyncStatus.SYNC_SUCCESS.statusCode,
                    name = rateType.name ?: "",
                    active = rateType.active ?: true,
                    sortIndex = offset + i
                )
            })
        })
    }

    override fun saveServiceUpdates(services: List<ApiService>) {
        // All service updates are applied by saveServiceUpdatesAction in one operation.
        executeRealmOperation(config) { realm -> saveServiceUpdatesAction(services, realm) }
    }

    /**
     * Saves a list of services.
     *
     * @param services A list of services according to the API.
     */
    override fun saveServices(services: List<ApiService>) {
        // saveServicesAction writes every service inside this single operation.
        executeRealmOperation(config) { realm -> saveServicesAction(services, realm) }
    }

    /**
     * Saves a shallow business by mapping its data to Realm and saving its object.
     *
     * @param business Some business data.
     */
    fun saveShallowBusiness(business: ApiBusiness?) {
        // A null business is skipped without any Realm access.
        if (business == null) return
        // The mirror of the check in saveCompleteBusiness. Complete data passed here fails the
        // assertion before anything is written.
        business.assertIsShallow("Do not call 'saveShallowBusiness'. Use 'saveCompleteBusiness' instead.")
        executeRealmOperation(config) { realm -> saveShallowBusinessAction(business, realm) }
    }

    override fun saveStockItem(stockItem: ApiStockItem): Product? {
        var p: Product? = null
        executeRealmOperation(config) {
            realm ->
            realmMapper.toRealmStockItem(stockItem, realm).also {
                save(it, realm)
                p = realmToDto(it) as Product
            }
        }
        return p
    }

    /**
     * Saves stock items along with the local timestamp of the stock item updates.
     *
     * @param stockItems A list of stock items according to the API.
     */
    override fun saveStockItems(stockItems: List<ApiStockItem>) {
        // The stored UpdatedStockItems timestamp is read first, in an operation of its own. It is
        // then passed as the receiver to saveStockItemsAction in a second operation.
        with(localTimestamp(CacheTimestamps.Entity.UpdatedStockItems)) {
            executeRealmOperation(config) { realm -> saveStockItemsAction(stockItems, realm, this) }
        }
    }

    override fun saveTaxFrequencies(frequencies: List<ApiTaxReturnFrequency>) {
        save(RealmList<RealmTaxReturnFrequency>().also {
            it.addAll(frequencies.map {
                RealmTaxReturnFrequency(id = it.id, displayAs = it.displayAs)
            })
        })
    }

    override fun saveTaxProfileCA(taxProfiles: List<ApiTaxProfile>): TaxProfileCA {
        // One profile with a fixed ID gathers all the Canadian tax entries. Tax types missing from
        // the list leave those fields at the profile's default values.
        val profile = RealmTaxProfileCA("TaxProfileCA")

        for (tax in taxProfiles) {
            // Unrecognised tax type IDs are ignored. If two entries share a type, the later one
            // overwrites the earlier.
            when (tax.taxType.id) {
                "CA_PST_BC" -> {
                    profile.pstBcNumber = tax.formPstBc()
                    profile.collectBCTax = tax.collectTax
                }
                "CA_PST_MB" -> {
                    profile.pstMbNumber = tax.formPstMb()
                    profile.collectMBTax = tax.collectTax
                }
                "CA_PST_SK" -> {
                    profile.pstSkNumber = tax.formPstSk()
                    profile.collectSKTax = tax.collectTax
                }
                "CA_GST_HST" -> {
                    profile.federalTaxNumber = tax.formGstHst()
                    profile.collectFederalTax = tax.collectTax
                }
                "CA_QST" -> {
                    profile.qstNumber = tax.formQst()
                    profile.collectQCTax = tax.collectTax
                }
            }
        }
        // The profile is saved in its own operation, then the same in-memory object is converted
        // to the returned DTO.
        return save(profile).let { (realmToDto(profile) as TaxProfileCA) }
    }

    fun saveTaxRate(taxRate: ApiTaxRate): TaxRate {
        // Maps with isSales false and position 0, saves in a separate operation, and converts the
        // mapped object back to a TaxRate.
        return realmMapper.toRealmTaxRate(taxRate, false, 0).also { save(it) }.let { realmToDto(it) as TaxRate }
    }

    /**
     * We save a list of tax rates using one save operation.
     *
     * @param taxRates A list of tax rates according to the API.
     * @param pageNo The current page value.
     * @param pageSize The size of the page.
     * @param isSales Whether the tax rates are sales tax rates.
     */
    override fun saveTaxRates(taxRates: List<ApiTaxRate>, pageNo: Int, pageSize: Int, isSales: Boolean) {
        // Earlier pages are added to the position only when pageNo is above 1. pageNo 3 with
        // pageSize 20 gives 40, so index 2 becomes 42, while pageNo 0 or 1 adds nothing.
        // saveSalesPriceTypes uses pageNo times pageSize instead.
        save(RealmList<RealmTaxRate>().also {
            it.addAll(taxRates.mapIndexed { i, taxRate ->
                realmMapper.toRealmTaxRate(
                    taxRate, isSales, i + (if (pageNo > 1) (pageNo - 1) * pageSize else 0)
                )
            })
        })
    }

    /**
     * Saves a list of tax rates for an address region.
     *
     * @param taxRates The tax rates to save to Realm.
     * @param addressRegionId A unique ID of an address region.
     */
    override fun saveTaxRegions(taxRates: List<ApiTaxRate>, addressRegionId: String, isSales: Boolean) {
        // saveTaxRegionsAction links the rates to the given region and writes them in one
        // operation.
        executeRealmOperation(config) { realm ->
            saveTaxRegionsAction(taxRates, addressRegionId, isSales, realm)
        }
    }

    /**
     * We save a list of tax schemes using one save operation.
     *
     * @param taxSchemes A list of tax schemes according to the API.
     */
    override fun saveTaxSchemes(taxSchemes: List<ApiTaxScheme>) {
        // Each scheme is stored with its API ID and its display text as name.
        save(RealmList<RealmTaxScheme>().also {
            it.addAll(taxSchemes.map {
                RealmTaxScheme(id = it.id, name = it.displayAs)
            })
        })
    }

    /**
     * We save a list of transaction types using one save operation.
     *
     * @param transactionTypes A list of transaction types according to the API.
     */
    override fun saveTransactionTypes(transactionTypes: List<ApiTransactionType>) {
        // Only the ID and a successful sync status are stored for each transaction type.
        save(RealmList<RealmTransactionType>().also {
            it.addAll(transactionTypes.map {
                RealmTransactionType(
                    id = it.id,
                    sync = SyncStatus.SYNC_SUCCESS.statusCode
                )
            })
        })
    }

    /**
     * Saves a user preference as a boolean preference keyed by the preference key; the value
     * is true only when the API value is "1".
     *
     * @param userPreference A user preference according to the API.
     */
    override fun saveUserPreference(userPreference: ApiKeyValue) {
        // Written straight through Realm's insertOrUpdate, without the cascade check that the save
        // overloads apply.
        executeRealmOperation(config) { realm ->
            val preference = RealmBooleanPreference().also {
                // The preference key doubles as the record ID, so saving the same key again
                // targets the same ID.
                it.id = userPreference.key
                it.sync = SyncStatus.SYNC_SUCCESS.statusCode
                // Only the exact string "1" gives true. "true", "0" and null all give false.
                it.value = userPreference.value == "1"
            }
            realm.insertOrUpdate(preference)
        }
    }

    /**
     * Updates the void status of sales documents.
     */
    fun updateVoidStatus(document: Document, voidReason: String) {
        // Each void-able sales document type has its own action, and each runs in its own
        // operation.
        when (document.type) {
            DocumentType.SALES_INVOICE ->
                executeRealmOperation(config) { realm ->
                    updateVoidStatusAction(document, voidReason, realm)
                }
            DocumentType.SALES_CORRECTIVE_INVOICE ->
                executeRealmOperation(config) { realm ->
                    updateCorrectiveVoidStatusAction(document, voidReason, realm)
                }
            DocumentType.SALES_CREDIT_NOTE ->
                executeRealmOperation(config) { realm ->
                    updateCreditNoteVoidStatusAction(document, voidReason, realm)
                }
            // Other document types are left unchanged.
            else -> {}
        }
    }

    /**
     * dtoToRealm may give null, in which case nothing is written. A non-null result goes straight
     * to insertOrUpdate, without the cascade check of the RealmModel overloads.
     */
    fun <T : Dto> save(model: T, realm: Realm) {
        dtoToRealm(model)?.also { realm.insertOrUpdate(it) }
    }

    /**
     * Saves an API attachment, filling an empty context or transaction ID from the API data.
     *
     * @param attachment Attachment data from API.
     */
    fun saveAttachment(attachment: ApiAttachment, realm: Realm) {
        // When the mapper returns null, the whole attachment is skipped.
        realmMapper.toRealmAttachment(attachment)?.also { realmAttachment ->
            realmAttachment.renameLocalImageIfNeeded()
            // IDs already set on the mapped attachment are kept. Only empty ones take the API's
            // context or transaction ID, and they stay empty when the API has none.
            if (realmAttachment.contextId.isEmpty())
                attachment.attachmentContext?.id?.also { realmAttachment.contextId = it }
            if (realmAttachment.transactionId.isEmpty())
                attachment.transaction?.id?.also { realmAttachment.transactionId = it }
            // Saved only after the local image rename and the ID filling, so the written record
            // carries both.
            save(realmAttachment, realm)
        }
    }

    /**
     * The list overload behind every bulk save in this class. It writes in the given Realm or
     * opens an operation of its own.
     */
    internal fun <T : RealmModel> save(list: RealmList<T>, realm: Realm? = null) {
        // Cascade handling is decided from the first element alone, so the whole list is treated
        // either as cascading or as plain. An empty list counts as plain.
        val cascade = list.isNotEmpty() && list.first() is SupportsCascadeDelete
        if (realm != null) {
            if (!cascade) {
                // Realm's insertOrUpdate writes the whole list in one call. It requires a write
                // transaction on the given Realm.
                realm.insertOrUpdate(list)
            } else {
                // Cascading types write themselves one element at a time through their own
                // insertOrUpdate, which takes the Realm.
                list.forEach {
                    with(it as SupportsCascadeDelete) { insertOrUpdate(realm) }
                }
            }
        } else {
            // With no Realm given, one operation is opened and this method calls itself with that
            // Realm, taking the branch above.
            executeRealmOperation(config) { save(list, it) }
        }
    }

    internal fun <T : RealmModel> save(model: T?, realm: Realm? = null) {
        // A null model is not a SupportsCascadeDelete, and the also block below skips it, so a
        // null model does nothing.
        val cascade = model is SupportsCascadeDelete
        model?.also {
            if (realm != null) {
                if (!cascade) {
                    realm.insertOrUpdate(it)
                } else {
                    // The cast is safe to make only because cascade was computed from this same
                    // model.
                    with(it as SupportsCascadeDelete) { insertOrUpdate(realm) }
                }
            } else {
                // Without a Realm, it opens one operation for this single model and calls itself
                // again with that Realm, like the list overload.
                executeRealmOperation(config) { operationRealm -> save(it, operationRealm) }
            }
        }
    }

    companion object {
        const val SAVE_LOG = "save"

        val TAG = "RealmSaver"
    }
}
