/*
 * Runs the screen that creates a new payment line or edits an existing one inside a transaction,
 * then returns the line to the caller. onCreate reads the required TransactionData and the
 * optional PaymentLineData from the intent, builds PaymentLineViewModel through its factory and
 * binds it to the layout. Field observers turn the view model's LiveData into picker items, error
 * text, error dialogs and the final result. The two pickers report back through onActivityResult,
 * and the request code decides which view model setter receives the chosen key. The save button
 * calls viewModel.save(); once result holds a line, the activity returns it with RESULT_OK and
 * finishes.
 */
package com.zenvonor.accounting.transactions.screens.paymentline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import app.tax.model.TaxUtils
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.transactions.entities.theme
import app.databinding.PaymentLineBinding
import accounting.sync.ApiError
import app.util2.getChosenKey
import app.util2.setCloseNavigation
import util.setCountryCodeRecursively
import io.realm.RealmConfiguration
import javax.inject.Inject
import app.taxes.rates.PaymentLineData
import app.taxes.rates.TransactionData
import utils.taxRateLabel

class CreatePaymentLineActivity : BaseActivity() {

    /**
     * Filled by component.inject in onCreate, which must run before the factory reads these
     * fields.
     */
    @Inject
    internal lateinit var accountingApi: DocumentApiService
    @Inject
    internal lateinit var countryCode: Country.Code
    @Inject
    internal lateinit var config: RealmConfiguration

    private lateinit var binding: PaymentLineBinding
    private lateinit var toolbarActionButton: ActionMenuItemView
    private lateinit var viewModel: PaymentLineViewModel

    /**
     * Passing ACCOUNT_REQUEST_CODE means the choice from this picker comes back to
     * onActivityResult under that code.
     */
    private val ledgerAccountsObserver = Observer<List<Pair<String, String>>> {
        binding.selectField.setItems(it, ACCOUNT_REQUEST_CODE)
    }

    private val taxRatesObserver = Observer<List<Pair<String, String>>> {
        binding.secondSelectField.setItems(it, TAX_REQUEST_CODE)
    }

    /**
     * The Boolean is ignored; invalidateAll re-evaluates every binding expression so the error
     * state in the layout catches up.
     */
    private val showErrorsObserver = Observer<Boolean> { binding.invalidateAll() }

    private val amountErrorObserver = Observer<String> {
        binding.currencyField.errorMessage = it
    }

    /**
     * The dialog id must match the "tde_error_generic" case in onCancelled. A null value means
     * there is no error, so nothing is shown.
     */
    private val tdeErrorObserver = Observer<ApiError?> {
        if (it != null) {
            TaxUtils.showGenericTdeError(this, "tde_error_generic")
        }
    }

    /**
     * Only an explicit true opens the dialog; false leaves the screen as it is.
     */
    private val saveWithoutTaxesErrorObserver = Observer<Boolean> {
        if (it == true) {
            TaxUtils.showItemsTdeError(this, "tde_error_items")
        }
    }

    /**
     * The ids match the strings passed to the dialogs above. Cancelling tells the view model to
     * drop the matching error, and any other id is ignored.
     */
    override fun onCancelled(dialogId: String) {
        when (dialogId) {
            "tde_error_generic" -> {
                viewModel.dismissTdeError()
            }
            "tde_error_items" -> {
                viewModel.dismissSaveWithoutTaxesError()
            }
        }
    }

    private val resultObserver = Observer<PaymentLineData?> {
        // The value is null until the line is saved.
        it ?: return@Observer
        // The caller reads the saved line from the PAYMENT_LINE_DATA extra.
        setResult(Activity.RESULT_OK, Intent().putExtra(PAYMENT_LINE_DATA, it))
        finish()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? =
        binding.toolbarStatusLayout
    override fun getScrollView(): ScrollView =
        binding.linesLayout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data does nothing. An unknown request code is also ignored. For
        // example, code 0 routes the chosen key to setLedgerAccount.
        if (data != null) {
            val chosenKey = data.getChosenKey()
            when (requestCode) {
                ACCOUNT_REQUEST_CODE -> {
                    viewModel.setLedgerAccount(chosenKey)
                }
                TAX_REQUEST_CODE -> {
                    viewModel.setTaxRate(chosenKey)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = (application as AccountingApplication).applicationComponent

        component.inject(this)

        // The transaction is required. If it is missing or of another type, the screen logs,
        // finishes and returns before any binding or view model is set up.
        val transactionData: TransactionData = intent.getSerializableExtra(TRANSACTION_DATA) as? TransactionData ?:  run {
            Log.e("CreatePaymentLine", "Transaction data cannot be null")
            finish()
            return
        }
        // A null value means a new line; a non-null value means editing, which sets the title
        // below and pre-fills the factory.
        val paymentLineData = intent.getSerializableExtra(PAYMENT_LINE_DATA) as? PaymentLineData

        // The theme is set before setContentView so that the inflated views pick it up.
        setTheme(transactionData.transactionType.theme())
        val transactionDate = transactionData.date

        val factory =
                PaymentLineViewModelFactory(accountingApi, countryCode, transactionData, config, transactionDate, paymentLineData)
        // ViewModelProvider reuses an existing view model across recreation, so the factory
        // arguments apply only on first creation.
        viewModel = ViewModelProvider(this, factory).get(PaymentLineViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_payment_line)
        // Without a lifecycle owner, the binding expressions would not follow the view model's
        // LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.linesLayout.setCountryCodeRecursively(countryCode)

        viewModel.ledgerAccounts.observe(this, ledgerAccountsObserver)
        viewModel.taxRates.observe(this, taxRatesObserver)
        viewModel.result.observe(this, resultObserver)

        viewModel.amountErrorMsg.observe(this, amountErrorObserver)
        viewModel.tdeError.observe(this, tdeErrorObserver)
        viewModel.saveWithoutTaxesError.observe(this, saveWithoutTaxesErrorObserver)
        viewModel.showErrors.observe(this, showErrorsObserver)

        binding.toolbarStatusLayout.toolbar.inflateMenu(R.menu.menu_create_money)
        // The save item is looked up in the toolbar after the menu is inflated; the cast assumes
        // the menu renders it as an ActionMenuItemView.
        toolbarActionButton = binding.toolbarStatusLayout.toolbar.findViewById<View>(R.id.action_save) as ActionMenuItemView
        toolbarActionButton.setTitle(getString(R.string.save))
        toolbarActionButton.setOnClickListener {
            viewModel.save()
        }

        binding.toolbarStatusLayout.toolbar.setCloseNavigation()
        binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        if (paymentLineData == null) {
            binding.toolbarStatusLayout.toolbar.title = getString(R.string.title_new_line)
        } else {
            binding.toolbarStatusLayout.toolbar.title = getString(R.string.title_edit_line)
        }
        // The tax picker label depends on the injected country code.
        binding.secondSelectField.label = getString(taxRateLabel(countryCode))
    }

    companion object {
        /**
         * These codes tell the two pickers apart in onActivityResult.
         */
        const val TAX_REQUEST_CODE = 1
        const val ACCOUNT_REQUEST_CODE = 0

        const val PAYMENT_LINE_DATA = "PAYMENT_LINE_DATA"
        const val TRANSACTION_DATA = "TRANSACTION_DATA"
    }
}
