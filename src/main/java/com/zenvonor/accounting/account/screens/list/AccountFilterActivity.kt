/*
 * Shows one selectable option for each FilterStatus and returns the chosen one to the caller.
 * onCreate starts from the stored default for this business. An "AccountStatusFilter" extra
 * overrides that default. The choice is kept in AccountFilterViewModel.selectedFilter: clicking an
 * option writes to it, and filterObserver redraws the selection. Save may update the stored
 * default, then finishes with RESULT_OK and the chosen name under the same extra key. Back or
 * close finishes with DEFAULT_RESULT_CODE and no data.
 */
package com.zenvonor.accounting.account.screens.list

import app.activity.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.data.FilterPreferenceStore
import app.databinding.ActivityAccountFilterBinding
import app.realm2.AppComponent
import app.realm2.ApiServiceProvider
import app.documents.ui.ViewModelFactory

class AccountFilterActivity : BaseActivity() {
    private lateinit var businessId: String
    lateinit var accountFilterCache: FilterPreferenceStore
    lateinit var viewModel: AccountFilterViewModel
    lateinit var binding: ActivityAccountFilterBinding
    /**
     * One view per FilterStatus, in enum order; each view's tag holds its status, which
     * filterObserver compares against.
     */
    @JvmField
    val filterOptionViews = ArrayList<TextView>()
    @JvmField
    var filter = FilterStatus.ALL
    public override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding!!.toolbarStatusLayout
    }

    companion object {
        /**
         * Zero, the same value as Activity.RESULT_CANCELED, so the caller sees a cancel.
         */
        const val DEFAULT_RESULT_CODE = 0
        // The request code the account list starts this screen with.
        const val REQUEST_CODE = 938
    }

    fun cancelAndFinish() {
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    public override fun onBackPressed() {
        cancelAndFinish()
    }

    // Marks the option view that matches the selected filter
    private val filterObserver: Observer<FilterStatus> = Observer { status ->
        for (view in filterOptionViews) {
            view.isSelected = view.tag == status
        }
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountFilterBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val accountingApplication = accountingApplication
        val appComponent = accountingApplication.appComponent() as AppComponent
        analytics = appComponent.analyticsProvider.get()
        businessId = ApiServiceProvider.getBusinessId(appComponent)
        accountFilterCache = FilterPreferenceStore(this, 2)
        // The switch is reset to off on every create, so the stored default changes only if the
        // user turns it on before saving.
        binding!!.setAsDefaultViewSwitchAccount.checked = false
        // Reads the stored default for this business; businessId has to be assigned on the line
        // above first.
        filter = accountFilterCache.getAccountFilter(getBusinessId())
        // Case a value was passed - it takes precedence over the cached default
        if (getIntent().getStringExtra("AccountStatusFilter") != null) {
            val name = getIntent().getStringExtra("AccountStatusFilter")
            // valueOf throws IllegalArgumentException if the extra is not exactly the name of an
            // enum constant.
            filter = FilterStatus.valueOf(name?: FilterStatus.ALL.toString())
        }

        val inflater = this
        var idx = 0
        for (status in FilterStatus.values()) {
            View.inflate(inflater, R.layout.filter_option, binding!!.statusContainer)
            // View.inflate with a root attaches the new view and returns the root, so the new
            // option is fetched by index; this needs statusContainer to start empty.
            val view = binding!!.statusContainer.getChildAt(idx)
            val textView = view as TextView
            textView.id = idx
            textView.tag = status
            textView.setText(status.labelRes)
            // viewModel is assigned further down; this works because the listener reads it only
            // when clicked, after onCreate has finished.
            textView.setOnClickListener { viewModel.selectedFilter.value = status }
            filterOptionViews.add(textView)

            ++idx
        }
        // On recreation ViewModelProvider returns the existing view model, so a choice made before
        // a rotation is kept.
        viewModel = ViewModelProvider(this, ViewModelFactory(filter)).get(AccountFilterViewModel::class.java)
        val toolbar = binding!!.toolbarStatusLayout.toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_menu_close)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        var callback = filterObserver
        // LiveData sends its current value once the activity starts, so the initial option is
        // marked without a click.
        viewModel!!.selectedFilter.observe(this, callback)
    }

    fun getBusinessId(): String {
        return businessId
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transaction_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> cancelAndFinish()
            R.id.action_save -> {
                // Switch on: the chosen filter becomes the stored default for this business.
                if (binding!!.setAsDefaultViewSwitchAccount.checked) {
                    val filter: FilterStatus? = viewModel!!.selectedFilter.getValue()
                    if (filter != null) {
                        accountFilterCache!!.setAccountFilter(filter, getBusinessId())
                    }
                } else {
                    // Switch off: if the chosen filter equals the stored default, the default
                    // falls back to ALL. For example, with ACTIVE stored and ACTIVE chosen it
                    // becomes ALL, while choosing INACTIVE leaves ACTIVE stored.
                    val cachedFilter = accountFilterCache!!.getAccountFilter(getBusinessId())
                    val filter: FilterStatus? = viewModel!!.selectedFilter.getValue()
                    if (filter != null) {
                        if (filter == cachedFilter) {
                            accountFilterCache!!.setAccountFilter(FilterStatus.ALL, getBusinessId())
                        }
                    }
                }
                // Set result
                val resultData = Intent()
                // The extra holds the enum name, or null when nothing is selected; onCreate reads
                // the same key.
                resultData.putExtra("AccountStatusFilter",
                        viewModel!!.selectedFilter.getValue()?.name)
                setResult(RESULT_OK, resultData)
                finish()
            }
        }
        return true
    }

    /**
     * Options appear on screen in declaration order; each constant carries its label string
     * resource.
     */
    enum class FilterStatus(@field:StringRes val labelRes: Int) {
        ALL(R.string.all_masc),
        ACTIVE(R.string.active_status_filter),
        INACTIVE(R.string.inactive_status_filter)
    }
}
