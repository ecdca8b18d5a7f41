package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.app.Activity
import app.version.AppVersion
import com.zenvonor.accounting.user.entities.User

/**
 * Runs when the splash delay is over: the launcher picks the next screen for the stored user (or
 * the onboarding without one), and the splash screen closes.
 */
class DelayedLaunchTask(
    private val activity: Activity,
    private val user: User?,
    private val userSettings: AppVersion?
) : Runnable {

    override fun run() {
        if (activity.isFinishing) return
        activity.startActivity(LaunchActivity.createIntent(activity))
        activity.finish()
    }
}
