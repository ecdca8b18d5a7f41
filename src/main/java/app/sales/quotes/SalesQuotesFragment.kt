/*
 * Shows the current business's sales quotes as a list grouped by month, with a filter that can be
 * cached, applied or cleared. onViewCreated builds the grouping controller and adapter, and each
 * onResume reloads the list through reloadWithFilter. A filter comes back from the filter screen
 * through onActivityResult, which parks it in the fragment arguments so the next reload applies
 * it. reloadQuotes is the single place that re-queries the store and refreshes the empty states,
 * the active-filter bar and the filter menu item. The host activity must implement
 * SalesQuotesListener, which is checked in onAttach.
 */
package app.sales.quotes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.CrashReporter
import app.data.FilterPreferenceStore
import app.databinding.FragmentDocumentsBinding
import app.document.titleRes
import app.main.BaseListFragment
import app.main.SelectionState
import app.main.ToolbarHost
import app.realm2.AppComponent
import app.transactions.list.DateGroupedTransactions
import app.transactions.list.ListItem
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.api.service.DocumentApiService.SyncScope
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuotesFilterActivity
import com.zenvonor.accounting.screens.views.legacy.ActiveFiltersView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import org.threeten.bp.LocalDate
import javax.inject.Inject
import quote.filter.SalesQuotesFilter

/**
 * Acts as its own click, menu-selection and pull-to-refresh listener, so the adapter and the menu
 * item call straight back into this fragment.
 */
