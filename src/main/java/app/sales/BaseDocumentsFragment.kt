/*
 * Shows the documents of one document group as a list. A DocumentsFragmentViewModel holds the
 * state, and its documents and selectedFilter LiveData drive the list, the empty state and the
 * active-filter bar. onAttach injects dependencies, builds the view model, seeds the filter from
 * the arguments or the per-business cache, and registers the observers. onViewCreated then binds
 * the views those observers write to. The filter toolbar item opens DocumentsFilterActivity, and
 * its result is written back into selectedFilter. The host must implement
 * DocumentsFragmentListener, which handles clicks, refresh and loading state, while subclasses
 * supply the group, empty texts, screen name and analytics.
 */
package app.sales

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.data.FilterPreferenceStore
import app.databinding.FragmentDocumentsBinding
import app.document.filter.DocumentFilter
import base.HostActivity
import app.main.BaseListFragment
import app.main.SelectionState
import app.main.ToolbarHost
import app.realm2.AppComponent
import app.util2.setupRefreshLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.screens.filter.DocumentsFilterActivity
import com.zenvonor.accounting.documents.screens.list.DocumentsFragmentViewModel
import com.zenvonor.accounting.screens.views.legacy.ActiveFiltersView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2
import io.realm.RealmConfiguration
import javax.inject.Inject

