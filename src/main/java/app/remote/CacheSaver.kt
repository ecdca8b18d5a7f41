/*
 * Declares synchronous save operations that take API models, either in lists or one at a time.
 * None of them suspend, so each call blocks the calling thread until it returns. Most list-taking
 * methods return Unit. Single-item saves return a nullable domain type that callers must check.
 * Several list saves also take Int range bounds or flags, and a few members read rather than
 * write: localTimestamp returns a CacheTimestamps and getAddressRegionsIdsForCA returns ids.
 */
package app.remote

import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.account.entities.ApiBankAccountType
import com.zenvonor.accounting.account.entities.ApiJournalCode
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.contacts.entities.ApiAddressRegion
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.ApiContactType
import com.zenvonor.accounting.contacts.entities.ApiContactUpdate
import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.ApiEmailSettings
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
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.ApiSalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiDeletableEntity
import com.zenvonor.accounting.preferences.entities.ApiKeyValue
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiSalesPriceType
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiServiceRateTypeItem
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.ApiBusinessCisSettings
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.ApiBusinessSettings
import com.zenvonor.accounting.settings.entities.ApiFinancialSettings
import com.zenvonor.accounting.settings.entities.ApiInvoiceSettings
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.taxes.entities.ApiTaxProfile
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.ApiTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.ApiTaxScheme
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccountType
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.ApiPaymentMethod
import com.zenvonor.accounting.transactions.entities.ApiTransactionType
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia

interface CacheSaver {
    /**
     * Takes full ApiBusiness models rather than bare ids, and returns nothing about which entries
     * were kept.
     */
    fun saveBusinessIds(businesses: List<ApiBusiness>)
    fun saveContactAllocations(apiContactAllocation: List<ApiContactAllocation>)
    fun saveContactPayments(apiContactPayments: List<ApiTalreLia>)
    fun saveOtherPayments(apiOtherPayments: List<ApiOtherPayment>)
    fun saveSalesCreditNotes(salesCreditNotes: List<ApiSalesCreditNote>)
    fun savePurchaseCreditNotes(purchaseCreditNotes: List<ApiPurchaseCreditNote>)
    /**
     * Unlike the list overload above, this returns a nullable domain object. The same
     * list-plus-single pairing recurs for purchase credit notes, purchase and sales invoices,
     * quotes, estimates, stock items and corrective invoices.
     */
    fun saveSalesCreditNote(salesCreditNote: ApiSalesCreditNote): SalesCreditNote?
    fun savePurchaseCreditNote(purchaseCreditNote: ApiPurchaseCreditNote): PurchaseCreditNote?
    fun savePurchaseQuickEntries(apiPurchaseQuickEntries: List<ApiPurchaseQuickEntry>)
    /**
     * A single-item save that returns Unit, like saveEmailSettings. Callers get no stored object
     * back.
     */
    fun saveUserPreference(apiUserPreference: ApiKeyValue)
    /**
     * One taxRegion String applies to the whole list. overwrite is chosen per batch, and the
     * interface leaves the handling of existing rows when it is false to the implementation.
     */
    fun saveTaxRegions(taxes: List<ApiTaxRate>, taxRegion: String, overwrite: Boolean)
    fun savePaymentMethods(paymentMethods: List<ApiPaymentMethod>)
    fun savePurchaseInvoices(apiPurchaseInvoices: List<ApiPurchaseInvoice>)
    fun saveTransactionTypes(transactionTypes: List<ApiTransactionType>)
    /**
     * Needs both an entity key and a separate deletedEntity key, plus the model class bounded by
     * AbsApiEntity. It returns a non-null String, so an implementation must produce a value even
     * for an empty list.
     */
    fun saveDeletedTimestamp(
        deletableApiModels: List<ApiDeletableEntity>,
        entity: CacheTimestamps.Entity,
        deletedEntity: CacheTimestamps.Entity,
        clazz: Class<out AbsApiEntity>
    ): String

