/*
 * Wires one contact's screen. onCreate takes services from the application component, builds three
 * list pages over their adapters, and registers four ContactDetailObserver instances, numbered 0
 * to 3 for the contact, documents, quotes and transactions. Only then does it ask the view model
 * to load the contact, so the first load reaches every observer. ContactPagerAdapter arranges
 * these pages, with the quotes page for customers only. The open page index survives recreation
 * through the saved state. A finished edit comes back through onActivityResult, which marks the
 * contact as updated and loads it again.
 */
package com.zenvonor.accounting.contacts.screens.details

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import app.activity.CoroutineActivity
import app.contacts.ContactDetailArgs
import app.contacts.ContactDetailObserver
import app.contacts.ContactViewModelFactory
import app.databinding.ContactDetailBinding
import app.databinding.EmptyStateBinding
import app.phonesheet.PhoneBottomSheetFragment
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.sales.DocumentListAdapter
import app.sales.DocumentView
import app.sales.quotes.SalesQuoteAdapter
import app.transactions.list.ListItem
import app.transactions.TransactionsAdapter
import app.ui.listeners.ClickListener
import app.util2.dialNumber
import app.util2.setBackNavigation
import app.util2.setVisible
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import io.realm.RealmConfiguration

/**
 * One contact: its name, balance and details, and three pages with its quotes, documents and
 * transactions. [ContactDetailObserver] fills the screen from the view model; the toolbar's save
 * action picks the contact (selection mode) or edits it.
 */
