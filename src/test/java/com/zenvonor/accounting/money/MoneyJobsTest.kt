package com.zenvonor.accounting.money

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.zenvonor.accounting.R
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.start.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/**
 * Money's jobs as a user runs them: signed in on the server stand-in, from the main screen (its
 * drawer, its create sheet) through the screens' own buttons; each test checks what the server
 * received or what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoneyJobsTest {

    private val server: AccountingServer = Screens.startServer()
    private val businessId = server.signUp(EMAIL, "Ann", "GB")[1]

    @After
    fun stop() = server.stop()

    /** Job 34: the bank accounts list -> add -> name -> save: the server has the account. */
    @Test
    fun job34_bankAccountCreatedFromTheAccountsList() {
        val main = Screens.signIn(server, EMAIL) as MainActivity
        main.onOpenAccounts() // TODO the settings page's accounts row, once its layout lands
        Screens.idle()
        val list = Screens.next()
        list.findViewById<View>(R.id.fab_sheet_group_fab).performClick()
        Screens.idle()
        val create = Screens.next()
        val fields = editTexts(create.window.decorView)
        fields[0].setText("Current account")
        shadowOf(create).clickMenuItem(R.id.action_contact_save)
        idleUntil { server.list(businessId, "bank_accounts").isNotEmpty() }
        val sent = server.list(businessId, "bank_accounts").single()
        assertEquals("Current account", sent.getAsJsonObject("bank_account_details").get("account_name").asString)
    }

    /** A bank account and an income/expense ledger account on the server, for the money forms. */
    private fun seedAccounts() {
        server.put(businessId, "bank_accounts", json("""{"id":"a1","displayed_as":"Current","bank_account_type":{"id":"CHECKING","displayed_as":"Checking"},"bank_account_details":{"account_name":"Current","account_number":"12345678","sort_code":"000000"},"balance":0.0,"ledger_account":{"id":"la1","displayed_as":"Current (1200)"}}"""))
        server.put(businessId, "ledger_accounts", json("""{"id":"la4","displayed_as":"Other income (4900)","name":"Other income","display_name":"Other income","ledger_account_type":{"id":"OTHER_INCOME","displayed_as":"Other income"},"nominal_code":4900,"visible_in_other_receipts":true,"visible_in_other_payments":true,"visible_in_expenses":true,"visible_in_sales":false,"fixed_tax_rate":false,"visible_scopes":["other_receipt","other_payment"],"cis_materials":false,"cis_labour":false}"""))
    }

    private fun json(text: String) = com.google.gson.JsonParser.parseString(text).asJsonObject

    /** Presses a picker field, taps the row with [text] in the picker it opens, and hands its answer back. */
    private fun pick(activity: Activity, field: View, text: String) {
        field.performClick()
        Screens.idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = org.robolectric.Robolectric.buildActivity(Class.forName(request.intent.component!!.className).asSubclass(Activity::class.java), request.intent).setup().get()
        Screens.idle()
        println("PICKER " + Screens.texts(picker.window.decorView))
        Screens.click(picker, text)
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Screens.idle()
    }

    private fun idleUntil(seconds: Int = 30, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Screens.idle(4)
        }
    }

    private fun editTexts(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val EMAIL = "ann@example.com"
    }
}
