/*
 * Handles API errors on the business settings screen. It first lets the fatal-error checks finish
 * the activity. When neither of them returns true, it builds a Snackbar with the error message.
 */
package settingsui

import accounting.sync.ApiError
import app.activity.ActivityErrorHandler
import app.activity.finishIfFatal
import app.util2.styleSnackbar
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.settings.screens.businesssettings.EditBusinessSettingsActivity

class EditBusinessSettingsErrorHandler(private val activity: EditBusinessSettingsActivity) : (ApiError) -> Unit {
	override fun invoke(error: ApiError) {
		if (!error.finishIfFatal(activity) && !ActivityErrorHandler.finishOnError(error, activity)) {
			// A numeric Snackbar duration is taken as milliseconds, so 4000 means four seconds.
			val snackbar = Snackbar.make(activity.binding.root, error.message, 4000)
			snackbar.styleSnackbar()
		}
	}
}
