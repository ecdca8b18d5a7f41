package app.invoicesettings

import android.app.Activity
import androidx.lifecycle.Observer
import com.zenvonor.accounting.settings.screens.invoicessettings.EditInvoiceSettingsActivity

/**
 * The invoice settings edit screen's flags by kind: 0 the waiting dialog, 1 the upload having
 * succeeded (the screen closes with RESULT_OK).
 */
class FlagObserver(private val activity: EditInvoiceSettingsActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            0 -> if (value) activity.modalWaitDialog.show() else activity.modalWaitDialog.dismiss()
            else -> if (value) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
