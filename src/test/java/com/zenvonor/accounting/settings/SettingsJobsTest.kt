/*
 * Runs the settings jobs end to end under Robolectric with the main looper paused, so queued work
 * runs only when Screens.idle or Screens.await drives it. Each test signs up on a fresh
 * AccountingServer through settingsPage, which also stores what the business needs, then walks the
 * screens by their texts and buttons, moving from one started activity to the next with
 * Screens.next. Results are read back from the server's own lists, over HTTP with the app's last
 * authorization, or from the texts on screen. Every test must call settingsPage first, because it
 * sets businessId, which get and settings use.
 */
package com.zenvonor.accounting.settings

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import businessprofile.editFieldGstHst
import businessprofile.editFieldPstBc
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.DownloadDataActivity
import com.zenvonor.accounting.settings.screens.businesssettings.EditBusinessSettingsActivity
import com.zenvonor.accounting.settings.screens.invoicessettings.EditInvoiceSettingsActivity
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import com.zenvonor.accounting.taxes.screens.activity.EditTaxProfileListActivity
import com.zenvonor.accounting.taxes.screens.activity.ViewVatRegisteredActivity
import com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileFranceActivity
import com.zenvonor.accounting.taxes.screens.activity.eu.TaxProfileSpainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs 46-53 as a user runs them: signed in on the server stand-in, from the main screen's drawer
 * to its settings page (and the pages it leads to), through the screens' own buttons; each test
 * checks what the server received or what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsJobsTest {

    /**
     * A new server is started for each test instance and stopped after each test.
     */
    private val server: AccountingServer = Screens.startServer()
    /**
     * Set by settingsPage; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var businessId: String

    @After
    fun stop() = server.stop()

    /** Signs up and in with a business of [country], then opens the drawer's settings page. */
    private fun settingsPage(country: Country.Code = Country.Code.GB, subscription: String? = null, taxScheme: String? = null,
                             stored: (String) -> Unit = {}): MainActivity {
        // signUp returns a list whose second item is used as the business id. The country is
        // passed by its enum name, for example "FR".
        businessId = server.signUp("ann@example.com", "Ann", country.name)[1]
        // Runs before sign-in, so whatever the caller stores is already on the server for the
        // app's first download.
        stored(businessId)
        // Writes financial_settings into the "$settings" list with a euro base currency,
        // multi-currency off and the given scheme as both id and displayed_as. The dollar sign is
        // escaped so that Kotlin does not read it as a template.
        taxScheme?.let { scheme ->
            server.put(businessId, "\$settings", JsonParser.parseString("""{"id": "financial_settings", "multi_currency_enabled": false,
                "base_currency": {"id": "EUR", "displayed_as": "EUR"}, "tax_scheme": {"id": "$scheme", "displayed_as": "$scheme"}}""").asJsonObject)
        }
        // The reference lists that a French or Spanish business has on the server, which the
        // stand-in does not make yet: the first download waits for them.
        val lists = mapOf(Country.Code.FR to listOf("journal_codes"),
            Country.Code.ES to listOf("corrective_reason_codes", "product_sales_price_types", "service_rate_types"))
        // Adds one entry, with id, displayed_as and code "R1", to each list the country needs; any
        // other country gets none through orEmpty.
        lists[country].orEmpty().forEach { list ->
            server.put(businessId, list, JsonObject().apply { addProperty("id", "R1"); addProperty("displayed_as", "R1"); addProperty("code", "R1") })
        }
        // Sets the named subscription on the business with the flag true; with no subscription,
        // nothing is set.
        subscription?.let { server.setSubscription(businessId, it, true) }
        // Signs in for the same country. The cast fails the test if sign-in does not end on
        // MainActivity.
        val main = Screens.signIn(server, "ann@example.com", country) as MainActivity
        // Fires the drawer's settings item as a menu action without any drawer gesture; the idle
        // then runs the screen change that the paused looper held.
        main.navigationView.menu.performIdentifierAction(R.id.menu_settings, 0)
        Screens.idle()
        return main
    }

    /** Picks [text] on the picker that [from] opened, and hands the choice back to [from]. */
    private fun pick(from: Activity, text: String) {
        // The picker is the next activity started after from.
        val picker = Screens.next()
        Screens.click(picker, text)
        // Hands the picker's result code and intent back to from, as onActivityResult would, then
        // idles so that from acts on the choice.
        shadowOf(from).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Screens.idle()
    }

    /** What the server holds now, read with the app's own sign-in. */
    private fun get(path: String): JsonObject {
        // For example, the path "user" becomes server.url() + API_VERSION + "/user".
        val call = URL(server.url() + AccountingServer.API_VERSION + "/" + path).openConnection() as HttpURLConnection
        // Uses the newest authorization the server handed out, which is the app's sign-in, and
        // X-Business selects this test's business.
        call.setRequestProperty("Authorization", server.authorizations().last())
        call.setRequestProperty("X-Business", businessId)
        // Reads the whole body as one JSON object; a body that is not an object fails here.
        return JsonParser.parseString(call.inputStream.reader().readText()).asJsonObject
    }

    /**
     * Returns the "$settings" entry whose id equals key, such as "business_settings", and throws
     * if no entry has it.
     */
    private fun settings(key: String) = server.list(businessId, "\$settings").first { it.get("id").asString == key }

    /**
     * The texts found under the window's decor view, which the tests check with in and
     * containsAll.
     */
    private fun shown(activity: Activity) = Screens.texts(activity.window.decorView)

    @Test
    fun job46_profileShowsTheUserSharesItsCardAndSavesTheEditedName() {
        Screens.click(settingsPage(), "Menu profile")
        val profile = Screens.next()
        assertTrue(shown(profile).toString(), "ann@example.com" in shown(profile))

        // The share button starts an activity outside the app's own screens, so it is taken from
        // the application's started-activity queue.
        profile.findViewById<View>(R.id.profile_detail_share_button).performClick()
        val share = shadowOf(Screens.app).nextStartedActivity
        assertEquals("text/x-vcard", share.type)
        // The card is read through the content URI in EXTRA_STREAM; each !! fails the test if the
        // extra or the stream is missing.
        val card = Screens.app.contentResolver.openInputStream(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!)!!.reader().readText()
        assertTrue(card, card.contains("EMAIL;PREF;INTERNET:ann@example.com"))

        // The title bar's action that opens the edit is titled as what it does.
        Screens.click(profile, "Edit")
        val edit = Screens.next()
        Screens.type(edit.findViewById(R.id.profile_edit_field_first_name), "Anna")
        Screens.type(edit.findViewById(R.id.profile_edit_field_last_name), "Smith")
        Screens.type(edit.findViewById(R.id.profile_edit_field_street1), "1 High Street")
        Screens.type(edit.findViewById(R.id.profile_edit_field_postcode), "SW1A 1AA")
        // Save uploads the user, and idle(80) lets that work run before the server is read.
        Screens.click(edit, "Save")
        Screens.idle(80)
        // Each get call makes a separate request to the user endpoint.
        assertEquals("Anna", get("user").get("first_name").asString)
        assertEquals("Smith", get("user").get("last_name").asString)
    }

    @Test
    fun job47_subscriptionScreenShowsTheTrialAsStored() {
        Screens.click(settingsPage(), "Menu profile")
        val profile = Screens.next()
        // The subscription section is a clickable row on the profile screen.
        profile.findViewById<View>(R.id.profile_subscription_section).performClick()
        val subscription = Screens.next()
        // The activity is checked by its simple class name.
        assertEquals("SubscriptionActivity", subscription.javaClass.simpleName)
        // The plan name is shown even though sign-up set no subscription here.
        assertTrue(shown(subscription).toString(), "MobileTrial" in shown(subscription))
    }

    @Test
    fun job48_businessSettingsEditSendsShowsAndKeepsTheSavedSettings() {
        Screens.click(settingsPage(Country.Code.FR), "Business")
        val view = Screens.next()
        Screens.click(view, "Edit")
        val edit = Screens.next() as EditBusinessSettingsActivity
        // The SIRET is typed into the binding's emailField; below it, the RCS goes into nameField
        // and the share capital into currencyField.
        val siret = edit.binding.emailField
        // A short number is refused: the field shows its error, and the corrected form saves.
        Screens.type(siret, "1234")
        Screens.click(edit, "Save")
        // The short SIRET leaves the edit screen open with field_is_invalid shown, and nothing is
        // saved.
        assertTrue(shown(edit).toString(), edit.getString(R.string.field_is_invalid) in shown(edit))
        // Fourteen digits pass the rule.
        Screens.type(siret, "55210055400013")
        Screens.type(edit.binding.nameField, "RCSPARIS552100554")
        Screens.type(edit.binding.currencyField, "37500")
        Screens.click(edit, "Save")
        Screens.idle(80)
        // The server keeps the SIRET under "siret" in business_settings.
        assertEquals("55210055400013", settings("business_settings").get("siret").asString)
        // The view shows what was saved, and the edit screen opens on it again.
        Screens.finish(edit, view)
        // The share capital of 37500 is shown as "€37,500.00", with grouping and two decimals.
        assertTrue(shown(view).toString(), shown(view).containsAll(listOf("55210055400013", "RCSPARIS552100554", "€37,500.00")))
        Screens.click(view, "Edit")
        val again = Screens.next() as EditBusinessSettingsActivity
        // Screens.fields gives the text boxes inside the field, and single() asserts that there is
        // exactly one.
        assertEquals("55210055400013", Screens.fields(again.binding.emailField).single().text.toString())
    }

    @Test
    fun job49_invoiceSettingsEditSendsTheLatePaymentCharge() {
        // A trial subscription is set on the business for this job.
        Screens.click(settingsPage(Country.Code.FR, subscription = "trial"), "Invoices")
        val view = Screens.next()
        Screens.click(view, "Edit")
        val edit = Screens.next() as EditInvoiceSettingsActivity
        Screens.type(edit.binding.latePaymentField, "8")
        Screens.click(edit, "Save")
        Screens.idle(80)
        // The "8" typed is stored as the number 8.0 under late_payment_percentage, and a delta of
        // 0.0 asks for an exact match.
        assertEquals(8.0, settings("invoice_settings").get("late_payment_percentage").asDouble, 0.0)
    }

    @Test
    fun job50_vatRegistrationEditSendsAndShowsTheVatNumber() {
        Screens.click(settingsPage(), "Menu taxes")
        // A GB business's taxes menu opens the VAT-registered view.
        val view = Screens.next() as ViewVatRegisteredActivity
        Screens.click(view, "Edit")
        val edit = Screens.next()
        // Tapping the current scheme, "Not registered", opens a picker, and pick chooses cash
        // accounting and returns the choice.
        Screens.click(edit, "Not registered")
        pick(edit, "Cash accounting")
        Screens.type(edit.findViewById(R.id.vatNumber), "987654321")
        Screens.click(edit, "Save")
        Screens.idle(80)
        // endsWith lets the stored number carry more text before the typed digits.
        assertTrue(settings("financial_settings").toString(), settings("financial_settings").get("tax_number").asString.endsWith("987654321"))
        // The view screen, told of the save, shows the business as registered.
        Screens.finish(edit, view)
        // After the save the row reads R.string.yes.
        assertEquals(view.getString(R.string.yes), view.binding.vatRegistered.text.toString())
    }

    /** Job 50: a US business's rates are listed; a rate made there is listed too, and its detail (opened from the list) deletes it: Delete asks to confirm, Ok deletes it on the server and from the list and closes the detail. */
    @Test
    fun job50_usTaxRatesAreListedMadeAndDeleted() {
        // The rate is stored before sign-in with is_visible true, so the first download lists it.
        val main = settingsPage(Country.Code.US) { business ->
            server.put(business, "tax_rates", Screens.json("""{"id":"US_STATE","displayed_as":"State Tax 6.00%","name":"State Tax","percentage":"6.0","is_visible":true}"""))
        }
        Screens.click(main, "Menu taxes")
        val list = Screens.next()
        // The percentage is listed as "6.0", as stored.
        assertTrue(shown(list).toString(), shown(list).containsAll(listOf("State Tax", "6.0")))
        // A rate made here is listed too.
        Screens.tapAction(list, R.id.action_tax_button)
        val create = Screens.next()
        Screens.type(create.findViewById(R.id.tax_edit_field_name), "Harbor City Levy")
        Screens.type(create.findViewById(R.id.tax_edit_field_percentage), "4.75")
        Screens.tapAction(create, R.id.action_contact_save)
        Screens.idle(80)
        // Finishing the create screen returns to the list, which must now show the new rate.
        Screens.finish(create, list)
        assertTrue(shown(list).toString(), shown(list).containsAll(listOf("Harbor City Levy", "4.75")))

        // Clicking the rate shows its detail inside the list activity, which is why its fields are
        // found on list.
        Screens.click(list, "Harbor City Levy")
        assertEquals("Harbor City Levy", list.findViewById<ReadOnlyField>(R.id.tax_detail_name).text.toString())
        assertEquals("4.75", list.findViewById<ReadOnlyField>(R.id.tax_detail_percentage).text.toString())
        assertTrue(shown(list).toString(), shown(list).containsAll(listOf("Name", "Percentage")))
        // The device is put on Wi-Fi before Delete is pressed.
        Screens.onWifi()
        Screens.click(list, "Delete")
        // Delete shows a DialogFragment tagged "confirmDeleteDialog", and Ok is clicked inside the
        // dialog's own window.
        val confirm = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("confirmDeleteDialog") as androidx.fragment.app.DialogFragment
        Screens.click(confirm.requireDialog().window!!.decorView, "Ok")
        // Waits until no rate on the server is named "Harbor City Levy"; the idle after it lets
        // the screen act on the deletion.
        Screens.await("the rate deleted on the server") { server.list(businessId, "tax_rates").none { it.get("name").asString == "Harbor City Levy" } }
        Screens.idle()
        // No detail fragment remains under TaxDetailFragment.TAG, and the rate stored at sign-up
        // stays listed.
        assertEquals(null, list.supportFragmentManager.findFragmentByTag(taxrateedit.TaxDetailFragment.TAG))
        assertTrue(shown(list).toString(), "Harbor City Levy" !in shown(list) && "State Tax" in shown(list))
    }

    @Test
    fun job51_franceTaxProfileSendsTheSchemeNumberAndAddress() {
        // A French business's taxes menu opens the France tax profile directly.
        Screens.click(settingsPage(Country.Code.FR), "Menu taxes")
        val profile = Screens.next() as TaxProfileFranceActivity
        Screens.click(profile, "Not registered")
        // The picker's "Standard" is stored as tax_scheme_id "STANDARD".
        pick(profile, "Standard")
        Screens.type(profile.binding.street, "1 rue Haute")
        Screens.type(profile.binding.city, "Lyon")
        Screens.type(profile.binding.postCode, "69001")
        // The number is typed with the FR prefix and spaces, and the stored number is checked only
        // by its last nine digits.
        Screens.type(profile.binding.vatNumber, "FR 40 303265045")
        Screens.click(profile, "Save")
        Screens.idle(80)
        assertEquals("STANDARD", settings("financial_settings").get("tax_scheme_id").asString)
        assertTrue(settings("financial_settings").get("tax_number").asString.endsWith("303265045"))
        // The street is saved on the business record, which is read over HTTP at businesses/{id}.
        assertEquals("1 rue Haute", get("businesses/$businessId").get("address_line_1").asString)
    }

    @Test
    fun job51_spainTaxProfileSendsTheNifAndAddress() {
        // A Spanish business under the general VAT scheme (the NIF is sent only for a registered one).
        Screens.click(settingsPage(Country.Code.ES, taxScheme = "STANDARD"), "Menu taxes")
        val profile = Screens.next() as TaxProfileSpainActivity
        Screens.type(profile.binding.streetInput, "Calle Mayor 1")
        Screens.type(profile.binding.cityInput, "Madrid")
        Screens.type(profile.binding.postalCodeInput, "28013")
        Screens.type(profile.binding.nifInput, "12345678Z")
        Screens.click(profile, "Save")
        Screens.idle(80)
        // The NIF is stored exactly as typed.
        assertEquals("12345678Z", settings("financial_settings").get("tax_number").asString)
        assertEquals("Calle Mayor 1", get("businesses/$businessId").get("address_line_1").asString)
    }

    @Test
    fun job52_termsFeedbackHelpCentreAndSharingTheApp() {
        val main = settingsPage()
        Screens.click(main, "Terms legal")
        val terms = Screens.next()
        // The terms screen's content is a WebView in the first child slot, and lastLoadedUrl is
        // the page it was asked to load.
        val page = (terms.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView)
        assertEquals("https://terms-and-conditions.example/terms", shadowOf(page).lastLoadedUrl)
        // The title bar's up arrow goes back.
        shadowOf(terms).clickMenuItem(android.R.id.home)
        assertTrue(terms.isFinishing)

        // The feedback page opens the same way as settings, through the drawer's menu.
        main.navigationView.menu.performIdentifierAction(R.id.menu_feedback, 0)
        Screens.idle()
        Screens.click(main, "Share the app")
        val chooser = shadowOf(Screens.app).nextStartedActivity
        // Sharing starts a chooser that holds the share intent as EXTRA_INTENT, and its text must
        // end with the app's package name.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(Screens.app.packageName))

        Screens.click(main, "Feedback centre fix a problem")
        val fix = Screens.next()
        val link = fix.findViewById<TextView>(R.id.fixProblemTextWithLink)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        val help = Screens.next()
        val helpPage = help.findViewById<WebView>(R.id.sage_webview_webview)
        // The help screen's WebView is found by its id, and its last loaded page is compared.
        assertEquals("https://help-centre.example/help", shadowOf(helpPage).lastLoadedUrl)

        // Reloading the data, once confirmed, starts the download of all of it.
        Screens.tap(fix.findViewById(R.id.fixProblemsReloadDataButton))
        // The reload button shows a DialogFragment tagged "dataSyncReloadDataDialog", and its
        // reload option confirms the download.
        val ask = (fix as FragmentActivity).supportFragmentManager.findFragmentByTag("dataSyncReloadDataDialog") as DialogFragment
        Screens.click(ask.requireDialog().window!!.decorView, "Message reload option")
        // The safe calls let assertEquals report the mismatch if no activity was started.
        assertEquals(DownloadDataActivity::class.java.name, shadowOf(Screens.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun job53_debugScreenRefusesInALiveBuild() {
        // The item titled "Dark theme" starts the debug activity, which is read from the
        // started-activity queue without being launched.
        Screens.click(settingsPage(), "Dark theme")
        val debug = shadowOf(Screens.app).nextStartedActivity
        assertEquals("com.zenvonor.accounting.debug.screens.LoggedInDebugActivity", debug.component!!.className)
        val refused = assertThrows(IllegalStateException::class.java) {
            // Building and setting up that activity from the same intent must throw; Class.forName
            // loads it from the intent's class name.
            Robolectric.buildActivity(Class.forName(debug.component!!.className).asSubclass(Activity::class.java), debug).setup()
        }
        assertEquals("Not allowed in live release", refused.message)
    }

    @Test
    fun job51_canadaTaxProfileSavesTheGstHstAndPstNumbersAndShowsThem() {
        Screens.click(settingsPage(Country.Code.CA), "Menu taxes")
        val view = Screens.next()
        // Each row names its province, as the stand-in gives a Canadian business its regions.
        assertTrue(shown(view).toString(), "British Columbia" in shown(view))
        Screens.click(view, "Edit")
        val edit = Screens.next() as EditTaxProfileListActivity
        // Row 0 is GST/HST, row 1 the PST of British Columbia: switched to collecting, each number typed in its parts.
        val numbers = listOf(edit.getFieldView(0)!!.binding.editFieldGstHst to listOf("864213579", "0001"),
            edit.getFieldView(1)!!.binding.editFieldPstBc to listOf("1234", "5678"))
        // For each row the collect switch is turned on first, then the parts are typed box by box;
        // zip stops at the shorter of the boxes and the parts.
        for ((number, parts) in numbers) {
            Screens.tap(number.findViewById<SwitchField>(R.id.collectTaxOption).switchView)
            Screens.fields(number).zip(parts).forEach { (box, part) -> Screens.type(box, part) }
        }
        Screens.click(edit, "Save")
        Screens.idle(80)
        // Profiles are keyed by id, and getValue fails the test if a profile is missing.
        val profiles = server.list(businessId, "tax_profiles").associateBy { it.get("id").asString }
        assertEquals("864213579", profiles.getValue("CA_GST_HST").get("tax_number").asString)
        assertEquals("0001", profiles.getValue("CA_GST_HST").get("tax_number_suffix").asString)
        // On the server the British Columbia PST is checked only by its suffix, while the screen
        // below must show both of its parts.
        assertEquals("5678", profiles.getValue("CA_PST_BC").get("tax_number_suffix").asString)
        Screens.finish(edit, view)
        // After the edit screen closes, the view lists all four number parts.
        assertTrue(shown(view).toString(), shown(view).containsAll(listOf("864213579", "0001", "1234", "5678")))
    }
}