class SalesQuotesFragment : BaseListFragment(),
    TransactionListAdapter.OnTransactionClickListener,
    SelectionState.SelectionListener,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var accountingApi: DocumentApiService
    private lateinit var adapter: TransactionListAdapter
    private lateinit var salesQuotesController: DateGroupedTransactions<SalesQuotesFilter>
    private lateinit var salesQuotesListView: RecyclerView
    private lateinit var salesQuotesActiveFiltersView: ActiveFiltersView
    private lateinit var filterMenuItem: SelectionState
    private var listener: SalesQuotesListener? = null
    private lateinit var quoteFilterCache: FilterPreferenceStore

    private lateinit var binding: FragmentDocumentsBinding

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * The filter currently in force, starting as a default SalesQuotesFilter; it is replaced from
     * the cache, the arguments or the clear action.
     */
    private var filterStatus = SalesQuotesFilter()

    @Inject
    lateinit var countryCode: Country.Code

    @Inject
    lateinit var businessId: String

    /**
     * Host contract, used to forward a tapped quote and to ask for another tab to be opened.
     */
    interface SalesQuotesListener : ToolbarHost {
        fun onEstimateSelected(estimate: SalesQuoteEstimate)
        fun openTab(type: SyncScope)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun getLayoutRes(): Int = R.layout.fragment_documents

    /**
     * Shows the general empty state only when the store holds no estimates and no filter is
     * active, so a filtered search with no hits never shows it; isInvisible keeps the layout's
     * space reserved.
     */
    private fun updateEmptyStateVisibility() {
        val isEmpty = !accountingApi.store.dataSources.quotes().hasEstimates() && !filterStatus.isFiltering
        binding.emptyState.containerLayout.isInvisible = !isEmpty
    }

    /**
     * Re-queries the store with today's date and regroups the results by month, then resyncs every
     * filter-dependent view, so any change to filterStatus should be followed by a call here.
     */
    private fun reloadQuotes() {
        val data = accountingApi.store.dataSources.quotes().filterEstimates(
            filterStatus,
            LocalDate.now()
        ).map { ListItem.DocumentItem(it) }

        salesQuotesController.groupByMonth(data, LocalDate.now())

        adapter.notifyDataSetChanged()

        // The empty-search view is separate from the general empty state: it appears only when an
        // active filter returns nothing.
        val isEmptyState = data.isEmpty() && filterStatus.isFiltering
        setVisible(binding.documentsFragmentEmptySearchState.root, isEmptyState)

        updateEmptyStateVisibility()

        // Builds one label per non-default criterion; for example a non-All type with status None
        // gives a list of one label, and the defaults for both give an empty list.
        val appliedFilters = filterStatus.run {
            ArrayList<String>().apply {
                if (type != QuoteEstimateType.All) add(resources.getString(type.labelRes))
                if (quoteStatus != SalesQuoteStatusFilter.None) add(
                    resources.getString(quoteStatus.labelRes)
                )
            }
        }
        salesQuotesActiveFiltersView.updateFiltersText(appliedFilters)
        salesQuotesActiveFiltersView.setResultsNumber(adapter.resultsNumber)
        updateItems()

        filterMenuItem.enabled = filterStatus.isFiltering

        // Hidden when no filter is active, so it can only be tapped to clear filters while a
        // filter is in effect.
        salesQuotesActiveFiltersView.isGone = !filterStatus.isFiltering
    }

    /**
     * Clearing also drops FILTER_KEY from the arguments, otherwise the next onResume would read
     * the old filter back in through reloadWithFilter.
     */
    private inner class ClearFiltersClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            filterStatus = SalesQuotesFilter()
            reloadQuotes()
            arguments?.remove(FILTER_KEY)
        }
    }

    /**
     * Arguments take precedence: if they hold FILTER_KEY, that filter replaces filterStatus before
     * reloading; otherwise the current filter is reloaded as is.
     */
    private fun reloadWithFilter(hasFilter: Boolean) {
        updateEmptyStateVisibility()

        val extras = arguments
        if (extras != null && extras.containsKey(FILTER_KEY)) {
            // The arguments are copied into a throwaway Intent so getParcelableExtra can read the
            // filter; a missing value falls back to a default filter.
            val transactionFilterIntent = Intent()
            transactionFilterIntent.putExtras(extras)
            filterStatus = (transactionFilterIntent.getParcelableExtra<SalesQuotesFilter>(FILTER_KEY)
                ?: SalesQuotesFilter()) as SalesQuotesFilter
            reloadQuotes()
        } else {
            reloadQuotes()
        }
    }

    /**
     * Only a successful result from the filter screen counts, and the arguments are replaced
     * rather than merged; the filter takes effect when onResume next runs reloadWithFilter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<SalesQuotesFilter>(FILTER_KEY)?.let {
                arguments = Bundle().also { args ->
                    args.putParcelable(FILTER_KEY, it)
                }
            }
        }
    }

    override fun onTransactionClick(salesQuoteEstimate: SalesQuoteEstimate) {
        listener?.onEstimateSelected(salesQuoteEstimate)
    }

    /**
     * Injection runs before the listener cast, and a failed cast is rethrown with a message naming
     * the required interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            (accountingApplication.appComponent as AppComponent).inject(this)
            listener = context as SalesQuotesListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "${context.javaClass} must implement ${SalesQuotesListener::class.java.name} " +
                        "and ${SalesQuotesListener::class.java.name}"
            )
        }
    }

    /**
     * Pull-to-refresh does not reload here; it asks the host to open the tab for the transactions
     * sync scope.
     */
    override fun onRefresh() {
        listener?.openTab(SyncScope.TRANSACTIONS)
    }

    /**
     * Opens the filter screen with the current filter as its starting point; its result comes back
     * through onActivityResult.
     */
    override fun onSelected(itemId: Int) {
        if (itemId == ACOTION_FILTER) {
            val context = activity as AppCompatActivity
            with(Intent(context, SalesQuotesFilterActivity::class.java)) {
                putExtra(FILTER_KEY, filterStatus)
                startActivityForResult(this, REQUEST_CODE_FILTER)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reloadWithFilter(listener?.isSelected ?: false)
    }

    override fun getCountryPosition(code: Country.Code): Int {
        return code.titleRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDocumentsBinding.bindDocumentsLayout(view)
        with(binding) {
            salesQuotesListView = documentsList
            salesQuotesActiveFiltersView = activeFilters

            activity?.let { quoteFilterCache = FilterPreferenceStore(it, 3) }

            // Without an explicit filter, fall back to the one cached for this business
            var filter = (filterStatus.quoteStatus.name != SalesQuoteStatusFilter.None.name) || (filterStatus.type.name != QuoteEstimateType.All.name)
            // With the default filter (status None and type All), the filter cached for businessId
            // is used instead; any non-default criterion keeps the current filter.
            filterStatus = if (filter) filterStatus else quoteFilterCache.getQuotesFilter(businessId)


            // The controller starts with no items and is filled by reloadQuotes; the two strings
            // are the labels for the current and previous month groups.
            salesQuotesController = DateGroupedTransactions(
                filterStatus, emptyList(),
                accountingApi.store.dataSources.accounts().findAll(),
                resources.getString(R.string.trends_this_month),
                resources.getString(R.string.trends_last_month),
                crashReporter
            )


            adapter = TransactionListAdapter(salesQuotesController, this@SalesQuotesFragment, countryCode, false)
            salesQuotesListView.adapter = adapter
            salesQuotesActiveFiltersView.run {
                setOnClickListener(
                    ClearFiltersClickListener()
                )
                basicWordsSeparatorFormat = getString(R.string.sentence_words_separator_format)
            }
            emptyState.run {
                titleView.text = getString(R.string.quotes_empty_state_title)
                descriptionView.text = getString(R.string.sales_empty_description)
            }
            updateEmptyStateVisibility()
        }
        // Tells the host which tab is showing, using a fixed name.
        listener?.showTab("SalesQuotesFragment")
    }

    /**
     * Adds the filter action to the toolbar items; it shows the inactive or active icon, and
     * reloadQuotes keeps its enabled flag in step with filterStatus.
     */
    override fun addSearchItem(itemList: ArrayList<SelectionState>) {
        super.addSearchItem(itemList)

        filterMenuItem = SelectionState(
            ACOTION_FILTER,
            R.string.filter,
            R.drawable.ic_filter_inactive,
            R.drawable.ic_filter_active
        )
        filterMenuItem.listener = this
        filterMenuItem.enabled = filterStatus.isFiltering
        itemList.add(filterMenuItem)
    }

    /**
     * The filter key is shared by the fragment arguments, the filter screen's launch extras and
     * its result extras.
     */
    companion object {
        private const val ACOTION_FILTER = 1
        private const val REQUEST_CODE_FILTER = 240
        private const val FILTER_KEY = "SalesQuotesFilter"
        private const val ZERO_INDEX = 0
    }
}
