/*
 * Builds the data behind an overview screen from one Realm instance: week, month and year
 * summaries of payments and transactions, a few accounts and contacts, quote totals, purchase and
 * sales document summaries, and recent activity. Every exposed LiveData is lazy, so its Realm
 * query or mediator is built only on first access. The twelve date-filtered sources get their date
 * only through refresh or setLocalDateForTrends, and the document models start observing only
 * through refresh. Combined values come from MediatorLiveData objects fed by addMergeSources, with
 * a task or lambda that reads the current source values and publishes a summary.
 */
package com.zenvonor.accounting.overview

import accounts.AccountsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import business.BusinessRepository
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import contacts.ContactsRepository
import app.creditnote.repository.RealmPurchaseCreditNoteRepository
import app.creditnote.repository.RealmSalesCreditNoteRepository
import app.invoices.data.RealmCorrectivePurchaseInvoiceRepository
import app.invoices.data.RealmCorrectiveSalesInvoiceRepository
import app.invoices.data.RealmPurchaseInvoiceRepository
import app.invoices.data.RealmSalesInvoiceRepository
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.Sort
import app.ledger.TransactionsRepository
import app.realm.livedata.RealmFilterLiveData
import app.realm.livedata.RealmTransformLiveData
import app.realm.livedata.addMergeSources
import app.realm.livedata.asLiveObject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import payment.TalreLiaRepository
import app.quickentry.dao.RealmPurchaseQuickEntryRepository
import app.quickentry.dao.QuickEntryQueries
import app.documents.summary.DocumentsSummary2
import app.quote.data.RealmQuoteEstimateRepository
import settings.realm.SubscriptionRepository
import app.documents.summary.DocumentsSummary

/**
 * The country code is passed on to both document summaries; the Realm configuration goes to
 * RealmViewModel, which supplies the realm shared by every repository below.
 */
class OverviewViewModel(val countryCode: Country.Code, config: RealmConfiguration) : RealmViewModel(config) {

    private val businessRepository: BusinessRepository = BusinessRepository(realm)

    private val accountsRepository: AccountsRepository = AccountsRepository(realm)

    private val contactsRepository: ContactsRepository = ContactsRepository(realm)

    private val salesQuotesRepository: RealmQuoteEstimateRepository = RealmQuoteEstimateRepository(realm)

    private val subscriptionRepository: SubscriptionRepository = SubscriptionRepository(realm)

    /**
     * Internal rather than private, which lets tasks in this package that receive this view model
     * query payments and transactions through it.
     */
    internal val transactionsRepository: TransactionsRepository = TransactionsRepository(realm)

    internal val talreLiaRepository: TalreLiaRepository = TalreLiaRepository(realm)

    // The quick entry repository takes 0 for purchases and 1 for sales
    private val purchaseDocumentModel: DocumentsSummary<RealmPurchaseInvoice, RealmCorrectivePurchaseInvoice, RealmPurchaseQuickEntry, RealmPurchaseCreditNote> =
            DocumentsSummary(countryCode, RealmPurchaseInvoiceRepository(realm), RealmCorrectivePurchaseInvoiceRepository(realm),
                    RealmPurchaseCreditNoteRepository(realm), RealmPurchaseQuickEntryRepository(realm, 0))

    /**
     * Mirrors the purchase model with the sales repositories; the quick entry repository is the
     * same class as for purchases, cast to the sales query type.
     */
    private val salesDocumentModel: DocumentsSummary<RealmSalesInvoice, RealmCorrectiveSalesInvoice, RealmSalesQuickEntry, RealmSalesCreditNote> =
            DocumentsSummary(countryCode, RealmSalesInvoiceRepository(realm), RealmCorrectiveSalesInvoiceRepository(realm),
                    RealmSalesCreditNoteRepository(realm), RealmPurchaseQuickEntryRepository(realm, 1) as QuickEntryQueries<RealmSalesQuickEntry>)

    /**
     * Read once when the view model is built, so the subscription query keeps this id even if the
     * stored business changes later.
     */
    private val businessId: String? = businessRepository.business?.id

