/*
 * Holds the state of a transaction filter: the ALL/IN/OUT type, the chosen account, one ledger
 * account slot per type, and the ledger accounts visible for the current type. Choosing a ledger
 * account while the type is ALL can switch the type to match that account. applyTransactionType
 * rebuilds the visible list whenever the type is set.
 */
package transactionsfilter

import app.attachment.Filter
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.isExpense
import com.zenvonor.accounting.transactions.entities.isIncome
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType

/**
 * Data class equality and copy cover only the two constructor lists; the selection state below is
 * not part of them.
 */
data class TransactionsFilterModel(
    val ledgerAccounts: List<LedgerAccount>,
    val accounts: List<Account>
) {
    var ledgerAccount: LedgerAccount? = null
    private var incomeLedgerAccount: LedgerAccount? = null
    private var expenseLedgerAccount: LedgerAccount? = null
    var account: Account? = null
    /**
     * Empty until applyTransactionType first runs; it is cleared and refilled in place, so anyone
     * holding this list sees the change.
     */
    val filteredLedgerAccounts = ArrayList<LedgerAccount>()
    var transactionType: TransactionFilterType = TransactionFilterType.ALL

    /**
     * Reads the slot that matches the current type, so the reported selection can change after a
     * type change alone.
     */
    val selectedLedgerAccount: LedgerAccount?
        get() = when (transactionType) {
            TransactionFilterType.IN -> incomeLedgerAccount
            TransactionFilterType.OUT -> expenseLedgerAccount
            else -> ledgerAccount
        }

    fun selectLedgerAccount(selectedLedgerAccount: LedgerAccount?) {
        // Example: with type ALL, picking an income-only account switches the type to IN and
        // narrows the list to income accounts; then only incomeLedgerAccount is set below. An
        // account that is neither income nor expense switches to OUT.
        if (selectedLedgerAccount != null && transactionType === TransactionFilterType.ALL) {
            val newTransactionType: TransactionFilterType
            if (selectedLedgerAccount.isIncome() && selectedLedgerAccount.isExpense()) {
                newTransactionType = TransactionFilterType.ALL
            } else if (selectedLedgerAccount.isIncome()) {
                newTransactionType = TransactionFilterType.IN
            } else {
                newTransactionType = TransactionFilterType.OUT
            }
            applyTransactionType(newTransactionType)
        }

        when (transactionType) {
            TransactionFilterType.IN -> {
                incomeLedgerAccount = selectedLedgerAccount
                // An account that is both income and expense is also copied to the ALL and OUT
                // slots, so it stays selected if the type changes.
                if (selectedLedgerAccount != null && selectedLedgerAccount.isExpense()) {
                    ledgerAccount = selectedLedgerAccount
                    expenseLedgerAccount = selectedLedgerAccount
                }
            }
            TransactionFilterType.OUT -> {
                expenseLedgerAccount = selectedLedgerAccount
                if (selectedLedgerAccount != null && selectedLedgerAccount.isIncome()) {
                    ledgerAccount = selectedLedgerAccount
                    incomeLedgerAccount = selectedLedgerAccount
                }
            }
            else -> {
                ledgerAccount = selectedLedgerAccount
                incomeLedgerAccount = selectedLedgerAccount
                expenseLedgerAccount = selectedLedgerAccount
            }
        }
    }

    fun applyTransactionType(transactionType: TransactionFilterType) {
        this.transactionType = transactionType
        filteredLedgerAccounts.clear()
        for (ledgerAccount in ledgerAccounts) {
            // && binds tighter than ||, so each type is paired with its own check; ALL keeps every
            // account.
            if (transactionType === TransactionFilterType.ALL || transactionType === TransactionFilterType.IN && ledgerAccount.isIncome() || transactionType === TransactionFilterType.OUT && ledgerAccount.isExpense()) {
                filteredLedgerAccounts.add(ledgerAccount)
            }
        }
    }

    /**
     * The default values describe an unfiltered state: all types, no account and no ledger
     * account.
     */
    data class TransactionsFilter(
        val transactionLedgerAccountType: TransactionFilterType = TransactionFilterType.ALL,
        val account: Account? = null,
        val ledgerAccount: LedgerAccount? = null,
    ) : Filter
}