    fun saveAttachments(attachments: List<ApiAttachment>)
    fun saveJournalCodes(journalCodeList: List<ApiJournalCode>)
    fun saveLedgerAccounts(ledgerAccounts: List<ApiLedgerAccount>)
    fun saveLedgerAccountTypes(ledgerAccountTypes: List<ApiLedgerAccountType>)
    fun saveBankAccountTypes(bankAccountType: List<ApiBankAccountType>)
    fun saveBankAccounts(apiBankAccounts: List<ApiBankAccount>)
    fun saveCountries(records: List<ApiCountry>)
    /**
     * The list comes with from and to Int bounds and an isFirstPage flag. The interface does not
     * say whether to is inclusive, so callers must match the implementation.
     */
    fun saveTaxRates(apiTaxRates: List<ApiTaxRate>, from: Int, to: Int, isFirstPage: Boolean)
    fun saveEmailSettings(emailSettings: ApiEmailSettings)
    fun saveStockItem(apiStockItem: ApiStockItem): Product?
    fun saveTaxSchemes(apiTaxSchemes: List<ApiTaxScheme>)
    /**
     * Same from/to range pattern as saveTaxRates, but with no first-page flag.
     */
    fun saveSalesPriceTypes(priceType: List<ApiSalesPriceType>, from: Int, to: Int)
    fun saveServices(records: List<ApiService>)
    /**
     * Takes the same List<ApiService> as saveServices, so callers choose between the two paths by
     * method, not by argument type.
     */
    fun saveServiceUpdates(apiServices: List<ApiService>)
    fun saveNonStockItems(records: List<ApiProduct>)
    /**
     * Mirrors saveServiceUpdates for ApiProduct: same argument type as saveNonStockItems,
     * different method.
     */
    fun saveNonStockItemUpdates(apiProductList: List<ApiProduct>)
    /**
     * Takes a list yet returns a single nullable TaxProfileCA, so a batch yields at most one
     * profile back to the caller.
     */
    fun saveTaxProfileCA(apiTaxProfiles: List<ApiTaxProfile>): TaxProfileCA?
    fun localTimestamp(entity: CacheTimestamps.Entity): CacheTimestamps
    /**
     * Accepts a null business and returns a nullable Pair, so one call yields both the
     * RealmBusiness and the RealmSubscription or neither.
     */
    fun saveCompleteBusiness(business: ApiBusiness?): Pair<RealmBusiness, RealmSubscription>?
    fun saveEuSalesDescriptions(apiEuSalesDescriptions: List<ApiEuSalesDescription>)
    fun saveEuGoodsServicesTypes(apiEuGoodsServicesTypes: List<ApiEuGoodsServicesType>)
    /**
     * Takes ApiCorrectiveReason records and returns nothing.
     */
    fun saveCorrectiveReasons(receivedList: List<ApiCorrectiveReason>)
    fun saveSalesInvoices(apiSalesInvoices: List<ApiSalesInvoice>)
    fun saveStockItems(apiStockItems: List<ApiStockItem>)
    fun saveSalesQuotes(salesQuoteList: List<ApiSalesQuote>)
    fun savePurchaseInvoice(apiPurchaseInvoice: ApiPurchaseInvoice): PurchaseInvoice?
    fun saveSalesQuote(salesQuote: ApiSalesQuote): SalesQuoteEstimate?
    fun saveSalesEstimates(estimatesList: List<ApiSalesEstimate>)
    /**
     * Null results must be handled here as with saveSalesQuote. Both return the shared
     * SalesQuoteEstimate type.
     */
    fun saveSalesEstimate(salesEstimate: ApiSalesEstimate): SalesQuoteEstimate?
    fun saveBusinessSettings(apiBusinessSettings: ApiBusinessSettings): BusinessSettings?
    fun saveInvoiceSettings(apiInvoiceSettings: ApiInvoiceSettings): InvoiceSettings?
    fun saveFinancialSettings(apiFinancialSettings: ApiFinancialSettings): FinancialSettings?
    fun saveServiceRateTypes(
        rateTypeList: List<ApiServiceRateTypeItem>,
        startPosition: Int,
        endPosition: Int
    )

    fun saveSalesInvoice(apiSalesInvoice: ApiSalesInvoice): SalesInvoice?
    fun saveSalesQuickEntries(apiSalesQuickEntries: List<ApiSalesQuickEntry>)
    /**
     * Takes ApiContactUpdate, a different type from the ApiContact list that saveContacts accepts.
     */
    fun saveContactUpdates(updatedContacts: List<ApiContactUpdate>)
    fun saveCorrectiveSalesInvoices(apiCorrectiveSalesInvoices: List<ApiCorrectiveSalesInvoice>)
    fun saveCorrectivePurchaseInvoices(apiCorrectivePurchaseInvoice: List<ApiCorrectivePurchaseInvoice>)
    fun saveCorrectiveSalesInvoice(apiCorrectiveSalesInvoice: ApiCorrectiveSalesInvoice): CorrectiveSalesInvoice?
    fun saveCorrectivePurchaseInvoice(apiCorrectivePurchaseInvoice: ApiCorrectivePurchaseInvoice): CorrectivePurchaseInvoice?

    fun getAddressRegionsIdsForCA(): List<String>
    fun saveAddressRegions(apiAddressRegions: List<ApiAddressRegion>)
    /**
     * Takes ApiTaxRate like saveTaxRates and saveTaxRegions, but with no range, region or
     * overwrite arguments.
     */
    fun saveCisTaxes(apiTaxRates: List<ApiTaxRate>)
    fun saveTaxFrequencies(apiTaxFrequency: List<ApiTaxReturnFrequency>)
    /**
     * Returns null when no BusinessCisSettings results, so callers need a fallback.
     */
    fun saveBusinessCisSettings(api: ApiBusinessCisSettings): BusinessCisSettings?
    fun saveContactTypes(contactTypes: List<ApiContactType>)
    fun saveContacts(contacts: List<ApiContact>)
    /**
     * Bank transfers and deposits share the cacheModels parameter name but take distinct API
     * types.
     */
    fun saveBankTransfers(cacheModels: List<ApiBankTransfer>)
    fun saveBankDeposits(cacheModels: List<ApiBankDeposit>)
}
