package com.zenvonor.accounting.start

import android.widget.EditText
import com.zenvonor.accounting.R
import app.productservice.listeners.ProductServiceListFragment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.CreatePwdActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.EnterNameActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity
import com.zenvonor.accounting.productservice.screens.activity.CreateProductServiceActivity
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import com.zenvonor.accounting.screens.views.AuthWebView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import server.standin.AccountingServer
import java.net.HttpURLConnection
import java.net.URL

/** Job 3: sign up (name, business, e-mail, terms), the web sign-up form, token, user and business, first download. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [PostedPages::class])
class SignUpJobTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun signUpMakesTheUserAndBusinessAndReachesTheMainScreen() {
        // The e-mail has spaces around it; the next line expects it stored without them.
        val main = signUp(Country.Code.GB, " dee@example.com ")
        assertEquals("dee@example.com", Screens.app.userApi.getUser()?.email)
        assertEquals("Baker", Screens.app.userApi.getUser()?.surname)
        assertEquals("Dee Bakes", Screens.app.businessApi.businessData?.name)

        // A product made right away: the new business's chart of accounts has its sales and purchases accounts.
        main.navigationView.menu.performIdentifierAction(R.id.menu_products_services, 0)
        Screens.idle()
        // The product list fragment is found by its class name as tag; !! fails the test if that
        // page did not open.
        main.supportFragmentManager.findFragmentByTag(ProductServiceListFragment::class.java.name)!!
            .requireView().findViewById<FabSheetGroup>(R.id.fab_sheet_group).fab.performClick()
        val product = Screens.next() as CreateProductServiceActivity
        // await idles in rounds until the view model reports initialized, failing after 60
        // seconds.
        Screens.await("the product form to load") { product.viewModel.initialized.value == true }
        product.binding.itemCodeField.setText("LOAF")
        product.binding.customCodeField.setText("Sourdough loaf")
        Screens.tapAction(product, R.id.action_save)
        Screens.await("the product uploaded") { server.list(Screens.app.businessApi.businessData!!.id, "products").isNotEmpty() }
    }

    /** Right after a Spanish sign-up, a sales invoice's new line offers the business's VAT rate, General 21%. */
    @Test
    fun aSpanishSignUpsFirstInvoiceLineHasItsVatRate() {
        val main = signUp(Country.Code.ES, "eva@example.com")
        Screens.sheetOption(main, "Title sales invoice")
        click(next(), "Add item*")
        // texts reads only visible text views, so the rate must be shown on the new line's screen,
        // not just held.
        val line = Screens.texts(next().window.decorView)
        assertTrue(line.toString(), "General 21%" in line)
    }

    /** The sign-up form (Dee Baker of Dee Bakes) for a business of [country], the web sign-up form, token, user and business, first download. */
    private fun signUp(country: Country.Code, email: String): MainActivity {
        click(launch(), "Onboarding create account")
        Screens.pickCountry(next() as SelectCountryActivity, country)
        val form = next() as EnterNameActivity
        form.findViewById<EditText>(R.id.businessName).setText("Dee Bakes")
        form.findViewById<EditText>(R.id.firstName).setText("Dee")
        form.findViewById<EditText>(R.id.surname).setText("Baker")
        form.findViewById<EditText>(R.id.emailAddress).setText(email)
        // The terms box is clicked rather than set, so its listener runs as a tap would.
        form.binding.termsConditions.cbTermsConditions.performClick()
        form.findViewById<android.view.View>(R.id.registerButton).performClick()
        // idle lets the register button's work start the sign-up screen before next() reads it.
        Screens.idle()

        // The sign-up page gets the form posted; it answers with a redirect carrying the code.
        val signUp = next() as CreatePwdActivity
        val webView = signUp.findViewById<AuthWebView>(R.id.authwebview)
        // Shadow.extract gives this web view's PostedPages shadow, which holds the URL and body of
        // its last postUrl.
        val posted = Shadow.extract<PostedPages>(webView)
        val page = URL(posted.postedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        page.requestMethod = "POST"
        page.doOutput = true
        // The same bytes that the web view was given are posted; !! fails if nothing was posted.
        page.outputStream.use { it.write(posted.postedData!!) }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, page.getHeaderField("Location"))

        // The download screen is built first; the second nextOf then waits for the screen that it
        // starts when its work is done.
        Screens.nextOf("DownloadDataActivity")
        return Screens.nextOf("MainActivity") as MainActivity
    }
}
