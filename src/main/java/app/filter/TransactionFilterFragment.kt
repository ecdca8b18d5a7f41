/*
 * Hosts the transaction filter screen. It builds its views by hand, restores the saved filter for
 * the current business and passes results to the host activity. onCreate gets the API service and
 * business id. onCreateView then loads ledger accounts and accounts into the model, creates the
 * presenter with the stored filter, fills the type grid and applies the arguments or saved state
 * to the presenter. View events reach the presenter or the filter view through this fragment, and
 * selection and dismiss results go to the activity when it implements the result callback.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import app.attachment.ScreenArgs
import app.data.FilterPreferenceStore
import app.databinding.TransactionsFilterBinding
import app.onboarding2.MenuItemClickListener
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.subscription.SubscriptionTypeUtils
import app.ui.clicks.ActionClickListener
import collections.CollectionsHelper
import app.util2.setCloseNavigation
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.incomeExpenseCategories
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import com.zenvonor.accounting.transactions.screens.filter.view.TransactionsFilterView
import fragments.OfflineAwareFragment
import transactionsfilter.TransactionsFilterModel
import transactionsfilter.TransactionsFilterPresenter

/**
 * Serves as both the filter view's click listener and its result callback, so view events pass
 * through here before they reach the presenter or the activity.
 */
class TransactionFilterFragment : OfflineAwareFragment(), TransactionsFilterView.FilterClickListener, TransactionsFilterView.ResultCallback {
    /**
     * Holds the activity that receives results. It stays null when the activity does not implement
     * ResultCallback, and then dismiss and selection results are dropped.
     */
    private var resultCallback: TransactionsFilterView.ResultCallback? = null
    /**
     * Read from the arguments or saved state in onCreateView and written back in
     * onSaveInstanceState. PHONE adds a close button to the toolbar.
     */
    private var screenType: ScreenArgs.ScreenType? = null

    lateinit var model: TransactionsFilterModel
    lateinit var accountingApi: DocumentApiService
    lateinit var presenter: TransactionsFilterPresenter
    lateinit var businessId: String
    lateinit var binding: TransactionsFilterBinding

