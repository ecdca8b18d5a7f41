/*
 * Shows and edits the transaction filter: a LinearLayout that implements the presenter's view
 * interface and updates its labels, type selectors and set-as-default switch whenever the
 * presenter pushes state. Accounts and ledger accounts are not chosen inline; the presenter passes
 * the option list, and this view launches PickerActivity for a result on the hosting Activity. The
 * picked id comes back through setAccountId or setLedgerAccountId, which look it up in the
 * presenter's model and either apply it or reset the selection. When the presenter emits a
 * finished filter, setFilter hands it to resultCallback together with the switch state.
 */
package com.zenvonor.accounting.transactions.screens.filter.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import pickeritems.toDisplayPairs
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import transactionsfilter.TransactionsFilterModel
import transactionsfilter.TransactionsFilterPresenter
import transactionsfilter.TransactionsFilterView2

class TransactionsFilterView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    TransactionsFilterView2 {

    /**
     * Type selector views; each must carry its TransactionFilterType in its tag, because
     * setTransactionType casts the tag and throws on any other value.
     */
    val typeViews = arrayListOf<TextView>()

    /**
     * Must be assigned before setAccountId or setLedgerAccountId runs, otherwise reading it
     * throws.
     */
    lateinit var presenter: TransactionsFilterPresenter
    var clickListener: FilterClickListener? = null
    var resultCallback: ResultCallback? = null

    /**
     * Receives the finished filter from setFilter, along with a dismissal signal.
     */
    interface ResultCallback {
        fun onLedgerAccountSelected(
            transactionType: TransactionFilterType,
            ledger: LedgerAccount?,
            account: Account?,
            setAsDefault: Boolean
        )

        fun onDismiss()
    }

    /**
     * Launches the ledger picker with request code 2, and the context must be an Activity for the
     * cast to succeed. The first entry has an empty id, which is the value setLedgerAccountId
     * treats as a reset.
     */
    override fun setLedgerAccountOptions(current: LedgerAccount?, ledgers: List<LedgerAccount>) {
        val data = ArrayList<Pair<String, String>>()
        data.add(Pair("", resources.getString(R.string.transaction_filter_ledger_account_default)))
        data.addAll(ledgers.toDisplayPairs())
        (this.context as Activity).startActivityForResult(
            PickerActivity.createIntent(this.context, R.string.ledger_account_label, data, null),
            2
        )
    }

    /**
     * Works like the ledger picker but uses request code 1, so the host can tell the two results
     * apart.
     */
    override fun setAccountOptions(current: Account?, accounts: List<Account>) {
        val data = ArrayList<Pair<String, String>>()
        data.add(Pair("", resources.getString(R.string.transaction_filter_account_default)))
        data.addAll(accounts.toDisplayPairs())
        (this.context as Activity).startActivityForResult(
            PickerActivity.createIntent(this.context, R.string.account, data, null),
            1
        )//这里会打开一个新的activity
    }

    override fun setAccount(account: Account?) {

        val label = findViewById<TextView>(R.id.accountChoice)
        label.text = account?.displayName ?: context.resources.getString(R.string.transaction_filter_account_default)
    }

    /**
     * A non-empty id applies the matching model account and does nothing if none matches. An empty
     * id clears the account, refreshes the view and then shows the default label.
     */
    fun setAccountId(accountId: String) {
        if (accountId.isNotEmpty()) {
            val account = presenter.model.accounts.firstOrNull { account -> account.id == accountId }
            if (account == null) {
                return
            }
            presenter.setAccount(account)
        } else {//这里是在account那里选择reset的
            presenter.model.account = null
            presenter.refreshView()
            presenter.view?.setAccount(presenter.model.account)
        }
    }

    override fun setLedgerAccount(ledger: LedgerAccount?) {

        val label = findViewById<TextView>(R.id.transaction_filter_ledger_account_choice)
        label.text =
            ledger?.toDisplayString() ?: context.resources.getString(R.string.transaction_filter_ledger_account_default)

    }

    /**
     * Searches only filteredLedgerAccounts, so an id outside the current filtered list is silently
     * ignored.
     */
    fun setLedgerAccountId(ledgerAccountId: String) {
        if (ledgerAccountId.isNotEmpty()) {
            val ledger = presenter.model.filteredLedgerAccounts.firstOrNull { ledger -> ledger.id == ledgerAccountId }
            if (ledger == null) {
                return
            }
            presenter.setLedgerAccount(ledger)
        } else {//这里是在ledger那里选择reset的
            presenter.model.selectLedgerAccount(null)
            presenter.refreshView()
            presenter.view?.setLedgerAccount(presenter.model.selectedLedgerAccount)
        }
    }

    /**
     * Marks each view whose tag equals the given type as selected and deselects every other view.
     */
    override fun setTransactionType(transactionLedgerAccountType: TransactionFilterType) {

        for (view in typeViews) {
            val type = view.tag as TransactionFilterType
            view.isSelected = (transactionLedgerAccountType == type)
        }
    }

    /**
     * Does nothing when resultCallback is null. The switch is read at call time, so its current
     * checked state becomes setAsDefault.
     */
    override fun setFilter(filter: TransactionsFilterModel.TransactionsFilter) {

        resultCallback?.onLedgerAccountSelected(
            filter.transactionLedgerAccountType,
            filter.ledgerAccount,
            filter.account,
            (findViewById<SwitchField>(R.id.setAsDefaultViewSwitchTransaction)).checked//switch状态
        )
    }

    override fun setFilterFlags(showDefault: Boolean, shouldDefault: Boolean) {
        val setAsDefaultSwitch = findViewById<SwitchField>(R.id.setAsDefaultViewSwitchTransaction)
        setAsDefaultSwitch.checked = shouldDefault//switch状态
        setAsDefaultSwitch.isEnabled = showDefault//switch是否可以点击
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Reports user changes to the type, ledger account id and account id.
     */
    interface FilterClickListener {
        fun onTransactionTypeChanged(type: TransactionFilterType)

        fun onLedgerAccountIdChanged(id: String)

        fun onAccountIdChanged(id: String)
    }

    /**
     * Lets an owner receive a FilterClickListener, or null.
     */
    interface ClickListenerHolder {
        fun setFilterView(clickListener: FilterClickListener?)
    }

}
