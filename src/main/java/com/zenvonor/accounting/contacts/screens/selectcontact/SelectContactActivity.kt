/*
 * Shows a live, searchable list of contacts of one contact type and hands the chosen contact's id
 * back to the caller as an activity result. onCreate reads the caller's extras, pulls dependencies
 * from the application component and subscribes a ScreenObserver to Realm-backed query results
 * from SelectContactViewModel; search callbacks then change that query in place. A contact action
 * either returns the contact at once or opens ContactDetailActivity, and the action sheet can open
 * CreateContactActivity; both child screens report back through onActivityResult, which may finish
 * this screen with the child's contact id.
 */
package com.zenvonor.accounting.contacts.screens.selectcontact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.attachment.ScreenArgs
import app.contacts.ContactViewModelFactory
import app.contacts.card.ContactsCardListener
import accounts.list.callbacks.ScreenObserver
import app.realm.livedata.RealmQueryLiveData
import app.search.SearchController
import search.SearchListener
import app.ui.clicks.FabGroupMenuOption
import doctype.DocumentTypeInfo
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider
import databinding.ActivitySelectContactBinding
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.realm2.AppComponent
import io.realm.RealmConfiguration
import io.realm.RealmResults
import contacts.ContactOption

/**
 * The search controller and the action sheet are given this activity as their listener, so the
 * callbacks below run on their events.
 */
class SelectContactActivity : BaseActivity(), SearchListener, FabSheetGroup.OnOptionSelectedListener, ContactsCardListener {

    /**
     * The lateinit fields are assigned in onCreate, so any callback reading them depends on
     * onCreate having run first; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var countryCode: Country.Code
    lateinit var binding: ActivitySelectContactBinding
    
    /**
     * Filtered in place by the search callbacks through setQuery, and its currentQuery is read
     * back when the options menu is built.
     */
    lateinit var queryResults: RealmQueryLiveData<RealmContact>
    
    lateinit var apiService: DocumentApiService
    
    lateinit var config: RealmConfiguration
    
    /**
     * Nullable because it exists only once the options menu is inflated; the back and home
     * handlers use safe calls so they work before that.
     */
    var searchController: SearchController? = null
    
    /**
     * Must hold the name of a ContactType.Type constant, because onOptionSelected passes it to
     * valueOf, which throws IllegalArgumentException for any other string; defaults to Customer
     * when the caller sent no value.
     */
    lateinit var contactTypeId: String
    
    /**
     * An empty string means there is no sales document context; a non-empty value is parsed with
     * DocumentType.valueOf for analytics and makes an address required when creating a contact.
     */
    lateinit var salesDocumentTypeId: String
    
    /**
     * Gates only the handling of CreateContactActivity's result; the create option on the action
     * sheet is offered whatever this holds.
     */
    var allowCreate: Boolean = false
    
