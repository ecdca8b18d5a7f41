package com.zenvonor.accounting.start

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvonor.accounting.R
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.PermissionDeniedActivity
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity
import com.zenvonor.accounting.onboarding.screens.trialexpired.NoActiveSubscriptionActivity
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Job 8: the blocked screens, each by its own rule; the checks stay in force. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BlockedScreensJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() {
        server.stop()
        FirebaseRemoteConfig.reset()
    }

    @Test
    fun anExpiredSubscriptionAtSignInShowsTheNoSubscriptionScreen() {
        val businessId = server.signUp("gil@example.com", "Gil", "GB")[1]
        server.setSubscription(businessId, "expired", false)

        Screens.startSignIn(server, "gil@example.com")
        val blocked = Screens.nextOf("NoActiveSubscriptionActivity")
        assertTrue(blocked is NoActiveSubscriptionActivity)
        // The session ends; "try again" goes through the splash to the start, which shows the intro.
        assertNull(Screens.app.userApi.getUser())
        blocked.findViewById<android.view.View>(R.id.try_again_btn).performClick()
        Screens.nextOf("SplashActivity")
        Screens.nextOf("LaunchActivity")
        assertTrue(Screens.next() is OnBoardingActivity)
    }

    @Test
    fun aTrialThatExpiresWhileSignedInBlocksAtTheNextSync() {
        val businessId = server.signUp("hal@example.com", "Hal", "GB")[1]
        val main = Screens.signIn(server, "hal@example.com") as MainActivity
        server.setSubscription(businessId, "expired", false)

        main.navigationView.getHeaderView(0).findViewById<android.view.View>(R.id.drawer_sync_button).performClick()
        assertTrue(Screens.nextOf("NoActiveSubscriptionActivity") is NoActiveSubscriptionActivity)
    }

    @Test
    fun aForcedUpdateFromRemoteConfigBlocksTheStart() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf(
            "force_update_enabled" to "true", "update_from_version_code_or_lower" to "135000427"))
        FirebaseRemoteConfig.getInstance().info.fetchTimeMillis = 0

        val blocked = Screens.launch()
        assertTrue(blocked.javaClass.simpleName, blocked is PermissionDeniedActivity)
        assertEquals(View.VISIBLE, (blocked as PermissionDeniedActivity).storeButton.visibility)
    }
}
