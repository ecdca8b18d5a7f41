/*
 * Builds Realm queries over the stored money transactions and runs them. Each query starts from
 * query() on the repository's realm and adds conditions, which combine as AND unless a group joins
 * them with OR. Every query except the date-range search ends in the newestFirst order. Most
 * results come from findAllAsync, so they load in the background; searchTransactions can instead
 * load them before it returns. Ids and search text are matched as strings, and types as enum
 * ordinals against the stored type field.
 */
package app.ledger

import app.transactions.TransactionsFilter
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.TransactionSearchFilter
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

/**
 * Queries on the stored money transactions (income, expense, transfer, deposit); a transaction's
 * type is stored as the ordinal of its [TransactionTypeEnum].
 */
class TransactionsRepository : RealmRepository<RealmTransaction>, TransactionRepository {

    /**
     * Both constructors pass straight to RealmRepository, one with an open Realm and one with a
     * configuration.
     */
    constructor(realm: Realm) : super(realm)

    constructor(config: RealmConfiguration) : super(config)

    override fun realmClass(): Class<RealmTransaction> = RealmTransaction::class.java

    /**
     * Every query in this class starts here, so all of them read RealmTransaction from the realm
     * the repository was built with.
     */
    private fun query(): RealmQuery<RealmTransaction> = realm.where(RealmTransaction::class.java)

    /** Newest first; the last update breaks ties between transactions of the same day. */
    private fun RealmQuery<RealmTransaction>.newestFirst() =
        sort(TRANSACTION_DATE, Sort.DESCENDING, UPDATE_DATE, Sort.DESCENDING)

    /** IN keeps income, OUT expenses; an account matches as source or destination. */
    fun buildQuery(filter: TransactionsFilter): RealmQuery<RealmTransaction> {
        val query = query()
        // ALL adds no type condition, so every type stays in the results, including transfers and
        // deposits.
        when (filter.transactionLedgerAccountType) {
            TransactionFilterType.IN -> query.equalTo(TYPE, TransactionTypeEnum.INCOME.ordinal)
            TransactionFilterType.OUT -> query.equalTo(TYPE, TransactionTypeEnum.EXPENSE.ordinal)
            TransactionFilterType.ALL -> Unit
        }
        // The group keeps the OR from mixing with the type condition before it: for account "A1"
        // and IN, the query reads type = income AND (source A1 OR destination A1). An empty id
        // adds no account condition.
        if (filter.accountId.isNotEmpty()) {
            query.beginGroup()
                .equalTo("accountSource.id", filter.accountId)
                .or()
                .equalTo("accountDest.id", filter.accountId)
                .endGroup()
        }
        // The path runs through the paymentLines list, so a transaction matches when any one of
        // its lines books to this ledger account.
        if (filter.ledgerId.isNotEmpty()) {
            query.equalTo("paymentLines.ledgerAccount.id", filter.ledgerId)
        }
        return query.newestFirst()
    }

    /**
     * Runs the same query as findTransactionsByCriteria, asynchronously.
     */
    fun findAllByFilter(filter: TransactionsFilter): RealmResults<RealmTransaction> =
        buildQuery(filter).findAllAsync()

    override fun findTransactionsByCriteria(filter: TransactionsFilter): RealmResults<RealmTransaction> =
        buildQuery(filter).findAllAsync()

    /**
     * Unlike buildQuery, this accepts any transaction type, transfers and deposits included, and
     * matches it by ordinal.
     */
    override fun findTransactionsByType(transactionType: TransactionTypeEnum): RealmResults<RealmTransaction> =
        query().equalTo(TYPE, transactionType.ordinal).newestFirst().findAllAsync()

    /** Income or expenses dated within [start, end]; a missing bound leaves that side open. */
    fun findByDateRangeAndType(start: Date?, end: Date?, type: TransactionTypeEnum): RealmResults<RealmTransaction> {
        val query = query()
        // Both bounds are inclusive, and with both null the query covers every date.
        start?.let { query.greaterThanOrEqualTo(TRANSACTION_DATE, it) }
        end?.let { query.lessThanOrEqualTo(TRANSACTION_DATE, it) }
        // Any other type adds no type condition, so asking for a transfer returns transactions of
        // every type within the dates.
        if (type == TransactionTypeEnum.INCOME || type == TransactionTypeEnum.EXPENSE) {
            query.equalTo(TYPE, type.ordinal)
        }
        // Sorts by date only, so transactions on the same date are not ordered by updateDate here.
        return query.sort(TRANSACTION_DATE, Sort.DESCENDING).findAllAsync()
    }

    /**
     * Transfers cover bank transfers and bank deposits; the text matches anywhere in the reference
     * or the contact's name. [async] runs the query asynchronously, as the other searches do.
     */
    override fun searchTransactions(
        transactionType: TransactionSearchFilter,
        searchText: String,
        async: Boolean
    ): RealmResults<RealmTransaction> {
        val query = query()
        // INCOME and EXPENSE each match one ordinal; TRANSFER matches two inside a group, so its
        // OR stays apart from the text condition added below.
        when (transactionType) {
            TransactionSearchFilter.INCOME -> query.equalTo(TYPE, TransactionTypeEnum.INCOME.ordinal)
            TransactionSearchFilter.EXPENSE -> query.equalTo(TYPE, TransactionTypeEnum.EXPENSE.ordinal)
            TransactionSearchFilter.TRANSFER -> query.beginGroup()
                .equalTo(TYPE, TransactionTypeEnum.BANK_TRANSFER.ordinal)
                .or()
                .equalTo(TYPE, TransactionTypeEnum.BANK_DEPOSIT.ordinal)
                .endGroup()
        }
        // Realm's like treats the asterisk as any run of characters, so the text may stand
        // anywhere in the field.
        val pattern = "*$searchText*"
        query.beginGroup()
            .like(REFERENCE, pattern, Case.INSENSITIVE)
            .or()
            .like("contact.name", pattern, Case.INSENSITIVE)
            .endGroup()
        // The return value is not reassigned because Realm's query methods change the query in
        // place and return it; buildQuery relies on this too.
        query.newestFirst()
        // With async false the results are loaded before this returns, so no looper thread is
        // needed to receive them.
        return if (async) query.findAllAsync() else query.findAll()
    }

    /**
     * These names must match RealmTransaction's field names, because Realm resolves them only when
     * a query runs.
     */
    companion object {
        private const val TYPE = "type"
        private const val REFERENCE = "reference"
        private const val TRANSACTION_DATE = "transactionDate"
        private const val UPDATE_DATE = "updateDate"
    }
}
