/*
 * Acts as a click handler by being a function from View to Unit: each click starts a web view
 * activity whose intent is built from the help link and help centre string resources.
 */
package app.feedback

import android.view.View
import com.zenvonor.accounting.R
import com.zenvonor.accounting.feedback.SageWebViewActivity
import com.zenvonor.accounting.feedback.fixproblem.FixProblemActivity

class HelpLinkClickListener(
    private val activity: FixProblemActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(
            SageWebViewActivity.createIntent(
                    activity,
                    activity.getString(R.string.help_centre_help_link),
                    activity.getString(R.string.feedback_centre_accounting_help_centre)
            )
        )
    }
}
