package app.globalsearch

import api.impl.SubscriptionAvailability
import api.impl.isSpain
import app.contacts.repository.ContactsRepository
import app.contacts.repository.RealmContactsRepository
import app.creditnote.repository.PurchaseCreditNoteRepository
import app.creditnote.repository.RealmPurchaseCreditNoteRepository
import app.creditnote.repository.RealmSalesCreditNoteRepository
import app.creditnote.repository.SalesCreditNoteRepository
import app.documents2.ListType
import app.invoices.data.CorrectivePurchaseInvoiceRepository
import app.invoices.data.CorrectiveSalesInvoiceRepository
import app.invoices.data.PurchaseInvoiceRepository
import app.invoices.data.RealmCorrectivePurchaseInvoiceRepository
import app.invoices.data.RealmCorrectiveSalesInvoiceRepository
import app.invoices.data.RealmPurchaseInvoiceRepository
import app.invoices.data.RealmSalesInvoiceRepository
import app.invoices.data.SalesInvoiceRepository
import app.ledger.TransactionRepository
import app.ledger.TransactionsRepository
import app.quickentry.dao.QuickEntryQueries
import app.quickentry.dao.RealmPurchaseQuickEntryRepository
import app.quote.data.QuoteEstimateRepository
import app.quote.data.RealmQuoteEstimateRepository
import app.transactions.TransactionsFilter
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import com.zenvonor.accounting.transactions.entities.TransactionSearchFilter
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import io.realm.Realm
import io.realm.RealmConfiguration
import payment.TalreLiaRepository
import payment.TalreLiaSearchDao

/**
 * Owns one Realm instance for all repositories; close must be called to release it.
 */
