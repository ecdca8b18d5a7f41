package app.taxes.presenter

import app.profile.FrenchTaxValidator
import businessprofile.BusinessDetailsView
import businessprofile.TaxSettingsView
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme

/**
 * Presenter for the tax scheme form that tracks the validation state of the edited fields.
 *
 * @property state Form state and validation
 * @property listener Attached view
 * @property selectedItem Field that is currently being edited
 * @property selectedItems Fields that have been edited
 * @property indexMap Validation results of previously edited fields
 * @property visibleItems Previously edited fields that are missing
 * @property financialSettings FinancialSettings?
 * @property business Business?
 */
class TaxSchemePresenter {
    /**
     * Validation state; financialSettings and business are copied from it once, at construction.
     */
    val state: FrenchTaxValidator

    var listener: TaxSettingsView? = null
    var selectedItem: FrenchTaxValidator.FrenchField? = null

    val selectedItems = HashSet<FrenchTaxValidator.FrenchField>()
    val indexMap = HashMap<FrenchTaxValidator.FrenchField, Int>()
    val visibleItems = ArrayList<FrenchTaxValidator.FrenchField>()
    var financialSettings: FinancialSettings? = null
    var business: Business? = null

    constructor(apiService: DocumentApiService) {
        state = FrenchTaxValidator(apiService)
        financialSettings = state.financialSettings
        business = state.business
    }

    /**
     * Updates the validation state of the previously selected field and selects [item].
     */
    fun selectItem(item: FrenchTaxValidator.FrenchField) {
        // Reselecting the current field does nothing.
        if (selectedItem != item) {
            selectedItem?.apply {
                // The leaving field's old result is cleared first so it is recomputed from its
                // current value.
                indexMap.remove(this)
                visibleItems.remove(this)

                // A missing field is shown only after the user has visited it, so untouched fields
                // show no error.
                if (state.isFieldMissing(this)) {
                    // Field is missing. If item has already been selected, re-add to visible items
                    if (selectedItems.contains(this)) {
                        visibleItems.add(this)
                    }
                } else {
                    // Keep the validation result of an item that has already been selected
                    val index = state.validateField(this)
                    // A validation result is kept only for visited fields with a non-null result.
                    if (index != null && selectedItems.contains(this)) {
                        indexMap[this] = index
                    }
                }
            }

            // The field being entered shows no error while edited; it is marked visited before the
            // view redraws.
            indexMap.remove(item)
            visibleItems.remove(item)
            selectedItems.add(item)
            listener?.showTaxRates(visibleItems, indexMap)
            selectedItem = item
        }
    }

    fun attachView(view: TaxSettingsView) {
        // The view is stored before binding so later setters reach it.
        listener = view
        (view as BusinessDetailsView).bindBusiness(financialSettings!!, business!!,
            state.taxSchemes,
            state.taxReturnFrequencies)

        view.setDefaults(
            state.taxScheme,
            state.taxReturnFrequency,
            state.salesTaxCalculation,
            state.purchaseTaxCalculation)

        // Saving is enabled only when the whole form is valid.
        view.setEditable(state.isValid())
    }

    fun setTaxReturnFrequency(taxReturnFrequency: TaxReturnFrequency?) {
        // Unchanged values skip the view update.
        if (state.taxReturnFrequency != taxReturnFrequency) {
            state.taxReturnFrequency = taxReturnFrequency ?: return
            listener?.setTaxReturnFrequencyCode(state.taxReturnFrequency.id)
            listener?.setEditable(state.isValid())
        }
    }

    fun setTaxScheme(taxScheme: TaxScheme?) {
        if (state.taxScheme != taxScheme) {
            state.taxScheme = taxScheme ?: return
            listener?.setTaxSchemaCode(state.taxScheme)
            listener?.setEditable(state.isValid())
        }
    }
}
