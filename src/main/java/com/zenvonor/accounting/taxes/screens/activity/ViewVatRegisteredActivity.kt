/*
 * Displays the business's VAT registration settings, read from the financial settings in the local
 * store, and can offer an edit action. onCreate resolves the API service, the country code and the
 * business repository, inflates the binding, reads the show_edit extra and fills the screen
 * through loadFinancialSettings. That method writes each field and switches row visibility. All
 * detail rows are hidden when the business is not tax registered; the IRPF row applies only to ES
 * and the calculation-method card only to FR. A successful result from the edit screen reloads the
 * settings, and the online and offline callbacks enable or disable the cached edit item and the
 * not-editable notice.
 */
package com.zenvonor.accounting.taxes.screens.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.activity.BaseActivity
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.databinding.VatRegisteredBinding
import app.util2.setVisible
import app.util2.styleSnackbar
import business.BusinessRepository
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import kotlin.math.roundToLong

class ViewVatRegisteredActivity : BaseActivity() {
    lateinit var accountingApi: DocumentApiService
    lateinit var countryCode: Country.Code
    lateinit var businessRepository: BusinessRepository
    lateinit var binding: VatRegisteredBinding

    /**
     * Captured in onPrepareOptionsMenu so updateMenuItem can change the item without rebuilding
     * the menu. It stays null when showEdit is false or before the menu is first prepared, and in
     * that case updateMenuItem does nothing.
     */
    private var editMenuItem: MenuItem? = null
    /**
     * Read once from the show_edit extra in onCreate and defaults to false; when false, the menu
     * is never inflated, so no edit action exists on this screen.
     */
    private var showEdit = false
    private var saveEnabled = true

    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
        saveEnabled = true
        binding.notEditable.setVisible(false)
        // The cached item is updated directly here instead of invalidating and rebuilding the
        // whole options menu.
        updateMenuItem()
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        saveEnabled = false
        binding.notEditable.setVisible(true)
        updateMenuItem()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatusLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = componentHolder().component() as AppComponent
        this.analytics = component.analyticsProvider.get()
        accountingApi = ApiServiceProvider.provide(component.executor)
        this.countryCode = CountryCodeProvider.provide(component.businessDependent)
        this.businessRepository = component.businessRepository()

        binding = VatRegisteredBinding.inflate(this.layoutInflater)
        val root: View = binding.root
        setContentView(root)
        setSupportActionBar(binding.toolbarStatusLayout.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        showEdit = intent.getBooleanExtra("show_edit", false)

        loadFinancialSettings()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showEdit) {
            menuInflater.inflate(R.menu.menu_taxes_list, menu)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (showEdit) {
            editMenuItem = menu.findItem(R.id.action_tax_button)
            editMenuItem?.setTitle(R.string.edit)
            updateMenuItem()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // onActivityResult checks for this request code; a cancelled result leaves the screen
            // unchanged.
            R.id.action_tax_button -> startActivityForResult(
                Intent(this, EditVatRegisteredActivity::class.java),
                5211
            )
        }
        // Handled items still go on to the superclass, so its return value decides whether the
        // selection counts as consumed.
        return super.onOptionsItemSelected(item)
    }

