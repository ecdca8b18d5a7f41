package businessprofile

import accounting.sync.ApiError

/**
 * What the Spanish tax registration presenter tells its form: whether it may save, and how a
 * save ended.
 */
interface TaxProfileSpainView {
  fun setSaveEnabled(enabled: Boolean)
  fun onSaved()
  fun showError(error: ApiError)
}
