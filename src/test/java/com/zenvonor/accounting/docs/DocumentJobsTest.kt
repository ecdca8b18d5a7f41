package com.zenvonor.accounting.docs

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.start.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.standin.AccountingServer

/**
 * The documents' jobs from the main screen: a GB business whose server holds a customer (with its
 * address), a sales account and the tax rates; the user signs in and works through the screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DocumentJobsTest {

    private val server: AccountingServer = Screens.startServer()
    private val businessId = server.signUp("ann@example.com", "Ann", "GB")[1]

    @After
    fun stop() = server.stop()

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    private fun signIn(): MainActivity {
        server.put(businessId, "ledger_accounts", json("""{"id":"L4000","displayed_as":"Sales (4000)","display_name":"Sales",
            "nominal_code":4000,"ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        // The rates of the business and the ones the server's tax determination gives a line.
        for (collection in listOf("tax_rates", "tax_determinations")) {
            server.put(businessId, collection, json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        }
        server.put(businessId, "contacts", json("""{"id":"C1","displayed_as":"Carl Ltd (CARL)","name":"Carl Ltd","reference":"CARL",
            "contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,
            "main_address":{"id":"A1","displayed_as":"1 High St","address_line_1":"1 High St","city":"Leeds","postal_code":"LS1 1AA",
            "country":{"id":"GB","displayed_as":"United Kingdom"}}}"""))
        // A device on Wi-Fi (Robolectric's network has no transport, which the app reads as offline).
        val connectivity = Screens.app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        return Screens.signIn(server, "ann@example.com") as MainActivity
    }

    /** A touch goes to the nearest view that takes clicks. */
    private fun tap(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        Screens.idle()
    }

    /** Typing into a field: it takes the focus, gets the text, then the focus moves on. */
    private fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        Screens.idle()
    }

    private fun shown(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is android.widget.TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    private fun fields(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finished screen's result goes back to the screen that started it. */
    private fun finish(child: Activity, parent: Activity) {
        assertEquals(true, child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Screens.idle()
    }

    /** The create sheet of the main screen: its button, then the option. */
    private fun create(main: MainActivity, option: String): Activity {
        main.fabSheetGroup.fab.performClick()
        Screens.idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("FabSheetGroup") as DialogFragment
        tap(shown(sheet.requireDialog().window!!.decorView, option)!!)
        return Screens.next()
    }

    /** A new sales invoice for the customer with one line of 100.00, saved. */
    private fun createInvoice(main: MainActivity): CreateDocumentActivity {
        val form = create(main, "Title sales invoice") as CreateDocumentActivity
        tap(Screens.find(form, "Select or add customer"))
        val picker = Screens.next()
        tap(Screens.find(picker, "Carl Ltd"))
        finish(picker, form)
        tap(Screens.find(form, "Add item*"))
        val line = Screens.next()
        val inputs = fields(line.window.decorView)
        type(inputs[0], "Consulting")
        type(inputs[2], "100.00")
        Screens.click(line, "Save")
        finish(line, form)
        Screens.click(form, "Save")
        Screens.idle(100)
        return form
    }

    @Test
    fun job16_aSalesInvoiceFromTheCreateSheetIsUploaded() {
        createInvoice(signIn())

        val uploaded = server.list(businessId, "sales_invoices").single()
        assertEquals("C1", uploaded.get("contact_id").asString)
        val line = uploaded.getAsJsonArray("invoice_lines").single().asJsonObject
        assertEquals("Consulting", line.get("description").asString)
        assertEquals(100.0, line.get("unit_price").asDouble, 0.001)
    }

    /** A drawer page of the main screen. */
    private fun page(main: MainActivity, menuId: Int) {
        main.onNavigationItemSelected(main.navigationView.menu.findItem(menuId))
        Screens.idle()
    }

    /** An invoice of the customer that the server holds (the first download stores it). */
    private fun seedInvoice() = server.put(businessId, "sales_invoices", json("""{"id":"si1","displayed_as":"SI-1","invoice_number":"SI-1",
        "date":"2026-12-01","due_date":"2026-12-31","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,"outstanding_amount":120.0,
        "status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},
        "invoice_lines":[{"id":"l1","displayed_as":"Work","description":"Work","ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"},
        "quantity":1.0,"unit_price":100.0,"net_amount":100.0,"tax_amount":20.0,"total_amount":120.0,
        "tax_rate":{"id":"GB_STANDARD","displayed_as":"Standard 20%"}}]}"""))

    @Test
    fun job12_theSalesPageListsTheInvoices() {
        seedInvoice()
        val main = signIn()

        page(main, R.id.menu_sales)

        val shown = Screens.texts(main.window.decorView)
        assertTrue(shown.toString(), shown.contains("SI-1"))
    }

    @Test
    fun job23_anInvoiceOpensFromTheListWithItsLines() {
        seedInvoice()
        val main = signIn()
        page(main, R.id.menu_sales)

        tap(Screens.find(main, "SI-1"))
        val document = Screens.next()

        val shown = Screens.texts(document.window.decorView)
        assertEquals("ViewDocumentActivity", document.javaClass.simpleName)
        assertTrue(shown.toString(), shown.containsAll(listOf("Carl Ltd", "Quantity short: 1 x £100.00")))
    }
}
