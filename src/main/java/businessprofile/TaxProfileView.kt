/*
 * Lists the calls a tax profile screen must handle: save state, API errors, save completion, field
 * errors, opening the scheme picker and showing a scheme. It also extends ScopeProvider.
 */
package businessprofile

import accounting.sync.ApiError
import app.profile.GermanTaxValidator
import com.zenvonor.accounting.taxes.entities.TaxScheme
import display.ScopeProvider

interface TaxProfileView : ScopeProvider {
  fun setSaveEnabled(enabled: Boolean)
  fun showError(error: ApiError)
  fun onDismissed()
  fun showFieldErrors(
    requiredFields: List<GermanTaxValidator.GermanField>,
    invalidFields: Map<GermanTaxValidator.GermanField, Int>
  )
  fun openTaxSchemePicker(selectedTaxScheme: TaxScheme, taxSchemes: List<TaxScheme>)
  fun setTaxSchemaCode(taxSchema: TaxScheme)
}
