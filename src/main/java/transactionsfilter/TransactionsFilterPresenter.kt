/*
 * Mediates between TransactionsFilterModel and a TransactionsFilterView2. Each user action updates
 * the model first, then refreshView recomputes the flags, then the view receives the model's
 * current selections. The injected TransactionsFilter is the baseline whose type and ids are
 * compared with the model.
 */
package transactionsfilter

import app.transactions.TransactionsFilter
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType

class TransactionsFilterPresenter(
    val model: TransactionsFilterModel,
    private val filterState: TransactionsFilter
) {
    var view: TransactionsFilterView2? = null

    fun setAccount(account: Account?) {
        model.account = account
        refreshView()
        view?.setAccount(model.account)
    }

    fun setLedgerAccount(ledgerAccount: LedgerAccount?) {
        model.selectLedgerAccount(ledgerAccount)
        refreshView()
        // The type is pushed too, because selecting a ledger account may have switched it.
        view?.setLedgerAccount(model.selectedLedgerAccount)
        view?.setTransactionType(model.transactionType)
    }

    /**
     * A null view only detaches. Otherwise the model state is pushed before the flags.
     */
    fun bindView(view: TransactionsFilterView2?) {
        this.view = view
        if (view != null) {
            view.setTransactionType(model.transactionType)
            view.setAccount(model.account)
            view.setLedgerAccount(model.selectedLedgerAccount)
            refreshView()
        }
    }

    fun setTransactionType(transactionType: TransactionFilterType) {
        // Choosing the active type again toggles back to ALL: with IN active, IN gives ALL and OUT
        // gives OUT.
        model.applyTransactionType(if (model.transactionType === transactionType) TransactionFilterType.ALL else transactionType)
        refreshView()
        view?.setTransactionType(model.transactionType)
        view?.setAccount(model.account)
        view?.setLedgerAccount(model.selectedLedgerAccount)
    }

    fun refreshView() {
        // True when either the model or the stored filter differs from the unfiltered default.
        val hasChanges =
            model.transactionType !== TransactionFilterType.ALL ||
                model.account != null ||
                model.selectedLedgerAccount != null ||
                filterState.transactionLedgerAccountType !== TransactionFilterType.ALL
        val transactionFilterEqual = model.transactionType === filterState.transactionLedgerAccountType
        // No selection matches an empty stored id. Otherwise the ids must be equal, and a null
        // selection against a non-empty id compares false.
        val ledgerFilterEqual = if (model.selectedLedgerAccount == null && filterState.ledgerId.isEmpty()) {
            true
        } else {
            model.selectedLedgerAccount?.id.equals(filterState.ledgerId)
        }
        val accountFilterEqual = if (model.account == null && filterState.accountId.isEmpty()) {
            true
        } else {
            model.account?.id.equals(filterState.accountId)
        }
        val filtersEquals = transactionFilterEqual && ledgerFilterEqual && accountFilterEqual
        view?.setFilterFlags(hasChanges, filtersEquals)
    }
}
