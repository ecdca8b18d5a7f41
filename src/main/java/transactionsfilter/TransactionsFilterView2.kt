/*
 * Display side of the filter screen. The presenter pushes the model's type, account and ledger
 * account here, and refreshView sends the hasChanges flag and whether the model matches the stored
 * filter.
 */
package transactionsfilter

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType

interface TransactionsFilterView2 {
    fun setFilterFlags(hasChanges: Boolean, isClearEnabled: Boolean)

    fun setFilter(filter: TransactionsFilterModel.TransactionsFilter)
    fun setLedgerAccountOptions(selectedLedgerAccount: LedgerAccount?, ledgerAccounts: List<LedgerAccount>)
    fun setAccountOptions(selectedAccount: Account?, accounts: List<Account>)

    fun setAccount(selectedAccount: Account?)
    fun setLedgerAccount(selectedLedgerAccount: LedgerAccount?)
    fun setTransactionType(transactionType: TransactionFilterType)
}
