/*
 * Handles an ApiError for the invoice settings edit screen: it stops if finishIfFatal or
 * ActivityErrorHandler.finishOnError reports true. Otherwise it shows the error message in a
 * styled snackbar on the content layout for 4000 ms.
 */
package app.invoicesettings

import accounting.sync.ApiError
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.settings.screens.invoicessettings.EditInvoiceSettingsActivity
import app.activity.ActivityErrorHandler
import app.activity.finishIfFatal
import app.util2.styleSnackbar

class InvoiceSettingsErrorHandler(
    val activity: EditInvoiceSettingsActivity
) : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        if (error.finishIfFatal(activity)) return
        if (ActivityErrorHandler.finishOnError(error, activity)) return

        val binding = activity.binding
        Snackbar.make(
            binding.contentLayout,
            error.message,
            4000
        ).styleSnackbar()
    }
}
