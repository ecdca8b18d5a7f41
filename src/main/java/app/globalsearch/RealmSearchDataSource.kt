/*
 * Answers global search queries from one Realm, sending each ListType to the repository that holds
 * that kind of record. loadAll returns every record of a type, and search matches a text query.
 * One Realm instance backs every repository, so the results stay usable only until close() shuts
 * it. The is...Available methods ask SubscriptionAvailability whether a business feature is
 * allowed for the stored edition and country, and SearchFilterDispatcher uses them to decide which
 * list types to query.
 */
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
import io.realm.RealmModel
import io.realm.RealmResults
import payment.TalreLiaRepository
import payment.TalreLiaSearchDao

/**
 * The realm parameter defaults to a new instance opened from realmConfig at construction, so each
 * data source holds one open Realm, which close() releases.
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
     * Field names do not match their types. This one is the sales invoice repository, itemQueries
     * serves corrective sales invoices, supplierQueries serves purchase invoices and bankQueries
     * serves corrective purchase invoices.
     */
    private val contactQueries: SalesInvoiceRepository = RealmSalesInvoiceRepository(realm)
    private val itemQueries: CorrectiveSalesInvoiceRepository = RealmCorrectiveSalesInvoiceRepository(realm)
    private val supplierQueries: PurchaseInvoiceRepository = RealmPurchaseInvoiceRepository(realm)
    private val bankQueries: CorrectivePurchaseInvoiceRepository = RealmCorrectivePurchaseInvoiceRepository(realm)

    // The second argument selects the entry kind: 1 for sales entries, 0 for purchase entries.
    @Suppress("UNCHECKED_CAST")
    private val salesQuickEntries: QuickEntryQueries<RealmSalesQuickEntry> =
        (RealmPurchaseQuickEntryRepository(realm, 1) as QuickEntryQueries<*>) as QuickEntryQueries<RealmSalesQuickEntry>
    private val purchaseQuickEntries: QuickEntryQueries<RealmPurchaseQuickEntry> =
        RealmPurchaseQuickEntryRepository(realm, 0)
    /**
     * Likewise, as the loadAll and search branches show, documentQueries serves sales credit
     * notes, recurringQueries purchase credit notes, paymentQueries quotes and estimates,
     * invoiceQueries payments and accountQueries contacts.
     */
    private val documentQueries: SalesCreditNoteRepository = RealmSalesCreditNoteRepository(realm)
    private val recurringQueries: PurchaseCreditNoteRepository = RealmPurchaseCreditNoteRepository(realm)
    private val paymentQueries: QuoteEstimateRepository = RealmQuoteEstimateRepository(realm)
    private val transactionQueries: TransactionRepository = TransactionsRepository(realm)
    private val invoiceQueries: TalreLiaSearchDao = TalreLiaRepository(realm)
    private val accountQueries: ContactsRepository = RealmContactsRepository(realm)

    /**
     * In SearchFilterDispatcher this gates both credit note lists and both credit note quick entry
     * lists.
     */
    override fun isCreditNotesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.CREDIT_NOTES, subscriptionType, countryCode)
    }

    /**
     * The when has no else branch, so each ListType value needs its own case. The result is cast
     * unchecked to RealmResults<RealmModel>.
     */
    override fun loadAll(type: ListType, correctableOnly: Boolean) = when (type) {
        ListType.INCOMES -> transactionQueries.findTransactionsByType(TransactionTypeEnum.INCOME)
        // Expenses go through a criteria filter with the OUT filter type, while incomes and
        // transfers are looked up directly by transaction type.
        ListType.EXPENSES -> transactionQueries.findTransactionsByCriteria(TransactionsFilter(TransactionFilterType.OUT))
        ListType.TRANSFERS -> transactionQueries.findTransactionsByType(TransactionTypeEnum.BANK_TRANSFER)
        ListType.PURCHASE_CREDIT_NOTE_QUICK_ENTRIES -> purchaseQuickEntries.queryByType(QuickEntryType.CREDIT_NOTE)
        ListType.PURCHASE_INVOICE_QUICK_ENTRIES -> purchaseQuickEntries.queryByType(QuickEntryType.INVOICE)
        ListType.SALES_CREDIT_NOTE_QUICK_ENTRIES -> salesQuickEntries.queryByType(QuickEntryType.CREDIT_NOTE)
        ListType.SALES_INVOICE_QUICK_ENTRIES -> salesQuickEntries.queryByType(QuickEntryType.INVOICE)
        ListType.PAYMENTS -> invoiceQueries.getAllAsync()
        ListType.SALES_ESTIMATES -> paymentQueries.findEstimates(true)
        ListType.QUOTES -> paymentQueries.findQuotes(true)
        // correctableOnly changes only the sales and purchase invoice branches; every other type
        // ignores it.
        ListType.SALES_INVOICES -> if (!correctableOnly) contactQueries.getAllAsync() else contactQueries.getCorrectable()
        ListType.PURCHASE_INVOICES -> if (correctableOnly) supplierQueries.getCorrectable() else supplierQueries.getAllAsync()
        ListType.SALES_CREDIT_NOTES -> documentQueries.getAllAsync()
        ListType.PURCHASE_CREDIT_NOTES -> recurringQueries.getAllAsync()
        ListType.CORRECTIVE_SALES_INVOICES -> itemQueries.getAllAsync()
        ListType.CORRECTIVE_PURCHASE_INVOICES -> bankQueries.getAllAsync()
        ListType.CONTACTS -> accountQueries.getAllAsync()
    } as RealmResults<RealmModel>

    override fun isPurchaseInvoicesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.PURCHASE_INVOICES, subscriptionType, countryCode)
    }

    /**
     * After this, any results returned by loadAll or search belong to a closed Realm.
     */
    override fun close() {
        realm.close()
    }

    /**
     * Passes isOnline to every repository search; like loadAll, it needs a case for every ListType
     * and casts the result unchecked.
     */
    override fun search(query: String, type: ListType, correctableOnly: Boolean) = when (type) {
        ListType.PAYMENTS -> invoiceQueries.search(query, isOnline)
        ListType.CORRECTIVE_PURCHASE_INVOICES -> bankQueries.search(query, isOnline)
        ListType.CORRECTIVE_SALES_INVOICES -> itemQueries.search(query, isOnline)
        ListType.TRANSFERS -> transactionQueries.searchTransactions(TransactionSearchFilter.TRANSFER, query, isOnline)
        ListType.EXPENSES -> transactionQueries.searchTransactions(TransactionSearchFilter.EXPENSE, query, isOnline)
        ListType.INCOMES -> transactionQueries.searchTransactions(TransactionSearchFilter.INCOME, query, isOnline)
        // SALES_ESTIMATES calls searchQuotes with false, and QUOTES below calls it with true.
        ListType.SALES_ESTIMATES -> paymentQueries.searchQuotes(false, query, isOnline)
        ListType.PURCHASE_CREDIT_NOTE_QUICK_ENTRIES -> purchaseQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.CREDIT_NOTE,
            isOnline
        )
        ListType.PURCHASE_INVOICE_QUICK_ENTRIES -> purchaseQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.INVOICE,
            isOnline
        )
        ListType.SALES_CREDIT_NOTE_QUICK_ENTRIES -> salesQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.CREDIT_NOTE,
            isOnline
        )
        ListType.SALES_INVOICE_QUICK_ENTRIES -> salesQuickEntries.queryByTypeAndSearch(
            query,
            QuickEntryType.INVOICE,
            isOnline
        )
        ListType.QUOTES -> paymentQueries.searchQuotes(true, query, isOnline)
        ListType.PURCHASE_CREDIT_NOTES -> recurringQueries.search(query, isOnline)
        ListType.SALES_CREDIT_NOTES -> documentQueries.search(query, isOnline)
        // With correctableOnly set, purchase and sales invoices use their searchCorrectable
        // variants instead of the full search.
        ListType.PURCHASE_INVOICES -> if (!correctableOnly) supplierQueries.search(
            query,
            isOnline
        ) else supplierQueries.searchCorrectable(query, isOnline)
        ListType.SALES_INVOICES -> if (!correctableOnly) contactQueries.search(
            query,
            isOnline
        ) else contactQueries.searchCorrectable(query, isOnline)
        ListType.CONTACTS -> accountQueries.searchContacts(
            prefix = "",
            query = query,
            isOnline = isOnline
        )
    } as RealmResults<RealmModel>

    /**
     * Gates all four quick entry list types in SearchFilterDispatcher; three of them are also
     * combined there with the credit note or purchase invoice check.
     */
    override fun isQuickEntriesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.QUICK_ENTRIES, subscriptionType, countryCode)
    }

    override fun isCorrectivePurchaseInvoicesAvailable(): Boolean {
        return apiFeatures.isAllowed(BusinessFeature.CORRECTIVE_PURCHASE_INVOICES, subscriptionType, countryCode)
    }

    /**
     * Gates CORRECTIVE_SALES_INVOICES in SearchFilterDispatcher and is true only when
     * countryCode.isSpain() is.
     */
    override fun isCountrySupported(): Boolean {
        return countryCode.isSpain()
    }
}
