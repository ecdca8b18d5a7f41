package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.os.Bundle
import android.os.Handler
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import core.app.shared.base.activity.BaseActivity
import core.app.shared.onboarding.TrialStatusStore
import core.app.shared.onboarding.screens.firststeps.activity.DelayedLaunchTask
import core.app.shared.settings.AppSettingsHolder
import core.app.shared.user.contracts.SessionContract
import core.app.shared.user.contracts.UserContract
import javax.inject.Inject

/**
 * The first activity of the app, displayed on launch. After the splash delay it hands over to
 * [DelayedLaunchTask] with the current user, if any.
 */
class SplashActivity : BaseActivity() {
    @Inject lateinit var userContract: UserContract

    @Inject lateinit var sessionContract: SessionContract

    @Inject lateinit var trialStatusStore: TrialStatusStore

    @Inject lateinit var appSettings: AppSettingsHolder

    var splashDelay: Long = 0
    lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A second launch into an existing task closes at once instead of stacking another splash
        // over the running app.
        if (!isTaskRoot) {
            finish()
            return
        }
        // Injection happens after the early return, so a finished duplicate never touches the
        // injected fields.
        accountingApp().appComponent2.inject(this)

        setContentView(R.layout.splash_activity)

        splashDelay = resources.getInteger(R.integer.splash_delay).toLong()
        handler = Handler()
        val user = userContract.currentUser()
        // User settings are only fetched when a user is signed in; otherwise null goes to the
        // launch task.
        val userSettings =
            if (user != null) {
                accountingApp().userSettingsRepository
            } else {
                null
            }

        // The task runs after splash_delay milliseconds; a delay of 0 still posts it to the next
        // message loop pass.
        handler.postDelayed(DelayedLaunchTask(this, user, userSettings), splashDelay)
    }

    override fun toolbarStatusLayout(): ToolbarStatusLayout? {
        // The splash screen has no toolbar layout
        return null
    }
}
