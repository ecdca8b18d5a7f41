/*
 * Keeps a TaxSettingsState in step with an EditVatRegisteredView while VAT settings are edited.
 * Each handler writes the picked or typed value into the shared state and echoes the state's
 * display value back to the view. It then passes taxSettings.isComplete() to viewSaver.setLoading.
 * onTaxCalculationChanged fills every field and wires the pickers from the current state. A scheme
 * change rewrites dependent fields before updateVisibility shows or hides rows.
 * onTaxFrequencyChanged sends the built settings to the API and reports the outcome to viewSaver.
 */
package app.taxes.presenter

import app.profile.FinancialSettingsListener
import app.profile.TaxSettingsState
import accounting.sync.ApiError
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.screens.view.EditVatRegisteredView
import app.taxes.settings.TaxSettingsDialog
import app.taxes.settings.TaxSettingsListener
import app.taxes.settings.TaxSettingsPresenter
import app.taxes.settings.TaxSettingsView

/**
 * Presenter for editing VAT registered businesses
 *
 * @property taxSettings Tax settings state
 * @property viewSaver Receives the save state and the save result
 * @property pickerListener Picker listener
 */
class EditVatRegisteredPresenter(private val taxSettings: TaxSettingsState,
                                 private val viewSaver: TaxSettingsDialog,
                                 private val pickerListener: TaxSettingsListener)
    : TaxSettingsPresenter {

    /**
     * Stores the given text as the sales tax calculation, then echoes the stored value to the
     * field.
     */
    override fun onTaxNumberChanged(view: TaxSettingsView, taxCalculationType: String) {
        taxSettings.salesTaxCalculation = taxCalculationType

        (view as EditVatRegisteredView).setFieldValue(
            TaxSettingsState.TaxSettingsField.SALES_TAX_CALCULATION_TYPE,
            taxSettings.salesTaxCalculation)

        viewSaver.setLoading(taxSettings.isComplete())
    }

    override fun onTaxDestinationChanged(view: TaxSettingsView, resultId: String) {
        // Accepts only an id present in the frequency list; with duplicates the last match is
        // used. An unknown id changes nothing, not even the save state.
        taxSettings.getTaxReturnFrequencies().lastOrNull { it.id == resultId }?.let {
            taxSettings.taxSubmissionFrequency = resultId

            (view as EditVatRegisteredView).setFieldValue(
                TaxSettingsState.TaxSettingsField.TAX_SUBMISSION_FREQUENCY,
                taxSettings.frequencyDisplayName())

            viewSaver.setLoading(taxSettings.isComplete())
        }
    }

    /**
     * Refreshes everything from state: every field value, the picker listeners with their option
     * lists, and row visibility.
     */
    override fun onTaxCalculationChanged(view: TaxSettingsView) {
        val country = taxSettings.country
        (view as EditVatRegisteredView)

        // The bare cast above smart-casts view for the rest of the method and throws
        // ClassCastException if another TaxSettingsView is passed.
        view.setTaxCountry(country)
        view.setIrpfValue(taxSettings.defaultIrpf)
        view.setFieldValue(TaxSettingsState.TaxSettingsField.TAX_SCHEME, taxSettings.taxScheme.toDisplayString())
        view.setFieldValue(TaxSettingsState.TaxSettingsField.VAT_NUMBER, taxSettings.taxNumber)
        view.setFieldValue(
            TaxSettingsState.TaxSettingsField.TAX_SUBMISSION_FREQUENCY,
            taxSettings.frequencyDisplayName())
        view.setFieldValue(
            TaxSettingsState.TaxSettingsField.SALES_TAX_CALCULATION_TYPE,
            taxSettings.salesTaxCalculation)
        view.setFieldValue(
            TaxSettingsState.TaxSettingsField.PURCHASE_TAX_CALCULATION_TYPE,
            taxSettings.purchaseTaxCalculation)
        // Destination VAT is shown as its Boolean text, "true" or "false".
        view.setFieldValue(
            TaxSettingsState.TaxSettingsField.DESTINATION_VAT,
            taxSettings.destinationVat.toString())

        view.setTaxSchemeClickListener(pickerListener, taxSettings.getTaxSchemes())
        view.setPurchasesCalculationClickListener(pickerListener)
        view.setSalesCalculationClickListener(pickerListener)
        view.setTaxFrequencyClickListener(pickerListener, taxSettings.getTaxReturnFrequencies())

        updateVisibility(view)

        viewSaver.setLoading(taxSettings.isComplete())
    }

    override fun onTaxSchemeChanged(view: TaxSettingsView, resultId: String) {

        // An id not in the scheme list is ignored; otherwise the dependent fields are adjusted
        // before anything is redrawn.
        taxSettings.getTaxSchemes().lastOrNull { it.id == resultId }?.let {

            taxSettings.taxScheme = it

            // isTaxRegistered is read only after the new scheme has been stored.
            if (taxSettings.isTaxRegistered) {
                if (taxSettings.taxSubmissionFrequency == TaxReturnFrequency.NONE) {
                    // first() throws NoSuchElementException when the frequency list is empty; a
                    // frequency other than NONE is kept.
                    taxSettings.taxSubmissionFrequency = taxSettings.getTaxReturnFrequencies().first().id
                }

                // For France, blank sales and purchase calculation types default to INVOICE, while
                // values already set survive the scheme change.
                if (taxSettings.country === Country.Code.FR) {
                    if (taxSettings.salesTaxCalculation.isEmpty()) {
                        taxSettings.salesTaxCalculation = FinancialSettings.TaxCalculationType.INVOICE.type
                    }
                    if (taxSettings.purchaseTaxCalculation.isEmpty()) {
                        taxSettings.purchaseTaxCalculation = FinancialSettings.TaxCalculationType.INVOICE.type
                    }
                }
            } else {
                // Unregistered schemes drop the frequency to NONE, clear the French calculation
                // types and blank the VAT number.
                if (taxSettings.taxSubmissionFrequency != TaxReturnFrequency.NONE) {
                    taxSettings.taxSubmissionFrequency = TaxReturnFrequency.NONE
                }

                if (taxSettings.country === Country.Code.FR) {
                    taxSettings.salesTaxCalculation = ""
                    taxSettings.purchaseTaxCalculation = ""
                }
                taxSettings.taxNumber = ""
            }

            (view as EditVatRegisteredView).setFieldValue(
                TaxSettingsState.TaxSettingsField.TAX_SCHEME,
                taxSettings.taxScheme.toDisplayString())

            // Every dependent field is redrawn because the branch above may have changed any of
            // them.
            view.setFieldValue(
                TaxSettingsState.TaxSettingsField.TAX_SUBMISSION_FREQUENCY,
                taxSettings.frequencyDisplayName())

            view.setFieldValue(
                TaxSettingsState.TaxSettingsField.SALES_TAX_CALCULATION_TYPE,
                taxSettings.salesTaxCalculation)

            view.setFieldValue(
                TaxSettingsState.TaxSettingsField.PURCHASE_TAX_CALCULATION_TYPE,
                taxSettings.purchaseTaxCalculation)

            view.setFieldValue(
                TaxSettingsState.TaxSettingsField.VAT_NUMBER,
                taxSettings.taxNumber)

            view.setIrpfValue(taxSettings.defaultIrpf)

            updateVisibility(view)

            viewSaver.setLoading(taxSettings.isComplete())
        }
    }

    /**
     * Posts taxSettings.buildSettings() through updateDto with the view's scope, wrapped in
     * FinancialSettingsListener. Success dismisses the dialog, and failure hands the returned dto
     * and error to viewSaver.
     */
    override fun onTaxFrequencyChanged(view: TaxSettingsView) {
        val scope = view.scope
        taxSettings.apiService.updateDto(scope,
            taxSettings.buildSettings(), false, FinancialSettingsListener(
                object : DocumentApiService.DtoResultListener {
                override fun onSuccess(model: Dto) {
                    viewSaver.dismissDialog()
                }

                override fun onError(dto: Dto?, error: ApiError) {
                    viewSaver.showDto(dto, error)
                }
            }))
    }

    override fun onTaxIrpfChanged(view: TaxSettingsView, taxCalculationType: String) {
        // Stores the given value as the purchase tax calculation and echoes it to that field.
        taxSettings.purchaseTaxCalculation = taxCalculationType
        (view as EditVatRegisteredView).setFieldValue(
            TaxSettingsState.TaxSettingsField.PURCHASE_TAX_CALCULATION_TYPE, taxSettings.purchaseTaxCalculation)
        viewSaver.setLoading(taxSettings.isComplete())
    }

    override fun onDefaultIrpfChanged(dirty: Boolean) {
        taxSettings.dirty = dirty
        viewSaver.setLoading(taxSettings.isComplete())
    }

    override fun onTaxFieldUpdated(
        view: TaxSettingsView,
        field: TaxSettingsState.TaxSettingsField,
        value: Any?,
    ) {
        // Fields other than the three handled here are ignored, but the save state is still
        // recomputed below.
        when (field) {
            TaxSettingsState.TaxSettingsField.VAT_NUMBER -> {
                // Any value is stored as its text, so a null becomes "null".
                taxSettings.taxNumber = value.toString()
            }
            TaxSettingsState.TaxSettingsField.DEFAULT_IRPF -> {
                // The cast is unchecked, so a null or non-Double value throws instead of being
                // ignored.
                taxSettings.defaultIrpf = value as Double
            }
            TaxSettingsState.TaxSettingsField.DESTINATION_VAT -> {
                taxSettings.destinationVat = value as Boolean
            }
            else -> {
                // Ignore all other fields
            }
        }
        viewSaver.setLoading(taxSettings.isComplete())
    }

    /**
     * Visibility follows the edited state, except scheme editability, which reads the saved
     * financialSettings; a business already saved as registered cannot change scheme here.
     * Example: registered in DE shows the frequency, number and destination rows and hides
     * calculation types and IRPF.
     */
    fun updateVisibility(view: TaxSettingsView) {
        val country = taxSettings.country

        // The IRPF row depends only on the country being Spain, registered or not.
        view.setDefaultIRPFVisible(country === Country.Code.ES)
        view.setTaxCalculationVisible(taxSettings.isTaxRegistered && taxSettings.country === Country.Code.FR)
        view.setTaxFrequencyVisible(taxSettings.isTaxRegistered)
        view.setTaxSchemeEditable(!taxSettings.financialSettings.taxRegistered)
        view.setTaxNumberVisible(taxSettings.isTaxRegistered)
        view.setTaxDestinationVisible(taxSettings.isTaxRegistered && when (taxSettings.country) {
            Country.Code.GB, Country.Code.FR, Country.Code.DE -> true
            else -> false
        })
    }
}
