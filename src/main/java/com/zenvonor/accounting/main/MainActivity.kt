package com.zenvonor.accounting.main

import android.content.Intent
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
import com.zenvonor.accounting.contacts.screens.importcontacts.activity.SelectContactTypeActivity
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
import accounting.sync.ApiError
import app.core.common.screens.picker.purchase.PurchaseInvoiceRequest
import app.core.common.screens.picker.sales.SalesInvoiceInteractor
import com.zenvonor.accounting.documents.invoices.screens.PurchaseInvoiceEmptyStateActivity
import com.zenvonor.accounting.documents.invoices.screens.SalesInvoiceEmptyStateActivity
import com.zenvonor.accounting.screens.picker.purchaseinvoices.PurchaseInvoicePickerActivity
import com.zenvonor.accounting.screens.picker.salesinvoices.SalesInvoicePickerActivity
import picker.PickerView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.activity.SyncActivityBase
import app.main.BaseListFragment
import app.main.BusinessConfiguration
import app.main.MainClickListener
import app.main.MainFactory
import app.main.SelectionState
import app.main.ToolbarHost
import app.remote.RefreshListener
import app.subscription.SessionManager
import app.util2.setVisible
import com.google.android.material.navigation.NavigationView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService.SyncScope
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.views.ProfileHeaderView
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.WrongLocationActivity
import com.zenvonor.accounting.screens.views.TotalBalanceField
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario

/**
 * The main screen: a drawer with the signed-in user and business, the total balance and the pages
 * (overview, sales, quotes, purchases, products and services), the create sheet, and the sync of
 * the business's data. The streams of [MainViewModel] are shown by app.main.MainActivityObserver;
 * the drawer buttons go through [MainClickListener].
 */
