/*
 * Contract for transaction queries, each returning RealmResults. It offers a free-text search
 * within a search filter that can run asynchronously, a listing by transaction type and a listing
 * by a TransactionsFilter.
 */
package app.ledger

import app.data.access.DtoQuery
import app.transactions.TransactionsFilter
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.TransactionSearchFilter
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import io.realm.RealmResults

interface TransactionRepository : DtoQuery<RealmTransaction> {

    /**
     * Search transactions by [transactionType] and [searchText].
     */
    fun searchTransactions(
        transactionType: TransactionSearchFilter,
        searchText: String,
        async: Boolean
    ): RealmResults<RealmTransaction>

    /**
     * Find all transactions of the given type.
     */
    fun findTransactionsByType(transactionType: TransactionTypeEnum): RealmResults<RealmTransaction>

    /** Transactions matching [filter]. */
    fun findTransactionsByCriteria(filter: TransactionsFilter): RealmResults<RealmTransaction>
}
