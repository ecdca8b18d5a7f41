package com.zenvonor.accounting.taxes.screens.view

import am.f0_2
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
import taxviews.OptionClickListener
import taxviews.OptionListClickListener

class EditVatRegisteredView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), TaxSettingsView {

    override lateinit var scope: f0_2
    val binding: FormBinding

    init {
        // The inflated root is kept separate from this view: it can then be searched, cast and
        // handed to the binding. The parent is passed only so the root's layout params are
        // resolved.
        val root = LayoutInflater.from(context).inflate(R.layout.edit_vat_registered, this, false)
        addView(root)

        // every child is required; the first missing one is reported by its resource name
        val irpfEditText = ViewBindings.findChildViewById<NumberField>(root, R.id.irpfEditText)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.irpfEditText))
        val purchasesVatPicker = ViewBindings.findChildViewById<SelectField>(root, R.id.purchasesVatPicker)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.purchasesVatPicker))
        val salesVatPicker = ViewBindings.findChildViewById<SelectField>(root, R.id.salesVatPicker)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.salesVatPicker))
        val submissionFrequency = ViewBindings.findChildViewById<SelectField>(root, R.id.submissionFrequency)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.submissionFrequency))
        val vatCalculationMethod = ViewBindings.findChildViewById<TextView>(root, R.id.vatCalculationMethod)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatCalculationMethod))
        val vatCalculationMethodCard = ViewBindings.findChildViewById<LinearLayout>(root, R.id.vatCalculationMethodCard)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatCalculationMethodCard))
        val vatDestination = ViewBindings.findChildViewById<SwitchField>(root, R.id.vatDestination)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatDestination))
        val vatDestinationFooter = ViewBindings.findChildViewById<TextView>(root, R.id.vatDestinationFooter)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatDestinationFooter))
        val vatNumber = ViewBindings.findChildViewById<VatNumberField>(root, R.id.vatNumber)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatNumber))
        val vatScheme = ViewBindings.findChildViewById<SelectField>(root, R.id.vatScheme)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vatScheme))

        // The layout root must be a LinearLayout; if its type changes, the cast throws a
        // ClassCastException at construction.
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
        // Index 0 tells the listener the sales calculation option was tapped; purchases uses 1, so
        // the two must stay distinct.
        binding.rightField.setOnClickListener(OptionClickListener(
            listener,
            0
        ))
    }

    fun setTaxFrequencyClickListener(
        listener: TaxSettingsListener,
        taxFrequencies: List<TaxReturnFrequency>
    ) {
        // In the list listener, index 0 is tax frequency and 1 is tax scheme; the listener tells
        // them apart only by this index.
        binding.submissionFrequency.setOnClickListener(OptionListClickListener(
            listener,
            taxFrequencies,
            0
        ))
    }

    fun setTaxSchemeClickListener(
        listener: TaxSettingsListener,
        taxSchemes: List<TaxScheme>
    ) {
        binding.footerField.setOnClickListener(OptionListClickListener(
            listener,
            taxSchemes,
            1
        ))
    }

    fun setTaxCountry(country: Country.Code) {
        // Passes the code's name, not a display name, to the VAT number field.
        binding.vatNumber.setVatCountry(country.name)
    }

    fun setFieldValue(field: TaxSettingsState.TaxSettingsField, value: String) {
        // Fields other than the six handled here are ignored, so an unexpected field leaves the
        // form unchanged instead of throwing.
        when (field) {
            TaxSettingsState.TaxSettingsField.TAX_FREQUENCY ->
                binding.submissionFrequency.setText(value)
            // Only an exact match with the PAYMENT type shows the on-payment label; an empty,
            // unknown or differently cased value shows on-invoice.
            TaxSettingsState.TaxSettingsField.SALES_CALCULATION ->
                binding.rightField.setText(
                    if (value == FinancialSettings.TaxCalculationType.PAYMENT.type) resources.getString(R.string.vat_calculation_method_on_payment)
                    else resources.getString(R.string.vat_calculation_method_on_invoice)
                )
            TaxSettingsState.TaxSettingsField.PURCHASES_CALCULATION ->
                binding.middleField.setText(
                    if (value == FinancialSettings.TaxCalculationType.PAYMENT.type) resources.getString(R.string.vat_calculation_method_on_payment)
                    else resources.getString(R.string.vat_calculation_method_on_invoice)
                )
            TaxSettingsState.TaxSettingsField.VAT_NUMBER ->
                binding.vatNumber.setVatNumber(value)
            // String.toBoolean is true only for "true" in any case; "1", "yes" or an empty string
            // leave the switch unchecked.
            TaxSettingsState.TaxSettingsField.TAX_DESTINATION ->
                binding.vatDestination.setChecked(value.toBoolean())
            TaxSettingsState.TaxSettingsField.TAX_SCHEME -> {
                binding.footerField.setText(value)
            }
            else -> {}
        }
    }

    override fun setDefaultIRPFVisible(visible: Boolean) {
        binding.irpfEditText.setVisible(visible)
    }

    override fun setTaxCalculationVisible(visible: Boolean) {
        // The label and its card are always shown or hidden together so neither is left orphaned.
        binding.vatCalculationMethod.setVisible(visible)
        binding.vatCalculationMethodCard.setVisible(visible)
    }

    override fun setTaxDestinationVisible(visible: Boolean) {
        binding.vatDestination.setVisible(visible)
    }

    override fun setTaxFrequencyVisible(visible: Boolean) {
        binding.submissionFrequency.setVisible(visible)
    }

    override fun setTaxNumberVisible(visible: Boolean) {
        binding.vatNumber.setVisible(visible)
    }

    override fun setTaxSchemeEditable(editable: Boolean) {
        // Disabling blocks clicks and the scheme picker but keeps the current value visible.
        binding.footerField.isEnabled = editable
    }

    /**
     * Sets the numeric value directly, so no text formatting happens here.
     */
    fun setIrpfValue(value: Double) {
        binding.irpfEditText.setValue(value)
    }

    fun setPurchasesCalculationClickListener(listener: TaxSettingsListener) {
        binding.middleField.setOnClickListener(OptionClickListener(
            listener,
            1
        ))
    }
}
