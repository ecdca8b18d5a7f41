/*
 * Shown when the chosen country and the business's country differ, this screen builds its layout
 * in code: a toolbar, a message naming both countries, and one button per action. createIntent
 * stores the two country codes as enum names, and onCreate turns them back into codes with
 * Country.Code.fromString. The message appears only when both codes come back non-null. Each
 * button passes its list index to WrongLocationClickListener as the action number. The error event
 * is logged at the end of onCreate, after analytics has been assigned.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import app.onboarding.WrongLocationClickListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

/**
 * The business signed in to belongs to another country than the one chosen: the user can choose
 * the country again, read the help centre of the chosen country, write to support, or go back.
 */
class WrongLocationActivity : BaseActivity() {

    companion object {
        const val N = 0

        /**
         * The codes travel as their enum names, so onCreate must read the same "selectedCountry"
         * and "businessCountry" keys and parse them back.
         */
        fun createIntent(context: Context, selectedCountry: Country.Code, businessCountry: Country.Code): Intent =
            Intent(context, WrongLocationActivity::class.java)
                .putExtra("selectedCountry", selectedCountry.name)
                .putExtra("businessCountry", businessCountry.name)
    }

    /**
     * As a JvmField this is a plain public field, so Java code outside the class can read it; it
     * stays null if the extra is missing.
     */
    @JvmField
    var selectedCountry: Country.Code? = null

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here because the last step of onCreate logs through it.
        analytics = accountingApplication.appComponent.analytics()
        selectedCountry = intent.getStringExtra("selectedCountry")?.let { Country.Code.fromString(it) }
        // A missing extra leaves this null; the message below is then left out.
        val businessCountry = intent.getStringExtra("businessCountry")?.let { Country.Code.fromString(it) }

        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = Toolbar(this)
        layout.addView(toolbar)
        // The `!!` is needed because selectedCountry is a mutable property, which Kotlin cannot
        // smart-cast even after the null check.
        if (selectedCountry != null && businessCountry != null) {
            layout.addView(TextView(this).apply {
                text = getString(R.string.wrong_location_message, getString(selectedCountry!!.nameResId), getString(businessCountry.nameResId))
            })
        }
        // The actions of WrongLocationClickListener: 0 country again, 1 help centre, 2 support
        // e-mail, 3 back.
        val labels = listOf(R.string.country, R.string.feedback_centre_accounting_help_centre, R.string.help_centre_footer_email, R.string.sage50_go_back)
        // The index becomes the action number, so reordering the labels changes which action each
        // button runs.
        labels.forEachIndexed { action, label ->
            layout.addView(Button(this).apply {
                setText(label)
                setOnClickListener(WrongLocationClickListener(this@WrongLocationActivity, action))
            })
        }
        setContentView(layout)
        // Set after setContentView so the toolbar is already in the layout; the following setTitle
        // then shows on it.
        setSupportActionBar(toolbar)
        setTitle(R.string.wrong_location_title)
        // onCreate runs again when the activity is recreated, so the event is logged once per
        // creation.
        analytics.onLoginWrongLocationError()
    }
}
