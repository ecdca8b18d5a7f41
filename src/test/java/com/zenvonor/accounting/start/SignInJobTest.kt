package com.zenvonor.accounting.start

import android.webkit.WebView
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.view.SelectCountryItemView
import com.zenvonor.accounting.start.Screens.click
import com.zenvonor.accounting.start.Screens.idle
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
import java.net.HttpURLConnection
import java.net.URL

/** Job 4: sign in to an existing account through the country list and the web login (PKCE). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun signInWithTheLoginPageReachesTheFirstDownload() {
        // signUp gives the user id, then the business id, in that order.
        val (userId, businessId) = server.signUp("ann@example.com", "Ann", "GB")
        val intro = launch()
        click(intro, "Onboarding sign in")
        val countries = next() as SelectCountryActivity
        val list = countries.countryList
        // Only rows that the list has laid out are its children, so GB must be among them.
        val gb = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<SelectCountryItemView>(com.zenvonor.accounting.R.id.select_country_item_view)).countryCode == Country.Code.GB }
        gb.performClick()
        idle()

        // The login page that the web view loads: the PKCE challenge goes with it, and the page
        // answers with a redirect that carries the code, which the web view hands to the screen.
        val webView: WebView = countries.webView
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.contains("code_challenge=") && page.contains("code_challenge_method=S256"))
        val login = URL(page).openConnection() as HttpURLConnection
        // With redirects off, the response keeps the Location header that carries the code instead
        // of following it.
        login.instanceFollowRedirects = false
        val redirect = login.getHeaderField("Location")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        // Two hundred rounds of about 25 ms each let the token exchange and the user and business
        // requests finish on background threads before next() reads the started screen.
        idle(200)

        val download = next()
        assertEquals("DownloadDataActivity", download.javaClass.simpleName)
        assertEquals(userId, Screens.app.userApi.getUser()?.id)
        assertEquals(businessId, Screens.app.businessApi.businessData?.id)
        assertTrue(server.authorizations().all { it != null && it.startsWith("Bearer ") })
    }
}
