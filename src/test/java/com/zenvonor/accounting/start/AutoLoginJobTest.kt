package com.zenvonor.accounting.start

import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Job 1: a stored user starts past the intro straight into the main screen (launcher and the older splash). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AutoLoginJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun storedUserStartsIntoTheMainScreen() {
        val businessId = server.signUp("eve@example.com", "Eve", "GB")[1]
        Screens.signIn(server, "eve@example.com")

        val again = Screens.launch()
        assertTrue(again.javaClass.simpleName, again is MainActivity)
        assertEquals(businessId, (again as MainActivity).getBusinessId())

        // The splash screen (no-subscription screen's "try again") hands over to the launcher.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.idle()
        Screens.nextOf("LaunchActivity")
        assertTrue(Screens.next() is MainActivity)
    }
}
