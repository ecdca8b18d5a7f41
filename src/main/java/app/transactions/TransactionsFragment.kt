/*
 * Shows the list of transactions with pull-to-refresh, a filter action and a bar that shows the
 * active filters. Dependencies are read from the app component in onAttach and passed to a lazily
 * built view model. The view model's LiveData drives the adapter, the empty state, the filter bar
 * and the filter icon. Filter choices go out to TransactionsFilterActivity and come back through
 * onActivityResult. A pull asks the host activity for a sync, and the pendingRefresh and isResumed
 * flags gate it across offline and online changes.
 */
package app.transactions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accounts.AccountsRepository
import app.breakdown.ViewModelFactory
import app.data.FilterPreferenceStore
import app.databinding.TransactionsFragmentBinding
import app.attachment.ScreenArgs
import app.filter.FilterArgs
import app.ledger.LedgerAccountRepositoryImpl
import app.ledger.TransactionsRepository
import app.main.BaseListFragment
import app.main.SelectionState
import app.main.ToolbarHost
import app.network.ConnectionType
import app.realm2.AppComponent
import scrolling.DelayedRunnable
import androidx.lifecycle.lifecycleScope
import app.realm2.ApiServiceProvider
import io.realm.Realm
import app.transactions.list.ListItem
import app.util2.setupRefreshLayout
import app.util2.setVisible
import com.google.android.material.appbar.AppBarLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.screens.views.recyclerviews.CustomRecyclerView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.screens.filter.TransactionsFilterActivity
import com.zenvonor.accounting.transactions.screens.list.TransactionsFragmentViewModel
import io.realm.RealmConfiguration
import payment.TalreLiaRepository

