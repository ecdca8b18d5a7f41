/*
 * Hosts a global search over contacts, transactions, payments and documents, and either opens a
 * tapped result in its detail screen or, in picker mode, hands the chosen id and list type back to
 * the caller. onCreate reads the picker flags and filters from the launching intent, builds the
 * view model from them, wires the views by hand and subscribes two observers that both feed result
 * maps into updateResults. Typed queries arrive through the SearchListener callbacks, are
 * debounced in a coroutine and written to the view model's query; its results rebuild the
 * adapter's flat item list. Every tap callback checks isPicker first, so picker mode never opens
 * another screen.
 */
package com.zenvonor.accounting.globalsearch

import app.activity.CoroutineActivity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.attachment.ScreenArgs.ScreenType
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.hasDifferentCurrency
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import com.zenvonor.accounting.documents.quickentry.screens.ViewQuickEntryActivity
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.isExpense
import com.zenvonor.accounting.transactions.entities.isIncome
import com.zenvonor.accounting.transactions.entities.isTransfer
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import com.zenvonor.accounting.transactions.payment.screens.details.ViewTalreLiaActivity
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyActivity
import app.databinding.EmptyStateBinding
import app.databinding.MultiLayoutBinding
import api.impl.SubscriptionAvailability
import app.documents2.ListType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.search.SearchController
import search.SearchListener
import app.globalsearch.GlobalSearchAdapter
import app.globalsearch.GlobalSearchAdapter.ResultItem
import app.globalsearch.GlobalSearchAdapter.ResultListener
import app.globalsearch.GlobalSearchViewModelFactory
import payment.contact.dispatchPaymentType
import app.util2.setVisible
import app.util2.showMulticurrencyNotSupportedDialogDefault
import app.util2.styleSnackbar

/**
 * Acts as its own ResultListener for adapter taps and as its own SearchListener for the search
 * field, so both the adapter and the SearchController call back into this one instance.
 */
