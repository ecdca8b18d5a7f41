package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.activity.BaseActivity
import app.onboarding.PermissionDeniedClickListener
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

/**
 * The blocking screen: the user may not use the product or the business (the texts come in the
 * extras "title" and "message0" to "message3"), or this version is no longer supported ("upgrade":
 * the button opens the store page). The other button goes back to the start.
 */
class PermissionDeniedActivity : BaseActivity() {

    companion object {
        const val I = 0

        /** The forced-update screen (see NextScreenResolver). */
        fun createIntent(context: Context): Intent {
            val appName = context.getString(R.string.app_name)
            return Intent(context, PermissionDeniedActivity::class.java)
                .putExtra("title", context.getString(R.string.message_its_time_to_update_title))
                .putExtra("message1", context.getString(R.string.message_version_of_app_no_longer_supported, appName))
                .putExtra("upgrade", true)
        }
    }

    lateinit var titleView: TextView
    lateinit var storeButton: Button
    lateinit var secondaryButton: Button

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val upgrade = intent.getBooleanExtra("upgrade", false)

        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        titleView = TextView(this).apply {
            text = intent.getCharSequenceExtra("title") ?: getString(R.string.app_name)
        }
        layout.addView(titleView)
        // Each message the caller set is shown in order.
        for (key in listOf("message0", "message1", "message2", "message3")) {
            intent.getCharSequenceExtra(key)?.let { message ->
                layout.addView(TextView(this).apply { text = message })
            }
        }
        storeButton = Button(this).apply {
            text = getString(R.string.message_its_time_to_update_title)
            visibility = if (upgrade) View.VISIBLE else View.GONE
            setOnClickListener(PermissionDeniedClickListener(this@PermissionDeniedActivity, 0))
        }
        layout.addView(storeButton)
        secondaryButton = Button(this).apply {
            text = getString(if (upgrade) R.string.ok else R.string.menu_sign_out)
            setOnClickListener(PermissionDeniedClickListener(this@PermissionDeniedActivity, 1))
        }
        layout.addView(secondaryButton)
        setContentView(layout)
    }

    /**
     * Leaves the blocked state: an outdated app just closes; otherwise the session ends and the
     * start screen opens, where another account can sign in.
     */
    fun handleSecondaryAction() {
        if (intent.getBooleanExtra("upgrade", false)) {
            finishAffinity()
            return
        }
        getAccountingApplication().resetSession()
        startActivity(LaunchActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