class TransactionsFragment : BaseListFragment(),
        TransactionsAdapter.OnItemClickListener,
        AppBarLayout.OnOffsetChangedListener,
        SelectionState.SelectionListener,
        SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: TransactionsFragmentBinding
    private lateinit var countryCode: Country.Code
    private lateinit var financialSettings: FinancialSettings
    private lateinit var transactionsAdapter: TransactionsAdapter
    private lateinit var api: DocumentApiService
    private lateinit var realmConfig: RealmConfiguration
    private lateinit var transactionsRepository: TransactionsRepository
    private lateinit var talreLiaRepository: TalreLiaRepository
    private lateinit var accountsRepository: AccountsRepository
    private lateinit var ledgerAccountsRepository: LedgerAccountRepositoryImpl
    private lateinit var transactionFilterCache: FilterPreferenceStore

    private var filterMenuItem: SelectionState? = null
    /**
     * Set when a pull sends a sync request. Cleared by stopRefreshing and showOfflineBar, so a
     * second pull sends nothing until then.
     */
    private var pendingRefresh = false
    /**
     * Cleared when the offline bar shows and set again on any connectivity change. onRefresh sends
     * nothing while it is false.
     */
    private var isResumed = true
    private var transactionsListener: TransactionsListener? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var businessId: String

    override fun getCountryPosition(countryCode: Country.Code): Int {
        return R.string.title_transactions
    }

    /**
     * Built on first use from fields that onAttach fills, so it must not be touched before
     * onAttach. The factory opens a Realm instance with the stored configuration.
     */
    private val viewModel: TransactionsFragmentViewModel by lazy {
        val factory = ViewModelFactory(
                Realm.getInstance(realmConfig),
                api,
                transactionsRepository,
                talreLiaRepository,
                accountsRepository,
                ledgerAccountsRepository
        )
        ViewModelProvider(viewModelStore, factory)[TransactionsFragmentViewModel::class.java]
    }

    override fun onItemClick(item: ListItem) {
        transactionsListener?.onItemSelected(item)
    }

    override fun onSelected(itemId: Int) {
        // Only the filter action is handled. If filterViewData holds no value yet, nothing opens.
        if (itemId == ACTION_FILTER) {
            viewModel.filterViewData.value?.let { filterData ->
                val context = activity!!
                val filterIntent = Intent(context, TransactionsFilterActivity::class.java)
                // The current type is passed as its ordinal with the ledger and account ids, so
                // the filter screen opens on the current choice. onActivityResult reads the same
                // FilterArgs back.
                FilterArgs(
                        ScreenArgs.ScreenType.PHONE,
                        filterData.transactionLedgerAccountType.ordinal,
                        filterData.ledgerId,
                        filterData.accountId
                ).writeToIntent(filterIntent)
                startActivityForResult(filterIntent, REQUEST_CODE_FILTER)
            }
        }
    }

    override fun addSearchItem(items: ArrayList<SelectionState>) {
        super.addSearchItem(items)

        val actionMenuItem = SelectionState(ACTION_FILTER, R.string.filter, R.drawable.ic_filter_inactive, R.drawable.ic_filter_active)
        // Kept in a field so the filter observer can later switch the icon between its inactive
        // and active drawables.
        filterMenuItem = actionMenuItem.apply {
            listener = this@TransactionsFragment
            enabled = viewModel.isFilterActive()
        }
        items.add(actionMenuItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        System.nanoTime()
        // Every repository gets the same Realm configuration as the view model.
        val component = (this.accountingApplication.component as AppComponent)
        countryCode = component.countryCode
        financialSettings = component.financialSettingsProvider
        api = ApiServiceProvider.provideAccountingApi(component)
        realmConfig = component.realmConfig
        transactionsRepository = TransactionsRepository(component.realmConfig)
        talreLiaRepository = TalreLiaRepository(component.realmConfig)
        accountsRepository = AccountsRepository(component.realmConfig)
        ledgerAccountsRepository = LedgerAccountRepositoryImpl(component.realmConfig)
        businessId = component.businessId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TransactionsFragmentBinding.bind(view)
        // The layout's root must be a SwipeRefreshLayout; otherwise this cast throws.
        swipeRefreshLayout = view as SwipeRefreshLayout

        System.nanoTime()

        // The host context must implement TransactionsListener; a non-null context of another type
        // makes this cast throw.
        transactionsListener = context as TransactionsListener?

        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setupRefreshLayout()

        System.nanoTime()

        //Set up adapter
        transactionsAdapter = TransactionsAdapter(
                view.context,
                this,
                countryCode,
                financialSettings.baseCurrency,
                api.accountingEdition,
                false,
                true
        )
        binding.recyclerView.setAdapter(transactionsAdapter)
        val recyclerView: CustomRecyclerView = binding.recyclerView
        // After each layout pass the list scrolls back to the top, through scrollToTop's delayed
        // post.
        recyclerView.layoutListener = { scrollToTop() }

        viewModel.showEmptyState.observe(viewLifecycleOwner, Observer { showEmptyState ->
            binding.emptyState.root.visibility = if (showEmptyState) View.VISIBLE else View.GONE
        })
        observeTransactions()

        val filterViewData = viewModel.filterViewData
        filterViewData.observe(viewLifecycleOwner, Observer { filterData ->
            if (filterData != null) {
                binding.apply {
                    // The type's title, then the account and ledger account chosen, if any.
                    activeFiltersView.setVisible(true)
                    // Blank labels are dropped. For example, a type title "Income", no account and
                    // ledger label "Sales" give the list ["Income", "Sales"].
                    activeFiltersView.updateFiltersText(listOf(getString(filterData.titleRes), filterData.accountLabel, filterData.ledgerLabel).filter { it.isNotEmpty() })
                    appBarLayout.setExpanded(true, true)
                }
            } else {
                binding.activeFiltersView.setVisible(false)
            }
            // The filter icon shows as active exactly while filter data is present.
            filterMenuItem?.enabled = filterData != null
        })

        binding.activeFiltersView.apply {
            setOnClickListener(FilterClearListener())
            setBasicWordsSeparatorFormat(getString(R.string.sentence_words_separator_format))
        }

        transactionsListener?.setCurrentFragmentTag("TransactionsFragment")

        // The saved filter for this business is loaded only when the view model's filter is not
        // already marked filtered, so a filter set earlier is kept.
        context?.let {
            //Initialise transaction filter
            transactionFilterCache = FilterPreferenceStore(it, 5)
            //Restore filter from storage if we have no other filters set
            if (viewModel.filter.value?.isFiltered != true) {
                viewModel.updateFilterData(transactionFilterCache.getTransactionsFilter(businessId))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // During a sync the spinner is shown. Otherwise it is stopped, which also clears
        // pendingRefresh, and the list is observed again.
        if (transactionsListener?.isSyncInProgress() == true) {
            startRefreshing()
        } else {
            stopRefreshing()
            observeTransactions()
        }
    }

    private fun observeTransactions() {
        val lifecycleOwner = viewLifecycleOwner
        // Observers are removed first because this runs from both onViewCreated and onResume. A
        // second observer would submit every list twice.
        viewModel.transactions.removeObservers(lifecycleOwner)
        viewModel.transactions.observe(lifecycleOwner, Observer { transactions ->
            transactionsAdapter.submitSections(transactions, lifecycleOwner.lifecycleScope)
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_transactions
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        pendingRefresh = false
        isResumed = false
        stopRefreshing()
        setRefreshEnabled(false)
    }

    private inner class FilterClearListener : View.OnClickListener {
        /**
         * Clears the view model's filters, refreshes the items and removes the three filter ids
         * from the fragment's arguments.
         */
        override fun onClick(v: View) {
            viewModel.clearFilters()

            updateItems()

            arguments?.let {
                it.remove("typeId")
                it.remove("ledgerAccountId")
                it.remove("accountId")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the filter screen applies a new TransactionsFilter. A cancelled
        // screen leaves the filter as it was.
        if (requestCode == REQUEST_CODE_FILTER) {
            if (resultCode == Activity.RESULT_OK) {
                val args = FilterArgs(data)
                val type = args.filterType
                val accountId = args.accountId
                val ledgerAccountId = args.ledgerAccountId
                val filter = TransactionsFilter(type, accountId, ledgerAccountId)
                viewModel.updateFilterData(filter)
            }
        }
    }

    /**
     * Any connectivity change allows pulls again and re-enables the layout. The spinner restarts
     * only if a request is still pending.
     */
    override fun onConnectivityChanged(connectionType: ConnectionType) {
        isResumed = true
        if (pendingRefresh) {
            startRefreshing()
        }
        setRefreshEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.appBarLayout.removeOnOffsetChangedListener(this)
    }

    /**
     * Guard example: a first pull sets pendingRefresh and asks the host to sync transactions. A
     * second pull before stopRefreshing does nothing.
     */
    override fun onRefresh() {
        if (!pendingRefresh && isResumed) {
            pendingRefresh = true
            transactionsListener?.openTab(DocumentApiService.SyncScope.TRANSACTIONS)
        }
    }

    /**
     * The initialization check lets the host call this before the view exists.
     */
    fun startRefreshing() {
        if (::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Clearing the flag here lets the next pull send a new sync request.
     */
    fun stopRefreshing() {
        pendingRefresh = false
        swipeRefreshLayout.isRefreshing = false
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return null
    }

    /**
     * An offset of 0 means the app bar is fully expanded, and only then is pulling enabled. While
     * a refresh is running, pulling is not disabled, so the spinner stays visible.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (offset == 0) {
            setRefreshEnabled(true)
        } else if (!swipeRefreshLayout.isRefreshing) {
            setRefreshEnabled(false)
        }
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout.isEnabled = enabled
    }

    private fun scrollToTop() {
        val mainActivity = activity as MainActivity
        // The scroll is posted with a 150 ms delay on the main activity's handler rather than run
        // at once.
        mainActivity.handler.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 150L)
    }

    /**
     * Must be implemented by the host context. It receives item taps and the request to sync
     * transactions.
     */
    interface TransactionsListener : ToolbarHost {

        fun onItemSelected(item: ListItem)

        fun openTab(type: DocumentApiService.SyncScope)
    }
}

/**
 * The id checked in onSelected to recognize the filter action.
 */
private const val ACTION_FILTER = 1
/**
 * Links the filter screen's start in onSelected to its result in onActivityResult.
 */
private const val REQUEST_CODE_FILTER = 20