    /**
     * Built with this activity at construction time and attached to queryResults in onCreate, so
     * it receives each new RealmResults for the current query.
     */
    val contactsObserver: Observer<in RealmResults<RealmContact>> = ScreenObserver(this)

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun createIntent(context: Context, allowCreate: Boolean, contactTypeId: String, salesDocumentTypeId: String): Intent {
            return Intent(context, SelectContactActivity::class.java).apply {
                putExtra("ogkn02od", allowCreate)
                putExtra("vkblnv03oikj", contactTypeId)
                putExtra("skltY3sm0pL5a", salesDocumentTypeId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Analytics is set here because onActivityResult and onContactSelected call it later.
        val component = (application as AccountingApplication).applicationComponent as AppComponent
        analytics = component.analytics.get()
        apiService = ApiServiceProvider.provide(component.apiApiServiceFactory)
        countryCode = CountryCodeProvider.provide(component.countryCodeProvider)
        config = component.realmConfigProvider.get()
        binding = ActivitySelectContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Installing the binding's toolbar as the action bar is what lets onCreateOptionsMenu
        // attach the search item and lets the home button reach onOptionsItemSelected.
        setSupportActionBar(binding.toolbarStatusLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Missing extras fall back to false for allowCreate, Customer for the contact type and an
        // empty sales document id.
        allowCreate = intent.getBooleanExtra("ogkn02od", false)
        contactTypeId = intent.getStringExtra("vkblnv03oikj") ?: ContactType.Type.Customer.name
        salesDocumentTypeId = intent.getStringExtra("skltY3sm0pL5a") ?: ""
        val fabSheetGroup = findViewById<FabSheetGroup>(R.id.fab_sheet_group)
        val documentType = DocumentType.SALES_INVOICE
        // The full option catalogue is built, but only the create-contact option is offered here
        FabGroupMenuOption(
            R.string.title_other_receipt,
            R.string.fab_create_money_in_accounting,
            R.drawable.fab_menu_icon_money_in,
            R.drawable.ic_money_in,
            "create_other_receipt"
        )
        FabGroupMenuOption(
            R.string.title_other_payment,
            R.string.fab_create_money_out_accounting,
            R.drawable.fab_menu_icon_money_out,
            R.drawable.ic_money_out,
            "create_other_payment"
        )
        FabGroupMenuOption(
            R.string.title_quotes_estimates,
            R.string.fab_create_quote_estimate,
            R.drawable.fab_menu_icon_quote_estimate,
            R.drawable.ic_quote_estimate,
            "create_quote_estimate"
        )
        FabGroupMenuOption(
            R.string.title_purchase_invoice,
            R.string.fab_create_purchase_invoice,
            R.drawable.fab_menu_icon_invoice,
            R.drawable.ic_invoice,
            "create_purchases_invoice"
        )
        FabGroupMenuOption(
            R.string.title_purchase_credit_note,
            R.string.fab_create_purchase_credit_note,
            R.drawable.fab_menu_icon_credit_note,
            R.drawable.ic_fab_credit_notes_correctives,
            "create_purchases_credit_note"
        )
        FabGroupMenuOption(
            R.string.title_corrective_sales_invoice,
            R.string.fab_create_corrective_sales_invoice,
            R.drawable.fab_menu_icon_credit_note,
            R.drawable.ic_fab_credit_notes_correctives,
            "create_sales_corrective_invoice"
        ).copy(
            R.string.title_corrective_purchase_invoice,
            R.string.fab_create_corrective_purchase_invoice,
            R.drawable.fab_menu_icon_credit_note,
            R.drawable.ic_fab_credit_notes_correctives,
            "create_purchase_corrective_invoice"
        )
        val createContactOption = FabGroupMenuOption(
            R.string.fab_create_contact,
            R.string.fab_create_contact,
            R.drawable.fab_menu_icon_create_contact,
            R.drawable.ic_add_contact,
            "create_contact"
        )
        FabGroupMenuOption(
            R.string.fab_import_from_tablet,
            null,
            R.drawable.fab_menu_icon_import_contacts,
            R.drawable.ic_import_contacts,
            "import_contact"
        )
        val copyOption = FabGroupMenuOption(
            R.string.fab_copy_sales_invoice,
            null,
            R.drawable.fab_menu_icon_copy,
            R.drawable.ic_copy_document,
            "copy_sales_invoice"
        )
        copyOption.copy(R.string.fab_copy_purchase_invoice, null, R.drawable.fab_menu_icon_copy, R.drawable.ic_copy_document, "copy_purchase_invoice")
        copyOption.copy(R.string.fab_copy_quote, null, R.drawable.fab_menu_icon_copy, R.drawable.ic_copy_document, "copy_quote")
        copyOption.copy(R.string.fab_copy_estimate, null, R.drawable.fab_menu_icon_copy, R.drawable.ic_copy_document, "copy_estimate")
        copyOption.copy(R.string.fab_copy_credit_note, null, R.drawable.fab_menu_icon_copy, R.drawable.ic_copy_document, "copy_credit_note")
        copyOption.copy(R.string.fab_copy_draft, null, R.drawable.fab_menu_icon_copy, R.drawable.ic_copy_document, "copy_draft")
        FabGroupMenuOption(
            R.string.fab_record_refund,
            null,
            R.drawable.fab_menu_icon_plus_sign,
            R.drawable.ic_add,
            "record_refund"
        )
        FabGroupMenuOption(
            R.string.fab_save_as_invoice,
            null,
            R.drawable.fab_menu_icon_convert,
            R.drawable.ic_convert_to_invoice,
            "save_as_invoice"
        )
        FabGroupMenuOption(
            R.string.fab_save_as_credit_note,
            null,
            R.drawable.fab_menu_icon_convert,
            R.drawable.ic_convert_to_invoice,
            "save_as_credit_note"
        )
        DocumentTypeInfo.of(documentType)
        DocumentTypeInfo.of(documentType)
        FabGroupMenuOption(
            R.string.fab_void_credit_note,
            null,
            R.drawable.fab_menu_icon_void,
            R.drawable.ic_void_invoice,
            "void_credit_note"
        )
        // The chosen option comes back through onOptionSelected with its key, here
        // "create_contact".
        fabSheetGroup.configure(listOf(createContactOption), listener = this@SelectContactActivity)
        val factory = ContactViewModelFactory(countryCode, config, 1)
        val inject = ViewModelProvider(this, factory).get(SelectContactViewModel::class.java)
        // The list is filtered to contactTypeId; observing with this activity as lifecycle owner
        // delivers results only while the screen is active.
        queryResults = inject.getContacts(contactTypeId)
        
        queryResults.observe(this, contactsObserver)
    }

    /**
     * The current query is pushed into the new search controller, so a re-created menu shows the
     * filter that the list already applies.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_contact, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchController = SearchController(this, searchItem, startExpanded = false, listener = this)
        searchController?.searchView?.setQueryHint(getString(R.string.contact_search))
        searchController?.setQuery(queryResults.currentQuery)
        return true
    }

    /**
     * Home collapses any open search and finishes without calling setResult, so the caller
     * receives RESULT_CANCELED; every item is reported as consumed by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (searchController?.isSearchOpen() == true) {
                searchController?.collapse()
            }
            finish()
        }
        return true
    }

    /**
     * Only RESULT_OK is handled: request code 2592 pairs with onOptionSelected and 9626 with
     * onContactSelected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // When allowCreate is false, a 2592 result also fails the 9626 test below, so the
            // created contact is ignored and this screen stays open.
            if (allowCreate && requestCode == 2592 && data != null) {
                val stringExtra = data.getStringExtra("contactId")
                data.getBooleanExtra("requireAddress", false)
                val name = data.getStringExtra("forceCustomerTypeId") ?: ContactType.Type.Customer.name
                ContactType.Type.valueOf(name)
                data.getBooleanExtra("forceContactType", false)
                // A missing id becomes an empty string, so the caller always gets a non-null
                // value, flagged as coming from a child screen.
                finishWithResult(stringExtra ?: "", true)
            } else if (requestCode == 9626 && data != null) {
                val stringExtra = data.getStringExtra("contactSelected")
                // A blank id from the detail screen keeps this screen open; with a sales context
                // it records a cancel event, e.g. "QUOTE" calls onCancelContactRecordQuote, while
                // other document types record nothing.
                if (!stringExtra.isNullOrBlank()) {
                    finishWithResult(stringExtra, true)
                } else if (salesDocumentTypeId.isNotEmpty()) {
                    when (DocumentType.valueOf(salesDocumentTypeId)) {
                        DocumentType.SALES_INVOICE -> analytics.onCancelContactRecordInvoice()
                        DocumentType.QUOTE -> analytics.onCancelContactRecordQuote()
                        DocumentType.SALES_ESTIMATE -> analytics.onCancelContactRecordEstimate()
                        DocumentType.SALES_CORRECTIVE_INVOICE -> analytics.onCancelContactRecordCorrective()
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The search view is collapsed before the default back handling, which then closes the screen
     * without a result.
     */
    override fun onBackPressed() {
        if (searchController?.isSearchOpen() == true) {
            searchController?.collapse()
        }
        super.onBackPressed()
    }

    /**
     * Any action other than CONTACT_INFO returns the contact straight away with the flag false;
     * CONTACT_INFO records an open event for the sales document type and opens the detail screen
     * with request code 9626, handled in onActivityResult.
     */
    override fun onContactSelected(contact: Contact, action: ContactOption) {
        Log.d(SelectContactActivity::class.java.getSimpleName(), "onContactClicked: contact=" + contact.companyOrName() + " action=" + action)
        if (action != ContactOption.CONTACT_INFO) {
            finishWithResult(contact.id, false)
            return
        }
        if (salesDocumentTypeId.isNotEmpty()) {
            when (DocumentType.valueOf(salesDocumentTypeId)) {
                DocumentType.SALES_INVOICE -> analytics.onOpenContactRecordInvoice()
                DocumentType.QUOTE -> analytics.onOpenContactRecordQuote()
                DocumentType.SALES_ESTIMATE -> analytics.onOpenContactRecordEstimate()
                DocumentType.SALES_CORRECTIVE_INVOICE -> analytics.onOpenContactRecordCorrective()
                else -> {
                }
            }
        }
        val intent = Intent(this, ContactDetailActivity::class.java)
        // The screen type is sent as an enum ordinal, so reordering ScreenArgs.ScreenType
        // changes what the receiver reads.
        intent.putExtra("489tuibriuu", ScreenArgs.ScreenType.PHONE.ordinal)
        intent.putExtra("contactId", contact.id)
        intent.putExtra("isSelect", true)
        intent.putExtra("salesDocumentTypeId", salesDocumentTypeId)
        startActivityForResult(intent, 9626)
    }

    /**
     * Only "create_contact" is handled; an address is required whenever there is a sales document
     * context, so a call with "SALES_INVOICE" sends requireAddress true, and the type is fixed to
     * contactTypeId. The result returns with request code 2592.
     */
    override fun onOptionSelected(key: String) {
        if (key == "create_contact") {
            val requireAddress = salesDocumentTypeId.isNotEmpty()
            val type = ContactType.Type.valueOf(contactTypeId)
            val intent = Intent(this, CreateContactActivity::class.java)
            intent.putExtra("contactId", null as String?)
            intent.putExtra("requireAddress", requireAddress)
            intent.putExtra("forceCustomerTypeId", type.name)
            intent.putExtra("forceContactType", true)
            startActivityForResult(intent, 2592)
        }
    }

    /**
     * Nothing happens when no contact is chosen; the screen stays open.
     */
    override fun onNoContactSelected() {
        Unit
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    /**
     * The title is hidden when search closes and shown again in onSearchOpened.
     */
    override fun onSearchClosed() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onSearchOpened() {
        // Opening search clears the query, so the list starts unfiltered even if an earlier filter
        // was active.
        queryResults.setQuery("")
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /**
     * The query is reapplied only when the text differs from the current one; null is treated as
     * empty through orEmpty, so a null arriving while the query is "" re-runs an empty filter.
     */
    override fun onSearchQueryChanged(contacts: String?) {
        if (contacts != queryResults.currentQuery) {
            queryResults.setQuery(contacts.orEmpty())
        }
    }

    /**
     * The single exit that sets RESULT_OK: the flag is true when the id came from a child screen
     * (create or details) and false when the contact was picked directly from the list.
     */
    private fun finishWithResult(contactId: String?, containsCon: Boolean) {
        val intent = Intent()
        intent.putExtra("9nyctshkufhskdf", contactId)
        intent.putExtra("opP9g3Kl5z7JtaX3n", containsCon)
        setResult(RESULT_OK, intent)
        finish()
    }

}
