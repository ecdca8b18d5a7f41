/*
 * Holds the transaction list filter. isFiltered is true when any field differs from its default.
 */
package app.transactions

import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType

data class TransactionsFilter(
    val transactionLedgerAccountType: TransactionFilterType = TransactionFilterType.ALL,
    val accountId: String = "",
    val ledgerId: String = ""
) {
  val isFiltered
    get() = transactionLedgerAccountType != TransactionFilterType.ALL ||
        accountId.isNotEmpty() || ledgerId.isNotEmpty()
}
