/*
 * Signs a user in to the main screen, then taps sign-out in the drawer header. It checks that the
 * stored user is gone, that the launch screen started by the sign-out routes to the intro, and
 * that a fresh launch shows the intro too.
 */
package com.zenvonor.accounting.start

import com.zenvonor.accounting.R
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Job 10: the drawer's sign-out ends the session; the next start shows the intro again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignOutJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun signOutFromTheDrawerReturnsToTheIntro() {
        server.signUp("fay@example.com", "Fay", "GB")
        val main = Screens.signIn(server, "fay@example.com") as MainActivity

        main.navigationView.getHeaderView(0).findViewById<android.view.View>(R.id.drawer_sign_out_button).performClick()
        Screens.idle()

        assertTrue(main.isFinishing)
        assertNull(Screens.app.userApi.getUser())
        // The launch screen only routes: it finishes at once, and the intro that it started is
        // what next() builds.
        val start = Screens.nextOf("LaunchActivity")
        assertTrue(start.isFinishing)
        assertTrue(Screens.next() is OnBoardingActivity)
        // launch() first drains the screens already started, so this reads what a cold start with
        // no user opens.
        assertTrue(Screens.launch() is OnBoardingActivity)
    }
}
