/*
 * Hosts the form for VAT-registered tax settings: it inflates edit_vat_registered, looks up its
 * ten child fields, bundles them into a FormBinding and adds the inflated tree as its only child.
 * Callers attach click listeners to the pickers and push values in through setFieldValue,
 * setIrpfValue and setTaxCountry. They show, hide or lock sections through the TaxSettingsView
 * overrides. The view keeps no form values of its own, so each field shows whatever the caller
 * last pushed into it.
 */
package com.zenvonor.accounting.taxes.screens.view

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.numberfield.NumberField
import com.zenvonor.accounting.screens.views.selectfield.SelectField
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme
import app.databinding.FormBinding
import app.util2.setVisible
import app.taxes.settings.TaxSettingsListener
import app.taxes.settings.TaxSettingsView
import app.profile.TaxSettingsState
import businessprofile.VatOptionClickListener
import businessprofile.TaxListClickListener

class EditVatRegisteredView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), TaxSettingsView {

    /**
     * Declared lateinit, so it must be assigned from outside before anything reads it, or the read
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var scope: CoroutineScope
    /**
     * Assigned in init only after every child lookup below has succeeded, since Kotlin runs
     * property initializers and init blocks in the order they appear.
     */
    val binding: FormBinding

    /**
     * Inflated with attachToRoot false, so inflate returns the layout's own root rather than this
     * view; init adds it.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.edit_vat_registered, this, false)

    // every child is required; the first missing one is reported by its resource name
    private val irpfEditText = ViewBindings.findChildViewById<NumberField>(root, R.id.irpfEditText)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.irpfEditText))
    private val purchasesVatPicker = ViewBindings.findChildViewById<SelectField>(root, R.id.purchasesVatPicker)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.purchasesVatPicker))
    private val salesVatPicker = ViewBindings.findChildViewById<SelectField>(root, R.id.salesVatPicker)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.salesVatPicker))
    private val submissionFrequency = ViewBindings.findChildViewById<SelectField>(root, R.id.submissionFrequency)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.submissionFrequency))
    private val vatCalculationMethod = ViewBindings.findChildViewById<TextView>(root, R.id.vatCalculationMethod)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatCalculationMethod))
    private val vatCalculationMethodCard = ViewBindings.findChildViewById<LinearLayout>(root, R.id.vatCalculationMethodCard)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatCalculationMethodCard))
    private val vatDestination = ViewBindings.findChildViewById<SwitchField>(root, R.id.vatDestination)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatDestination))
    private val vatDestinationFooter = ViewBindings.findChildViewById<TextView>(root, R.id.vatDestinationFooter)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatDestinationFooter))
    private val vatNumber = ViewBindings.findChildViewById<VatNumberField>(root, R.id.vatNumber)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatNumber))
    private val vatScheme = ViewBindings.findChildViewById<SelectField>(root, R.id.vatScheme)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatScheme))

    init {
        // The inflated root becomes this view's single child, which puts all the looked-up fields
        // on screen.
        addView(root)

        // The arguments are positional, so their order has to follow FormBinding's constructor;
        // the cast throws ClassCastException if the layout's root is not a LinearLayout.
        binding = FormBinding(
            root as LinearLayout,
            irpfEditText,
            purchasesVatPicker,
            salesVatPicker,
            submissionFrequency,
            vatCalculationMethod,
            vatCalculationMethodCard,
            vatDestination,
            vatDestinationFooter,
            vatNumber,
            vatScheme
        )
        orientation = VERTICAL
    }

    fun setSalesCalculationClickListener(listener: TaxSettingsListener) {
        // Passes 0, while setPurchasesCalculationClickListener passes 1 to the same listener type.
        salesVatPicker.setOnClickListener(VatOptionClickListener(
            listener,
            0
        ))
    }

    fun setTaxFrequencyClickListener(
        listener: TaxSettingsListener,
        taxFrequencies: List<TaxReturnFrequency>
    ) {
        // Passes 0 with the frequency list, while setTaxSchemeClickListener passes 1 with the
        // scheme list.
        submissionFrequency.setOnClickListener(TaxListClickListener(
            listener,
            taxFrequencies,
            0
        ))
    }

    fun setTaxSchemeClickListener(
        listener: TaxSettingsListener,
        taxSchemes: List<TaxScheme>
    ) {
        vatScheme.setOnClickListener(TaxListClickListener(
            listener,
            taxSchemes,
            1
        ))
    }

    fun setTaxCountry(country: Country.Code) {
        // The field receives the code's name, not the Country.Code object itself.
        vatNumber.vatCountry = country.name
    }

    /**
     * Routes a string value to the widget for the field; any field without a branch falls into the
     * empty else and is ignored.
     */
    fun setFieldValue(field: TaxSettingsState.TaxSettingsField, value: String) {
        when (field) {
            TaxSettingsState.TaxSettingsField.TAX_SUBMISSION_FREQUENCY ->
                submissionFrequency.text = value
            // Only an exact match with PAYMENT.type shows the on-payment label; any other value,
            // including an empty or unknown one, shows the on-invoice label.
            TaxSettingsState.TaxSettingsField.SALES_TAX_CALCULATION_TYPE ->
                salesVatPicker.text = (
                    if (value == FinancialSettings.TaxCalculationType.PAYMENT.type) resources.getString(R.string.vat_calculation_method_on_payment)
                    else resources.getString(R.string.vat_calculation_method_on_invoice)
                )
            TaxSettingsState.TaxSettingsField.PURCHASE_TAX_CALCULATION_TYPE ->
                purchasesVatPicker.text = (
                    if (value == FinancialSettings.TaxCalculationType.PAYMENT.type) resources.getString(R.string.vat_calculation_method_on_payment)
                    else resources.getString(R.string.vat_calculation_method_on_invoice)
                )
            TaxSettingsState.TaxSettingsField.VAT_NUMBER ->
                vatNumber.vatNumber = value
            // String.toBoolean is true only for "true" in any letter case, so "yes", "1" or an
            // empty string leave the switch unchecked.
            TaxSettingsState.TaxSettingsField.DESTINATION_VAT ->
                vatDestination.checked = value.toBoolean()
            TaxSettingsState.TaxSettingsField.TAX_SCHEME -> {
                vatScheme.text = value
            }
            else -> {}
        }
    }

    override fun setDefaultIRPFVisible(visible: Boolean) {
        irpfEditText.setVisible(visible)
    }

    override fun setTaxCalculationVisible(visible: Boolean) {
        // The calculation-method label and its card are always shown or hidden together.
        vatCalculationMethod.setVisible(visible)
        vatCalculationMethodCard.setVisible(visible)
    }

    override fun setTaxDestinationVisible(visible: Boolean) {
        vatDestination.setVisible(visible)
    }

    override fun setTaxFrequencyVisible(visible: Boolean) {
        submissionFrequency.setVisible(visible)
    }

    override fun setTaxNumberVisible(visible: Boolean) {
        vatNumber.setVisible(visible)
    }

    override fun setTaxSchemeEditable(editable: Boolean) {
        // The scheme picker stays visible either way; only whether it is enabled changes.
        vatScheme.isEnabled = editable
    }

    fun setIrpfValue(value: Double) {
        irpfEditText.value = value
    }

    fun setPurchasesCalculationClickListener(listener: TaxSettingsListener) {
        // Passes 1, which sets it apart from the sales picker's 0 in
        // setSalesCalculationClickListener.
        purchasesVatPicker.setOnClickListener(VatOptionClickListener(
            listener,
            1
        ))
    }
}
