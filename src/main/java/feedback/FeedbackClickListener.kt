/*
 * One listener class serves all four feedback centre options and picks its action by the index it
 * was built with. The first three options log their analytics event on the fragment before
 * starting an activity. Sharing logs no event. Any index outside 0 to 2 falls through to sharing.
 */
package feedback

import android.content.Intent
import android.view.View
import com.zenvonor.accounting.R
import com.zenvonor.accounting.feedback.FEEDBACK_COMMUNITY
import com.zenvonor.accounting.feedback.FeedbackWebViewActivity
import com.zenvonor.accounting.feedback.fixproblem.FixProblemActivity

/** The app-experience survey, a page the feedback web view lets open. */
const val APP_EXPERIENCE_SURVEY = "https://www.surveymonkey.example/app-experience"

/**
 * The feedback centre's options by index: 0 visits the feedback community, 1 reports a problem,
 * 2 opens the app-experience survey, 3 shares the app.
 */
class FeedbackClickListener(private val fragment: FeedbackFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val context = fragment.requireContext()
        when (index) {
            0 -> {
                fragment.analytics.onShareYourIdeas()
                fragment.startActivity(FeedbackWebViewActivity.newIntent(context, FEEDBACK_COMMUNITY))
            }
            1 -> {
                fragment.analytics.onHavingProblemsOpened()
                fragment.startActivity(Intent(context, FixProblemActivity::class.java))
            }
            2 -> {
                fragment.analytics.onImproveExperienceOpened()
                fragment.startActivity(FeedbackWebViewActivity.newIntent(context, APP_EXPERIENCE_SURVEY))
            }
            else -> {
                // The shared text is the app name followed by the store page address built from
                // this app's package name.
                val text = context.getString(R.string.app_name) +
                    " https://play.google.com/store/apps/details?id=" + context.packageName
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                // The chooser lets the user pick which app sends the plain-text message, titled
                // with the app name.
                fragment.startActivity(Intent.createChooser(send, context.getString(R.string.app_name)))
            }
        }
    }
}
