/*
 * Lists accounts from Realm query results, with a status filter and a floating button for creating
 * accounts. onCreate injects dependencies, reads the stored account filter for businessId, builds
 * AccountListViewModel from it, binds the layout and then observes the view model's filter flags
 * and account results. Row taps, the create option and the filter menu each start another screen
 * for a result. onActivityResult routes those three request codes back, either showing a snackbar
 * or writing the chosen filter into the view model. The create option is hidden while offline and
 * while the inactive filter is applied.
 */
package com.zenvonor.accounting.account.screens.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util2.setVisible
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.data.FilterPreferenceStore
import app.databinding.AccountListBinding
import app.network.ConnectionType
import app.ui.clicks.FabGroupMenuOption
import app.ui.listeners.ClickListener
import app.util2.styleSnackbar
import results.AccountDetailResult
import accounts.list.callbacks.AccountListAdapter
import accounts.list.callbacks.ViewModelFactory
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.screens.create.CreateAccountActivity
import com.zenvonor.accounting.account.screens.details.AccountDetailActivity
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import io.realm.RealmConfiguration
import io.realm.RealmResults
import javax.inject.Inject

class AccountsListActivity : BaseActivity() {
    @Inject
    lateinit var apiService: DocumentApiService
    @Inject
    lateinit var countryCode: Country.Code
    @Inject
    lateinit var financialSettings: FinancialSettings
    @Inject
    lateinit var config: RealmConfiguration
    @Inject
    lateinit var businessId: String
    /**
     * These lateinit fields are assigned in onCreate, and the observers and callbacks below use
     * them, so reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var accountsAdapter: AccountListAdapter
    lateinit var viewModel: AccountListViewModel
    lateinit var binding: AccountListBinding

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    private val accountClickListener = object :
        AccountListAdapter.OnAccountClickListener {
        // Opens the detail screen with request code 3207, which onActivityResult checks to show a
        // deleted message when the detail result reports a deletion.
        override fun onAccountClick(account: Account) {
            analytics.onReadAccount()
            val intent = Intent(this@AccountsListActivity, AccountDetailActivity::class.java)
            intent.putExtra("489tuibriuu", 0)
            intent.putExtra("isAccountCreatedUpdatedDeleted", false)
            intent.putExtra("isAccountDeleted", false)
            intent.putExtra("accountId", account.id)
            startActivityForResult(intent, 3207)
        }
    }

    private val fabSheetListener = object : FabSheetGroup.OnOptionSelectedListener {
        // onCreate configures only the "add_account" option, so the key is not checked and any
        // selection opens the create screen with an empty id under request code 502.
        override fun onOptionSelected(key: String) {
            analytics.onCreateAccountStarted()
            val intent = Intent(this@AccountsListActivity, CreateAccountActivity::class.java)
            intent.putExtra("id", "")
            startActivityForResult(intent, 502)
        }
    }

    override fun onConnectionRestored(connectionType: ConnectionType) {
        // Hides the offline bar and shows the create option again, without looking at the current
        // filter.
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
        binding.fabSheetGroup.applyVisibilityUpdates(
            listOf(
                "add_account" to true
            )
        )
    }

    override fun showOfflineBar() {
        // Runs the base offline handling first and then hides the create option, so accounts
        // cannot be created while offline.
        super.showOfflineBar()
        binding.fabSheetGroup.applyVisibilityUpdates(
            listOf(
                "add_account" to false
            )
        )
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The first child of the content frame serves as the snackbar anchor. If it is null, the
        // result is not OK or no intent came back, then no request code is handled, including
        // filter changes.
        val rootLayout = (findViewById<View>(android.R.id.content) as? ViewGroup)
            ?.getChildAt(0)

        if (resultCode == Activity.RESULT_OK && intent != null && rootLayout != null) {
            when (requestCode) {
                502 -> {
                    // The default is true, so the saved message appears only when the create
                    // screen explicitly sends delete=false. A result with no "delete" extra shows
                    // nothing.
                    val delete = intent.getBooleanExtra("delete", true)
                    if (delete.not()) {
                        rootLayout.let {
                            Snackbar.make(
                                it,
                                it.resources.getText(R.string.message_saved),
                                4000
                            ).styleSnackbar()
                        }
                    }
                }
                938 -> {
                    val filterTypeString = intent.getStringExtra("AccountStatusFilter")
                    // A missing extra falls back to ALL. A string that matches no FilterStatus makes
                    // valueOf throw, so the filter screen must send an enum name.
                    val newFilter = AccountFilterActivity.FilterStatus.valueOf(filterTypeString ?: AccountFilterActivity.FilterStatus.ALL.name)

                    // Writing selectedFilter fires selectedFilterObserver. isFilterActive is false
                    // only for ALL, so choosing ACTIVE shows the filter chip with the active
                    // title, while choosing ALL hides it.
                    viewModel.selectedFilter.value = newFilter
                    viewModel.isFilterActive.value = newFilter != AccountFilterActivity.FilterStatus.ALL
                }
                3207 -> {
                    val isAccountDeleted = AccountDetailResult(intent).isAccountDeleted
                    if (isAccountDeleted) {
                        rootLayout.let {
                            Snackbar.make(
                                it,
                                it.resources.getText(R.string.message_deleted),
                                4000
                            ).styleSnackbar()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The caller always receives isAccountCreatedUpdatedDeleted=true and
        // isAccountDeleted=false when this screen is left through back.
        val intent = Intent()
        intent.putExtra("489tuibriuu", 0)
        intent.putExtra("isAccountCreatedUpdatedDeleted", true)
        intent.putExtra("isAccountDeleted", false)
        setResult(Activity.RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getAccountingApplication().applicationComponent.inject(this)

        // The stored filter sets the initial state. Anything other than ALL counts as an active
        // filter, so the chip and menu icon start in the filtered state.
        val accountFilter = FilterPreferenceStore(this, 2).getAccountFilter(businessId)
        val isFilterActive = accountFilter != AccountFilterActivity.FilterStatus.ALL

        // The factory hands the Realm configuration and the initial filter state to the view
        // model. ViewModelProvider reuses an existing instance for this store, so the factory only
        // runs when none exists yet.
        val accountsViewModelFactory = ViewModelFactory(config, accountFilter, isFilterActive)
        viewModel = ViewModelProvider(viewModelStore, accountsViewModelFactory)[AccountListViewModel::class.java]

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_accounts_list
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the bound
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.activeFiltersView.setOnClickListener(ClickListener(this))

        binding.fabSheetGroup.configure(
            options = listOf(
                FabGroupMenuOption(
                    textResId = R.string.title_accounts,
                    fabGroupTextResId = R.string.account_create_title,
                    drawableResId = R.drawable.fab_menu_icon_add_account,
                    fabGroupDrawableResId = R.drawable.ic_account_current,
                    key = "add_account"
                )
            ),
            listener = fabSheetListener
        )
        binding.fabSheetGroup.contentDescription = getString(R.string.fab_content_listing)

        setSupportActionBar(binding.toolbarStatusLayout.toolbar)
        setTitle(R.string.title_accounts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Set up RecyclerView
        accountsAdapter = AccountListAdapter(
            baseCurrency = financialSettings.baseCurrency,
            accountClickListener,
            countryCode = countryCode
        )
        binding.recyclerView.adapter = accountsAdapter

        // Registered last so that every view and the adapter are ready. LiveData delivers the
        // current value to each observer once the activity starts.
        viewModel.isFilterActive.observe(this, filterActiveObserver)
        viewModel.selectedFilter.observe(this, selectedFilterObserver)
        viewModel.accounts.observe(this, accountsObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_accounts_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_account_filter -> {
                // When no filter is active the filter screen receives ALL, even if selectedFilter
                // still holds another status.
                val currentFilter = (if (viewModel.isFilterActive.value == true) viewModel.selectedFilter.value else null)
                    ?: AccountFilterActivity.FilterStatus.ALL
                val intent = Intent(this, AccountFilterActivity::class.java).apply {
                    putExtra("AccountStatusFilter", currentFilter.name)
                }
                startActivityForResult(intent, 938)
            }
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val filterMenuItem = menu.findItem(R.id.action_account_filter)
        val isFilterActive = viewModel.isFilterActive.value == true
        // The icon reflects isFilterActive at the moment the menu is prepared, e.g. a stored
        // ACTIVE filter gives ic_filter_active.
        val drawableResId = if (isFilterActive) R.drawable.ic_filter_active else R.drawable.ic_filter_inactive

        val drawable = ContextCompat.getDrawable(this, drawableResId)
        filterMenuItem.setIcon(drawable)

        return super.onPrepareOptionsMenu(menu)
    }

    // region CALLBACKS

    private val filterActiveObserver = Observer<Boolean> {
        // Shows or hides the active-filter chip from isFilterActive.
        binding.activeFiltersView.setVisible(it)
    }

    private val selectedFilterObserver = Observer<AccountFilterActivity.FilterStatus> {
        // ALL maps to an empty label. The chip is hidden in that case anyway, because
        // isFilterActive is false.
        val primaryText = when(it) {
            AccountFilterActivity.FilterStatus.ALL -> ""
            AccountFilterActivity.FilterStatus.ACTIVE -> binding.root.context.getString(R.string.title_active)
            AccountFilterActivity.FilterStatus.INACTIVE -> binding.root.context.getString(R.string.title_archived)
        }
        binding.activeFiltersView.updateFiltersText(listOf(primaryText))
    }

    private val accountsObserver = Observer<RealmResults<RealmAccount>> { accounts ->
        if (accounts.isEmpty()) {
            val emptyText =
                if (viewModel.isFilterActive.value == true && viewModel.selectedFilter.value == AccountFilterActivity.FilterStatus.INACTIVE)
                resources.getString(R.string.empty_list_same_filter)
            else resources.getString(R.string.empty_list)
            accountsAdapter.submitList(listOf(AccountListAdapter.Cell.EmptyItem(emptyText)))
        } else {
            // Each Realm account is wrapped in one ItemCell, keeping the order of the query
            // results.
            val cells = accounts.map { AccountListAdapter.Cell.ItemCell(it) }
            accountsAdapter.submitList(cells)
        }

        // The create option is hidden while inactive accounts are listed and shown for every other
        // filter state. Because this runs on each new result set, it overrides the visibility set
        // by the connection callbacks.
        if (viewModel.isFilterActive.value == true && viewModel.selectedFilter.value == AccountFilterActivity.FilterStatus.INACTIVE) {
            binding.fabSheetGroup
                .applyVisibilityUpdates(listOf("add_account" to false))
        } else {
            binding.fabSheetGroup.
                applyVisibilityUpdates(listOf("add_account" to true))
        }
    }

    // endregion
}
