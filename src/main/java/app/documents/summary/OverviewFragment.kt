/*
 * Hosts the overview screen, a swipe-to-refresh layout around a CardsContainerView set up with an
 * OverviewViewModel. onAttach gets the country code, Realm configuration and settings store from
 * the app component, casts the host to OverviewCallbacks and builds the view model. After that,
 * onViewCreated binds the layout and onActivityCreated connects the refresh layout and the cards
 * to the fragment and the host. A pull to refresh reloads the view model and calls openTab with
 * SyncScope.ALL. The host's isLoading() sets the spinner on resume and when the page becomes
 * visible.
 */
package app.documents.summary

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contacts.ContactViewModelFactory
import app.contacts.card.ContactsCardListener
import app.databinding.InvoiceBinding
import featureflags.DebugSettingsStore
import app.main.BaseListFragment
import app.main.ToolbarHost
import app.realm2.AppComponent
import app.realm2.CountryCodeFactory
import app.realm2.DebugSettingsFactory
import app.transactions.list.ListItem
import app.util2.setupRefreshLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.CardsContainerView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import io.realm.RealmConfiguration

class OverviewFragment : BaseListFragment(), SwipeRefreshLayout.OnRefreshListener,
    CardsContainerView.CardsContainerListener {

    private lateinit var config: RealmConfiguration
    private lateinit var viewModel: OverviewViewModel
    private lateinit var formatter: DebugSettingsStore
    /**
     * Applied to the refresh layout's isEnabled in onResume, and nothing shown here changes it
     * from true.
     */
    private var swipeEnabled = true
    /**
     * Set to the host in onAttach; calls through it are null-safe, except the setup call in
     * onActivityCreated, which runs only after a null check.
     */
    private var listener5: OverviewCallbacks? = null
    private lateinit var countryCode: Country.Code
    /**
     * Set in onViewCreated and cleared in onDestroyView so that views are not held past their
     * lifetime, which is why every access uses a safe call.
     */
    private var binding: InvoiceBinding? = null

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return null
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_overview
    }

    /**
     * Returns early with no context; otherwise it also resets the trend date to today whether or
     * not loading is on.
     */
    private fun setLoading(loading: Boolean) {
        if (context == null) {
            return
        }
        if (loading) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
        viewModel.setLocalDateForTrends(LocalDate.now())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no activity or no host callbacks, the refresh listener and the card container are
        // left unwired.
        if (activity != null && listener5 != null) {
            val binding = binding
            (binding?.extra as SwipeRefreshLayout?)?.setOnRefreshListener(this)
            (binding?.extra as SwipeRefreshLayout?)?.setupRefreshLayout()
            (binding?.content as CardsContainerView?)?.setListener(this)
            (binding?.content as CardsContainerView?)?.setup(requireActivity(), viewLifecycleOwner, viewModel, listener5!!, savedInstanceState)
        }
        listener5?.setScreenName("OverviewFragment")

    }

    /**
     * Returns the overview title for any code, including null.
     */
    override fun getCountryPosition(code: Country.Code?): Int {
        return R.string.title_overview
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Make sure the host activity implements the callback interface
        try {
            val component = accountingApplication!!.component as AppComponent
            countryCode = CountryCodeFactory.provideCountryCode(component.countryModule)
            config = component.configProvider.get()
            formatter = DebugSettingsFactory.provideDebugSettingsStore(component.settingsModule)
            // A host that does not implement OverviewCallbacks fails this cast, and the catch
            // rethrows the exception with the host's class name in the message.
            listener5 = context as OverviewCallbacks?
        } catch (e: ClassCastException) {
            // The host does not implement the callback interface
            throw ClassCastException(
                context.javaClass.toString() +
                        " must implement " + OverviewCallbacks::class.java.name + " and " + OverviewCallbacks::class.java.name
            )
        }

        // The factory takes countryCode and config, so this must run after the try block assigns
        // them.
        viewModel = ViewModelProvider(
            this,
            ContactViewModelFactory(countryCode, config, 2)
        )[OverviewViewModel::class.java]
    }

    override fun onRefresh() {
        viewModel.refresh(LocalDateTime.now())
        listener5?.openTab(DocumentApiService.SyncScope.ALL)
    }

    override fun onEditClick() {
        listener5?.onRetryLoad()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Only becoming visible calls setLoading, and a missing host counts as not loading.
            setLoading(listener5?.isLoading() == true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the spinner the same way as setUserVisibleHint, but without the trend-date reset.
        if (listener5?.isLoading() == true) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
        (binding?.extra as SwipeRefreshLayout?)?.isEnabled = swipeEnabled
    }

    /**
     * Passes outState to the card container's restoreState; once the view is destroyed the binding
     * is null, so nothing is written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        (binding?.content as CardsContainerView?)?.restoreState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val unbinder = InvoiceBinding.bind(view)
        binding = unbinder
        (unbinder.content as CardsContainerView).layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun showRefreshing() {
        (binding?.extra as SwipeRefreshLayout?)?.isRefreshing = true
    }

    private fun hideRefreshing() {
        (binding?.extra as SwipeRefreshLayout?)?.isRefreshing = false
    }

    /**
     * The host activity must implement this, and onAttach checks it by casting the context.
     */
    interface OverviewCallbacks : ContactsCardListener, ToolbarHost {
        fun openCustomers()
        fun openSuppliers()
        fun openTransactions()
        fun onCreateNewInvoice(view: View?)
        fun onCreateNewPurchaseInvoice(view: View?)
        fun onCreateNewQuote(view: View?)
        fun openTab(scope: DocumentApiService.SyncScope)
        fun openProfile()
        fun openReports()
        fun onBackPressed2()
        fun openHelp()
        fun openSettings()
        fun openNotifications()
        fun openSync()
        fun onRetryLoad()
        fun openSearch()
        fun openDrafts()
        fun openTaxes()
        fun openProducts()
        fun openDocuments()
        fun openCalendar()
        fun openDashboard()
        fun openFilters()

        fun showMenu(item: ListItem?)
        fun showMessage(msg: String?)

        // The quotes card's pending-quotes row and its recently-expired row (OverviewClickListener).
        fun onQuotesClicked() {}
        fun onRecentlyExpiredQuotesClicked() {}

        // The first-time-use card was dismissed.
        fun onFtuCardDismissed() {}
    }
}