class MainActivity : SyncActivityBase(), ToolbarHost, NavigationView.OnNavigationItemSelectedListener,
    app.settingspage.SettingsFragment.SettingsListener,
    app.documents.summary.OverviewFragment.OverviewCallbacks,
    app.sales.BaseDocumentsFragment.DocumentsFragmentListener,
    app.sales.quotes.SalesQuotesFragment.SalesQuotesListener,
    app.contacts.list.ContactsFragment.ContactsFragmentListener,
    app.transactions.TransactionsFragment.TransactionsListener,
    FabSheetGroup.OnOptionSelectedListener, BaseListFragment.Callback {

    companion object {
        const val TAG = "MainActivity"

        /** The request code of the screens the create sheet opens. */
        const val CREATE_REQUEST_CODE = 300

        /** The request code of the overview's card chooser. */
        const val EDIT_OVERVIEW_REQUEST_CODE = 301

        /** The request codes of the pickers of a corrective invoice's original (or their empty states). */
        const val PICK_SALES_INVOICE_REQUEST_CODE = 302
        const val PICK_PURCHASE_INVOICE_REQUEST_CODE = 303

        /**
         * The drawer's pages, by the class name of their fragment; the fragment manager's factory
         * makes them, and each page's listener interface is implemented here.
         */
        val PAGES = mapOf(
            R.id.menu_overview to "app.documents.summary.OverviewFragment",
            R.id.menu_sales to "app.sales.SalesFragment",
            R.id.menu_sales_quotes to "app.sales.quotes.SalesQuotesFragment",
            R.id.menu_purchase to "app.sales.PurchasesDocumentsFragment",
            R.id.menu_products_services to "app.productservice.listeners.ProductServiceListFragment",
            R.id.menu_contacts to "app.contacts.list.ContactsFragment",
            R.id.menu_settings to "app.settingspage.SettingsFragment",
            R.id.menu_feedback to "feedback.FeedbackFragment"
        )

        /** The transactions page, opened from the drawer's transactions button. */
        const val TRANSACTIONS_PAGE = "app.transactions.TransactionsFragment"
    }

    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView
    lateinit var fabSheetGroup: FabSheetGroup
    lateinit var profileHeaderView: ProfileHeaderView
    lateinit var userTotalBalanceView: TotalBalanceField
    lateinit var viewModel: MainViewModel
    lateinit var businessConfiguration: BusinessConfiguration
    lateinit var drawerToggle: ActionBarDrawerToggle

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var isOnline = true

    /** A sync was asked for while one was running; it is shown again when the connection returns. */
    @JvmField
    var syncPending = false

    private var syncRunning = false
    private var progressShown = false
    private var currentPageId = R.id.menu_overview
    private var currentFragmentTag = ""

    /** The action items (search...) of the page on screen, shown in the options menu. */
    private var pageActions: List<SelectionState> = emptyList()

    private val refreshListener = object : RefreshListener {
        override fun onStatusChanged(status: Int, value: Int?) {}

        override fun onRefreshScheduled(syncScope: SyncScope, scenario: RefreshScenario) {
            runOnUiThread { onSyncFinished() }
        }

        override fun onRefreshRequested(syncScope: SyncScope, scenario: RefreshScenario, error: ApiError) {
            runOnUiThread {
                syncRunning = false
                progressShown = false
                if (!handleRefreshError(error, scenario)) handleError(error)
                refreshFragments()
            }
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)
        loadScenarioFromIntent()

        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.navigation_view)
        fabSheetGroup = findViewById(R.id.fab_sheet_group)
        val header = navigationView.getHeaderView(0)
        profileHeaderView = header.findViewById(R.id.profile_header_view)
        userTotalBalanceView = header.findViewById(R.id.user_total_balance_view)
        businessConfiguration = BusinessConfiguration(this, countryCode)

        // The title bar's drawer button opens the drawer.
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open_drawer, R.string.close)
        drawerLayout.addDrawerListener(drawerToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        drawerToggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        header.findViewById<View>(R.id.drawer_sync_button).setOnClickListener(MainClickListener(this, 0))
        header.findViewById<View>(R.id.drawer_sign_out_button).setOnClickListener(MainClickListener(this, 1))
        header.findViewById<View>(R.id.drawer_transactions_button).setOnClickListener(MainClickListener(this, 2))
        // The header's profile button opens the profile (the user, the business, switching business).
        profileHeaderView.getProfile().setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            onOpenProfile()
        }

        val factory = MainFactory(countryCode, userApi, api, getRealmConfig())
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(countryCode, factory) as T
        })[MainViewModel::class.java]
        // app.main.MainActivityObserver shows each stream; its kind is the stream's place here
        // (the connection, the four pages' menu items, ..., the create sheet's edition, the balance).
        listOf(accountingApplication.connectivity, viewModel.showSalesMenu, viewModel.quotesSupported,
            viewModel.purchaseInvoicesSupported, viewModel.productServicesSupported, viewModel.initialized,
            viewModel.businessAnalytics, viewModel.subscriptionType, viewModel.businessName, viewModel.user,
            viewModel.subscription, viewModel.subscriptionExpired, viewModel.showTaxProfileDialog, viewModel.accountBalance
        ).forEachIndexed { kind, stream -> stream.observe(this, app.main.MainActivityObserver(this, kind)) }

        if (bundle != null) {
            currentPageId = bundle.getInt("currentPageId", R.id.menu_overview)
            fabSheetGroup.setVisible(currentPageId != R.id.menu_products_services)
        } else {
            showPage(if (intent.getBooleanExtra("showContacts", false)) R.id.menu_contacts else currentPageId)
            // A start after an upgrade or a sign-in refreshes the data at once.
            if (intent.getBooleanExtra("autorefresh", false) || intent.getBooleanExtra("firstDownloadRequired", false)) {
                startSync(SyncScope.ALL)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPageId", currentPageId)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        return showPage(item.itemId)
    }

    /** Shows the drawer page of the given menu id; false when its fragment is not in this build. */
    fun showPage(menuId: Int): Boolean {
        val className = PAGES[menuId] ?: return false
        if (!showFragment(className)) return false
        currentPageId = menuId
        navigationView.setCheckedItem(menuId)
        // The products page has its own create button (FabTabSelectionListener shows it).
        fabSheetGroup.setVisible(menuId != R.id.menu_products_services)
        return true
    }

    private fun showFragment(className: String): Boolean {
        val fragment: Fragment = try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            Log.e(TAG, "Page $className is not available", e)
            return false
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_content, fragment, className)
            .commit()
        return true
    }

    fun getBusinessId(): String = getCurrentBusinessId()

    fun getCountry(): Country.Code = countryCode

    fun getCredentialsManager(): SessionManager = userApi

    /** Shows the header in its online or offline form: the user and the business as last loaded. */
    fun invalidateHeader(online: Boolean) {
        profileHeaderView.getProfile().isEnabled = online
        viewModel.refreshData()
    }

    fun updateFab() {
        fabSheetGroup.isEnabled = isOnline
        fabSheetGroup.updateFab()
    }

    override fun onOptionSelected(option: String) {
        Log.i(TAG, "Create option $option")
        // The create sheet's keys (MainActivityObserver case 7): a new document of the type, a
        // money transaction, or a contact; a corrective invoice picks the invoice it corrects first.
        when (option) {
            "create_sales_corrective_invoice" -> return pickInvoice(SalesInvoiceInteractor(api, "", countryCode).getInvoices("").isEmpty(),
                SalesInvoiceEmptyStateActivity::class.java, SalesInvoicePickerActivity::class.java, PICK_SALES_INVOICE_REQUEST_CODE)
            "create_purchase_corrective_invoice" -> return pickInvoice(PurchaseInvoiceRequest(api, "", countryCode).getInvoices("").isEmpty(),
                PurchaseInvoiceEmptyStateActivity::class.java, PurchaseInvoicePickerActivity::class.java, PICK_PURCHASE_INVOICE_REQUEST_CODE)
        }
        val documentType = when (option) {
            "create_sales_invoice" -> DocumentType.SALES_INVOICE
            "create_purchases_invoice" -> DocumentType.PURCHASE_INVOICE
            "create_sales_credit_note" -> DocumentType.SALES_CREDIT_NOTE
            "create_purchases_credit_note" -> DocumentType.PURCHASE_CREDIT_NOTE
            "create_quote_estimate" -> DocumentType.QUOTE
            else -> null
        }
        val intent = when {
            documentType != null -> CreateDocumentActivity.createIntent(this, 0, 0, documentType, null, true)
            option == "create_other_receipt" -> CreateMoneyActivity.createIntent(this, TransactionTypeEnum.INCOME, null)
            option == "create_other_payment" -> CreateMoneyActivity.createIntent(this, TransactionTypeEnum.EXPENSE, null)
            option == "create_transfer" -> CreateMoneyActivity.createIntent(this, TransactionTypeEnum.BANK_TRANSFER, null)
            option == "create_contact" -> Intent(this, CreateContactActivity::class.java)
            option == "import_contact" -> Intent(this, SelectContactTypeActivity::class.java)
            else -> return
        }
        startActivityForResult(intent, CREATE_REQUEST_CODE)
    }

    // With no invoice to correct, the empty state offers a new invoice instead of the picker.
    private fun pickInvoice(empty: Boolean, emptyState: Class<*>, picker: Class<*>, requestCode: Int) =
        startActivityForResult(if (empty) Intent(this, emptyState)
            else Intent(this, picker).putExtra("title", R.string.title_corrective_original_invoice_picker), requestCode)

    /** The pages show their refresh indicator (they read [isSyncInProgress] when shown again). */
    fun showSyncProgress() {
        progressShown = true
        refreshFragments()
    }

    /** Starts a sync of the given scope; a sync asked for while one runs is kept pending. */
    fun startSync(scope: SyncScope) {
        if (syncRunning) {
            syncPending = true
            return
        }
        syncRunning = true
        showSyncProgress()
        api.refreshData(this, refreshListener, scope, scenario)
    }

    override fun openTab(scope: SyncScope) = startSync(scope)

    private fun onSyncFinished() {
        syncRunning = false
        progressShown = false
        viewModel.refreshData()
        refreshFragments()
        if (syncPending) {
            syncPending = false
            startSync(SyncScope.ALL)
        }
    }

    /** Shows the page of the given menu id again, if it is the one on screen. */
    fun refreshCurrentFragment(menuId: Int) {
        if (menuId == currentPageId) supportFragmentManager.findFragmentById(R.id.main_content)?.let { reattach(it) }
    }

    fun refreshFragments() {
        supportFragmentManager.findFragmentById(R.id.main_content)?.let { reattach(it) }
    }

    // Detaching and attaching again makes the page build its view anew from the stored data.
    private fun reattach(fragment: Fragment) {
        if (isFinishing || supportFragmentManager.isStateSaved) return
        // Two transactions: since fragment 1.3 a detach and attach in one keep the old view.
        supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    fun showTransactions() {
        if (showFragment(TRANSACTIONS_PAGE)) currentPageId = View.NO_ID
    }

    // The pages' listeners: a chosen item opens its screen, a shortcut opens its page.

    /** A quick entry opens its own viewer (as the search and the document screen open it). */
    override fun onDocumentClick(document: com.zenvonor.accounting.documents.entities.Document) =
        if (document is com.zenvonor.accounting.documents.quickentry.entities.QuickEntry)
            com.zenvonor.accounting.documents.quickentry.screens.ViewQuickEntryActivity.startActivityForResult(this, document.id, document.type, 925)
        else startActivity(com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity.createIntent(this, document.id, document.type, false))

    override fun onEstimateSelected(estimate: com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate) =
        startActivity(com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity.createIntent(this, estimate.id, estimate.type, false))

    override fun onItemSelected(item: app.transactions.list.ListItem) =
        app.attachment.ScreenFactory.showTransactionDetails(this, item, analytics)

    override fun onTabChanged() {
        invalidateOptionsMenu()
    }

    override fun onContactSelected(contact: com.zenvonor.accounting.contacts.entities.Contact, action: contacts.ContactOption) {
        startActivity(Intent(this, com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity::class.java)
            .putExtra("489tuibriuu", 0)
            .putExtra("contactId", contact.id)
            .putExtra("isSelect", false)
            .putExtra("salesDocumentTypeId", ""))
    }

    // The contacts card's "add new contact" button (OverviewSectionClickListener kind 0).
    override fun onNoContactSelected() = onOptionSelected("create_contact")

    override fun openCustomers() { showPage(R.id.menu_contacts) }

    override fun openSuppliers() { showPage(R.id.menu_contacts) }

    override fun openTransactions() = showTransactions()

    override fun onCreateNewInvoice(view: android.view.View?) = onOptionSelected("create_sales_invoice")

    override fun onCreateNewPurchaseInvoice(view: android.view.View?) = onOptionSelected("create_purchases_invoice")

    override fun onCreateNewQuote(view: android.view.View?) = onOptionSelected("create_quote_estimate")

    override fun openProfile() = onOpenProfile()

    override fun openReports() { showPage(R.id.menu_overview) }

    override fun onBackPressed2() = onBackPressed()

    override fun openHelp() = startActivity(
        com.zenvonor.accounting.feedback.SageWebViewActivity.createIntent(this, getString(R.string.help_centre_help_link), null)
    )

    override fun openSettings() { showPage(R.id.menu_settings) }

    override fun openNotifications() {}

    override fun openSync() = startSync(SyncScope.ALL)

    // The overview's "edit" label (CardsContainerView -> OverviewFragment.onEditClick): the card chooser.
    override fun onRetryLoad() = startActivityForResult(Intent(this, com.zenvonor.accounting.overview.edit.EditOverviewActivity::class.java), EDIT_OVERVIEW_REQUEST_CODE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The overview is built again with the cards chosen.
        if (requestCode == EDIT_OVERVIEW_REQUEST_CODE && resultCode == RESULT_OK) refreshFragments()
        // A picked invoice opens its corrective invoice; the empty state's button a new invoice.
        if ((requestCode == PICK_SALES_INVOICE_REQUEST_CODE || requestCode == PICK_PURCHASE_INVOICE_REQUEST_CODE) && resultCode == RESULT_OK) {
            val sales = requestCode == PICK_SALES_INVOICE_REQUEST_CODE
            val invoiceId = data?.getStringExtra(PickerView.KEY_CHOSEN)
            if (invoiceId != null) CreateDocumentActivity.startActivityForNewCorrectiveInvoice(this,
                if (sales) DocumentType.SALES_CORRECTIVE_INVOICE else DocumentType.PURCHASE_CORRECTIVE_INVOICE, 0, 0, invoiceId, false, CREATE_REQUEST_CODE)
            else if (data?.getBooleanExtra(if (sales) "createSalesInvoice" else "createPurchaseInvoice", false) == true)
                onOptionSelected(if (sales) "create_sales_invoice" else "create_purchases_invoice")
        }
    }

    override fun openSearch() = startActivity(Intent(this, com.zenvonor.accounting.globalsearch.GlobalSearchActivity::class.java))

    override fun openDrafts() { showPage(R.id.menu_sales) }

    override fun openTaxes() = onOpenTaxes()

    override fun openProducts() { showPage(R.id.menu_products_services) }

    override fun openDocuments() { showPage(R.id.menu_sales) }

    override fun openCalendar() {}

    override fun openDashboard() { showPage(R.id.menu_overview) }

    // The contacts card's import button (OverviewSectionClickListener, any kind but 0).
    override fun openFilters() = onOptionSelected("import_contact")

    // The quotes card's rows (OverviewClickListener 0 and 1) open the quotes page.
    override fun onQuotesClicked() { showPage(R.id.menu_sales_quotes) }

    override fun onRecentlyExpiredQuotesClicked() { showPage(R.id.menu_sales_quotes) }

    override fun showMenu(item: app.transactions.list.ListItem?) {
        item?.let { onItemSelected(it) }
    }

    override fun showMessage(msg: String?) {
        msg?.let { android.widget.Toast.makeText(this, it, android.widget.Toast.LENGTH_SHORT).show() }
    }

    // The settings page (SettingsFragment): each item opens its screen.

    override fun onOpenProfile() = startActivity(Intent(this, com.zenvonor.accounting.profile.screens.details.ProfileDetailActivity::class.java))

    override fun onOpenAccounts() = startActivity(Intent(this, com.zenvonor.accounting.account.screens.list.AccountsListActivity::class.java))

    /** The tax settings screen of the business's country (as MainActivityObserver opens the tax profile); ViewVatRegisteredActivity shows its edit item only with show_edit. */
    override fun onOpenTaxes() = startActivity(Intent(this, when (countryCode) {
        Country.Code.ES -> com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileSpainActivity::class.java
        Country.Code.FR -> com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileFranceActivity::class.java
        Country.Code.DE -> com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileGermanyActivity::class.java
        Country.Code.CA -> com.zenvonor.accounting.taxes.screens.activity.ViewTaxProfileListActivity::class.java
        Country.Code.US -> com.zenvonor.accounting.taxes.screens.activity.TaxesListActivity::class.java
        else -> com.zenvonor.accounting.taxes.screens.activity.ViewVatRegisteredActivity::class.java
    }).putExtra("show_edit", true))

    override fun onOpenInvoices() = startActivity(Intent(this, com.zenvonor.accounting.settings.screens.invoicessettings.ViewInvoiceSettingsActivity::class.java))

    override fun onOpenBusiness() = startActivity(Intent(this, com.zenvonor.accounting.settings.screens.businesssettings.ViewBusinessSettingsActivity::class.java))

    override fun onOpenTermsLegal() = startActivity(Intent(this, com.zenvonor.accounting.settings.screens.TermsActivity::class.java))

    override fun onOpenSyncStatus() = startActivity(Intent(this, com.zenvonor.accounting.synchronization.screens.DataSyncActivity::class.java))

    override fun onOpenDebug() = startActivity(Intent(this, com.zenvonor.accounting.debug.screens.LoggedInDebugActivity::class.java))

    /** Signs out: the session is reset and the launcher opens again. */
    override fun onSignOut() {
        logoutWithReason("user_initiated", true)
    }

    // The page on screen gives the title bar its title and actions.
    override fun onItemsChanged(items: List<SelectionState>) {
        pageActions = items
        (supportFragmentManager.findFragmentById(R.id.main_content) as? BaseListFragment)?.let { setTitle(it.getCountryPosition(countryCode)) }
        invalidateOptionsMenu()
    }

    // A page's action item: start is its id, end its title, step its icon.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        pageActions.filter { it.visible }.forEach { action ->
            menu.add(Menu.NONE, action.start, Menu.NONE, action.end).setIcon(action.step)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (drawerToggle.onOptionsItemSelected(item)) return true
        val action = pageActions.firstOrNull { it.start == item.itemId } ?: return super.onOptionsItemSelected(item)
        action.listener?.onSelected(item.itemId)
        return true
    }

    override fun isSyncInProgress(): Boolean = progressShown

    override fun setCurrentFragmentTag(tag: String) {
        currentFragmentTag = tag
    }

    override fun onCountryMismatch(first: Country.Code, second: Country.Code) {
        startActivity(WrongLocationActivity.createIntent(this, first, second))
        finish()
    }
}
