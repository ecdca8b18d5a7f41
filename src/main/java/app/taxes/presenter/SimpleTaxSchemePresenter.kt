package app.taxes.presenter

import app.profile.GermanTaxValidator
import businessprofile.TaxProfileGermanyView
import businessprofile.TaxProfileView
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.entities.TaxScheme

/**
 * Presenter for the tax scheme form that tracks the validation state of the edited fields.
 *
 * @property state Form state and validation
 * @property visibleItems Previously edited fields that are missing
 * @property selectedItems Fields that have been edited
 * @property selectedItem Field that is currently being edited
 * @property listener TaxProfileView?
 */
class SimpleTaxSchemePresenter {
    /**
     * Validation state; financialSettings and business are copied from it once, at construction.
     */
    val state: GermanTaxValidator

    var listener: TaxProfileView? = null
    var selectedItem: GermanTaxValidator.GermanField? = null

    val visibleItems = ArrayList<GermanTaxValidator.GermanField>()
    val selectedItems = HashSet<GermanTaxValidator.GermanField>()
    val indexMap = HashMap<GermanTaxValidator.GermanField, Int>()
    var financialSettings: FinancialSettings? = null
    var business: Business? = null

    constructor(apiService: DocumentApiService) {
        state = GermanTaxValidator(apiService)
        financialSettings = state.financialSettings
        business = state.business
    }

    /**
     * Updates the validation state of the previously selected field and selects [item].
     */
    fun selectItem(item: GermanTaxValidator.GermanField) {
        // Reselecting the current field does nothing.
        if (selectedItem != item) {
            selectedItem?.apply {
                indexMap.remove(this)
                visibleItems.remove(this)

                // A missing field is shown only once the user has visited it, so untouched fields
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

            // The field being entered is cleared of errors and marked visited before the view
            // redraws.
            indexMap.remove(item)
            visibleItems.remove(item)
            selectedItems.add(item)
            listener?.showFieldErrors(visibleItems, indexMap)
            selectedItem = item
        }
    }

    fun attachView(view: TaxProfileView) {
        listener = view
        (view as TaxProfileGermanyView).bindBusinessData(financialSettings!!, business!!,
            state.taxSchemes)

        view.setDefaultTaxScheme(state.taxScheme)
        // Saving is enabled only when the whole form is valid.
        view.setSaveEnabled(state.isValid())
    }

    fun setTaxScheme(taxScheme: TaxScheme?) {
        // Unchanged schemes skip the view update and the save-state refresh.
        if (state.taxScheme != taxScheme) {
            state.taxScheme = taxScheme ?: return
            listener?.setTaxSchemaCode(state.taxScheme)
            listener?.setSaveEnabled(state.isValid())
        }
    }
}