    /**
     * The four filtered sources are declared below this property, which works because each is lazy
     * and is created when periodSummary first reads it.
     */
    val weekSummary: LiveData<PeriodSummary> by lazy {
        periodSummary(weekIncomePayments, weekExpensePayments, weekIncomeTransactions, weekExpenseTransactions)
    }

    /**
     * Produces no results until setFilter gives it a date, so the week summary stays empty until
     * setLocalDateForTrends has run.
     */
    private val weekIncomePayments: RealmFilterLiveData<RealmTalreLia> by lazy {
        RealmFilterLiveData(WeekTalreLiaIncome(this))
    }

    private val weekExpensePayments: RealmFilterLiveData<RealmTalreLia> by lazy {
        RealmFilterLiveData(WeekTalreLiaExpenses(this))
    }

    private val weekIncomeTransactions: RealmFilterLiveData<RealmTransaction> by lazy {
        RealmFilterLiveData(WeekTransactionIncome(this))
    }

    private val weekExpenseTransactions: RealmFilterLiveData<RealmTransaction> by lazy {
        RealmFilterLiveData(WeekTransactionExpenses(this))
    }

    /**
     * Same shape as the week summary, using the month-scoped filters.
     */
    val monthSummary: LiveData<PeriodSummary> by lazy {
        periodSummary(monthIncomePayments, monthExpensePayments, monthIncomeTransactions, monthExpenseTransactions)
    }

    private val monthIncomePayments: RealmFilterLiveData<RealmTalreLia> by lazy {
        RealmFilterLiveData(MonthTalreLiaIncome(this))
    }

    private val monthExpensePayments: RealmFilterLiveData<RealmTalreLia> by lazy {
        RealmFilterLiveData(MonthTalreLiaExpenses(this))
    }

    private val monthIncomeTransactions: RealmFilterLiveData<RealmTransaction> by lazy {
        RealmFilterLiveData(MonthTransactionIncome(this))
    }

    private val monthExpenseTransactions: RealmFilterLiveData<RealmTransaction> by lazy {
        RealmFilterLiveData(MonthTransactionExpenses(this))
    }

    /**
     * Same shape again, using the year-scoped filters.
     */
    val yearSummary: LiveData<PeriodSummary> by lazy {
        periodSummary(yearIncomeContactPayments, yearExpenseContactPayments, yearIncomeTransactions, yearExpenseTransactions)
    }

    private val yearIncomeContactPayments: RealmFilterLiveData<RealmTalreLia> by lazy {
        RealmFilterLiveData(YearTalreLiaIncome(this))
    }

    private val yearExpenseContactPayments: RealmFilterLiveData<RealmTalreLia> by lazy {
        RealmFilterLiveData(YearTalreLiaExpenses(this))
    }

    private val yearIncomeTransactions: RealmFilterLiveData<RealmTransaction> by lazy {
        RealmFilterLiveData(YearTransactionIncome(this))
    }

    private val yearExpenseTransactions: RealmFilterLiveData<RealmTransaction> by lazy {
        RealmFilterLiveData(YearTransactionExpenses(this))
    }

    /**
     * Applies the repository's account filters, sorts by display name A to Z and keeps at most
     * MAX_ACCOUNTS, so with eight matching accounts only the first five alphabetically are
     * emitted.
     */
    val firstAccounts: LiveData<RealmResults<RealmAccount>> by lazy {
        val query = accountsRepository.realm.where(RealmAccount::class.java)
        accountsRepository.applyAccountFilters(query)
        query.sort("displayName", Sort.ASCENDING)
        query.limit(MAX_ACCOUNTS)
        query.findAllAsync().asLiveObject()
    }

    /**
     * Skips system contacts and sorts by update date, newest first, capped at
     * LAST_CONTACTS_VISIBLE_COUNT, so the four most recently updated contacts are shown.
     */
    val latestContacts: LiveData<RealmResults<RealmContact>> by lazy {
        val query = contactsRepository.realm.where(RealmContact::class.java)
        query.equalTo("system", false)
        query.sort("updateDate", Sort.DESCENDING)
        query.limit(LAST_CONTACTS_VISIBLE_COUNT)
        contactsRepository.applyContactFilters(query)
        query.findAllAsync().asLiveObject()
    }

