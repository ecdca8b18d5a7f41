/*
 * Builds the VAT settings screen in code around EditVatRegisteredView and routes every edit to
 * EditVatRegisteredPresenter. Text, switch and number listeners report the changed field with its
 * new value, and picker results come back through onActivityResult, told apart by request code.
 * Because the activity implements TaxSettingsDialog and TaxSettingsListener, the presenter calls
 * back into it to open pickers, toggle the save item, report errors and finish. The save state is
 * kept in saveEnabled so it survives until the options menu exists.
 */
package com.zenvonor.accounting.taxes.screens.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import accounting.sync.ApiError
import app.activity.BaseActivity
import app.profile.TaxSettingsState
import app.taxes.presenter.EditVatRegisteredPresenter
import app.taxes.settings.TaxSettingsDialog
import app.taxes.settings.TaxSettingsListener
import app.tax.model.TaxUtils
import app.util2.showErrorDialogWithDefaults
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView
import com.zenvonor.accounting.screens.views.numberfield.NumberField
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme
import com.zenvonor.accounting.taxes.screens.view.EditVatRegisteredView

/**
 * Edits the VAT registration (scheme, number, return frequency, calculation methods, destination
 * VAT) through [EditVatRegisteredPresenter]; a successful save closes with RESULT_OK, which
 * [ViewVatRegisteredActivity] answers by reloading.
 */
class EditVatRegisteredActivity : BaseActivity(), TaxSettingsDialog, TaxSettingsListener {

    lateinit var view: EditVatRegisteredView
    lateinit var presenter: EditVatRegisteredPresenter
    private var saveItem: MenuItem? = null
    /**
     * Remembered so onCreateOptionsMenu can apply a state set before the menu was inflated.
     */
    private var saveEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as AccountingApplication).applicationComponent
        val taxSettings = TaxSettingsState(component.api, component.countryCode, null)

        val toolbar = Toolbar(this)
        view = EditVatRegisteredView(this, null)
        // Work the view launches in this scope is tied to the activity's lifecycle.
        view.scope = lifecycleScope
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(toolbar)
        content.addView(view)
        setContentView(content)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.menu_taxes)

        // The activity is passed twice, once as the dialog and once as the listener.
        presenter = EditVatRegisteredPresenter(taxSettings, this, this)
        // This runs before the field listeners below are attached, so any field changes it makes
        // are not reported back as edits.
        presenter.onTaxCalculationChanged(view)

        view.findViewById<VatNumberField>(R.id.vatNumber).addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit path, including picker results, first calls
                // onDefaultIrpfChanged(true), then reports the field and its new value.
                presenter.onDefaultIrpfChanged(true)
                presenter.onTaxFieldUpdated(view, TaxSettingsState.TaxSettingsField.VAT_NUMBER, s.toString())
            }
        })
        view.findViewById<SwitchField>(R.id.vatDestination).onCheckedChangeListener = android.widget.CompoundButton.OnCheckedChangeListener { _, checked ->
            presenter.onDefaultIrpfChanged(true)
            presenter.onTaxFieldUpdated(view, TaxSettingsState.TaxSettingsField.DESTINATION_VAT, checked)
        }
        view.findViewById<NumberField>(R.id.irpfEditText).addValueListener(object : NumberInputView.ValueChangeListener {
            override fun onValueChanged(newValue: Double) {
                presenter.onDefaultIrpfChanged(true)
                presenter.onTaxFieldUpdated(view, TaxSettingsState.TaxSettingsField.DEFAULT_IRPF, newValue)
            }
        })
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_edit_save, menu)
        saveItem = menu.findItem(R.id.action_save)
        // If setLoading ran before the menu was inflated, the remembered flag is applied here;
        // later calls set the item directly.
        saveItem?.isEnabled = saveEnabled
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // The save item is handled by presenter.onTaxFrequencyChanged with the view; true is
            // returned for every item, unknown ones included.
            R.id.action_save -> presenter.onTaxFrequencyChanged(view)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val key = data?.getStringExtra("chosenKey")
        // A cancelled picker, or a result without a "chosenKey" extra, changes nothing.
        if (resultCode != Activity.RESULT_OK || key == null) return
        presenter.onDefaultIrpfChanged(true)
        // Codes are the companion constants; for example, a choice from the picker opened by
        // showTaxSchemes returns code 1 and goes to onTaxSchemeChanged, while an unmatched code is
        // ignored after onDefaultIrpfChanged.
        when (requestCode) {
            REQUEST_SCHEME -> presenter.onTaxSchemeChanged(view, key)
            REQUEST_FREQUENCY -> presenter.onTaxDestinationChanged(view, key)
            REQUEST_SALES_CALCULATION -> presenter.onTaxNumberChanged(view, key)
            REQUEST_PURCHASES_CALCULATION -> presenter.onTaxIrpfChanged(view, key)
        }
    }

    // TaxSettingsDialog: the save state and the save result

    override fun setLoading(loading: Boolean) {
        // The flag and any live menu item both take the value exactly as given.
        saveEnabled = loading
        saveItem?.isEnabled = loading
    }

    override fun dismissDialog() {
        // RESULT_OK tells the caller the settings were saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showDto(dto: Dto?, e: ApiError?) {
        // When an ApiError is present, its name is added in brackets after the generic message;
        // otherwise only the message is shown.
        showErrorDialogWithDefaults(this, getString(R.string.message_error) + (e?.let { " (${it.name})" } ?: ""))
    }

    // TaxSettingsListener: the pickers

    override fun showTaxSchemes(taxSchemes: List<TaxScheme>) {
        // Picker entries are (id, display text) pairs; the chosen id returns in the "chosenKey"
        // extra read by onActivityResult.
        startActivityForResult(PickerActivity.createIntent(this, R.string.vat_scheme,
            taxSchemes.map { Pair(it.id, it.toDisplayString()) }, null), REQUEST_SCHEME)
    }

    // The calculation pickers: VatOptionClickListener sends the sales one (0) here...
    override fun showEmptyState() {
        // Both calculation pickers list the same methods, so only the request code tells the sales
        // choice from the purchases choice.
        startActivityForResult(PickerActivity.createIntent(this, R.string.vat_calculation_method,
            TaxUtils.vatCalculationMethods(this), null), REQUEST_SALES_CALCULATION)
    }

    override fun showTaxReturnFrequencies(taxFrequencies: List<TaxReturnFrequency>) {
        startActivityForResult(PickerActivity.createIntent(this, R.string.submission_frequency,
            taxFrequencies.map { Pair(it.id, it.toDisplayString()) }, null), REQUEST_FREQUENCY)
    }

    // ...and the purchases one (1) here.
    override fun showTaxSchemesError() {
        startActivityForResult(PickerActivity.createIntent(this, R.string.vat_calculation_method,
            TaxUtils.vatCalculationMethods(this), null), REQUEST_PURCHASES_CALCULATION)
    }

    companion object {
        /**
         * Each code must be unique within this activity, since onActivityResult dispatches on it
         * alone.
         */
        private const val REQUEST_SCHEME = 1
        private const val REQUEST_FREQUENCY = 2
        private const val REQUEST_SALES_CALCULATION = 3
        private const val REQUEST_PURCHASES_CALCULATION = 4
    }
}
