package com.zenvonor.accounting.money

import android.app.Activity
import android.view.View
import com.zenvonor.accounting.R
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

    /** Job 34: the settings page's bank accounts -> add -> name -> save: the server has the account. */
    @Test
    fun job34_bankAccountCreatedFromTheAccountsList() {
        val main = Screens.signIn(server, EMAIL) as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_settings, 0)
        Screens.idle()
        main.findViewById<View>(R.id.settings_accounts).performClick()
        Screens.idle()
        val list = Screens.next()
        list.findViewById<View>(R.id.fab_sheet_group_fab).performClick()
        Screens.idle()
        val create = Screens.next()
        Screens.type(create.window.decorView, "Current account")
        shadowOf(create).clickMenuItem(R.id.action_contact_save)
        idleUntil { server.list(businessId, "bank_accounts").isNotEmpty() }
        val sent = server.list(businessId, "bank_accounts").single()
        assertEquals("Current account", sent.getAsJsonObject("bank_account_details").get("account_name").asString)
    }

    /** Job 30: money in from the main screen's create sheet -> the account and category it offers, an amount -> save: the server has it. */
    @Test
    fun job30_moneyInFromTheCreateSheet() {
        seedAccounts()
        val main = Screens.signIn(server, EMAIL) as MainActivity
        val money = create(main, "Title other receipt")
        val form = (money as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity).binding
        Screens.type(form.secondCurrencyField, "25.00")
        shadowOf(money).clickMenuItem(R.id.action_save)
        idleUntil { server.list(businessId, "other_payments").isNotEmpty() }
        val sent = server.list(businessId, "other_payments").single()
        assertEquals(25.0, sent.get("total_amount").asDouble, 0.001)
    }

    /** Job 33: the drawer's transactions page lists what the server holds; its filter keeps money in only. */
    @Test
    fun job33_transactionsListedAndFiltered() {
        seedAccounts()
        seedTransaction("t1", "OTHER_RECEIPT", "Consulting fee", 30.0)
        seedTransaction("t2", "OTHER_PAYMENT", "Stationery", 12.0)
        val main = Screens.signIn(server, EMAIL) as MainActivity
        main.navigationView.getHeaderView(0).findViewById<View>(R.id.drawer_transactions_button).performClick()
        Screens.idle()
        val listed = Screens.texts(main.window.decorView)
        assertTrue(listed.toString(), listed.containsAll(listOf("Consulting fee", "Stationery")))

        shadowOf(main).clickMenuItem(1) // the page's filter action (TransactionsFragment.ACTION_FILTER)
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val filter = Screens.next()
        Screens.click(filter, "Transaction type money in accounting")
        Screens.click(filter, "Save")
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        Screens.idle()
        val filtered = Screens.texts(main.window.decorView)
        assertTrue(filtered.toString(), "Consulting fee" in filtered && "Stationery" !in filtered)
    }

    /** Job 32: a money in of the transactions page opens its view with its amount, reference and category. */
    @Test
    fun job32_moneyTransactionViewed() {
        seedAccounts()
        seedTransaction("t1", "OTHER_RECEIPT", "Consulting fee", 30.0)
        val main = Screens.signIn(server, EMAIL) as MainActivity
        main.navigationView.getHeaderView(0).findViewById<View>(R.id.drawer_transactions_button).performClick()
        Screens.idle()
        Screens.click(main, "Consulting fee")
        val view = Screens.next()
        val shown = Screens.texts(view.window.decorView)
        assertEquals("ViewMoneyActivity", view.javaClass.simpleName)
        assertTrue(shown.toString(), shown.containsAll(listOf("£30.00", "Consulting fee", "Current", "Other income (4900)")))
    }

    /** A money transaction of the server, on the seeded bank account and ledger account. */
    private fun seedTransaction(id: String, type: String, reference: String, amount: Double) {
        server.put(businessId, "other_payments", json("""{"id":"$id","displayed_as":"$reference","transaction_type":{"id":"$type"},"date":"2026-12-02","total_amount":$amount,"net_amount":$amount,"tax_amount":0.0,"reference":"$reference","bank_account":{"id":"a1","displayed_as":"Current"},"transaction":{"id":"tr$id"},"payment_method":{"id":"BANK_TRANSFER","displayed_as":"Bank transfer"},"payment_lines":[{"id":"pl$id","details":"$reference","ledger_account":{"id":"la4","displayed_as":"Other income (4900)"},"net_amount":$amount,"tax_amount":0.0,"total_amount":$amount}]}"""))
    }

    /** The main screen's create sheet: its button, then the option with this text. */
    private fun create(main: MainActivity, option: String): Activity {
        main.fabSheetGroup.fab.performClick()
        Screens.idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("FabSheetGroup") as androidx.fragment.app.DialogFragment
        Screens.click(sheet.requireDialog().window!!.decorView, option)
        return Screens.next()
    }

    /** A bank account and an income/expense ledger account on the server, for the money forms. */
    private fun seedAccounts() {
        server.put(businessId, "bank_accounts", json("""{"id":"a1","displayed_as":"Current","bank_account_type":{"id":"CHECKING","displayed_as":"Checking"},"bank_account_details":{"account_name":"Current","account_number":"12345678","sort_code":"000000"},"balance":0.0,"ledger_account":{"id":"la1","displayed_as":"Current (1200)"}}"""))
        server.put(businessId, "ledger_accounts", json("""{"id":"la4","displayed_as":"Other income (4900)","name":"Other income","display_name":"Other income","ledger_account_type":{"id":"OTHER_INCOME","displayed_as":"Other income"},"nominal_code":4900,"visible_in_other_receipts":true,"visible_in_other_payments":true,"visible_in_expenses":true,"visible_in_sales":false,"fixed_tax_rate":false,"visible_scopes":["other_receipt","other_payment"],"cis_materials":false,"cis_labour":false}"""))
    }

    private fun json(text: String) = com.google.gson.JsonParser.parseString(text).asJsonObject

    private fun idleUntil(seconds: Int = 30, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Screens.idle(4)
        }
    }

    private companion object {
        const val EMAIL = "ann@example.com"
    }
}
