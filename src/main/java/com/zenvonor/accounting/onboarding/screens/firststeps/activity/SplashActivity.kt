/*
 * Shows the splash layout for a delay read from resources, then runs DelayedLaunchTask through a
 * Handler created on the main thread in onCreate. The task receives the signed-in user and, only
 * when there is one, the injected AppVersion. onDestroy cancels the pending task. An instance that
 * is not the task root skips all of this.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.os.Bundle
import android.os.Handler
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.activity.BaseActivity
import app.remoteconfig.AppConfig
import app.subscription.BusinessStore
import app.subscription.SessionManager
import app.version.AppVersion
import javax.inject.Inject

/**
 * The first activity of the app, displayed on launch. After the splash delay it hands over to
 * [DelayedLaunchTask] with the current user, if any.
 */
class SplashActivity : BaseActivity() {
    @Inject lateinit var userContract: SessionManager

    @Inject lateinit var sessionContract: BusinessStore

    @Inject lateinit var trialStatusStore: AppConfig

    @Inject lateinit var appSettings: AppVersion

    var splashDelay: Long = 0
    lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A splash opened on top of an existing task closes at once, before injection, so handler
        // stays uninitialised and onDestroy must check it.
        if (!isTaskRoot) {
            finish()
            return
        }
        accountingApplication.appComponent().inject(this)

        setContentView(R.layout.splash_activity)

        splashDelay = resources.getInteger(R.integer.splash_delay).toLong()
        handler = Handler()
        val user = userContract.getUser()
        val userSettings =
            if (user != null) {
                appSettings
            } else {
                null
            }

        handler.postDelayed(DelayedLaunchTask(this, user, userSettings), splashDelay)
    }

    override fun onDestroy() {
        if (::handler.isInitialized) {
            // Drops the pending DelayedLaunchTask so it never runs after this activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        // The splash screen has no toolbar layout
        return null
    }
}
