/*
 * Runs jobs 42 to 45 end to end against an AccountingServer. Each test seeds records with put
 * under the business created by signUp, signs in to reach the main activity, and walks the view
 * tree with the recursive find and Screens.texts. Because the looper is paused, the tests call
 * Screens.idle or Screens.await after each action so queued main-thread work runs before the
 * checks. Card checks cut the ordered text list between one card title and the next, so they
 * depend on the order in which the cards are laid out.
 */
package com.zenvonor.accounting.overview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.documents.summary.OverviewFragment
import app.overview.transactions.RecentTransactionsCardView
import app.transactions.TransactionsFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvonor.accounting.R
import com.zenvonor.accounting.overview.card.CardsContainerView
import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.overview.edit.EditOverviewActivity
import com.zenvonor.accounting.start.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.threeten.bp.LocalDate
import server.standin.AccountingServer
import trends.TrendsSingleGraphView

/**
 * Jobs 42-45, from the main screen that the sign-in opens: the overview page and its cards, the
 * trends of the stored money in and out, the card choice of the edit screen, the global search.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OverviewJobsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server and a freshly
     * signed-up business.
     */
    private val server: AccountingServer = Screens.startServer()
    /**
     * Element 1 of signUp's result is taken as the business id that put and list address.
     */
    private val businessId: String = server.signUp("ann@example.com", "Ann", "GB")[1]

    @After
    fun stop() = server.stop()

    private fun signIn(): FragmentActivity = Screens.signIn(server, "ann@example.com") as FragmentActivity

    /**
     * Parses the JSON text and stores the object in the named collection of this test's business,
     * ready to be loaded at sign-in.
     */
    private fun put(collection: String, json: String) {
        server.put(businessId, collection, JsonParser.parseString(json).asJsonObject as JsonObject)
    }

    /**
     * Searches depth first: the view itself if it matches, otherwise the first match among its
     * children in order, or null if nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * The casts fail the test if main_content holds a fragment other than OverviewFragment or if
     * no cards container is found.
     */
    private fun cards(main: FragmentActivity): CardsContainerView {
        val page = main.supportFragmentManager.findFragmentById(R.id.main_content) as OverviewFragment
        return find(page.requireView()) { it is CardsContainerView } as CardsContainerView
    }

    @Test
    fun job42_theMainScreenOpensOnTheOverviewWithItsCardsOfTheStoredData() {
        put("bank_accounts", """{"id": "a1", "displayed_as": "Harbour Current", "bank_account_type": {"id": "CHECKING", "displayed_as": "Checking"},
            "bank_account_details": {"account_name": "Harbour Current"}, "balance": 1234.56}""")
        put("contacts", """{"id": "c1", "displayed_as": "Acme Ltd", "name": "Acme Ltd", "reference": "ACME", "is_active": true,
            "contact_types": [{"id": "CUSTOMER", "displayed_as": "Customer"}]}""")
        put("sales_invoices", """{"id": "si1", "displayed_as": "SI-1", "invoice_number": "SI-1", "date": "${LocalDate.now()}",
            "due_date": "${LocalDate.now().plusDays(30)}", "total_amount": 120.0, "net_amount": 100.0, "tax_amount": 20.0, "outstanding_amount": 120.0,
            "status": {"id": "UNPAID", "displayed_as": "Unpaid"}, "contact": {"id": "c1", "displayed_as": "Acme Ltd"},
            "invoice_lines": [{"id": "l1", "displayed_as": "Work", "ledger_account": {"id": "la1", "displayed_as": "Sales"}, "description": "Work", "quantity": 1.0, "unit_price": 100.0, "net_amount": 100.0,
            "tax_amount": 20.0, "total_amount": 120.0}]}""")
        val main = signIn()

        // Texts come back in layout order. The asserts below rely on that order to tie each text
        // to the card whose title comes before it.
        val shown = Screens.texts(cards(main))
        val titles = listOf(R.string.trends_title, R.string.title_sales, R.string.title_quotes_estimates, R.string.title_purchases,
            R.string.title_transactions, R.string.title_contacts).map { main.getString(it) }
        assertTrue(shown.toString(), shown.containsAll(titles))
        // The sales card sums the unpaid invoice; the contacts card lists the customer.
        assertTrue(shown.toString(), "£120.00" in shown.subList(shown.indexOf(titles[1]), shown.indexOf(titles[2])))
        assertTrue(shown.toString(), "Acme Ltd" in shown.subList(shown.indexOf(titles[5]), shown.size))
        // The accounts card formats the bank account's balance as the other cards do.
        assertTrue(shown.toString(), "Harbour Current  £1,234.56" in shown)
    }

    /** A purchase invoice of 100.00 made from the create sheet counts as unpaid on the purchases card. */
    @Test
    fun job42_aPurchaseInvoiceMadeInTheAppCountsOnThePurchasesCard() {
        put("contacts", """{"id": "s1", "displayed_as": "Sam Supplies", "name": "Sam Supplies", "reference": "SAM", "is_active": true,
            "contact_types": [{"id": "VENDOR", "displayed_as": "Supplier"}]}""")
        put("ledger_accounts", """{"id": "L5000", "displayed_as": "Purchases (5000)", "display_name": "Purchases", "nominal_code": 5000,
            "ledger_account_type": {"id": "DIRECT_EXPENSES"}, "visible_in_expenses": true, "fixed_tax_rate": false, "cis_materials": false, "cis_labour": false}""")
        put("tax_rates", """{"id": "GB_STANDARD", "displayed_as": "Standard 20%", "name": "Standard", "percentage": "20.0", "is_visible": true}""")
        Screens.onWifi()
        val main = signIn()
        // Creates the invoice the way a user would: create sheet, then supplier, item text and a
        // price of 100.00, then Save.
        Screens.sheetOption(main, "Title purchase invoice")
        val form = Screens.next()
        Screens.fillDocument(form, "Select or add supplier", "Sam Supplies", "Paper", "100.00")
        Screens.click(form, "Save")
        // Saving reaches the server out of step with the test, so the test waits for the record
        // and then idles so the overview can reload.
        Screens.await("the server's purchase invoice") { server.list(businessId, "purchase_invoices").isNotEmpty() }
        Screens.idle(100)

        val shown = Screens.texts(cards(main))
        // The purchases card's texts are those between its title and the transactions title.
        val purchases = shown.subList(shown.indexOf(main.getString(R.string.title_purchases)), shown.indexOf(main.getString(R.string.title_transactions)))
        assertTrue(shown.toString(), "£100.00" in purchases)
    }

    /** The transactions card's view link opens the transactions list. */
    @Test
    fun job42_theTransactionsCardsLinkOpensTheTransactionsList() {
        val main = signIn()
        // The !! fails the test if the overview shows no recent transactions card.
        find(cards(main)) { it is RecentTransactionsCardView }!!.findViewById<View>(R.id.linkView).performClick()
        Screens.idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_content) is TransactionsFragment)
    }

    @Test
    fun job43_theTrendsCardSumsThisWeeksMonthsAndYearsStoredMoneyInAndOut() {
        val today = LocalDate.now().toString()
        val lastYear = LocalDate.now().minusYears(1).toString()
        // Destructuring a List uses its component1 to component4. Rows: a 120.0 receipt today, a
        // 45.5 payment today, and a 30.0 receipt dated one year ago.
        for ((id, type, amount, date) in listOf(listOf("t1", "OTHER_RECEIPT", "120.0", today),
                listOf("t2", "OTHER_PAYMENT", "45.5", today), listOf("t3", "OTHER_RECEIPT", "30.0", lastYear))) {
            put("other_payments", """{"id": "$id", "displayed_as": "$id", "transaction_type": {"id": "$type"}, "date": "$date",
                "total_amount": $amount, "net_amount": $amount, "tax_amount": 0.0, "reference": "$id",
                "bank_account": {"id": "a1"}, "transaction": {"id": "tr$id"}, "payment_method": {"id": "CASH"},
                "payment_lines": [{"id": "l$id", "ledger_account": {"id": "la1"}, "net_amount": $amount, "tax_amount": 0.0, "total_amount": $amount}]}""")
        }

        // A customer's receipt counts as money in too.
        put("contact_payments", """{"id": "p1", "displayed_as": "p1", "transaction_type": {"id": "CUSTOMER_RECEIPT"}, "date": "$today",
            "total_amount": 80.0, "base_currency_total_amount": 80.0, "reference": "p1", "bank_account": {"id": "a1"}}""")

        val main = signIn()

        // Last year's receipt is in none of this week's, month's or year's sums.
        for (period in Period.values()) {
            // Each Period has its own graph view, picked out by its graphType.
            val graph = find(cards(main)) { it is TrendsSingleGraphView && it.graphType == period } as TrendsSingleGraphView
            val shown = Screens.texts(graph)
            assertTrue("$period: $shown", shown.contains("£200.00") && shown.contains("£45.50"))
            // With data, the graph shows in place of the not-enough-data text.
            assertFalse("$period: $shown", main.getString(R.string.trends_not_enough_data) in shown)
            // The 0.001 tolerance allows for double rounding in the calculator's sum.
            assertEquals(200.0, graph.trendsCalculator.incomeTotal, 0.001)
        }
    }

    @Test
    fun job44_aCardHiddenOnTheEditScreenLeavesTheOverview() {
        val main = signIn()
        val trends = main.getString(R.string.trends_title)

        // The edit screen opens from the text shown on the edit control, and the new activity is
        // then picked up by its class name.
        Screens.click(main, main.getString(R.string.edit))
        val edit = Screens.nextOf("EditOverviewActivity") as EditOverviewActivity
        // The row holding the trends title is the text's parent, and the first Button in it is the
        // control clicked to hide that card.
        val row = Screens.find(edit, trends).parent as ViewGroup
        (find(row) { it is Button } as Button).performClick()
        Screens.idle()
        // Saving is triggered through the toolbar menu's save action id.
        edit.view.toolbarStatusLayout.toolbar.menu.performIdentifierAction(R.id.action_contact_save, 0)
        Screens.idle()

        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Robolectric does not pass results between activities on its own, so the edit screen's
        // result is handed to the main activity by hand.
        shadowOf(main).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        Screens.idle()
        val shown = Screens.texts(cards(main))
        assertFalse(shown.toString(), shown.contains(trends))
        // Sales must still be shown, so the save removed only the trends card and not the whole
        // page.
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.title_sales)))
    }

    /** Saving the card choice closes the edit screen without leaving its wait dialog shown. */
    @Test
    fun job44_savingTheCardsLeavesNoWaitDialogShown() {
        val main = signIn()
        Screens.click(main, main.getString(R.string.edit))
        val edit = Screens.nextOf("EditOverviewActivity") as EditOverviewActivity
        // Saves without changing any card, which should still close the screen.
        edit.view.toolbarStatusLayout.toolbar.menu.performIdentifierAction(R.id.action_contact_save, 0)
        Screens.idle()
        assertTrue(edit.isFinishing)
        // The state checked for the wait dialog is dragHandler's isShowing.
        assertFalse("the wait dialog is still shown", edit.view.dragHandler.isShowing)
    }

    @Test
    fun job45_theSearchFromTheMainScreenFindsAndOpensAStoredContact() {
        put("contacts", """{"id": "c1", "displayed_as": "Acme Ltd", "name": "Acme Ltd", "reference": "ACME", "is_active": true,
            "contact_types": [{"id": "CUSTOMER", "displayed_as": "Customer"}]}""")
        put("contacts", """{"id": "c2", "displayed_as": "Bob Baker", "name": "Bob Baker", "reference": "BOB", "is_active": true,
            "contact_types": [{"id": "VENDOR", "displayed_as": "Supplier"}]}""")
        val main = signIn()

        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = Screens.nextOf("GlobalSearchActivity")
        val toolbar = find(search.window.decorView) { it is Toolbar } as Toolbar
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("acme", false)
        // Results update out of step with the test, so it waits until Bob Baker is gone before
        // reading the screen.
        Screens.await("the search to leave out Bob Baker") { Screens.texts(search.window.decorView).none { it.contains("Bob Baker") } }

        val shown = Screens.texts(search.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Acme Ltd") })
        assertFalse(shown.toString(), shown.any { it.contains("Bob Baker") })
        // A found contact opens its detail screen.
        Screens.click(search, shown.first { it.contains("Acme Ltd") })
        // The detail screen is read from the application's started activities and compared by its
        // short class name and its contactId extra.
        val detail = shadowOf(Screens.app).nextStartedActivity
        assertEquals("ContactDetailActivity", detail.component?.shortClassName?.substringAfterLast('.'))
        assertEquals("c1", detail.getStringExtra("contactId"))
    }
}