    /**
     * Runs after onCreateView, so binding is already set. The filter view is pointed at this
     * fragment, which forwards to the activity, rather than at the activity itself.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        if (activity is TransactionsFilterView.ResultCallback) {
            val callback = activity as TransactionsFilterView.ResultCallback
            (binding.secondaryFilterView as TransactionsFilterView).resultCallback = this
            resultCallback = callback
        }
        if (activity is TransactionsFilterView.ClickListenerHolder) {
            (activity as TransactionsFilterView.ClickListenerHolder).setFilterView(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this.activity
        // Without an activity, accountingApi and businessId stay uninitialized, and onCreateView
        // fails on its first access to them.
        if (activity != null) {
            val app = activity.application as AccountingApplication
            val component = app.applicationComponent as AppComponent
            accountingApi = ApiServiceProvider.createApi(component.contract)
            businessId = ApiServiceProvider.getBusinessId(component.session)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.activity_transaction_filter, container, false)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val accountChoice = ViewBindings.findChildViewById<TextView>(root, R.id.accountChoice) as TextView?
            ?: throw missingView(R.id.accountChoice)
        val accountTitle = ViewBindings.findChildViewById<TextView>(root, R.id.accountTitle) as TextView?
            ?: throw missingView(R.id.accountTitle)
        val accountsSection = ViewBindings.findChildViewById<LinearLayout>(root, R.id.accountsSection) as LinearLayout?
            ?: throw missingView(R.id.accountsSection)
        // The inflated root must itself be the TransactionsFilterView. Any other root type fails
        // this cast with a ClassCastException.
        val filterView = root as TransactionsFilterView
        val ledgerAccountTitle = ViewBindings.findChildViewById<TextView>(root, R.id.ledgerAccountTitle) as TextView?
            ?: throw missingView(R.id.ledgerAccountTitle)
        val ledgerAccountsSection = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ledgerAccountsSection) as LinearLayout?
            ?: throw missingView(R.id.ledgerAccountsSection)
        val moneyTypeContainer = ViewBindings.findChildViewById<GridLayout>(root, R.id.moneyTypeContainer) as GridLayout?
            ?: throw missingView(R.id.moneyTypeContainer)
        val setAsDefaultSwitch = ViewBindings.findChildViewById<SwitchField>(root, R.id.setAsDefaultViewSwitchTransaction) as SwitchField?
            ?: throw missingView(R.id.setAsDefaultViewSwitchTransaction)
        val toolbarStatusLayout = ViewBindings.findChildViewById<ToolbarStatusLayout>(root, R.id.toolbar_status_layout) as ToolbarStatusLayout?
            ?: throw missingView(R.id.toolbar_status_layout)
        val ledgerAccountChoice = ViewBindings.findChildViewById<TextView>(root, R.id.transaction_filter_ledger_account_choice) as TextView?
            ?: throw missingView(R.id.transaction_filter_ledger_account_choice)
        val typesSection = ViewBindings.findChildViewById<LinearLayout>(root, R.id.typesSection) as LinearLayout?
            ?: throw missingView(R.id.typesSection)

        // The root is passed twice, as the binding root and as its secondary filter view, which
        // later code casts back to TransactionsFilterView.
        binding = TransactionsFilterBinding(filterView, accountChoice, accountTitle, accountsSection, filterView,
            ledgerAccountTitle, ledgerAccountsSection, moneyTypeContainer, setAsDefaultSwitch, toolbarStatusLayout,
            ledgerAccountChoice, typesSection)

        // Ledger accounts are reduced to their income and expense categories before they go into
        // the model, while accounts are used as loaded.
        val data = accountingApi.store.getAllDefault(LedgerAccount::class.java)
        val categories = data.incomeExpenseCategories
        val accounts = accountingApi.store.getAllDefault(Account::class.java)

        model = TransactionsFilterModel(categories, accounts)
        val store = FilterPreferenceStore(inflater.context, 5)
        // The stored filter is looked up by business id, so each business keeps its own saved
        // filter.
        val filter = store.getTransactionsFilter(businessId)
        presenter = TransactionsFilterPresenter(model, filter)
        (binding.secondaryFilterView as TransactionsFilterView).presenter = presenter

        // One option per transaction type in the money type grid
        val transactionsFilterView = binding.secondaryFilterView as TransactionsFilterView
        val subscriptionType = accountingApi.accountingEdition
        // Three fixed options in this order, so ALL, IN and OUT get the option ids 0, 1 and 2.
        val types = CollectionsHelper.listOf(arrayOf(TransactionFilterType.ALL, TransactionFilterType.IN, TransactionFilterType.OUT))
        transactionsFilterView.typeViews.clear()
        val typeContainer: ViewGroup? = transactionsFilterView.findViewById<GridLayout>(R.id.moneyTypeContainer)
        for (index in 0 until types.size) {
            val type = types[index]
            // Inflating with a parent attaches the option to the grid. getChildAt(index) finds it
            // only if the grid had no children before the loop.
            View.inflate(transactionsFilterView.context, R.layout.filter_option, typeContainer)
            val option = typeContainer!!.getChildAt(index) as TextView
            // The id holds the option's position and the tag holds its type, so either can
            // identify which option was tapped.
            option.id = index
            option.tag = type
            // The label depends on the subscription type
            option.setText(if (SubscriptionTypeUtils.usesPrimaryLabels(subscriptionType)) type.titleRes else type.accountingTitleRes)
            // The click listener carries the option's type to the filter view.
            option.setOnClickListener(ActionClickListener(transactionsFilterView, type))
            transactionsFilterView.typeViews.add(option)
        }

        // The presenter stays bound to this view until onDestroyView unbinds it.
        presenter.bindView(binding.secondaryFilterView as TransactionsFilterView)
        (binding.secondaryFilterView as TransactionsFilterView).clickListener = this

        // Saved state takes precedence over the fragment arguments, so after recreation the
        // selection written in onSaveInstanceState is restored instead of the initial one.
        val args = FilterArgs(savedInstanceState ?: arguments)
        screenType = args.screenType

        val ledgerAccountId = args.ledgerAccountId
        // A null or blank id skips the store lookup and leaves no ledger account to apply. The
        // account below follows the same rule.
        val ledgerAccount: LedgerAccount? = if (ledgerAccountId == null || ledgerAccountId.isBlank()) null else accountingApi.store.getDefault(ledgerAccountId, LedgerAccount::class.java)
        val accountId = args.accountId
        val accountEx: Account? = if (accountId == null || accountId.isBlank()) null else accountingApi.store.getDefault(accountId, Account::class.java)

        binding.toolbarStatusLayout.toolbar.inflateMenu(R.menu.menu_transaction_filter)
        binding.toolbarStatusLayout.toolbar.setTitle("")
        // Only the PHONE screen type gets a close navigation icon. Its click reaches the listener
        // with code 2, while the header uses 0 and the label uses 1.
        if (screenType === ScreenArgs.ScreenType.PHONE) {
            binding.toolbarStatusLayout.toolbar.setCloseNavigation()
            binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener(TransactionsFilterClickListener(this, 2))

        }

        binding.toolbarStatusLayout.toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))

        // The type is always applied. The account and ledger account are applied only when found,
        // so missing ones leave the presenter's existing values alone.
        presenter.setTransactionType(args.filterType)
        if (accountEx != null)
            presenter.setAccount(accountEx)
        if (ledgerAccount != null)
            presenter.setLedgerAccount(ledgerAccount)
        binding.headerView.setOnClickListener(TransactionsFilterClickListener(this, 0))
        (binding.labelView as View).setOnClickListener(TransactionsFilterClickListener(this, 1))
        (binding.secondaryFilterView as TransactionsFilterView).resultCallback = resultCallback
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding keeps the presenter from holding the destroyed view. The next onCreateView
        // binds a new one.
        presenter.bindView(null)
    }

    /**
     * Ledger account and account id changes go to the filter view, while type changes go straight
     * to the presenter.
     */
    override fun onLedgerAccountIdChanged(ledgerAccountId: String) {
        (binding.secondaryFilterView as TransactionsFilterView).setLedgerAccountId(ledgerAccountId)
    }

