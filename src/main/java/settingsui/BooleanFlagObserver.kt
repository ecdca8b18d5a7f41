package settingsui

import android.app.Activity
import androidx.lifecycle.Observer
import com.zenvonor.accounting.settings.screens.businesssettings.EditBusinessSettingsActivity

/**
 * The business settings edit screen's flags by kind: 0 the waiting dialog, 1 the management
 * centre member switch, 2 the upload having succeeded (the screen closes with RESULT_OK).
 */
class BooleanFlagObserver(private val activity: EditBusinessSettingsActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            0 -> if (value) activity.modalWaitDialog.show() else activity.modalWaitDialog.dismiss()
            1 -> if (activity.binding.switchField.checked != value) activity.binding.switchField.checked = value
            else -> if (value) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