class ContactDetailActivity : CoroutineActivity(), SwipeRefreshLayout.OnRefreshListener,
    DocumentView, SalesQuoteAdapter.OnEstimateClickListener, TransactionsAdapter.OnItemClickListener,
    PhoneBottomSheetFragment.PhoneSelectionListener {

    /**
     * Every lateinit field here is assigned in onCreate; reading one earlier throws.
     */
    lateinit var viewModel: ContactDetailsViewModel
    lateinit var binding: ContactDetailBinding
    lateinit var toolbar: Toolbar
    lateinit var api: DocumentApiService
    lateinit var countryCode: Country.Code
    lateinit var financialSettings: FinancialSettings
    lateinit var realmConfig: RealmConfiguration

    /**
     * Each page is built once, and the pager reuses its root view rather than inflating it again.
     */
    lateinit var quotesTab: ContactListPage
    lateinit var documentsTab: ContactListPage
    lateinit var transactionsTab: ContactListPage
    lateinit var quotesAdapter: SalesQuoteAdapter
    lateinit var documentsAdapter: DocumentListAdapter
    lateinit var transactionsAdapter: TransactionsAdapter

    /** The page shown last; null until the user has moved between pages. */
    @JvmField
    var currentTab: Int? = null
    /**
     * swipeRefresh may stay null, so onRefresh uses a safe call on it.
     */
    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * ContextCompat.getDrawable can return null, so this stays nullable.
     */
    @JvmField
    var callIcon: Drawable? = null

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarStatusLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent =
            (application as AccountingApplication).applicationComponent as AppComponent
        analytics = applicationComponent.analyticsProvider.get()
        countryCode = CountryCodeProvider.getCountryCode(applicationComponent.countryCodeSource)
        financialSettings = applicationComponent.financialSettings()
        realmConfig = applicationComponent.realmConfigProvider.get()
        api = ApiServiceProvider.createApiService(applicationComponent.apiServiceSource)
        callIcon = ContextCompat.getDrawable(this, R.drawable.ic_call)
        // The containsKey check is needed because Bundle.getInt returns 0 for a missing key;
        // without it, a fresh start would look like page 0 was chosen instead of leaving null.
        currentTab = savedInstanceState?.takeIf { it.containsKey(CURRENT_TAB) }?.getInt(CURRENT_TAB)

        val view = layoutInflater.inflate(R.layout.activity_contact_detail, null, false)
        binding = ContactDetailBinding.bind(view)
        setContentView(view)
        toolbar = binding.toolbarStatusLayout.toolbar
        toolbar.setBackNavigation()
        toolbar.setNavigationOnClickListener(ClickListener(this))
        toolbar.inflateMenu(R.menu.menu_contact_detail)
        // Every menu click goes through onToolbarItemClick, whose return value decides whether the
        // click counts as handled.
        toolbar.setOnMenuItemClickListener { onToolbarItemClick(it) }
        // The tabs take their titles from the pager adapter's getPageTitle whenever an adapter is
        // set.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every page change is recorded so that onSaveInstanceState can store it.
                currentTab = position
            }
        })

        val args = ContactDetailArgs(intent)
        viewModel = ViewModelProvider(this, ContactViewModelFactory(countryCode, realmConfig, 0))
            .get(ContactDetailsViewModel::class.java)
        // On recreation the provider returns the existing view model, and these lines set the same
        // values again from the same intent.
        viewModel.isSelect = args.isSelect
        viewModel.salesDocumentTypeId = args.salesDocumentTypeId

        // The quotes adapter starts with an empty list; the view model's data arrives through the
        // observers.
        quotesAdapter = SalesQuoteAdapter(this, io.realm.RealmList<RealmSalesQuoteEstimate>(), false, this, countryCode, financialSettings.baseCurrency)
        documentsAdapter = DocumentListAdapter(this, this, countryCode, financialSettings.baseCurrency)
        transactionsAdapter = TransactionsAdapter(this, this, countryCode, financialSettings.baseCurrency,
            api.accountingEdition, true, false)
        quotesTab = ContactListPage(layoutInflater, quotesAdapter)
        documentsTab = ContactListPage(layoutInflater, documentsAdapter)
        transactionsTab = ContactListPage(layoutInflater, transactionsAdapter)

        // The integer tells each observer which stream it is watching, as paired here: 0 contact,
        // 1 documents, 2 quotes, 3 transactions.
        viewModel.contact.observe(this, ContactDetailObserver(this, 0))
        viewModel.documents.observe(this, ContactDetailObserver(this, 1))
        viewModel.quotes.observe(this, ContactDetailObserver(this, 2))
        viewModel.transactions.observe(this, ContactDetailObserver(this, 3))
        // The contact is loaded only after all four observers are attached.
        viewModel.updateContact(args.contactId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written while currentTab is null, so a screen restored before any page change
        // still reads null.
        currentTab?.let { outState.putInt(CURRENT_TAB, it) }
    }

    /** Pull to refresh: loads the contact again from the store. */
    override fun onRefresh() {
        viewModel.updateContact(viewModel.contactId.value)
        // The spinner stops at once and does not wait for the reload to finish.
        swipeRefresh?.isRefreshing = false
    }

    /**
     * The save action: in selection mode it returns the contact's id (under "contactSelected")
     * and closes; otherwise it opens the contact's form (request [EDIT_CONTACT_REQUEST]) once the
     * contact is loaded.
     */
    private fun onToolbarItemClick(item: android.view.MenuItem): Boolean {
        // Any other item returns false and falls through to default handling.
        if (item.itemId != R.id.action_save) return false
        if (viewModel.isSelect) {
            // The id comes from the intent arguments, not from the view model, so it is the id
            // this screen was opened with.
            setResult(RESULT_OK, Intent().putExtra("contactSelected", ContactDetailArgs(intent).contactId))
            finish()
            return false
        }
        // If no contact id is loaded yet, the tap does nothing but is still reported as handled.
        viewModel.contactId.value?.let { contactId ->
            analytics.onEditContactStarted()
            startActivityForResult(
                Intent(this, CreateContactActivity::class.java)
                    .putExtra("contactId", contactId)
                    .putExtra("requireAddress", false)
                    .putExtra("forceCustomerTypeId", ContactType.Type.Customer.name)
                    .putExtra("forceContactType", false),
                EDIT_CONTACT_REQUEST
            )
        }
        return true
    }

    /** The toolbar action picks the contact in selection mode, and edits it otherwise. */
    fun updateSaveButton(contact: Contact) {
        // findItem can return null when the menu lacks the item, hence the safe call; the contact
        // argument is not read.
        toolbar.menu.findItem(R.id.action_save)?.setTitle(if (viewModel.isSelect) R.string.select else R.string.edit)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful edit reloads; a cancelled form leaves the contact and isContactUpdated
        // unchanged.
        if (requestCode == EDIT_CONTACT_REQUEST && resultCode == RESULT_OK) {
            viewModel.isContactUpdated = true
            viewModel.updateContact(viewModel.contactId.value)
        }
    }

    /** Closes the screen, telling the caller whether the contact was changed here. */
    fun finishWithResult(updated: Boolean) {
        // RESULT_CANCELED tells the caller that nothing here changed the contact.
        setResult(if (updated) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    /**
     * Quote rows do nothing on tap.
     */
    override fun onEstimateClick(estimate: SalesQuoteEstimate) {}

    /** A row of the documents page opens that document. */
    override fun onDocumentClick(document: Document) {
        startActivity(ViewDocumentActivity.createIntent(this, document.id, document.type, false))
    }

    /**
     * Transaction rows do nothing on tap.
     */
    override fun onItemClick(item: ListItem) {}

    /** The number chosen on the phone sheet is dialled. */
    override fun onPhoneSelected(phone: String) = dialNumber(phone)

    /** One page of the pager: a list and the empty state shown instead of it. */
    class ContactListPage(inflater: LayoutInflater, adapter: RecyclerView.Adapter<*>) {
        // The root is inflated with no parent; the pager adapter attaches it when the page is
        // shown.
        val root: View = inflater.inflate(R.layout.contact_list_page, null, false)
        val list: RecyclerView = root.findViewById(R.id.list)
        @JvmField val emptyStateView: EmptyStateView = EmptyStateView(EmptyStateBinding.bindEmptyStateViews(root.findViewById(R.id.emptyState)))

        init {
            list.layoutManager = LinearLayoutManager(root.context)
            list.adapter = adapter
        }

        // Exactly one of the list and the empty state is visible after this call.
        fun setEmptyState(isEmpty: Boolean) {
            list.setVisible(!isEmpty)
            emptyStateView.binding.root.setVisible(isEmpty)
        }
    }

    /** The empty state of a page; its title tells which kind of record the contact has none of. */
    class EmptyStateView(val binding: EmptyStateBinding) {
        fun setTitle(title: String) {
            binding.descriptionView.text = title
        }
    }

    /** The pages of one contact: quotes (customers only), documents and transactions. */
    class ContactPagerAdapter(
        private val api: DocumentApiService,
        private val type: ContactType.Type,
        private val quotes: ContactListPage,
        private val documents: ContactListPage,
        private val transactions: ContactListPage,
        private val countryCode: Country.Code,
        private val resources: Resources,
    ) : PagerAdapter() {

        /**
         * The page order depends on the type. A customer gets three pages, with position 0 for
         * quotes. Any other type gets two, so position 0 is invoices and position 1 is
         * transactions.
         */
        private val pages: List<Pair<Int, ContactListPage>> =
            if (type == ContactType.Type.Customer) listOf(
                R.string.quotes to quotes,
                R.string.invoices to documents,
                R.string.title_transactions to transactions,
            ) else listOf(
                R.string.invoices to documents,
                R.string.title_transactions to transactions,
            )

        override fun getCount(): Int = pages.size

        override fun getPageTitle(position: Int): CharSequence = resources.getString(pages[position].first)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pages[position].second.root
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The item is the view itself, because instantiateItem returns the page root.
            container.removeView(item as View)
        }

        /**
         * Identity comparison works because the key object and the page view are the same
         * instance.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item
    }

    companion object {
        /**
         * The Bundle key under which onSaveInstanceState stores the open page.
         */
        private const val CURRENT_TAB = "current_tab"
        /**
         * onActivityResult matches this code to recognise a result from the edit form.
         */
        const val EDIT_CONTACT_REQUEST = 205
    }
}