    override fun onTransactionTypeChanged(type: TransactionFilterType) {
        presenter.setTransactionType(type)
    }

    override fun onAccountIdChanged(accountId: String) {
        (binding.secondaryFilterView as TransactionsFilterView).setAccountId(accountId)
    }

    override fun getToolbarStatusLayout() = binding.toolbarStatusLayout

    /**
     * Forwarded only when the activity implements ResultCallback. Otherwise the event is ignored.
     */
    override fun onDismiss() {
        if (resultCallback != null) {
            resultCallback!!.onDismiss()
        }
    }

    /**
     * Passes the selection to the activity unchanged, including the filtered flag, or drops it
     * when there is no result callback.
     */
    override fun onLedgerAccountSelected(transactionLedgerAccountType: TransactionFilterType, ledgerAccount: LedgerAccount?, account: Account?, filtered: Boolean) {
        if (resultCallback != null)
            resultCallback!!.onLedgerAccountSelected(transactionLedgerAccountType, ledgerAccount, account, filtered)
    }

    /**
     * Saves the model's current selection rather than the launch arguments. The type is stored as
     * its ordinal, and the ids are null when nothing is selected.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val ledgerAccount = model.selectedLedgerAccount
        val account = model.account
        val args = FilterArgs(screenType, model.transactionType.ordinal, ledgerAccount?.id, account?.id)
        args.writeToBundle(outState)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
