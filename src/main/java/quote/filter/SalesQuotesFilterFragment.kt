/*
 * Shows the sales quote filter screen. onCreate pulls the API service, country code and business
 * id from the application component. onCreateView builds the model from saved state or arguments,
 * loads the stored default for this business, and hands both to a presenter bound to the filter
 * view. Type and status taps go to the presenter, Save triggers a refresh, and apply or cancel
 * results reach the host activity only if it implements ResultCallback. onCreateView relies on
 * onCreate having run with an attached activity, because businessId and countryCode are read
 * there.
 */
package quote.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.FilterPreferenceStore
import app.databinding.SalesQuotesFilterBinding
import app.quotes.filter.FilterPresenter
import app.quotes.filter.SalesQuotesFilterPresenter
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.ui.listeners.ClickListener
import app.util2.setCloseNavigation
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
import com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import fragments.OfflineAwareFragment

internal class SalesQuotesFilterFragment : OfflineAwareFragment(),
    SalesQuotesFilterView.ClickListener,
    SalesQuotesFilterView.ResultCallback {

    /**
     * These three are set only when onCreate finds an activity; reading them otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiService: DocumentApiService
    private lateinit var countryCode: Country.Code
    private lateinit var businessId: String
    /**
     * Stays null unless the host activity implements ResultCallback, in which case onApply and
     * onCancel do nothing.
     */
    private var resultCallback: SalesQuotesFilterView.ResultCallback? = null
    lateinit var binding: SalesQuotesFilterBinding

    /**
     * This same instance goes to the presenter and is written out in onSaveInstanceState, so the
     * saved copy is whatever state it holds at that moment.
     */
    private lateinit var model: SalesQuotesFilter
    private lateinit var presenter: FilterPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this.activity
        if (activity != null) {
            val application = activity.application as AccountingApplication
            val component = application.applicationComponent as AppComponent
            apiService = ApiServiceProvider.provideApiService(component.apiModule)
            countryCode = CountryCodeProvider.provideCountryCode(component.businessModule)
            businessId = ApiServiceProvider.provideBusinessId(component.businessModule)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.activity_salesquote_filter, container, false)

        binding = SalesQuotesFilterBinding.bind(v)

        // Saved state wins over the arguments; when both are null the model falls back to a fresh
        // SalesQuotesFilter with no filtering.
        val modelState = savedInstanceState ?: arguments

        // Gets the filter default for quotes and estimates
        val prefs = FilterPreferenceStore(inflater.context, 3)
        // The default is looked up by businessId, which needs onCreate to have set it first.
        val default = prefs.getQuotesFilter(businessId)
        model = modelState?.getParcelable<SalesQuotesFilter>("SalesQuotesFilter")
            ?: SalesQuotesFilter()
        // The presenter receives both the current selection and the stored default.
        presenter = SalesQuotesFilterPresenter(model, default, countryCode)

        presenter.attachView(binding.filterView)
        binding.filterView.clickListener = this


        binding.toolbarStatusLayout.toolbar.inflateMenu(R.menu.menu_transaction_filter)
        binding.toolbarStatusLayout.toolbar.title = ""
        binding.toolbarStatusLayout.toolbar.setCloseNavigation()
        binding.toolbarStatusLayout.toolbar
            .setNavigationOnClickListener(ClickListener(this))


        binding.toolbarStatusLayout.toolbar
            .setOnMenuItemClickListener {
                // Save applies the edited filter through the view.
                if (it.itemId == R.id.action_save) presenter.refresh()
                // Returning true reports every menu click as handled, not only Save.
                true
            }

        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Runs after onCreateView, so binding is already set here.
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        val activity = this.activity

        // A host that does not implement the callback gets no results, and the filter view's
        // resultCallback is left unset by this fragment.
        if (activity !is SalesQuotesFilterView.ResultCallback) {
            return
        }

        // The view reports to this fragment, which then relays each call to the activity.
        binding.filterView.resultCallback = this
        resultCallback = activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching drops the presenter's hold on the destroyed view; a later onCreateView makes a
        // new presenter.
        presenter.attachView(null)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {

        return binding.toolbarStatusLayout

    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreateView for the selection to survive recreation.
        outState.putParcelable("SalesQuotesFilter", model)
    }

    private fun getPresenter(): FilterPresenter = presenter


    override fun onTypeSelected(type: QuoteEstimateType) {
        // Our user has clicked on a type option
        getPresenter().setType(type)
    }

    override fun onStatusSelected(status: SalesQuoteStatusFilter) {
        // Our user has clicked on a sales quote status option
        getPresenter().setQuoteStatus(status)
    }


    override fun onApply(filter: SalesQuotesFilter, isApplied: Boolean) {
        // If a result callback has been set by the parent activity then call it
        resultCallback?.onApply(filter, isApplied)
    }

    override fun onCancel() {
        // If a result callback has been set by the parent activity then call it
        resultCallback?.onCancel()
    }


    companion object {
        const val DEFAULT_INT: Int = 0

    }

}
