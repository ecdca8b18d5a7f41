/*
 * Runs a document filter screen. It builds a DocumentFilterController from the filter in the saved
 * state or arguments, plus a default filter read from FilterPreferenceStore, and attaches the
 * binding's filter view to it. Type, status and corrective-status clicks from that view go to the
 * presenter. Apply and cancel results come back through this fragment's ResultCallback methods and
 * are passed on to the hosting activity. onCreate must fill countryCode and businessId before
 * onCreateView reads them, and onActivityCreated wires the callbacks after binding exists.
 */
package app.documents.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.FilterPreferenceStore
import app.databinding.DocumentsScreenBinding
import app.document.filter.DocumentFilter
import app.document.filter.DocumentFilterController
import app.document.filter.DocumentFilterPresenter
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.ui.listeners.ClickListener
import app.util2.setCloseNavigation
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import fragments.OfflineAwareFragment
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2

class DocumentsFilterFragment : OfflineAwareFragment(),
        DocumentsFilterView.ClickListener,
        DocumentsFilterView.ResultCallback {

    /**
     * The filter being edited, written to the saved state so it survives recreation.
     */
    private lateinit var model: DocumentFilter
    private lateinit var presenter: DocumentFilterPresenter
    /**
     * Together with documentGroup and businessId, this picks which stored default filter is
     * loaded; it falls back to the empty string here and to SalesInvoice in init.
     */
    private var filterTag: String = ""
    private var documentGroup: InvoiceTypeFilter
    private lateinit var apiService: DocumentApiService
    private lateinit var businessId: String

    private lateinit var countryCode: Country.Code

    /**
     * Set only when the activity implements ResultCallback; while null, applyFilter and cancel do
     * nothing.
     */
    private var resultCallback: DocumentsFilterView.ResultCallback? = null

    lateinit var binding: DocumentsScreenBinding

    /**
     * Reading this before onCreateView assigns presenter throws
     * UninitializedPropertyAccessException.
     */
    private val presenter2: DocumentFilterPresenter
        get() = presenter

    init {
        documentGroup = InvoiceTypeFilter.SalesInvoice
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        val owner = activity
        // Only an activity that implements ResultCallback gets results, and only then does this
        // code point the view's resultCallback at this fragment.
        if (owner is DocumentsFilterView.ResultCallback) {
            binding.filterView.resultCallback = this
            resultCallback = owner
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These lateinit fields are assigned only here, so if activity is null here, the later
        // reads of countryCode and businessId in onCreateView throw.
        activity?.run {
            val appComponent = (application as AccountingApplication).component() as AppComponent
            apiService = ApiServiceProvider.provideDocumentApiService(appComponent.serviceModule)
            countryCode = CountryCodeProvider.provideCountryCode(appComponent.businessModule)
            businessId = ApiServiceProvider.provideBusinessId(appComponent.businessModule)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.activity_documents_filter, container, false)

        binding = DocumentsScreenBinding.bind(rootView)

        // Saved state takes precedence over the fragment arguments
        val state = savedInstanceState ?: arguments

        // With no bundle, or no "DocumentsFilter" entry in it, editing starts from a new
        // SalesInvoice filter.
        model = state?.getParcelable<DocumentFilter>("DocumentsFilter")
                ?: DocumentFilter(InvoiceTypeFilter.SalesInvoice)

        if (state != null) {
            filterTag = state.getString("DocumentsFilterTag", "")
            // valueOf throws IllegalArgumentException for a name that matches no constant;
            // onSaveInstanceState stores documentGroup.name, so a saved value reads back
            // unchanged.
            documentGroup = InvoiceTypeFilter.valueOf(state.getString("InvoiceDocumentGroup") ?: InvoiceTypeFilter.SalesInvoice.name)
        }

        val preferenceStore = FilterPreferenceStore(inflater.context, 4)
        // The presenter receives both the current filter and this stored default for the same tag,
        // group and business.
        val defaultModel = preferenceStore.getDocumentFilter(filterTag, documentGroup, businessId)
        presenter = DocumentFilterController(model, defaultModel, countryCode)
        // Paired with attachView(null) in onDestroyView, so the presenter holds the filter view
        // only while it exists.
        presenter2.attachView(binding.filterView)

        binding.filterView.clickListener = this

        binding.toolbarStatusLayout.toolbar.inflateMenu(R.menu.menu_transaction_filter)
        binding.toolbarStatusLayout.toolbar.title = ""
        binding.toolbarStatusLayout.toolbar.setCloseNavigation()
        binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener(ClickListener(this))
        binding.toolbarStatusLayout.toolbar.setOnMenuItemClickListener {
            // Save applies the filter; the presenter hands it to the view, which reports it.
            if (it.itemId == R.id.action_save) presenter2.onApply()
            // Returning true marks every menu click as handled, including items other than save.
            true
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter2.attachView(null)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarStatusLayout

    override fun onTypeClick(type: InvoiceTypeFilter) {
        presenter2.onDocumentGroupSelected(type)
    }

    override fun onDocumentStatusClick(status: PaymentStatus2) {
        presenter2.onDocumentStatusSelected(status)
    }

    override fun onCorrectiveStatusClick(status: CorrectiveInvoiceStatus) {
        presenter2.onCorrectiveStatusSelected(status)
    }

    /**
     * The filter, tag and group are saved along with the superclass state; after recreation they
     * are read back from the saved state, and an empty-string tag or SalesInvoice is used when
     * those are absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("DocumentsFilter", model)
        outState.putString("DocumentsFilterTag", filterTag)
        outState.putString("InvoiceDocumentGroup", documentGroup.name)
    }

    /**
     * Passes the filter and the saveDefault flag straight to the activity; with no activity
     * callback the result is dropped.
     */
    override fun applyFilter(filter: DocumentFilter, saveDefault: Boolean) {
        if (resultCallback != null) {
            resultCallback!!.applyFilter(filter, saveDefault)
        }
    }

    /**
     * Cancel follows the same rule: it reaches the activity only when resultCallback was set in
     * onActivityCreated.
     */
    override fun cancel() {
        if (resultCallback != null) {
            resultCallback!!.cancel()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
