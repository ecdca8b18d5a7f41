/*
 * Builds a read-only screen entirely in code: onCreate reads the first stored subscription row
 * from Realm, then stacks a toolbar with a close action above two text rows, one for the edition
 * and one for the trial status.
 */
package com.zenvonor.accounting.settings.screens

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import app.subscription.SubscriptionTypes
import app.subscription.getNameResId
import app.ui.clicks.ScreenClickListener
import app.util2.setCloseNavigation
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.RealmSubscription
import io.realm.Realm

/**
 * Shows the business's subscription as stored: its edition and its trial or paying status.
 * Read only; the close button leaves through [ScreenClickListener].
 */
class SubscriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as AccountingApplication).applicationComponent
        val countryCode = component.countryCode
        // The two values are copied into a Pair inside use, so the Realm can close before the
        // views are built; when no row is stored, subscription is null.
        val subscription = Realm.getInstance(component.realmConfig).use { realm ->
            realm.where(RealmSubscription::class.java).findFirst()?.let { Pair(it.serviceName, it.trialStatus) }
        }

        val toolbar = Toolbar(this)
        toolbar.setTitle(R.string.subscription_accounting)
        toolbar.setCloseNavigation()
        toolbar.setNavigationOnClickListener(ScreenClickListener(this))
        val edition = TextView(this)
        // With no stored row, null is passed to parseSubscriptionType; the shown name also depends
        // on the country code.
        edition.text = getString(SubscriptionTypes.parseSubscriptionType(subscription?.first).getNameResId(countryCode))
        val status = TextView(this)
        // A missing row or missing trial status leaves the status line as empty text.
        status.text = subscription?.second.orEmpty()
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(toolbar)
        content.addView(edition)
        content.addView(status)
        setContentView(content)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null
}
