/*
 * Adds an empty state, an icon message and a split of profile fields into required and optional
 * lists to the tax list callback.
 */
package businessprofile

import app.profile.TaxProfileValidator

interface TaxRegistrationView : TaxListView {
  fun showEmptyState()
  fun showMessage(icon: Int, title: String, message: String)
  fun showFields(
    requiredFields: List<TaxProfileValidator.TaxProfileField>,
    optionalFields: List<TaxProfileValidator.TaxProfileField>
  )
}
