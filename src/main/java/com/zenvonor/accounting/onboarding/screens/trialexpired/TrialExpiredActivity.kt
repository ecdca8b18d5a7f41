/*
 * Shows a trial-expired notice whose wording depends on the TrialStatus name passed in the intent,
 * and sends the user to LaunchActivity when they go back. onCreate sets up the toolbar and picks
 * either the mobile or the app strings. It then reads a stored dark theme preference and, in one
 * case, repaints the screen with fixed light colours. The toolbar's back arrow and system back
 * both go through onBackPressed.
 */
package com.zenvonor.accounting.onboarding.screens.trialexpired

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.util2.setStatusBarColor
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.LaunchActivity
import com.zenvonor.accounting.settings.entities.TrialStatus
import theme.DarkThemeMode

/**
 * An Activity for displaying a trial expired notice to a user
 */
class TrialExpiredActivity : AppCompatActivity() {
    companion object {
        private val TAG = TrialExpiredActivity::class.java.simpleName
    }

    lateinit var trialStatus: TrialStatus

    /**
     * Reports RESULT_CANCELED, starts LaunchActivity rather than returning to the previous screen,
     * then finishes.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        startActivity(LaunchActivity.createIntent(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fixed at DARK_THEME_NO; used only for the comparison with the stored preference below.
        val currentThemeMode = DarkThemeMode.DARK_THEME_NO
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_trial_expired)

        val toolbar: Toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.first_steps_back)
        toolbar.setNavigationContentDescription(R.string.sage50_go_back)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        setStatusBarColor(this, R.color.status_bar_background_accent)

        // A missing extra defaults to Expired; a string that names no TrialStatus makes valueOf
        // throw IllegalArgumentException.
        trialStatus =
            TrialStatus.valueOf(intent.getStringExtra("trialStatus") ?: TrialStatus.Expired.name)

        val app = getString(R.string.app_name)

        val title: String
        val subtitle: String
        val message1: String
        val message2: CharSequence

        // Only MobileTrialExpired gets the mobile texts, with the app name substituted by
        // String.format, and a hidden subtitle. Every other status, Expired included, uses the app
        // texts and shows the subtitle.
        if (trialStatus == TrialStatus.MobileTrialExpired) {
            title = String.format(getString(R.string.trialexpired_mobile_title), app)
            message1 = String.format(getString(R.string.trialexpired_mobile_text1), app)
            // getText keeps any styling from the string resource, which is why message2 is a
            // CharSequence.
            message2 = getText(R.string.trialexpired_mobile_text2)

            val subText = findViewById<TextView>(R.id.trialExpiredSubtitle)
            subText.setVisibility(View.GONE)
        } else {
            title = getString(R.string.trialexpired_app_title)
            subtitle = getString(R.string.trialexpired_app_subtitle)
            message1 = getString(R.string.trialexpired_app_text1)
            message2 = getText(R.string.trialexpired_app_text2)

            val subText = findViewById<TextView>(R.id.trialExpiredSubtitle)
            subText.setText(subtitle)
        }

        val titleText = findViewById<TextView>(R.id.trialExpiredTitle)
        titleText.setText(title)

        val messageText1 = findViewById<TextView>(R.id.trialExpiredMessage1)
        messageText1.setText(message1)

        val messageText2 = findViewById<TextView>(R.id.trialExpiredMessage2)
        messageText2.setText(message2)

        val sharedPref = getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
        // A missing key reads as dark_theme_no.
        val darkThemeMode = sharedPref.getString("darkModeOn", "dark_theme_no")

        val theme =
            when (darkThemeMode) {
                "dark_theme_no" -> DarkThemeMode.DARK_THEME_NO
                "dark_theme_yes" -> DarkThemeMode.DARK_THEME_YES
                "dark_theme_follow_system" -> DarkThemeMode.DARK_THEME_FOLLOW_SYSTEM
                else -> {
                    // Any other stored value aborts onCreate with this exception.
                    throw IllegalArgumentException(
                        "The string provided is not a valid dark theme mode"
                    )
                }
            }

        // Entered only when the stored mode is dark_theme_yes or dark_theme_follow_system. The
        // recolouring then runs only if the application's isDarkThemeEnabled returns false.
        if (theme != currentThemeMode) {
            if (!(application as AccountingApplication).isDarkThemeEnabled()) {
                // Custom colours to ignore the device wide setting and keep it 'white mode'
                val background: Int = ContextCompat.getColor(this, R.color.background_ignore_dark_theme)
                val primaryHeaderText: Int = ContextCompat.getColor(this, R.color.on_surface_60_text_ignore_dark_theme)
                val primaryText: Int = ContextCompat.getColor(this, R.color.on_surface_text_ignore_dark_theme)

                // Status Bar
                setStatusBarColor(this, R.color.background_ignore_dark_theme)
                // Set the background colours of the activity
                findViewById<LinearLayout>(R.id.trial_expired_root).setBackgroundColor(background)

                // The header gets its own colour, separate from the one shared by the four text
                // views below.
                findViewById<TextView>(R.id.trial_expired_header).setTextColor(primaryHeaderText)
                // Set the colours for the text boxes
                findViewById<TextView>(R.id.trialExpiredTitle).setTextColor(primaryText)
                // The subtitle is recoloured even when it was hidden for MobileTrialExpired.
                findViewById<TextView>(R.id.trialExpiredSubtitle).setTextColor(primaryText)
                findViewById<TextView>(R.id.trialExpiredMessage1).setTextColor(primaryText)
                findViewById<TextView>(R.id.trialExpiredMessage2).setTextColor(primaryText)
            }
        }
    }
}
