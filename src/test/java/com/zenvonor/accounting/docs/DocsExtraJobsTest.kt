package com.zenvonor.accounting.docs

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvonor.accounting.R
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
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
 * Documents' job 25 through the program on the server stand-in: an invoice from the sales page
 * is sent by e-mail to its customer from the document's actions sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DocsExtraJobsTest {

    private val server: AccountingServer = Screens.startServer()
    private val businessId = server.signUp("eve@example.com", "Eve", "GB")[1]

    @After
    fun stop() = server.stop()

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** A business with its sales account, VAT rate, a customer and an unpaid invoice to them, signed in on Wi-Fi. */
    private fun signIn(): MainActivity {
        server.put(businessId, "ledger_accounts", json("""{"id":"L4000","displayed_as":"Sales (4000)","display_name":"Sales",
            "nominal_code":4000,"ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        server.put(businessId, "tax_rates", json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        server.put(businessId, "contacts", json("""{"id":"C1","displayed_as":"Carl Ltd (CARL)","name":"Carl Ltd","reference":"CARL",
            "email":"carl@example.com","contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,
            "main_contact_person":{"id":"P1","displayed_as":"Carl","name":"Carl","email":"carl@example.com"}}"""))
        server.put(businessId, "sales_invoices", json("""{"id":"SI1","displayed_as":"SI-1","invoice_number":"SI-1","date":"2026-12-01",
            "due_date":"2026-12-31","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,"amount_outstanding":120.0,
            "status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},
            "contact_name":"Carl Ltd","invoice_lines":[{"id":"IL1","displayed_as":"Consulting","description":"Consulting",
            "ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"},"quantity":1.0,"unit_price":100.0,"net_amount":100.0,
            "tax_rate":{"id":"GB_STANDARD","displayed_as":"Standard 20%"},"tax_amount":20.0,"total_amount":120.0}]}"""))
        val connectivity = Screens.app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        return Screens.signIn(server, "eve@example.com") as MainActivity
    }

    /** Taps what shows the text where its tap is handled, as a user does. */
    private fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text?.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: throw AssertionError("'$text' is not in ${Screens.texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        Screens.idle()
    }

    private fun <T : View> first(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    /** A screen's create/actions button, then the sheet's option. */
    private fun sheetOption(activity: Activity, option: String) {
        first(activity.window.decorView, FabSheetGroup::class.java)!!.fab.performClick()
        Screens.idle()
        val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("FabSheetGroup") as DialogFragment
        tap(sheet.requireDialog().window!!.decorView, option)
    }

    /** Taps a toolbar action, which must be shown and enabled as the screen stands. */
    private fun tapAction(activity: Activity, id: Int) {
        fun toolbars(view: View): List<Toolbar> = when (view) {
            is Toolbar -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
            else -> emptyList()
        }
        val menu = toolbars(activity.window.decorView).map { it.menu }.first { it.findItem(id) != null }
        val item = menu.findItem(id)
        assertTrue("${activity.javaClass.simpleName}: ${item.title} is off", item.isVisible && item.isEnabled)
        menu.performIdentifierAction(id, 0)
        Screens.idle()
    }

    @Test
    fun job25_anInvoiceIsSentByEmail() {
        val main = signIn()
        main.onNavigationItemSelected(main.navigationView.menu.findItem(R.id.menu_sales))
        Screens.idle()
        tap(main.window.decorView, "SI-1")
        val document = Screens.next()
        sheetOption(document, "Fab email")
        val email = Screens.next()
        // The subject and the message, typed as a user does.
        fun boxes(view: View): List<EditText> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is EditText -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { boxes(view.getChildAt(it)) }
            else -> emptyList()
        }
        for (box in boxes(email.window.decorView).filter { it.text.isNullOrEmpty() }) {
            box.requestFocus()
            box.setText("Invoice SI-1")
            box.clearFocus()
        }
        Screens.idle()
        tapAction(email, R.id.action_send)
        Screens.idle(100)
        val sent = server.list(businessId, "emails").single()
        assertEquals("SI1", sent.get("artefact_id").asString)
        assertEquals("carl@example.com", sent.get("to").asString)
    }
}
