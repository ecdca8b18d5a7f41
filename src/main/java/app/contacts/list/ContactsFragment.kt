/*
 * Shows contacts as two swipeable pages, customers and suppliers, each a list fed by a
 * fragment-scoped ContactsViewModel. onAttach takes the API service, country code, Realm
 * configuration and financial settings from the app component and requires the host activity to be
 * a ContactsFragmentListener. onViewCreated then builds both page holders, the pager adapter and
 * the view model, and subscribes observers tied to the view lifecycle. The view model's
 * sortByBalance and showSortByBalanceButton flags drive the balance headers and the sort menu
 * item, and choosing that item clears both lists before toggling the sort. onDestroyView detaches
 * the list adapters, clears the activity's search filter and drops the binding.
 */
package app.contacts.list

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import app.main.BaseListFragment
import app.main.SelectionState
import app.main.ToolbarHost
import app.databinding.FragmentContactsBinding
import app.util2.setupRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.screens.list.ContactsViewModel
import com.zenvonor.accounting.contacts.screens.contactssearch.ContactsSearchViewModel
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import contacts.ContactOption
import io.realm.RealmConfiguration
import io.realm.RealmResults
import java.util.Locale
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.contacts.card.ContactsCardListener
import app.contacts.ui.ContactsAdapter