class GlobalSearchActivity :
    CoroutineActivity(), ResultListener, SearchListener {
    companion object {
        private const val NO_VALUE = 0
    }

    /**
     * Set once in onCreate from the binding; updateResults toggles its visibility against the
     * empty state layout.
     */
    private var recyclerView: GlobalSearchRecyclerView? = null
    /**
     * Root of the empty state view; updateResults shows it only when a non-empty query yields no
     * rows.
     */
    private var emptyStateLayout: LinearLayout? = null
    /**
     * Built in onCreate. updateResults rewrites its items list in place rather than replacing the
     * adapter.
     */
    private var adapter: GlobalSearchAdapter? = null
    /**
     * Obtained through ViewModelProvider, so a configuration change gets the same instance back
     * and the query and results survive rotation.
     */
    private lateinit var viewModel: GlobalSearchViewModel
    private lateinit var accountingApi: DocumentApiService
    private lateinit var realmConfig: RealmConfiguration
    private lateinit var countryCode: Country.Code
    private lateinit var financialSettings: FinancialSettings
    private val defaultTitleRes = R.string.search

    /**
     * Lateinit and created in onCreateOptionsMenu, not onCreate, so nothing may touch it before
     * the options menu exists.
     */
    private lateinit var searchViewDelegate: SearchController
    /**
     * Holds the views positionally: secondView is the empty state, thirdView the result list and
     * fourthView the toolbar layout, and later casts depend on that order.
     */
    private lateinit var binding: MultiLayoutBinding

    /**
     * Pending debounce coroutine; each new query cancels the previous one so only the last
     * keystroke within the delay reaches the view model.
     */
    private var searchJob: Job? = null
    /**
     * Gate for onSearchQueryChanged, set true by onSearchOpened and false by onSearchClosed.
     */
    private var searchEnabled = false

    // used only when activity is returning a selected result
    private var isPicker = false
    /**
     * ListType names from the launching intent; passed to the view model factory, and its size
     * decides whether balances are shown.
     */
    private var filters = listOf<ListType>()
    /**
     * Title override from the intent; null means the default search title is used.
     */
    private var titleResId: Int? = null
    /**
     * When true, document picks whose contact uses a currency other than the base currency are
     * refused with a dialog instead of being returned.
     */
    private var isCreateCorrectivePicker = false

    /**
     * Both observers call updateResults, so whichever LiveData emits last decides what the list
     * shows.
     */
    private val searchResultsObserver: Observer<Map<ListType, RealmResults<RealmModel>>> =
        Observer { updateResults(it) }
    private val allResultsObserver: Observer<Map<ListType, RealmResults<RealmModel>>> =
        Observer { updateResults(it) }

    // METHODS OF OUTER CALLS (OVERRIDDEN - INHERITED)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are pulled from the component before the view model factory is built,
        // because the factory needs the realm config, country code and accounting edition.
        super.onCreate(savedInstanceState)
        val component = accountingApplication.component() as AppComponent
        analytics = component.analyticsProvider.get()
        accountingApi = ApiServiceProvider.provide(component.apiProvider)
        realmConfig = component.realmConfigProvider.get()
        countryCode = CountryCodeProvider.provide(component.countryCodeProvider)
        financialSettings = component.financialSettings()

        // Intent extras are read before the view model is created, since the filters and
        // corrective flag are factory arguments.
        isPicker = intent.getBooleanExtra("search_extra_picker", false)
        // Each string must match a ListType constant exactly; valueOf throws
        // IllegalArgumentException on any other name.
        intent.getStringArrayListExtra("search_extra_filters")?.let { filterStrings ->
            filters = filterStrings.map { ListType.valueOf(it) }
        }

        // -1 is the sentinel for no title extra; any other value is taken as a string resource id.
        val titleResIdIntent = intent.getIntExtra("search_extra_title", -1)
        if (titleResIdIntent != -1) {
            titleResId = titleResIdIntent
        }

        isCreateCorrectivePicker =
            intent.getBooleanExtra("search_extra_is_create_corrective_picker", false)

        // The factory arguments only take effect the first time; a recreated activity receives the
        // existing view model built with the earlier filters.
        viewModel = ViewModelProvider(
            this, GlobalSearchViewModelFactory(
                realmConfig,
                false,
                countryCode,
                SubscriptionAvailability,
                accountingApi.accountingEdition,
                filters,
                isCreateCorrectivePicker
            )
        ).get(GlobalSearchViewModel::class.java)

        // The layout is inflated without a parent and then attached by setContentView further
        // down.
        val rootView = layoutInflater.inflate(R.layout.activity_global_search, null, false)
        // Each required view is looked up by id and a missing one fails fast with a
        // NullPointerException naming the resource.
        val emptyStateView = ViewBindings.findChildViewById<View>(rootView, R.id.search_empty_state)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.search_empty_state)
            )
        val emptyState = EmptyStateBinding.bindEmptyStateViews(emptyStateView)
        val searchList = ViewBindings.findChildViewById<GlobalSearchRecyclerView>(rootView, R.id.search_list) as GlobalSearchRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.search_list)
            )
        val toolbarStatusLayout =
            ViewBindings.findChildViewById<ToolbarStatusLayout>(rootView, R.id.toolbar_status_layout) as ToolbarStatusLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar_status_layout)
                )
        // Argument order fixes which view lands in secondView, thirdView and fourthView; the casts
        // below rely on it.
        binding = MultiLayoutBinding(rootView as LinearLayout, emptyState, searchList, toolbarStatusLayout)
        setContentView(binding.linearRoot)
        // The toolbar must be set as the support action bar before the title and home options
        // below, or supportActionBar is null and those calls do nothing.
        setSupportActionBar((binding.fourthView as ToolbarStatusLayout).toolbar)
        supportActionBar?.title = getString(titleResId ?: defaultTitleRes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        if (isPicker) {
            // Pickers show a close icon instead of the back arrow; both still go through
            // onOptionsItemSelected as the home item.
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_close)
        }
        recyclerView = binding.thirdView as GlobalSearchRecyclerView
        emptyStateLayout = (binding.secondView as EmptyStateBinding).rootLayout
        // Balances are shown only for a picker limited to exactly one list type; for example one
        // filter of CONTACTS gives true, while two filters or no picker give false.
        val showBalances = isPicker && filters.size == 1
        adapter = GlobalSearchAdapter(
            this,
            this,
            countryCode,
            accountingApi.accountingEdition,
            financialSettings.baseCurrency,
            showBalances
        )
        // The adapter is attached before the observers subscribe, so the first emitted results
        // have a list to land in.
        recyclerView?.setAdapter(adapter)
        // Observers are bound to this activity's lifecycle and stop delivering once it is
        // destroyed.
        viewModel.allResults.observe(this, allResultsObserver)
        viewModel.searchResults.observe(this, searchResultsObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_search_results, menu)

        //
        // SET UP ACTION VIEW
        //
        val searchItem = menu.findItem(R.id.action_search)
        // The search controller reports open, close and query changes back to this activity
        // through the listener methods.
        searchViewDelegate = SearchController(this, searchItem, startExpanded = false, listener = this)
        // Read before expanding so a query kept by the view model, such as after rotation, can be
        // put back into the field.
        val query = viewModel.query.value
        val hint = getString(R.string.search_something)
        searchViewDelegate.searchView.queryHint = hint

        // Normal search opens with the field expanded; a picker starts collapsed and shows its
        // title until the user opens search.
        if (!isPicker) {
            searchViewDelegate.expand()
        }
        // Null means no query has been set yet, so the field stays empty.
        if (query != null) {
            searchViewDelegate.setQuery(query)
        }
        return true
    }

    /**
     * Returns true for every item, so the menu event is consumed even when it is not the home
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home routes through the back dispatcher so it behaves exactly like the system back
        // action, closing the picker without a result.
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

    /**
     * The request code is ignored; any screen started from here that reports success with a
     * deletion flag triggers the same message.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val isContactDeleted = data.getBooleanExtra("isContactDeleted", false)
                val isPaymentDeleted = data.getBooleanExtra("INTENT_PAYMENT_DELETED", false)
                val isInvoiceDeleted = data.getBooleanExtra("DELETED", false)
                val isTransactionDeleted = data.getBooleanExtra("transactionDeleted", false)
                // The four flags come from different detail screens; any one being true is enough,
                // and all false means the result is silently dropped.
                if (isContactDeleted || isPaymentDeleted || isInvoiceDeleted || isTransactionDeleted) {
                    // The duration is a custom 4000 milliseconds rather than one of the Snackbar
                    // length constants.
                    Snackbar.make(binding.linearRoot, getString(R.string.message_deleted), 4000).styleSnackbar()
                }
            }
        }
    }

    //
    // SearchListener methods
    //
    override fun onSearchOpened() {
        // Queries are accepted only after the search field opens, which keeps programmatic text
        // changes on a closed field from reaching the view model.
        searchEnabled = true
        // Hides the title while the search field takes over the toolbar; onSearchClosed restores
        // it.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onSearchClosed() {
        searchEnabled = false
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /**
     * Debounced: typing "a" then "ab" within 300 ms cancels the first job, so only "ab" is written
     * after 300 ms of quiet.
     */
    override fun onSearchQueryChanged(query: String?) {
        if (!searchEnabled) {
            return
        }
        searchJob?.cancel()
        searchJob = launch {
            // debounce typing before updating the query
            delay(300)
            // Outside picker mode an empty or null query is ignored and the previous query and
            // results stay; a picker does write the empty query through.
            if (query.isNullOrEmpty() && !isPicker) {
                return@launch
            }
            // The LiveData value must be set on the main thread, so the write is switched to
            // Dispatchers.Main whatever dispatcher the job runs on.
            withContext(Dispatchers.Main) {
                viewModel.query.value = query
            }
        }
    }

    override fun onContactClicked(contact: Contact, view: View) {
        // In picker mode the contact id is returned and the activity finishes; no analytics are
        // recorded for the pick.
        if (isPicker) {
            returnPickerResult(contact.id, ListType.CONTACTS)
        } else {
            // The current query is logged before navigating, so analytics record which search led
            // to the opened item.
            trackSearchQuery()
            analytics.onReadContact()
            val contactId = contact.id
            // Extras are keyed by fixed strings the detail screen reads; the empty
            // salesDocumentTypeId and false isSelect open the contact for viewing only.
            val intent = Intent(this, ContactDetailActivity::class.java).apply {
                putExtra("489tuibriuu", ScreenType.PHONE.ordinal)
                putExtra("contactId", contactId)
                putExtra("isSelect", false)
                putExtra("salesDocumentTypeId", "")
            }
            // Started for a result so a deletion on the detail screen comes back to
            // onActivityResult and shows the deleted message.
            startActivityForResult(
                intent,
                9626
            )
        }
    }

    override fun onTransactionClicked(transaction: Transaction, view: View) {
        if (isPicker) {
            // The checks run in order expense, income, transfer, and the first match wins.
            val type =
                when {
                    transaction.isExpense() -> ListType.EXPENSES
                    transaction.isIncome() -> ListType.INCOMES
                    transaction.isTransfer() -> ListType.TRANSFERS
                    else -> null
                }

            // A transaction matching none of the three kinds is ignored and the picker stays open.
            if (type != null) {
                returnPickerResult(transaction.id, type)
            }
        } else {
            trackSearchQuery()
            // The stored type is used as an index into the enum constants, so it must be a valid
            // ordinal or the lookup throws.
            val type = TransactionTypeEnum.values()[transaction.type]
            when (type) {
                TransactionTypeEnum.INCOME -> analytics.onReadMoneyIn()
                TransactionTypeEnum.EXPENSE -> analytics.onReadMoneyOut()
                // Bank transfers and deposits share one analytics event; other types record
                // nothing but still open the screen.
                TransactionTypeEnum.BANK_TRANSFER, TransactionTypeEnum.BANK_DEPOSIT -> {
                    analytics.onReadTransfer()
                }
                else -> {
                }
            }
            val intent = Intent(this, ViewMoneyActivity::class.java).apply {
                putExtra("TRANSACTION_ID", transaction.id)
                // The enum constant itself is passed as a Serializable extra, not its ordinal.
                putExtra("TRANSACTION_TYPE_ENUM", type)
            }
            startActivityForResult(
                intent,
                78
            )
        }
    }

    override fun onPaymentClicked(payment: Payment, view: View) {
        if (isPicker) {
            returnPickerResult(payment.id, ListType.PAYMENTS)
        } else {
            trackSearchQuery()
            // Payments from search are assumed to be TalreLia; any other Payment throws
            // here.
            dispatchPaymentType(analytics, (payment as TalreLia).transactionType)
            // No artifact path is given, and it travels as a string extra.
            val noArtifact = ArtifactPath.NO_ARTIFACT
            Log.d("Screenfactory", "showViewPaymentScreen: $payment")
            val talreLiaId = payment.id
            val intent = Intent(this, ViewTalreLiaActivity::class.java).apply {
                // The payment id and artifact path use fixed extra keys that the payment detail
                // screen reads.
                putExtra("gklnsfdsf", talreLiaId)
                putExtra("gkljsdforasdlnsfdsf", noArtifact.toString())
            }
            startActivityForResult(
                intent,
                8391
            )
        }
    }

    override fun onDocumentClicked(document: Document, view: View) {
        if (isPicker) {
            // The currency check applies only to the corrective picker; a document without a
            // contact counts as same currency and passes.
            if (isCreateCorrectivePicker) {
                val contact = document.contact
                val isMultiCurrency =
                    (contact?.hasDifferentCurrency(financialSettings.baseCurrency)
                        ?: false)
                if (isMultiCurrency) {
                    // The picker stays open after the dialog so the user can choose another
                    // document.
                    showMulticurrencyNotSupportedDialogDefault(this)
                    return
                }
            }
            // Written as an exhaustive when over DocumentType, so adding a document type fails
            // compilation here until it is mapped to a ListType.
            val type = when (document.type) {
                DocumentType.QUOTE -> ListType.QUOTES
                DocumentType.SALES_ESTIMATE -> ListType.SALES_ESTIMATES
                DocumentType.SALES_INVOICE -> ListType.SALES_INVOICES
                DocumentType.SALES_INVOICE_QUICK_ENTRY -> ListType.SALES_INVOICE_QUICK_ENTRIES
                DocumentType.SALES_CREDIT_NOTE -> ListType.SALES_CREDIT_NOTES
                DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY -> ListType.SALES_CREDIT_NOTE_QUICK_ENTRIES
                DocumentType.PURCHASE_INVOICE -> ListType.PURCHASE_INVOICES
                DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> ListType.PURCHASE_INVOICE_QUICK_ENTRIES
                DocumentType.PURCHASE_CREDIT_NOTE -> ListType.PURCHASE_CREDIT_NOTES
                DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> ListType.PURCHASE_CREDIT_NOTE_QUICK_ENTRIES
                DocumentType.SALES_CORRECTIVE_INVOICE -> ListType.CORRECTIVE_SALES_INVOICES
                DocumentType.PURCHASE_CORRECTIVE_INVOICE -> ListType.CORRECTIVE_PURCHASE_INVOICES
            }

            returnPickerResult(document.id, type)
        } else {
            trackSearchQuery()
            analytics.onReadInvoice()
            // Quick entries open their own viewer; every other document opens the general document
            // screen.
            if (document is QuickEntry) {
                val quickEntryId = document.id
                val quickEntryType = document.type
                val intent = Intent(this, ViewQuickEntryActivity::class.java).apply {
                    // Id and type name share the same extra keys in both branches, so both viewers
                    // read the document the same way.
                    putExtra("3t4i5gnflkfnl", quickEntryId)
                    putExtra(
                        "dfgsghsflkfnl",
                        quickEntryType.name
                    )
                }
                startActivityForResult(
                    intent,
                    925
                )
            } else {
                val invoiceDocumentId = document.id
                val invoiceType = document.type
                val intent = Intent(this, ViewDocumentActivity::class.java).apply {
                    putExtra("489tuibriuu", ScreenType.PHONE.ordinal)
                    putExtra(
                        "3t4i5gnflkfnl",
                        invoiceDocumentId
                    )
                    putExtra(
                        "dfgsghsflkfnl",
                        invoiceType.name
                    )
                    // Both flags are false for a plain view opened from search.
                    putExtra("dfasdfjkljerwe", false)
                    putExtra(
                        "INTENT_PARAM_SHOW_SUCCESS_MESSAGE",
                        false
                    )
                }
                // Started for a result so a deletion reported back shows the deleted message.
                startActivityForResult(
                    intent,
                    48925
                )
            }
        }
    }

    override fun onQuoteClicked(estimate: SalesQuoteEstimate, view: View) {
        if (isPicker) {
            // Same mapping as for documents; estimates are expected to carry QUOTE or
            // SALES_ESTIMATE, but every type is covered so the when stays exhaustive.
            val type = when (estimate.type) {
                DocumentType.QUOTE -> ListType.QUOTES
                DocumentType.SALES_ESTIMATE -> ListType.SALES_ESTIMATES
                DocumentType.SALES_INVOICE -> ListType.SALES_INVOICES
                DocumentType.SALES_INVOICE_QUICK_ENTRY -> ListType.SALES_INVOICE_QUICK_ENTRIES
                DocumentType.SALES_CREDIT_NOTE -> ListType.SALES_CREDIT_NOTES
                DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY -> ListType.SALES_CREDIT_NOTE_QUICK_ENTRIES
                DocumentType.PURCHASE_INVOICE -> ListType.PURCHASE_INVOICES
                DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> ListType.PURCHASE_INVOICE_QUICK_ENTRIES
                DocumentType.PURCHASE_CREDIT_NOTE -> ListType.PURCHASE_CREDIT_NOTES
                DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> ListType.PURCHASE_CREDIT_NOTE_QUICK_ENTRIES
                DocumentType.SALES_CORRECTIVE_INVOICE -> ListType.CORRECTIVE_SALES_INVOICES
                DocumentType.PURCHASE_CORRECTIVE_INVOICE -> ListType.CORRECTIVE_PURCHASE_INVOICES
            }

            returnPickerResult(estimate.id, type)
        } else {
            trackSearchQuery()
            analytics.onReadQuote()
            val invoiceDocumentId = estimate.id
            val invoiceType = estimate.type
            val intent = Intent(this, ViewDocumentActivity::class.java).apply {
                // The screen type extra here is the literal 0.
                putExtra("489tuibriuu", 0)
                putExtra(
                    "3t4i5gnflkfnl",
                    invoiceDocumentId
                )
                putExtra(
                    "dfgsghsflkfnl",
                    invoiceType.name
                )
                putExtra("dfasdfjkljerwe", false)
                putExtra("INTENT_PARAM_SHOW_SUCCESS_MESSAGE", false)
            }
            // Started without a result request, so onActivityResult never shows a deleted message
            // for a quote opened from here.
            startActivity(intent)
        }
    }

    /**
     * The caller reads the id and the ListType name, which it can turn back into the constant with
     * valueOf.
     */
    private fun returnPickerResult(selectedId: String, selectedListType: ListType) {
        val result = Intent().apply {
            putExtra("search_picker_selected_id", selectedId)
            putExtra("search_picker_result_type_extra", selectedListType.name)
        }
        // The result is set before finish so the caller receives RESULT_OK with the data.
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Gives the base activity the toolbar layout held as the binding's fourth view.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.fourthView as ToolbarStatusLayout

    //
    // Tracking and result list logic below
    //
    private fun trackSearchQuery() {
        // Nothing is logged when no query has been set yet.
        viewModel.query.value?.let {
            analytics.onSearch(it)
        }
    }

    /**
     * Rebuilds the whole list from scratch on every emission: it clears items, walks ListType in
     * declaration order and appends an optional header then one row per result. Example with
     * CONTACTS holding 2 rows, EXPENSES empty and headers on: the items become a contacts header,
     * then two contact rows, and the list stays visible.
     */
    private fun updateResults(newResults: Map<ListType, RealmResults<RealmModel>>) {
        adapter?.apply {
            items.clear()
            // Iterating the enum rather than the map keeps section order fixed by ListType
            // declaration order, whatever order the map has.
            ListType.values().forEach { listType ->
                val results = newResults[listType]
                // Missing and empty sections are skipped entirely, so no header appears without
                // rows.
                if (results != null && !results.isEmpty()) {
                    // Headers are left out when the adapter shows balances, so a single-list
                    // picker gets a plain list.
                    if (!showBalances) {
                        val titleResId = when (listType) {
                            ListType.CONTACTS -> R.string.title_contacts
                            ListType.EXPENSES -> R.string.search_section_expenses
                            ListType.INCOMES -> R.string.search_section_income
                            ListType.SALES_INVOICES -> R.string.search_section_sales_invoices
                            ListType.PAYMENTS -> R.string.search_section_payments
                            ListType.TRANSFERS -> R.string.search_section_transfers
                            ListType.QUOTES -> R.string.title_quotes
                            ListType.SALES_ESTIMATES -> R.string.estimates
                            ListType.CORRECTIVE_SALES_INVOICES -> R.string.search_section_corrective_sales_invoices
                            ListType.SALES_CREDIT_NOTES -> R.string.search_section_sales_credit_notes
                            ListType.PURCHASE_INVOICES -> R.string.search_section_purchase_invoices
                            ListType.PURCHASE_CREDIT_NOTES -> R.string.search_section_purchase_credit_notes
                            ListType.CORRECTIVE_PURCHASE_INVOICES -> R.string.search_section_corrective_purchase_invoices
                            ListType.SALES_INVOICE_QUICK_ENTRIES -> R.string.search_section_sales_invoice_quick_entries
                            ListType.SALES_CREDIT_NOTE_QUICK_ENTRIES -> R.string.search_section_sales_credit_note_quick_entries
                            ListType.PURCHASE_INVOICE_QUICK_ENTRIES -> R.string.search_section_purchase_invoice_quick_entries
                            ListType.PURCHASE_CREDIT_NOTE_QUICK_ENTRIES -> R.string.search_section_purchase_credit_note_quick_entries
                        }
                        // Header rows use view type 1 with only the title filled in.
                        items.add(
                            element = ResultItem(
                                1,
                                context.getString(titleResId),
                                data = null,
                                null
                            )
                        )
                    }
                    // Each row gets a view type from 2 to 18 by list type, and the result is cast
                    // to the concrete Realm class the adapter expects for that type; a result of
                    // any other class throws ClassCastException.
                    results.forEach {
                        when (listType) {
                            ListType.CONTACTS -> {
                                items.add(
                                    element = ResultItem(
                                        2,
                                        header = null,
                                        data = it as RealmContact,
                                        null
                                    )
                                )
                            }
                            ListType.EXPENSES -> {
                                items.add(
                                    element = ResultItem(
                                        3,
                                        header = null,
                                        data = it as RealmTransaction,
                                        null
                                    )
                                )
                            }
                            ListType.INCOMES -> {
                                items.add(
                                    ResultItem(
                                        4,
                                        null,
                                        it as RealmTransaction,
                                        null
                                    )
                                )
                            }
                            ListType.SALES_INVOICES -> {
                                items.add(
                                    ResultItem(
                                        5,
                                        null,
                                        it as RealmSalesInvoice,
                                        null
                                    )
                                )
                            }
                            ListType.PAYMENTS -> {
                                items.add(
                                    ResultItem(
                                        6,
                                        null,
                                        it as RealmTalreLia,
                                        null
                                    )
                                )
                            }
                            ListType.TRANSFERS -> {
                                items.add(
                                    ResultItem(
                                        7,
                                        null,
                                        it as RealmTransaction,
                                        null
                                    )
                                )
                            }
                            ListType.QUOTES -> {
                                items.add(
                                    ResultItem(
                                        8,
                                        null,
                                        it as RealmSalesQuoteEstimate,
                                        null
                                    )
                                )
                            }
                            ListType.SALES_ESTIMATES -> {
                                items.add(
                                    ResultItem(
                                        9,
                                        null,
                                        it as RealmSalesQuoteEstimate,
                                        null
                                    )
                                )
                            }
                            ListType.CORRECTIVE_SALES_INVOICES -> {
                                items.add(
                                    ResultItem(
                                        10,
                                        null,
                                        it as RealmCorrectiveSalesInvoice,
                                        null
                                    )
                                )
                            }
                            ListType.SALES_CREDIT_NOTES -> {
                                items.add(
                                    ResultItem(
                                        11,
                                        null,
                                        it as RealmSalesCreditNote,
                                        null
                                    )
                                )
                            }
                            ListType.PURCHASE_INVOICES -> {
                                items.add(
                                    ResultItem(
                                        12,
                                        null,
                                        it as RealmPurchaseInvoice,
                                        null
                                    )
                                )
                            }
                            ListType.PURCHASE_CREDIT_NOTES -> {
                                items.add(
                                    ResultItem(
                                        13,
                                        null,
                                        it as RealmPurchaseCreditNote,
                                        null
                                    )
                                )
                            }
                            ListType.CORRECTIVE_PURCHASE_INVOICES -> {
                                items.add(
                                    ResultItem(
                                        14,
                                        null,
                                        it as RealmCorrectivePurchaseInvoice,
                                        null
                                    )
                                )
                            }
                            ListType.SALES_INVOICE_QUICK_ENTRIES -> {
                                items.add(
                                    ResultItem(
                                        15,
                                        null,
                                        it as RealmSalesQuickEntry,
                                        null
                                    )
                                )
                            }
                            // Sales credit note quick entries use the same Realm class as sales
                            // invoice quick entries, told apart only by the view type.
                            ListType.SALES_CREDIT_NOTE_QUICK_ENTRIES -> {
                                items.add(
                                    ResultItem(
                                        16,
                                        null,
                                        it as RealmSalesQuickEntry,
                                        null
                                    )
                                )
                            }
                            ListType.PURCHASE_INVOICE_QUICK_ENTRIES -> {
                                items.add(
                                    ResultItem(
                                        17,
                                        null,
                                        it as RealmPurchaseQuickEntry,
                                        null
                                    )
                                )
                            }
                            // Purchase credit note quick entries likewise share the purchase quick
                            // entry class and differ only by view type.
                            ListType.PURCHASE_CREDIT_NOTE_QUICK_ENTRIES -> {
                                items.add(
                                    ResultItem(
                                        18,
                                        null,
                                        it as RealmPurchaseQuickEntry,
                                        null
                                    )
                                )
                            }
                        }

                    }
                }
            }

            // The whole list is redrawn because items were cleared and refilled rather than
            // changed piece by piece.
            notifyDataSetChanged()
        }

        // True for an empty map and for a map whose every result list is empty.
        val hasNoResults =
            newResults.isEmpty() || newResults.all { (_, results) -> results.isEmpty() }
        // The empty state needs a real query; with no query the empty list is shown instead of the
        // no-results message.
        val hasQuery = viewModel.query.value.isNullOrEmpty().not()
        // Both conditions must hold: for example query "ab" with all sections empty shows the
        // empty state, while an empty query with no results does not.
        val showEmptyState = hasNoResults && hasQuery
        emptyStateLayout?.setVisible(showEmptyState)
        // The list and the empty state are always toggled opposite each other, so exactly one is
        // visible.
        recyclerView?.setVisible(!showEmptyState)
    }
}