    /**
     * Recomputed by the availability task each time the subscription results for businessId
     * change; nothing is published before that task runs.
     */
    val quotesEnabled: LiveData<Boolean> by lazy {
        val mediatorLiveData: MediatorLiveData<Boolean> = MediatorLiveData()
        mediatorLiveData.addMergeSources(*arrayOf(subscription), action = SubscriptionQuotesAvailabilityTask(this, mediatorLiveData));
        mediatorLiveData
    }

    /**
     * Merges the quote count with the pending and expired totals; the summary task receives this
     * view model and reads those three sources from it.
     */
    val quotesSummary: LiveData<QuotesSummary> by lazy {
        val mediatorLiveData: MediatorLiveData<QuotesSummary> = MediatorLiveData()
        mediatorLiveData.addMergeSources(*arrayOf(salesQuoteAmount, pendingSalesQuoteTotal, recentlyExpiredSalesQuotesTotal), action = SalesQuoteSummaryTask(this, mediatorLiveData))
        mediatorLiveData
    }

    /**
     * Counts every quote returned by getAllAsync, whatever its status, through the count mapper.
     */
    internal val salesQuoteAmount: LiveData<Int> by lazy {
        RealmTransformLiveData(salesQuotesRepository.getAllAsync(), SalesQuoteCountMapper)
    }

    /**
     * Matches quotes whose status field equals the enum constant's name string, so renaming the
     * PENDING constant would change which stored rows match.
     */
    internal val pendingSalesQuoteTotal: LiveData<Double> by lazy {
        val query = salesQuotesRepository.realm.where(RealmSalesQuoteEstimate::class.java)
        query.equalTo("status", QuoteDocumentStatus.PENDING.name)
        RealmTransformLiveData(query.findAllAsync(), SalesQuoteTotalsMapper)
    }

    /**
     * LocalDate.now() is evaluated only once, on first access, so neither refresh nor a change of
     * day moves the expiry cut-off.
     */
    internal val recentlyExpiredSalesQuotesTotal: LiveData<Double> by lazy {
        RealmTransformLiveData(salesQuotesRepository.findExpired(LocalDate.now()),
                ExpiredSalesQuoteTotalsMapper)
    }

    /**
     * Emits nothing useful until refresh has made the purchase model observe its sources for a
     * date.
     */
    val purchasesSummary: LiveData<DocumentsSummary2> by lazy {
        purchaseDocumentModel.summaryLiveData
    }

    val salesSummary: LiveData<DocumentsSummary2> by lazy {
        salesDocumentModel.summaryLiveData
    }

    /**
     * Merges the latest transactions and latest payments so the recent activity task can combine
     * them into one summary.
     */
    val transactionsSummary: LiveData<TransactionsSummary> by lazy {
        val mediatorLiveData: MediatorLiveData<TransactionsSummary> = MediatorLiveData()
        mediatorLiveData.addMergeSources(*arrayOf(recentTransactions, recentPayments), action = RecentActivityTask(this, mediatorLiveData))
        mediatorLiveData
    }

    /**
     * Newest date first, with timestamp breaking ties inside a day, capped at
     * MAX_RECENT_TRANSACTIONS, so with seven transactions on one date the five latest by timestamp
     * are kept.
     */
    internal val recentTransactions: LiveData<RealmResults<RealmTransaction>> by lazy {
        val query = transactionsRepository.realm.where(RealmTransaction::class.java)
        query.sort("date", Sort.DESCENDING, "timestamp", Sort.DESCENDING)
        query.limit(MAX_RECENT_TRANSACTIONS)
        query.findAllAsync().asLiveObject()
    }

    /**
     * Same ordering for payments, except that updateDate breaks ties on equal dates.
     */
    internal val recentPayments: LiveData<RealmResults<RealmTalreLia>> by lazy {
        val query = talreLiaRepository.realm.where(RealmTalreLia::class.java)
        query.sort("date", Sort.DESCENDING, "updateDate", Sort.DESCENDING)
        query.limit(MAX_RECENT_TRANSACTIONS)
        query.findAllAsync().asLiveObject()
    }

    /**
     * Matches subscriptions whose id equals the business id captured at construction.
     */
    internal val subscription: LiveData<RealmResults<RealmSubscription>> by lazy {
        val query = subscriptionRepository.realm.where(RealmSubscription::class.java)
        query.equalTo("id", businessId)
        query.findAllAsync().asLiveObject()
    }