class ContactsFragment : BaseListFragment(), ContactsCardListener,
    SwipeRefreshLayout.OnRefreshListener, SelectionState.SelectionListener {
    /**
     * Runs when the sort menu item is chosen. Both adapters are emptied first because
     * ContactsListObserver only passes results to an adapter whose getData() is null, so the
     * re-sorted sets emitted after the toggle can reach the lists.
     */
    override fun onSelected(position: Int) {
        contactTypesAdapter.customersHolder.adapter.updateData(null)
        contactTypesAdapter.suppliersHolder.adapter.updateData(null)
        viewModel.switchSortByBalance()
    }

    /**
     * The host activity must implement this; onAttach casts the context to it and throws
     * ClassCastException otherwise.
     */
    interface ContactsFragmentListener : ToolbarHost {
        fun onTabChanged()

        fun openTab(scope: DocumentApiService.SyncScope)
        fun onContactSelected(contact: Contact, action: ContactOption)
    }

    /**
     * Assigned in onViewCreated; onSelected and addSearchItem read it, so they must not run before
     * the view exists.
     */
    private lateinit var viewModel: ContactsViewModel
    /**
     * Assigned only at the end of onViewCreated and cleared in onDestroyView, so the refresh
     * helpers use safe calls and do nothing while there is no view.
     */
    private var binding: FragmentContactsBinding? = null
    /**
     * Replaced on each onViewCreated; it is the only reference that onSelected,
     * showSortByBalanceHeader and onDestroyView have to the two page holders.
     */
    private lateinit var contactTypesAdapter: ContactTypesAdapter
    /**
     * Stays null until the first addSearchItem call, so a show-button flag arriving earlier
     * changes nothing and the item instead starts from the flag's current value.
     */
    private var sortMenuItem: SelectionState? = null

    /**
     * Applied to the swipe layout's enabled state on every resume.
     */
    private var swipeEnabled = true

    private lateinit var customersObserver: ContactsListObserver
    private lateinit var suppliersObserver: ContactsListObserver

    /**
     * Routes one Boolean flag by field: 0 shows or hides both balance headers and ignores null, 1
     * sets the sort item's enabled state with null treated as false. Any other field value does
     * nothing.
     */
    class FlagObserver(private val fragment: ContactsFragment, val field: Int) :
        Observer<Boolean> {
        override fun onChanged(flag: Boolean?) {
            when (field) {
                0 -> {
                    if (flag != null) {
                        fragment.showSortByBalanceHeader(flag)
                    }
                }

                1 -> {
                    fragment.sortMenuItem?.enabled = flag ?: false
                }
            }
        }
    }

    /**
     * Shows either the list or the empty state of one page and makes the page visible; a null or
     * empty result set counts as empty.
     */
    private class ContactsListObserver(
        private val holder: ContactsListHolder
    ) : Observer<RealmResults<RealmContact>> {

        override fun onChanged(contacts: RealmResults<RealmContact>?) {
            holder.rootView.visibility = View.VISIBLE
            if (contacts == null || contacts.isEmpty()) {
                holder.emptyStateView.visibility = View.VISIBLE
                holder.recyclerView.visibility = View.GONE
            } else {
                holder.recyclerView.visibility = View.VISIBLE
                holder.emptyStateView.visibility = View.GONE
            }
            // Only the first result set is handed to the adapter; later ones come through Realm
            if (holder.adapter.getData() == null) {
                holder.adapter.updateData(contacts)
            }
        }
    }

    /**
     * Both are created with the fragment and reused for every view, and onViewCreated attaches
     * them with viewLifecycleOwner so they detach when the view goes.
     */
    private val sortByBalanceObserver: FlagObserver = FlagObserver(this, 0)
    private val sortButtonObserver: FlagObserver = FlagObserver(this, 1)

    private lateinit var apiService: DocumentApiService

    private lateinit var countryCode: Country.Code

    private lateinit var config: RealmConfiguration

    private lateinit var financialSettings: FinancialSettings

    private var listener: ContactsFragmentListener? = null

    /** The contacts search of the activity; its filter is cleared when this list's view goes. */
    private val contactProxyLazy = lazy {
        // Scoped to the activity, so it is shared with whatever else in that activity reads
        // ContactsSearchViewModel. The two-argument factory call takes the reflection branch with
        // a null id, so ContactsSearchViewModel needs a (Country.Code, RealmConfiguration)
        // constructor, and countryCode and config must already be set by onAttach.
        ViewModelProvider(requireActivity(), ContactsViewModelFactory(countryCode, config))
            .get(ContactsSearchViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any exception inside this block, including one from the component lookups, is reported
        // as the ClassCastException below.
        try {
            with(accountingApplication.component() as AppComponent) {
                this@ContactsFragment.apiService = ApiServiceProvider.provide(apiServiceProvider)

                this@ContactsFragment.countryCode = CountryCodeProvider.provide(countryCodeProvider)
                this@ContactsFragment.config = realmConfigProvider.get()
                this@ContactsFragment.financialSettings = financialSettings()
            }

            // This cast is what enforces the ContactsFragmentListener contract on the host.
            listener = context as ContactsFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("${context.javaClass} must implement ${ContactsFragmentListener::class.java.name} and ${ContactsFragmentListener::class.java.name}")
        }
    }

    /**
     * One flag drives both pages, so the customer and supplier headers are always shown or hidden
     * together.
     */
    private fun showSortByBalanceHeader(show: Boolean) {
        contactTypesAdapter.suppliersHolder.headerView.visibility =
            when {
                show -> View.VISIBLE
                else -> View.GONE
            }
        contactTypesAdapter.customersHolder.headerView.visibility =
            when {
                show -> View.VISIBLE
                else -> View.GONE
            }
    }

    /**
     * Builds one page: its root view, empty state, list, header and adapter. The !! calls make a
     * missing view id fail here at construction, and isCustomer only chooses the header text.
     */
    private class ContactsListHolder(
        context: Context,
        baseCurrencyCode: String,
        countryCode: Country.Code,
        isCustomer: Boolean,
        listener: ContactsCardListener
    ) {
        /**
         * Inflated with no parent, so the view is standalone until
         * ContactTypesAdapter.instantiateItem adds it to the pager.
         */
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.contacts_list, null, false)!!
        val emptyStateView: View = rootView.findViewById(R.id.empty_state_container)!!
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.contacts_list)!!
        val headerView: TextView =
            rootView.findViewById(R.id.contacts_list_sort_by_amount_header)!!

        val adapter: ContactsAdapter =
            ContactsAdapter(
                context,
                baseCurrencyCode,
                countryCode,
                listener
            )

        init {
            headerView.text =
                context.getString(
                    when {
                        isCustomer -> R.string.contact_by_amount_owed_from_customer
                        else -> R.string.contact_by_amount_owed_to_supplier
                    }
                )

            recyclerView.adapter = adapter
        }
    }

    /**
     * Fixed two-page pager adapter, with position 0 for customers and 1 for suppliers.
     * instantiateItem returns the page's root view as its key, so isViewFromObject matches a page
     * by comparing the view with that key.
     */
    private class ContactTypesAdapter(
        val customersHolder: ContactsListHolder,
        val suppliersHolder: ContactsListHolder,
        val resources: Resources
    ) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return when (position) {
                0 -> {
                    container.addView(customersHolder.rootView)
                    customersHolder.rootView
                }

                1 -> {
                    container.addView(suppliersHolder.rootView)
                    suppliersHolder.rootView
                }

                else -> Unit
            }
        }

        override fun isViewFromObject(view: View, `object`: Any) =
            view == `object`

        override fun getCount() = 2

        /**
         * Titles follow the same order as instantiateItem and are uppercased with the default
         * locale; positions other than 0 and 1 have no title.
         */
        override fun getPageTitle(position: Int) = when (position) {
            0 -> resources
                .getString(R.string.contact_type_customers)
                .uppercase(Locale.getDefault())
            1 -> resources
                .getString(R.string.contact_type_suppliers)
                .uppercase(Locale.getDefault())
            else -> null
        }
    }

    /**
     * Pull-to-refresh asks the host to open the TRANSACTIONS sync scope; listener must be set, as
     * it is after onAttach.
     */
    override fun onRefresh() {
        listener!!.openTab(DocumentApiService.SyncScope.TRANSACTIONS)
    }

    /**
     * Detaching the adapters before super lets the RecyclerViews release them; reading
     * contactProxyLazy here creates the search view model if nothing used it before.
     */
    override fun onDestroyView() {
        contactTypesAdapter.customersHolder.recyclerView.adapter = null
        contactTypesAdapter.suppliersHolder.recyclerView.adapter = null
        contactProxyLazy.value.setSearchFilter(null)

        super.onDestroyView()
        binding = null
    }

    override fun onContactSelected(contact: Contact, action: ContactOption) {
        Log.d(
            "ContactsFragment",
            "onContactClicked: ${contact.nameOrCompany()} action=$action"
        )

        // A null listener makes the selection a no-op apart from the log line.
        listener?.onContactSelected(contact, action)
    }

    override fun onNoContactSelected() {

    }

    private fun hideRefreshing() {
        binding?.secondView?.isRefreshing = false
    }

    private fun showRefreshing() {
        binding?.secondView?.isRefreshing = true
    }

    /**
     * On every resume the spinner is matched to the host's loading state; a null or false
     * isLoading() hides it.
     */
    override fun onResume() {
        super.onResume()

        if (listener?.isLoading() == true) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
        binding?.secondView?.isEnabled = swipeEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept local and stored in the field only at the end, so the refresh helpers see a binding
        // only once setup is complete.
        val bindingLocal = FragmentContactsBinding.bind(view)

        bindingLocal.secondView.setOnRefreshListener(this)
        bindingLocal.secondView.setupRefreshLayout()

        // The factory constructor that takes SharedPreferences selects the branch that builds
        // ContactsViewModel; the view model is scoped to this fragment.
        viewModel =
            ViewModelProvider(
                this,
                ContactsViewModelFactory(
                    countryCode,
                    config,
                    requireActivity()
                        .getSharedPreferences(
                            "xYBvVnqC5n",
                            Context.MODE_PRIVATE
                        )
                )
            )[ContactsViewModel::class.java]

        val baseCurrencyCode = financialSettings.baseCurrency

        // Both holders share currency and country; true and false pick the customer and supplier
        // header texts, and this fragment receives card clicks from both.
        val customersHolder = ContactsListHolder(
            requireActivity(),
            baseCurrencyCode,
            countryCode,
            true,
            this
        )

        val suppliersHolder = ContactsListHolder(
            requireActivity(),
            baseCurrencyCode,
            countryCode,
            false,
            this
        )

        customersObserver = ContactsListObserver(customersHolder)
        suppliersObserver = ContactsListObserver(suppliersHolder)

        // Page order here (customers, then suppliers) is what the tab layout shows, and onSelected
        // relies on these holders.
        contactTypesAdapter =
            ContactTypesAdapter(customersHolder, suppliersHolder, requireActivity().resources)
        bindingLocal.innerView.adapter = contactTypesAdapter
        viewModel.sortByBalance.observe(viewLifecycleOwner, sortByBalanceObserver)
        viewModel.customers.observe(viewLifecycleOwner, customersObserver)
        viewModel.suppliers.observe(viewLifecycleOwner, suppliersObserver)
        viewModel.showSortByBalanceButton.observe(viewLifecycleOwner, sortButtonObserver)

        // Tells the host this screen is active before tab changes are reported to it.
        listener?.setActiveTab("ContactsFragment")
        // Only a newly selected tab notifies the host; unselect and reselect are ignored.
        bindingLocal.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                listener?.let {
                    it.onTabChanged()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        });
        binding = bindingLocal

    }

    /**
     * Hooks the search launcher onto the search item, then inserts the shared sort item at index
     * DEFAULT_SORT_STATE on every call.
     */
    override fun addSearchItem(menuItems: ArrayList<SelectionState>) {
        super.addSearchItem(menuItems)
        val startMenuItem = menuItems.find { x -> x.start == R.id.action_search }
        startMenuItem?.listener = SearchLaunchListener(this)
        // The sort item is built once and reused across menu rebuilds; its enabled state starts
        // from the current show-button flag and is then kept in sync by sortButtonObserver.
        if (sortMenuItem == null) {
            sortMenuItem = SelectionState(
                1,
                R.string.sort,
                R.drawable.ic_sorting_inactive,
                R.drawable.ic_sorting_active
            )
            // Reads viewModel, so the first call of addSearchItem must come after onViewCreated.
            sortMenuItem!!.enabled = viewModel.showSortByBalanceButton.value ?: false
            sortMenuItem?.listener = this
        }

        // Inserted at index 0 each time, e.g. a list [search] becomes [sort, search].
        sortMenuItem?.let { menuItems.add(DEFAULT_SORT_STATE, it) }
    }

    companion object {
        /**
         * Index in the menu item list at which the sort item is placed.
         */
        const val DEFAULT_SORT_STATE = 0
    }

    override fun getLayoutRes(): Int = R.layout.fragment_contacts

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    // Toolbar title for this screen
    override fun getCountryPosition(code: Country.Code): Int = R.string.title_contacts

}
