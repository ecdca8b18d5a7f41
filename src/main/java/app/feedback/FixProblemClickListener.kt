package app.feedback

import android.view.View
import app.util2.dialNumber
import app.util2.sendEmail
import app.util2.showConfirmDialog
import com.zenvonor.accounting.R
import com.zenvonor.accounting.feedback.fixproblem.FixProblemActivity

/**
 * The fix-a-problem screen's actions by index: 0 goes back, 1 e-mails the support team, 2 calls
 * it, 3 asks whether to reload all data (the screen's onCancelled for "dataSyncReloadDataDialog"
 * then reloads).
 */
class FixProblemClickListener(private val activity: FixProblemActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                activity.analytics.onFixProblemEmailMobileTeam()
                sendEmail(activity, activity.getString(R.string.sbc_support_mail),
                    activity.getString(R.string.feedback_centre_fix_a_problem))
            }
            2 -> dialNumber(activity, activity.getString(R.string.feedback_centre_fix_a_problem_phone))
            else -> showConfirmDialog(activity, "dataSyncReloadDataDialog",
                activity.getString(R.string.message_reload_all_data),
                activity.getString(R.string.message_data_will_be_reloaded), R.string.message_reload_option)
        }
    }
}