internal class RealmSearchDataSource(
    realmConfig: RealmConfiguration,
    private val isOnline: Boolean,
    private val countryCode: Country.Code,
    private val apiFeatures: SubscriptionAvailability,
    private val subscriptionType: AccountingEdition,
    private val realm: Realm = Realm.getInstance(realmConfig)
) : SearchDataSource {

    /**
     * Each repository shares the same realm, so all of them become unusable after close.
     */
    private val contactQueries: SalesInvoiceRepository = RealmSalesInvoiceRepository(realm)
    private val itemQueries: CorrectiveSalesInvoiceRepository = RealmCorrectiveSalesInvoiceRepository(realm)
    private val supplierQueries: PurchaseInvoiceRepository = RealmPurchaseInvoiceRepository(realm)
    private val bankQueries: CorrectivePurchaseInvoiceRepository = RealmCorrectivePurchaseInvoiceRepository(realm)

    // The second argument selects the entry kind: 1 for sales entries, 0 for purchase entries.
    @Suppress("UNCHECKED_CAST")
    private val salesQuickEntries: QuickEntryQueries<RealmSalesQuickEntry> =
        (RealmPurchaseQuickEntryRepository(realm, 1) as QuickEntryQueries<*>) as QuickEntryQueries<RealmSalesQuickEntry>
    /**
     * 0 selects purchase entries, matching the comment above.
     */
    private val purchaseQuickEntries: QuickEntryQueries<RealmPurchaseQuickEntry> =
        RealmPurchaseQuickEntryRepository(realm, 0)
    private val documentQueries: SalesCreditNoteRepository = RealmSalesCreditNoteRepository(realm)
    private val recurringQueries: PurchaseCreditNoteRepository = RealmPurchaseCreditNoteRepository(realm)
    private val paymentQueries: QuoteEstimateRepository = RealmQuoteEstimateRepository(realm)
    private val transactionQueries: TransactionRepository = TransactionsRepository(realm)
    private val invoiceQueries: TalreLiaSearchDao = TalreLiaRepository(realm)
    private val accountQueries: ContactsRepository = RealmContactsRepository(realm)

    override fun isCreditNotesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.CREDIT_NOTES, subscriptionType, countryCode)
    }

    /**
     * Every ListType needs a branch here since the when is an expression; adding a type without
     * one fails to compile.
     */
    override fun loadAll(type: ListType, correctableOnly: Boolean) = when (type) {
        ListType.CASH_INCOME -> transactionQueries.findTransactionsByType(TransactionTypeEnum.INCOME)
        ListType.CASH_EXPENSES -> transactionQueries.findTransactionsByCriteria(TransactionsFilter(TransactionFilterType.OUT))
        ListType.CASH_BANK_TRANSFER -> transactionQueries.findTransactionsByType(TransactionTypeEnum.BANK_TRANSFER)
        ListType.PURCHASE_QUICK_ENTRY_CREDIT_NOTE -> purchaseQuickEntries.queryByType(QuickEntryType.CREDIT_NOTE)
        ListType.PURCHASE_QUICK_ENTRY_INVOICE -> purchaseQuickEntries.queryByType(QuickEntryType.INVOICE)
        ListType.SALES_QUICK_ENTRY_CREDIT_NOTE -> salesQuickEntries.queryByType(QuickEntryType.CREDIT_NOTE)
        ListType.SALES_QUICK_ENTRY_INVOICE -> salesQuickEntries.queryByType(QuickEntryType.INVOICE)
        ListType.SALES_DOCUMENTS_ES -> invoiceQueries.getAllAsync()
        // true is passed to both the estimate and quote finders.
        ListType.SALES_DOCUMENT_ESTIMATE -> paymentQueries.findEstimates(true)
        ListType.SALES_DOCUMENT_QUOTES -> paymentQueries.findQuotes(true)
        // correctableOnly only changes the result for sales and purchase invoices; other types
        // ignore it.
        ListType.SALES_INVOICES -> if (!correctableOnly) contactQueries.getAllAsync() else contactQueries.getCorrectable()
        ListType.PURCHASE_INVOICES -> if (correctableOnly) supplierQueries.getCorrectable() else supplierQueries.getAllAsync()
        ListType.SALES_CREDIT_NOTE -> documentQueries.getAllAsync()
        ListType.PURCHASE_CREDIT_NOTE -> recurringQueries.getAllAsync()
        ListType.SALES_CORRECTIVE_INVOICES -> itemQueries.getAllAsync()
        ListType.PURCHASE_CORRECTIVE_INVOICES -> bankQueries.getAllAsync()
        ListType.CONTACTS -> accountQueries.getAllAsync()
    }

    override fun isPurchaseInvoicesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.PURCHASE_INVOICES, subscriptionType, countryCode)
    }

    override fun close() {
        realm.close()
    }

    /**
     * isOnline is fixed at construction and passed to every search.
     */
    override fun search(query: String, type: ListType, correctableOnly: Boolean) = when (type) {
        ListType.SALES_DOCUMENTS_ES -> invoiceQueries.search(query, isOnline)
        ListType.PURCHASE_CORRECTIVE_INVOICES -> bankQueries.search(query, isOnline)
        ListType.SALES_CORRECTIVE_INVOICES -> itemQueries.search(query, isOnline)
        ListType.CASH_BANK_TRANSFER -> transactionQueries.searchTransactions(TransactionSearchFilter.TRANSFER, query, isOnline)
        ListType.CASH_EXPENSES -> transactionQueries.searchTransactions(TransactionSearchFilter.EXPENSE, query, isOnline)
        ListType.CASH_INCOME -> transactionQueries.searchTransactions(TransactionSearchFilter.INCOME, query, isOnline)
        // The first argument distinguishes estimates (false) from quotes (true).
        ListType.SALES_DOCUMENT_ESTIMATE -> paymentQueries.searchQuotes(false, query, isOnline)
        ListType.PURCHASE_QUICK_ENTRY_CREDIT_NOTE -> purchaseQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.CREDIT_NOTE,
            isOnline
        )
        ListType.PURCHASE_QUICK_ENTRY_INVOICE -> purchaseQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.INVOICE,
            isOnline
        )
        ListType.SALES_QUICK_ENTRY_CREDIT_NOTE -> salesQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.CREDIT_NOTE,
            isOnline
        )
        ListType.SALES_QUICK_ENTRY_INVOICE -> salesQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.INVOICE,
            isOnline
        )
        ListType.SALES_DOCUMENT_QUOTES -> paymentQueries.searchQuotes(true, query, isOnline)
        ListType.PURCHASE_CREDIT_NOTE -> recurringQueries.search(query, isOnline)
        ListType.SALES_CREDIT_NOTE -> documentQueries.search(query, isOnline)
        ListType.PURCHASE_INVOICES -> if (!correctableOnly) supplierQueries.search(
            query,
            isOnline
        ) else supplierQueries.searchCorrectable(query, isOnline)
        ListType.SALES_INVOICES -> if (!correctableOnly) contactQueries.search(
            query,
            isOnline
        ) else contactQueries.searchCorrectable(query, isOnline)
        // Contacts are searched with an empty prefix.
        ListType.CONTACTS -> accountQueries.searchContacts(
            prefix = "",
            query = query,
            isOnline = isOnline
        )
    }

    override fun isQuickEntriesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.QUICK_ENTRIES, subscriptionType, countryCode)
    }

    override fun isCorrectivePurchaseInvoicesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.CORRECTIVE_PURCHASE_INVOICES, subscriptionType, countryCode)
    }

    override fun isCountrySupported(): Boolean {
        // Used only to gate sales corrective invoices.
        return countryCode.isSpain
    }
}
