/*
 * Shows one money transaction read-only and lets the user open it for editing. onCreate pulls its
 * dependencies from the application component, reads the transaction id and type from the
 * launching intent, and labels the account and date fields by type. It then builds a
 * ViewMoneyModel whose transactionData is observed for the activity's lifecycle. Connectivity
 * callbacks flip offlineMode and redraw the menu, where editing is enabled only when canEdit and
 * offlineMode are both true. Flags from the edit screen's result are kept and handed back to the
 * caller by finishWithResult on back and home.
 */
package com.zenvonor.accounting.transactions.screens.details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
import app.databinding.ViewMoneyBinding
import app.money.accentColorFor
import app.money.titleResFor
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import accounting.transactions.create.ScreenMode
import app.ui.clicks.ScreenClickListener
import app.network.ConnectionType
import app.network.NetworkUtils
import app.util2.isTablet
import app.util2.setBackNavigation
import app.util2.setVisible
import app.util2.styleSnackbar
import app.activity.CoroutineActivity
import app.settings.AppSettings
import androidx.core.content.ContextCompat
import animation.slideUpAnimate
import accounts.list.callbacks.ScreenObserver
import io.realm.RealmConfiguration

class ViewMoneyActivity : CoroutineActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ViewMoneyBinding

    private lateinit var config: RealmConfiguration
    lateinit var accountingApi: DocumentApiService
    private lateinit var countryCode: Country.Code
    private lateinit var transactionId: String
    lateinit var transactionType: TransactionTypeEnum

    /**
     * Copied from the edit screen's result in onActivityResult and returned by finishWithResult;
     * both stay false unless an edit returned RESULT_OK with data.
     */
    private var transactionUpdated: Boolean = false
    private var transactionDeleted: Boolean = false

    /**
     * Set from isNetworkConnected in onCreate, to false by showOfflineBar and to true by
     * onConnectionRestored; onPrepareOptionsMenu needs it true to enable editing.
     */
    private var offlineMode: Boolean = false

    fun getCountryCode(): Country.Code = countryCode

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarStatusLayout

    /**
     * Read only in onPrepareOptionsMenu, so a change shows once the menu is prepared again.
     */
    var canEdit: Boolean = false

    lateinit var financialSettings: FinancialSettings

    private val transactionDataObserver = ScreenObserver(this)

    /**
     * Clears offlineMode and invalidates the menu so the edit action is disabled, then shows the
     * not-editable connection message.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        offlineMode = false
        invalidateOptionsMenu()
        binding.notEditableMessageConnection.visibility = View.VISIBLE
    }

    /**
     * Mirrors showOfflineBar: hides the bar through the toolbar layout, sets offlineMode,
     * re-prepares the menu and hides the message.
     */
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
        offlineMode = true
        invalidateOptionsMenu()
        binding.notEditableMessageConnection.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are resolved before anything else; accountingApi must be set before
        // setTitle reads the accounting edition below.
        val component = (application as AccountingApplication).applicationComponent as AppComponent
        analytics = component.analyticsProvider.get()
        accountingApi = ApiServiceProvider.provideAccountingApi(component.apiModule)
        countryCode = CountryCodeProvider.provideCountryCode(component.appModule)
        config = component.realmConfigProvider.get()
        financialSettings = component.financialSettings()

        // A missing id falls back to an empty string, which is passed on to the model factory.
        transactionId = intent.getStringExtra("TRANSACTION_ID") ?: ""
        // The type extra is required: without it the cast to the non-null enum fails and onCreate
        // throws.
        transactionType = intent.getSerializableExtra("TRANSACTION_TYPE_ENUM") as TransactionTypeEnum

        // binding is lateinit, so getToolbarStatusLayout and the connectivity callbacks that use
        // binding would throw if they ran before this line.
        binding = ViewMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        offlineMode = NetworkUtils.isNetworkConnected(this)

        // The slide-up entry animation runs only on non-tablet screens, tinted with the type's
        // accent colour.
        if (!isTablet(this)) {
            slideUpAnimate(this, binding.transactionRoot, transactionType.accentColorFor(), null)
        }

        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)

        setSupportActionBar(binding.toolbarStatusLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        binding.toolbarStatusLayout.toolbar.setBackgroundResource(R.color.toolbar_primary_accent)
        binding.toolbarStatusLayout.toolbar.setBackNavigation()
        binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener(ScreenClickListener(this))

        setTitle(titleResFor(transactionType, null, ScreenMode.VIEW, accountingApi.getAccountingEdition()))

        binding.totalAmount.setTextColor(ContextCompat.getColor(this, transactionType.accentColorFor()))

        binding.attachmentsView.scope = this

        // INCOME keeps only the destination account and EXPENSE only the source; transfers and
        // deposits keep both with from and into labels; any other type keeps the layout's
        // defaults.
        when (transactionType) {
            TransactionTypeEnum.INCOME -> {
                binding.sourceAccount.setVisible(false)
                binding.destinationAccount.label = resources.getString(R.string.paid_into)
                binding.transactionDate.label = resources.getString(R.string.date_received)
            }
            TransactionTypeEnum.EXPENSE -> {
                binding.destinationAccount.setVisible(false)
                binding.sourceAccount.label = resources.getString(R.string.paid_from)
                binding.transactionDate.label = resources.getString(R.string.date_paid)
            }
            TransactionTypeEnum.BANK_TRANSFER, TransactionTypeEnum.BANK_DEPOSIT -> {
                binding.sourceAccount.label = resources.getString(R.string.paid_from)
                binding.destinationAccount.label = resources.getString(R.string.paid_into)
                binding.transactionDate.label = resources.getString(R.string.transfer_date)
            }
            else -> {
                // No adjustment needed
            }
        }

        val factory = ViewMoneyModelFactory(
            countryCode,
            config,
            transactionId,
            transactionType,
            financialSettings
        )

        // ViewModelProvider scoped to this activity returns the same model across configuration
        // changes, so the factory builds it only the first time.
        val viewModel = ViewModelProvider(this, factory).get(ViewMoneyModel::class.java)

        viewModel.transactionData.observe(this, transactionDataObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // 67 is the request code used when launching CreateMoneyActivity from the menu; each
            // OK result with data replaces both flags, with missing extras read as false.
            67 -> {
                if (resultCode == RESULT_OK && data != null) {
                    transactionUpdated = data.getBooleanExtra("transactionUpdated", false)
                    transactionDeleted = data.getBooleanExtra("transactionDeleted", false)

                    // The snackbar is anchored on the first child of the content frame; the chain
                    // yields nothing if that view is absent, not a ViewGroup, or has no children.
                    findViewById<View>(android.R.id.content)
                        ?.let { it as? ViewGroup }
                        ?.let { it.getChildAt(0) }?.let {
                            val snackbar = Snackbar.make(it, it.resources.getText(R.string.message_saved), 4000)
                            snackbar.styleSnackbar()
                        }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_transaction, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call skips the update if the inflated menu has no edit item.
        menu.findItem(R.id.action_edit_transaction)?.isEnabled = canEdit && offlineMode
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit_transaction -> {
                val intent = CreateMoneyActivity.createIntent(
                    this,
                    transactionType = transactionType,
                    transactionId = transactionId
                )
                startActivityForResult(intent, 67)
            }
            // Home and back both end through finishWithResult, so the caller gets the flags either
            // way.
            android.R.id.home -> finishWithResult()
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each permission in the result is marked as requested, whether granted or denied, before
        // the request code is checked.
        permissions.forEach { permission ->
            AppSettings.setPermissionRequested(this, permission, true)
        }
        when (requestCode) {
            // Storage permission request made for attachments
            20001 -> binding.attachmentsView.onStoragePermissionResult(
                ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    /**
     * Always finishes with RESULT_OK and both flags; if no edit result arrived, both are false.
     */
    fun finishWithResult() {
        val data = Intent()
        data.putExtra("transactionUpdated", transactionUpdated)
        data.putExtra("transactionDeleted", transactionDeleted)
        setResult(RESULT_OK, data)
        finish()
    }

}