    // Publishes a summary only once all four sources have delivered results
    private fun periodSummary(incomePayments: LiveData<RealmResults<RealmTalreLia>>,
                              expensePayments: LiveData<RealmResults<RealmTalreLia>>,
                              incomeTransactions: LiveData<RealmResults<RealmTransaction>>,
                              expenseTransactions: LiveData<RealmResults<RealmTransaction>>): LiveData<PeriodSummary> {
        // Holds no value until the lambda below has seen all four sources non-null.
        val mediatorLiveData: MediatorLiveData<PeriodSummary> = MediatorLiveData()
        // Runs whenever any source emits; it reads the current value of all four, so whichever
        // source emits last triggers the first summary.
        val summaryComputation: () -> Unit = {
            val safeIncomePayments = incomePayments.value
            val safeExpensePayments = expensePayments.value
            val safeIncomeTransactions = incomeTransactions.value
            val safeExpenseTransactions = expenseTransactions.value

            if (safeIncomePayments != null &&
                    safeExpensePayments != null &&
                    safeIncomeTransactions != null &&
                    safeExpenseTransactions != null) {
                // Each later emission publishes a fresh summary built from the latest value of
                // every source.
                mediatorLiveData.value = PeriodSummary(safeIncomePayments, safeExpensePayments,
                        safeIncomeTransactions, safeExpenseTransactions)
            }
        }
        // Wires the four sources into the mediator; without this step the lambda would never run.
        mediatorLiveData.addMergeSources(*arrayOf(incomePayments, expensePayments,
                incomeTransactions, expenseTransactions), action = summaryComputation)
        return mediatorLiveData
    }

    /**
     * Document models take the full date-time, while the trend filters get only its date,
     * truncated to midnight in setLocalDateForTrends.
     */
    fun refresh(dateTime: LocalDateTime) {
        purchaseDocumentModel.observeSources(dateTime)
        salesDocumentModel.observeSources(dateTime)
        val localDate = dateTime.toLocalDate()
        setLocalDateForTrends(localDate)
    }

    /**
     * Touching each lazy source here creates all twelve filtered sources even if no summary is
     * observed; any time on the same day gives the same filter value because the time is reset to
     * midnight.
     */
    fun setLocalDateForTrends(date: LocalDate) {
        val dateTime = LocalDateTime.of(date, LocalTime.MIDNIGHT)
        weekIncomePayments.setFilter(dateTime)
        weekExpensePayments.setFilter(dateTime)
        weekIncomeTransactions.setFilter(dateTime)
        weekExpenseTransactions.setFilter(dateTime)
        monthIncomePayments.setFilter(dateTime)
        monthExpensePayments.setFilter(dateTime)
        monthIncomeTransactions.setFilter(dateTime)
        monthExpenseTransactions.setFilter(dateTime)
        yearIncomeContactPayments.setFilter(dateTime)
        yearExpenseContactPayments.setFilter(dateTime)
        yearIncomeTransactions.setFilter(dateTime)
        yearExpenseTransactions.setFilter(dateTime)
    }

    /**
     * Holds the four result sets as delivered by the filtered sources, split into income and
     * expense for payments and for transactions.
     */
    data class PeriodSummary(val incomeContactPayments: RealmResults<RealmTalreLia>,
                             val expenseContactPayments: RealmResults<RealmTalreLia>,
                             val incomeTransactions: RealmResults<RealmTransaction>,
                             val expenseTransactions: RealmResults<RealmTransaction>)

    /**
     * Totals come from the pending and expired mappers and quotesAmount from the count mapper.
     */
    data class QuotesSummary(val pendingTotal: Double,
                             val expiredTotal: Double,
                             val quotesAmount: Int)

    data class TransactionsSummary(val payments: RealmResults<RealmTalreLia>,
                                   val transactions: RealmResults<RealmTransaction>)

    /**
     * Declared as Long because Realm's query limit takes a long value.
     */
    companion object {
        const val LAST_CONTACTS_VISIBLE_COUNT = 4L
        const val MAX_ACCOUNTS = 5L
        const val MAX_RECENT_TRANSACTIONS = 5L
    }
}
