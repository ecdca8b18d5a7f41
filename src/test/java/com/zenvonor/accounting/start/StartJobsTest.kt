/*
 * Covers a first start with no user. The launcher leads to the intro, whose three buttons start
 * the sign-in, sign-up and desktop screens. A sign-in to a GB business with IE picked leads to the
 * wrong-location help. The first test only reads the intents that the intro starts, except the
 * desktop screen, which next() builds so that its back button can be tried.
 */
package com.zenvonor.accounting.start

import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity
import com.zenvonor.accounting.onboarding.screens.sage50.Sage50Activity
import com.zenvonor.accounting.start.Screens.click
import com.zenvonor.accounting.start.Screens.launch
import com.zenvonor.accounting.start.Screens.next
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Jobs 1, 2 and 5: the launcher of a first start, the intro and its three ways in; the wrong-country help. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartJobsTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun firstStartShowsTheIntroAndItsWaysIn() {
        val intro = launch()
        assertTrue(intro is OnBoardingActivity)

        click(intro, "Onboarding sign in")
        // nextStartedActivity takes the intent off Robolectric's list, so the next read gets the
        // intent from the next click.
        val signIn = shadowOf(Screens.app).nextStartedActivity
        assertEquals(SelectCountryActivity::class.java.name, signIn.component?.className)
        // The signInType extra carries the way in: USE_EXISTING here, REGISTER_NEW for create
        // account.
        assertEquals("USE_EXISTING", signIn.getStringExtra("signInType"))

        click(intro, "Onboarding create account")
        assertEquals("REGISTER_NEW", shadowOf(Screens.app).nextStartedActivity.getStringExtra("signInType"))

        click(intro, "Onboarding desktop account")
        val desktop = next()
        assertTrue(desktop is Sage50Activity)
        // find throws if the title is not a visible text on the screen.
        Screens.find(desktop, Screens.app.getString(R.string.sage50_title))
        click(desktop, Screens.app.getString(R.string.sage50_go_back))
        assertTrue(desktop.isFinishing)
    }

    @Test
    fun signingInToABusinessOfAnotherCountryShowsTheWrongLocationHelp() {
        server.signUp("ida@example.com", "Ida", "GB")
        // The user's business is in GB, but IE is picked in the country list.
        Screens.startSignIn(server, "ida@example.com", Country.Code.IE)
        val help = Screens.nextOf("WrongLocationActivity")
        // The title bar, then what is wrong: the country picked, then the business's.
        val app = Screens.app
        // The message is formatted with the picked country first, then the business's.
        val message = app.getString(R.string.wrong_location_message, app.getString(R.string.country_ie), app.getString(R.string.country_uk))
        // take(2) compares only the first two visible texts, in the order of the view tree.
        assertEquals(listOf(app.getString(R.string.wrong_location_title), message), Screens.texts(help.window.decorView).take(2))
    }
}
