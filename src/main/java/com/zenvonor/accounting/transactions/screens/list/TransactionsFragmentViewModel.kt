/*
 * Holds the filter for the transaction list screen and derives everything the screen observes from
 * it. Each filter change made through updateFilterData or clearFilters reruns two things: the
 * transactions switchMap, which builds new async Realm queries, and the filterViewData map, which
 * resolves labels and the title. showEmptyState watches separate queries that ignore the user's
 * filter, plus the filter itself. The repositories passed in are closed in onCleared.
 */
package com.zenvonor.accounting.transactions.screens.list

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ledger.LedgerAccountRepositoryImpl
import app.ledger.TransactionsRepository
import app.realm.livedata.addMergeSources
import app.realm.livedata.asListLiveData
import app.realm.livedata.asLiveObject
import app.subscription.SubscriptionTypeUtils
import app.transactions.TransactionsFilter
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.database.entities.RealmDated
import com.zenvonor.accounting.database.realm.checkedFirst
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import io.realm.RealmConfiguration
import io.realm.RealmResults
import payment.TalreLiaRepository
import accounts.AccountsRepository

class TransactionsFragmentViewModel(
    val config: RealmConfiguration,
    val api: DocumentApiService,
    val transactionsRepository: TransactionsRepository,
    val talreLiaRepository: TalreLiaRepository,
    val accountsRepository: AccountsRepository,
    val ledgerRepository: LedgerAccountRepositoryImpl
) : ViewModel() {

    val filter: MutableLiveData<TransactionsFilter> = MutableLiveData(TransactionsFilter())

    /**
     * Each filter change drops the previous sources and builds a fresh list of queries. For
     * example, an empty ledgerId gives [payments, transactions], while any ledgerId gives only
     * [transactions]. The unchecked casts let both result types share one list typed by
     * RealmDated.
     */
    val transactions: LiveData<List<RealmResults<RealmDated>>> = Transformations.switchMap(filter) { filterData ->
        val queries = arrayListOf<RealmResults<RealmDated>>()

        if (filterData.ledgerId.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            queries.add(talreLiaRepository.buildFilterQuery(filterData).findAllAsync() as RealmResults<RealmDated>)
        }

        @Suppress("UNCHECKED_CAST")
        queries.add(transactionsRepository.buildQuery(filterData).findAllAsync() as RealmResults<RealmDated>)

        queries.asListLiveData()
    }

    /**
     * Built with a new TransactionsFilter instead of the current filter value, so user filtering
     * does not change it; only showEmptyState reads it.
     */
    private val allPayments: LiveData<RealmResults<RealmTalreLia>> by lazy {
        talreLiaRepository.findByFilter(TransactionsFilter()).asLiveObject()
    }

    private val allTransactions: LiveData<RealmResults<RealmTransaction>> by lazy {
        transactionsRepository.findAllByFilter(TransactionsFilter()).asLiveObject()
    }

    // True only while there are no payments, no transactions and no active filter
    val showEmptyState: LiveData<Boolean> by lazy {
        // Starts as true until a source emits. Every emission from any of the three sources
        // triggers a recompute, and value is written only when it changes, so observers are not
        // notified twice with the same result.
        MediatorLiveData<Boolean>().apply {
            value = true
            addMergeSources(allPayments, allTransactions, filter) {
                // A source counts as empty whenever checkedFirst returns null for its current
                // value.
                val noPayments = allPayments.value.checkedFirst() == null
                val noTransactions = allTransactions.value.checkedFirst() == null
                // A null filter value counts as unfiltered.
                val noFilter = filter.value?.isFiltered != true

                val newValue = noPayments && noTransactions && noFilter
                if (value != newValue) {
                    value = newValue
                }
            }
        }
    }
    /**
     * Display state for the filter bar. The no-arg constructor gives an unfiltered ALL state with
     * empty ids and labels.
     */
    data class FilterViewData(val isFiltered: Boolean,val accountId: String,val accountLabel: String,val ledgerId: String,
        val ledgerLabel: String,val transactionLedgerAccountType: TransactionFilterType,@StringRes val titleRes: Int) {
        constructor() : this(false, "","","", "", TransactionFilterType.ALL, -1)}
    /**
     * Runs on every filter change. The repository lookups are synchronous, and an id with no match
     * yields an empty label.
     */
    val filterViewData: LiveData<FilterViewData> = Transformations.map(filter) { filterData ->
        val account = accountsRepository.getById(filterData.accountId)?.displayName ?: ""
        val ledgerAccount = ledgerRepository.getById(filterData.ledgerId)?.displayText() ?: ""
        // Start-type editions use the type's titleRes; all other editions use its
        // accountingTitleRes.
        val title = when(SubscriptionTypeUtils.isStartType(api.getAccountingEdition())) {
            true -> filterData.transactionLedgerAccountType.titleRes
            false -> filterData.transactionLedgerAccountType.accountingTitleRes
        }

        FilterViewData(
            filterData.isFiltered,
            filterData.accountId,
            account,
            filterData.ledgerId,
            ledgerAccount,
            filterData.transactionLedgerAccountType, title)
    }

    /**
     * Assigning a new default filter reruns both derived LiveData. Like updateFilterData, it uses
     * setValue, so it must be called on the main thread.
     */
    fun clearFilters() { filter.value = TransactionsFilter() }

    /**
     * Also returns false when filter holds no value.
     */
    fun isFilterActive(): Boolean = filter.value?.isFiltered ?: false

    /**
     * Closes each of the four repositories once the ViewModel is cleared.
     */
    override fun onCleared() {
        transactionsRepository.close()
        talreLiaRepository.close()
        accountsRepository.close()
        ledgerRepository.close()
    }

    fun updateFilterData(filterData: TransactionsFilter) { filter.value = filterData }
}
