package com.zenvonor.accounting.feedback.fixproblem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.activity.BaseActivity
import app.databinding.ProductItemBinding
import app.feedback.FixProblemClickListener
import app.feedback.HelpLinkClickListener
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.ui.spans.ClickableText
import app.ui.spans.ClickableTextSpan
import app.ui.spans.SpanData
import app.util2.setBackNavigation
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.DownloadDataActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import ui.text.ResText

// The fix-a-problem views (variant 1 of the shared binding), by their ids.
private val ProductItemBinding.fixProblemTextWithLink get() = labelView
/**
 * These aliases give fix-a-problem names to the binding's general fields. Each use casts back to
 * the view type found at inflation.
 */
private val ProductItemBinding.fixProblemsCallButton get() = primaryView
private val ProductItemBinding.fixProblemsEmailButton get() = secondaryView
private val ProductItemBinding.fixProblemsReloadDataButton get() = detailView

/**
 * Feedback screen that offers a help link, a call or email contact chosen by country, and a
 * reload-all-data action. Clicks are routed through FixProblemClickListener by index: 0 back, 1
 * email, 2 call, 3 reload.
 */
class FixProblemActivity : BaseActivity() {

    private lateinit var binding: ProductItemBinding
    // The index selects which of the screen's click actions the shared listener runs
    private val clickListener: View.OnClickListener = FixProblemClickListener(this, 3)
    /**
     * Set in onCreate before the call-or-email choice reads it.
     */
    lateinit var countryCode: Country.Code

    /**
     * Reports no toolbar layout to BaseActivity. This screen configures its toolbar itself in
     * onCreate.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics is assigned here, before any click or dialog callback can call
        // trackReloadData.
        val appComponent = accountingApplication.appComponent() as AppComponent
        analytics = appComponent.analyticsProvider.get()
        countryCode = CountryCodeProvider.provideCountryCode(appComponent.appModule)
        val rootView = layoutInflater.inflate(R.layout.activity_fix_problem, null, false)
        // Required views throw a NullPointerException naming the missing id. The scroll view alone
        // is not checked and may be passed on as null.
        val textWithLinkView = ViewBindings.findChildViewById<TextView>(rootView, R.id.fixProblemTextWithLink)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.fixProblemTextWithLink))
        val callButtonView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.fixProblemsCallButton)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.fixProblemsCallButton))
        val emailButtonView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.fixProblemsEmailButton)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.fixProblemsEmailButton))
        val reloadDataButtonView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.fixProblemsReloadDataButton)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.fixProblemsReloadDataButton))
        val scrollView = ViewBindings.findChildViewById<ScrollView>(rootView, R.id.scrollView)
        val toolbarLayout = ViewBindings.findChildViewById<ToolbarStatusLayout>(rootView, R.id.toolbar_status_layout)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.toolbar_status_layout))
        // Argument order must line up with the aliases above, because each alias is later cast to
        // the type found here.
        binding = ProductItemBinding(rootView as LinearLayout, textWithLinkView, callButtonView, emailButtonView,
                reloadDataButtonView, scrollView, toolbarLayout)
        setContentView(binding.root)

        // Looks the toolbar layout up again in the content view, which is the same view given to
        // the binding.
        findViewById<ToolbarStatusLayout>(R.id.toolbar_status_layout).apply {
            toolbar.apply {
                setBackNavigation()
                title = getString(R.string.feedback_centre_fix_a_problem)
                // Index 0 gives the back arrow its own action through the shared listener class.
                setNavigationOnClickListener(FixProblemClickListener(this@FixProblemActivity, 0))
            }
        }

        val reloadDataButton = binding.fixProblemsReloadDataButton as LinearLayout
        reloadDataButton.setOnClickListener(clickListener)

        val textWithLink = binding.fixProblemTextWithLink as TextView
        val clickableText = ClickableText(
                ResText(R.string.feedback_centre_fix_a_problem_contact_bottom_description_link),
                HelpLinkClickListener(this)
        )
        // Each ClickableText becomes SpanData styled with the primary colour. More links can be
        // added to the list without changing the loop.
        val spanDataList = listOf(clickableText).map { SpanData(it, R.color.primary, true) }
        // Copies the text currently shown so spans can be attached before it is set back.
        val spannableString = SpannableString(textWithLink.text)
        for (spanData in spanDataList) {
            // The link text comes from a string resource and is matched against the displayed text
            // by its first, case-sensitive occurrence.
            val linkText = spanData.clickableText.text.resolve(textWithLink.resources)
            val clickableSpan = ClickableTextSpan(spanData)
            // Example: in "Contact us via help centre" the link "help centre" starts at 15 and has
            // length 11, giving a span from 15 to 26. The exclusive-exclusive span does not grow
            // when text is typed at its edges.
            val startIndex = textWithLink.text.toString().indexOf(linkText)
            if (startIndex > -1) {
                spannableString.setSpan(clickableSpan, startIndex, linkText.length + startIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                Log.d("setClickableSpans",
                        "Did not find text: $linkText\n in TextView with text: \n${textWithLink.text}")
            }
        }
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textWithLink.movementMethod = LinkMovementMethod.getInstance()
        // BufferType SPANNABLE keeps the spans attached to the text.
        textWithLink.setText(spannableString, TextView.BufferType.SPANNABLE)

        // GB and IE show only the call button (index 2). Every other country shows only the email
        // button (index 1), so exactly one contact button is visible.
        if (listOf(Country.Code.GB, Country.Code.IE).contains(countryCode)) {
            (binding.fixProblemsCallButton as LinearLayout).setVisible(true)
            (binding.fixProblemsEmailButton as LinearLayout).setVisible(false)

            (binding.fixProblemsCallButton as LinearLayout).setOnClickListener(FixProblemClickListener(this, 2))
        } else {
            (binding.fixProblemsEmailButton as LinearLayout).setVisible(true)
            (binding.fixProblemsCallButton as LinearLayout).setVisible(false)

            (binding.fixProblemsEmailButton as LinearLayout).setOnClickListener(FixProblemClickListener(this, 1))
        }
    }

    /**
     * Negative dialog actions are ignored on this screen.
     */
    override fun onNegativeAction(dialogId: String) {
    }

    override fun onCancelled(dialogId: String) {
        // Only the reload-data dialog's confirming button (reported as onCancelled) acts: it starts
        // the download of all the data, reports reloadAllData to the caller and closes this screen.
        if (dialogId == "dataSyncReloadDataDialog") {
            analytics.trackReloadData()
            startActivity(DownloadDataActivity.createIntent(this, false, RefreshScenario.RELOAD_ALL_DATA_SCENARIO))
            // The result is set before the back press closes the screen. A result set after
            // finishing would not reach the caller.
            val intent = Intent()
            intent.putExtra("reloadAllData", true)
            setResult(Activity.RESULT_OK, intent)
            // Closing goes through the dispatcher, so any registered back callbacks run first.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