abstract class BaseDocumentsFragment : BaseListFragment(), DocumentClickListener,
    SelectionState.SelectionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach from the host context and used for clicks, refresh, loading state and the
     * screen name.
     */
    var listener: DocumentsFragmentListener? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView, so refresh calls made without a view do
     * nothing.
     */
    var binding: FragmentDocumentsBinding? = null
    lateinit var activeFilters: ActiveFiltersView
    lateinit var documentsList: RecyclerView
    lateinit var documentsEmptyState: LinearLayout

    lateinit var viewModel: DocumentsFragmentViewModel

    @Inject
    lateinit var realmConfig: RealmConfiguration

    @Inject
    lateinit var businessId: String
    /**
     * Built in onAttach and read there to restore the cached filter for this fragment's tag, group
     * and business.
     */
    lateinit var documentFilterCache: FilterPreferenceStore

    @Inject
    lateinit var accountingApi: DocumentApiService

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var countryCode: Country.Code

    @Inject
    lateinit var financialSettings: FinancialSettings

    /**
     * Applied to the swipe layout on each onResume, so a change takes effect from the next resume.
     */
    var refreshEnabled = true

    /**
     * Used for the initial filter, the cache lookup and the extra sent to the filter screen.
     */
    abstract val documentGroup: InvoiceTypeFilter

    override fun getLayoutRes(): Int = R.layout.fragment_documents

    abstract fun isInvoiceFilterEnabled(): Boolean
    @StringRes abstract fun getEmptyTitleResId(): Int
    @StringRes abstract fun getEmptyDescriptionResId(): Int
    abstract fun trackFilterChange(documentFilter: DocumentFilter)

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return null
    }

    interface DocumentsFragmentListener : ToolbarHost {
        fun openTab(tab: DocumentApiService.SyncScope)
        fun onDocumentClick(document: Document)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first: the view model factory below reads the injected countryCode,
        // accountingApi and realmConfig.
        try {
            (accountingApplication.component as AppComponent).inject(this)
            listener = context as DocumentsFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Context must implement ${DocumentsFragmentListener::class.java.name} and ${DocumentsFragmentListener::class.java.name}")
        }
        // The quick-entries flag is computed once here, when the view model is created.
        val viewModelFactory = DocumentsViewModelFactory(
            countryCode,
            isInvoiceFilterEnabled(),
            accountingApi.featureChecker.isAllowed(
                DocumentApiService.BusinessFeature.QUICK_ENTRIES,
                accountingApi.accountingEdition,
                countryCode
            ),
            DocumentFilter(documentGroup),
            realmConfig
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[DocumentsFragmentViewModel::class.java]
        documentFilterCache = FilterPreferenceStore(context.applicationContext, 4)
        // Removing the key means a later onAttach that reuses this arguments Bundle will not apply
        // the passed filter again.
        arguments?.let {
            var filter = it.getParcelable<DocumentFilter>("DocumentsFilter")
            it.remove("DocumentsFilter")
            if (filter != null) {
                // An empty filter passed in falls back to the one cached for this business
                if (filter.correctiveFilterStatus == CorrectiveInvoiceStatus.None && filter.documentFilterStatus == PaymentStatus2.None && filter.documentGroup == InvoiceTypeFilter.All) {
                    filter = documentFilterCache.getDocumentFilter(
                        tag ?: "",
                        documentGroup,
                        businessId
                    )
                }
                viewModel.selectedFilter.value = filter
            }
        }
        // The observers use the fragment as lifecycle owner, and LiveData delivers only once it is
        // started, which is after onViewCreated has set the views.
        viewModel.documents.observe(this, documentsObserver)
        viewModel.selectedFilter.observe(this, filterObserver)
    }

    abstract fun notifyScreenName(listener: DocumentsFragmentListener?)

    /**
     * Setting the filter to null makes filterObserver hide the active-filter bar.
     */
    inner class ClearFilterClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            viewModel.selectedFilter.value = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: FragmentDocumentsBinding = FragmentDocumentsBinding.bind(view)
        // The fragment itself handles pull-to-refresh through onRefresh.
        binding.swipeRefresh.also { it ->
            it.setOnRefreshListener(this)
            it.setupRefreshLayout()
        }
        activeFilters = binding.activeFilters
        documentsList = binding.documentsList
        documentsEmptyState = binding.emptyState.documentsEmptyState
        activeFilters.setOnClickListener(ClearFilterClickListener())
        activeFilters.basicWordsSeparatorFormat = getString(R.string.sentence_words_separator_format)
        documentsEmptyState.findViewById<TextView>(R.id.emptyTitle).text = getString(getEmptyTitleResId())
        documentsEmptyState.findViewById<TextView>(R.id.emptyDescription).text = getString(getEmptyDescriptionResId())

        // Calls the host only after the views are bound, and the binding is stored last.
        notifyScreenName(listener)
        this.binding = binding
    }

    /**
     * Adds the filter item with id 1, which onSelected matches. It shows as active only for a
     * non-default filter: for example, group All with payment None and corrective None gives
     * enabled false, while any other value for one of them gives true.
     */
    override fun addSearchItem(options: ArrayList<SelectionState>) {
        super.addSearchItem(options)
        val selectionState =
            SelectionState(1, R.string.filter, R.drawable.ic_filter_inactive, R.drawable.ic_filter_active)
        selectionState.listener = this
        val documentFilter = viewModel.selectedFilter.value
        selectionState.enabled = documentFilter != null &&
                !(documentFilter.documentGroup == InvoiceTypeFilter.All
                        && documentFilter.documentFilterStatus == PaymentStatus2.None
                        && documentFilter.correctiveFilterStatus == CorrectiveInvoiceStatus.None)
        options.add(selectionState)
    }

    /**
     * Opens the filter screen with the current active filter and this fragment's tag. If either
     * the host activity or the active filter is missing, nothing happens.
     */
    override fun onSelected(id: Int) {
        when (id) {
            1 -> {
                val hostActivity = activity ?: return
                val documentFilter = viewModel.activeFilter.value ?: return
                val intent = Intent(hostActivity as HostActivity, DocumentsFilterActivity::class.java)
                intent.putExtra("DocumentsFilter", documentFilter)
                intent.putExtra("DocumentsFilterTag", tag ?: "")
                intent.putExtra("InvoiceDocumentGroup", documentGroup.name)
                // Request code 240 is the one onActivityResult checks for.
                startActivityForResult(intent, 240)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK, so a cancelled filter screen leaves the filter unchanged.
        if (requestCode == 240 && resultCode == -1 && data != null) {
            val filterValue: DocumentFilter? =
                data.getParcelableExtra<DocumentFilter>("DocumentsFilter")
            if (filterValue != null) {
                // The subclass records analytics before the filter is applied.
                this.trackFilterChange(filterValue)
                viewModel.selectedFilter.value = filterValue
            }
        }
    }

    /**
     * Each non-null result gets a new adapter. The list stays visible, and the empty state shows
     * only when there are no items: 0 is VISIBLE and 8 is GONE, so totalSize 0 gives 0.
     */
    val documentsObserver = Observer<MergedDocumentsIterator<RealmDocument, Document>?> {
        if (it != null) {
            documentsList.setAdapter(
                DocumentsAdapter(
                    it,
                    this@BaseDocumentsFragment,
                    countryCode,
                    financialSettings.baseCurrency,
                    isInvoiceFilterEnabled()
                )
            )

            val emptyStateVisibility = if (it.totalSize == 0) 0 else 8
            documentsList.setVisibility(View.VISIBLE)
            documentsEmptyState.setVisibility(emptyStateVisibility)
        } else {
            // INVISIBLE hides both views but keeps their layout space.
            documentsList.setVisibility(View.INVISIBLE)
            documentsEmptyState.setVisibility(View.INVISIBLE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Matches the spinner to the host's loading state, and treats a missing host as not
        // loading.
        setRefreshing(listener?.isLoading() ?: false)
        binding?.swipeRefresh?.setEnabled(refreshEnabled)
    }

    /**
     * Hides the bar when the filter is null or formats to nothing, and otherwise shows the
     * formatted text.
     */
    val filterObserver = Observer<DocumentFilter?> { filter ->
        val formatFilters = filter?.formatFilters(resources)
        if (formatFilters == null || formatFilters.isNullOrEmpty()) {
            activeFilters.visibility = View.GONE
        } else {
            activeFilters.visibility = View.VISIBLE
            activeFilters.updateFiltersText(formatFilters)
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
    }

    fun showRefreshing() {
        this.binding?.swipeRefresh?.setRefreshing(true)
    }

    fun hideRefreshing() {
        this.binding?.swipeRefresh?.setRefreshing(false)
    }

    override fun onDocumentClick(document: Document) {
        listener?.onDocumentClick(document)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy reachable.
        binding = null
    }

    override fun onRefresh() {
        // Pull-to-refresh does not reload locally. It asks the host to open the TRANSACTIONS sync
        // scope.
        listener?.openTab(DocumentApiService.SyncScope.TRANSACTIONS)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
