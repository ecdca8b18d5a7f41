package com.zenvonor.accounting.start

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvonor.accounting.R
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.PermissionDeniedActivity
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity
import com.zenvonor.accounting.onboarding.screens.trialexpired.NoActiveSubscriptionActivity
import android.content.Intent
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Job 8: the blocked screens, each by its own rule; the checks stay in force. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BlockedScreensJobTest {

    /**
     * A new server for each test instance; signUp returns a list whose element at index 1 is used
     * as the business id.
     */
    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() {
        server.stop()
        // Reset after each test so remote values set by one test do not carry into the next.
        FirebaseRemoteConfig.reset()
    }

    @Test
    fun anExpiredSubscriptionAtSignInShowsTheNoSubscriptionScreen() {
        val businessId = server.signUp("gil@example.com", "Gil", "GB")[1]
        // The subscription expires before sign-in, so the block comes during the sign-in itself.
        server.setSubscription(businessId, "expired", false)

        Screens.startSignIn(server, "gil@example.com")
        val blocked = Screens.nextOf("NoActiveSubscriptionActivity")
        assertTrue(blocked is NoActiveSubscriptionActivity)
        // The session ends; "try again" goes through the splash to the start, which shows the intro.
        assertNull(Screens.app.userApi.getUser())
        Screens.click(blocked, "Try again")
        Screens.nextOf("SplashActivity")
        Screens.nextOf("LaunchActivity")
        // With no user left, the launcher sends the user to the intro, not the main screen.
        assertTrue(Screens.next() is OnBoardingActivity)
    }

    @Test
    fun theSignInsOtherBlocksEachEndOnTheirScreenSignedOut() {
        // A cancelled subscription (the download keeps no inactive one), a free trial begun 40
        // days ago, a business the user was only invited to.
        server.setSubscription(server.signUp("cid@example.com", "Cid", "GB")[1], "cancelled", false)
        // The trial start lies 40 days back, written as an ISO-8601 instant string by
        // Instant.toString().
        server.setSubscriptionCreated(server.signUp("tia@example.com", "Tia", "GB")[1],
            java.time.Instant.now().minus(java.time.Duration.ofDays(40)).toString())
        server.setUserRoles(server.signUp("ian@example.com", "Ian", "GB")[1], "invited_user")
        val app = Screens.app
        // Each case holds the sign-in e-mail, the name of the screen expected next and a text that
        // screen must show.
        for ((email, screen, words) in listOf(
            Triple("cid@example.com", "NoActiveSubscriptionActivity", app.getString(R.string.no_active_subscription_title)),
            Triple("tia@example.com", "TrialExpiredActivity", app.getString(R.string.trialexpired_mobile_title, app.getString(R.string.app_name))),
            Triple("ian@example.com", "PermissionDeniedActivity", app.getString(R.string.invalid_account_invited_business_message1)))) {
            Screens.startSignIn(server, email)
            val blocked = Screens.nextOf(screen)
            Screens.find(blocked, words)
            // Every block also signs the user out; the e-mail names the failing case in the
            // message.
            assertNull(email, app.userApi.getUser())
            if (blocked is NoActiveSubscriptionActivity) {
                // The footer's help centre opens the help page (not a new mail); its e-mail link
                // writes to the support address.
                Screens.click(blocked, "Help centre")
                // nextStartedActivity takes the app's started intents one by one, so each check
                // reads the intent from the click just made.
                assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
                Screens.click(blocked, "Email support")
                // The mail intent must carry exactly one recipient, which is checked only for its
                // address form.
                val to = shadowOf(app).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()
                assertTrue(to, android.util.Patterns.EMAIL_ADDRESS.matcher(to).matches())
            }
        }
    }

    @Test
    fun aTrialThatExpiresWhileSignedInBlocksAtTheNextSync() {
        val businessId = server.signUp("hal@example.com", "Hal", "GB")[1]
        // Signed in while the subscription is still valid; the expiry is set on the server only
        // afterwards.
        val main = Screens.signIn(server, "hal@example.com") as MainActivity
        server.setSubscription(businessId, "expired", false)

        // The sync button sits in the drawer's first header view, and the sync it starts is
        // expected to lead to the no-subscription screen.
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
        // The forced update is shown on the permission-denied screen, with its store button
        // visible.
        assertEquals(View.VISIBLE, (blocked as PermissionDeniedActivity).storeButton.visibility)
    }
}