    fun updateMenuItem() {
        editMenuItem?.isEnabled = saveEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5211) {
            if (resultCode == Activity.RESULT_OK) {
                analytics.logTaxSettingsChanged()
                loadFinancialSettings()
                // The snackbar is built on the content frame's first child and skipped if there is
                // none, with a 4000 ms duration.
                findViewById<View?>(android.R.id.content)?.let { contentView ->
                    (contentView as? ViewGroup)?.let { cs ->
                        cs.getChildAt(0)?.let {
                            Snackbar.make(
                                it,
                                it.resources.getText(R.string.message_saved),
                                4000
                            ).styleSnackbar()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the current settings on every call, so it serves both as the first fill in onCreate
     * and as the refresh after a saved edit.
     */
    fun loadFinancialSettings() {
        val store = accountingApi.store
        val financialSettings = store.dataSources.financialSettings().getFinancialSettings()

        binding.vatRegistered.text =
            getString(if (financialSettings.taxRegistered) R.string.yes else R.string.no)
        val taxNumber = financialSettings.taxNumber
        // The number is shown after the country code and a space, and a stored copy of that prefix
        // is removed first so it is not doubled; with code ES, both "ESB12345678" and "B12345678"
        // display as "ES B12345678".
        binding.vatNumber.text = """${countryCode.name} ${
            if (taxNumber.startsWith(
                    countryCode.name
                )
            ) taxNumber.substring(countryCode.name.length) else taxNumber
        }"""
        if (financialSettings.taxRegistered) {
            binding.vatSchema.text = financialSettings.taxScheme?.name ?: ""
            val taxSubmissionFrequencyType = financialSettings.taxSubmissionFrequencyType
            // The elvis applies to the whole if-expression, so "none" appears when the type is
            // null or empty, when getDefault finds nothing, or when the found entry has a null
            // displayAs.
            binding.submissionFrequency.text = if (!taxSubmissionFrequencyType.isNullOrEmpty()) {
                accountingApi.store.getDefault(
                    taxSubmissionFrequencyType,
                    TaxReturnFrequency::class.java
                )?.displayAs
            } else {
                null
            } ?: getString(R.string.none)
            if (countryCode == Country.Code.ES) {
                val defaultIrpf = financialSettings.taxDefaultIrpf
                // Whole values are shown without decimals, others with trailing zeros trimmed
                val irpf = if (defaultIrpf == defaultIrpf.roundToLong().toDouble()) {
                    String.format("%d", defaultIrpf.roundToLong())
                } else {
                    val basicIrpf = String.format("%.2f", defaultIrpf)
                    Regex("\\.*0$").replace(basicIrpf, "")
                }
                binding.defaultIrpf.text = "$irpf%"
            } else {
                binding.defaultIrpf.visibility = View.GONE
            }
            binding.vatSchema.visibility = View.VISIBLE
            binding.vatNumber.visibility = View.VISIBLE
            binding.submissionFrequency.visibility = View.VISIBLE
            binding.vatDestination.visibility = View.VISIBLE
            binding.vatDestinationFooter.visibility = View.VISIBLE

            if (countryCode == Country.Code.FR) {
                // Each side compares the stored calculation type with the PAYMENT type's value;
                // any other stored value shows the on-invoice text.
                binding.salesVatSection.text = if (financialSettings.salesTaxCalculation == FinancialSettings.TaxCalculationType.PAYMENT.type) {
                    this.resources.getString(R.string.vat_calculation_method_on_payment)
                } else {
                    this.resources.getString(R.string.vat_calculation_method_on_invoice)
                }
                binding.purchasesVatSection.text = if (financialSettings.purchaseTaxCalculation == FinancialSettings.TaxCalculationType.PAYMENT.type) {
                    this.resources.getString(R.string.vat_calculation_method_on_payment)
                } else {
                    this.resources.getString(R.string.vat_calculation_method_on_invoice)
                }
                // Both the section heading and its card are toggled together in each branch, so
                // they never show apart.
                binding.vatCalculationMethod.visibility = View.VISIBLE
                binding.vatCalculationMethodCard.visibility = View.VISIBLE
            } else {
                binding.vatCalculationMethod.visibility = View.GONE
                binding.vatCalculationMethodCard.visibility = View.GONE
            }
            if (financialSettings.destinationVat) {
                binding.vatDestination.text = this.resources.getString(R.string.yes)
            } else {
                binding.vatDestination.text = this.resources.getString(R.string.no)
            }
        } else {
            // An unregistered business sees only the yes/no registration row; the number text
            // written above stays in the hidden view.
            binding.vatSchema.visibility = View.GONE
            binding.vatNumber.visibility = View.GONE
            binding.submissionFrequency.visibility = View.GONE
            binding.defaultIrpf.visibility = View.GONE
            binding.vatCalculationMethod.visibility = View.GONE
            binding.vatCalculationMethodCard.visibility = View.GONE
            binding.vatDestination.visibility = View.GONE
            binding.vatDestinationFooter.visibility = View.GONE
        }
        // The title is set on every load, so it is reapplied after each refresh as well.
        setTitle(R.string.menu_taxes)

        // This check uses the country stored on the business repository, not countryCode from
        // CountryCodeProvider, and it only ever sets the label, never resetting it for other
        // countries.
        if (businessRepository.business?.countryCode == Country.Code.ES.name) {
            binding.vatNumber.label = getString(R.string.vat_number)
        }
    }
}
