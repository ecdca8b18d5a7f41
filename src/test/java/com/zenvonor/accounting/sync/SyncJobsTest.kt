package com.zenvonor.accounting.sync

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activity.SyncActivityBase
import com.google.gson.JsonObject
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.start.Screens.json
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import server.standin.AccountingServer
import java.io.File

/** Jobs 6 and 7: the first download and the later syncs, through the screens, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SyncJobsTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    /**
     * Each call opens a new Realm instance on the app's configuration, so callers close it with
     * use.
     */
    private fun realm(): Realm = Realm.getInstance(Screens.app.appComponent().realmConfiguration())

    @Test
    fun firstDownloadStoresEveryCollectionTheServerHolds() {
        // Element 1 of signUp's result is taken as the business id that each collection is stored
        // under.
        val business = server.signUp("ann@example.com", "Ann", "GB")[1]
        server.put(business, "contacts", json(CONTACT))
        server.put(business, "sales_invoices", json(INVOICE))
        server.put(business, "products", json(PRODUCT))
        server.put(business, "other_payments", json(PAYMENT))
        server.put(business, "bank_accounts", json(ACCOUNT))

        Screens.signIn(server, "ann@example.com")

        realm().use { realm ->
            assertEquals("Acme Ltd", realm.where(RealmContact::class.java).equalTo("id", "c1").findFirst()?.company)
            assertEquals("SI-1", realm.where(RealmSalesInvoice::class.java).equalTo("id", "si1").findFirst()?.invoiceNumber)
            assertEquals("Widget", realm.where(RealmProduct::class.java).equalTo("id", "p1").findFirst()?.description)
            // 12.0 is PAYMENT's total_amount, 10.0 net plus 2.0 tax; the other payment is read
            // back as a RealmTransaction.
            assertEquals(12.0, realm.where(RealmTransaction::class.java).equalTo("id", "t1").findFirst()?.totalAmount)
            // ACCOUNT's id a1 is also the bank_account that PAYMENT refers to.
            assertEquals("Current", realm.where(RealmAccount::class.java).equalTo("id", "a1").findFirst()?.displayName)
        }
    }

    @Test
    fun anInvoiceWithNoDueDateIsStored() {
        val business = server.signUp("ann@example.com", "Ann", "GB")[1]
        server.put(business, "contacts", json(CONTACT))
        // The replace text must match INVOICE exactly, with the trailing comma and space. If
        // INVOICE changes, nothing is removed and the test passes without testing a missing due
        // date.
        server.put(business, "sales_invoices", json(INVOICE.replace("\"due_date\": \"2026-12-31\", ", "")))

        Screens.signIn(server, "ann@example.com")

        realm().use { realm ->
            assertEquals("SI-1", realm.where(RealmSalesInvoice::class.java).equalTo("id", "si1").findFirst()?.invoiceNumber)
        }
    }

    @Test
    fun pullToRefreshDownloadsServerChangesAndUploadsWhatFailedBefore() {
        val business = server.signUp("ann@example.com", "Ann", "GB")[1]
        // The same CONTACT body but with id c0, so it stays apart from the c1 added later.
        server.put(business, "contacts", json(CONTACT).apply { addProperty("id", "c0") })
        val main = Screens.signIn(server, "ann@example.com") as SyncActivityBase
        awaitSyncEnd(main)
        realm().use { assertEquals(1, it.where(RealmContact::class.java).equalTo("id", "c0").count()) }

        // An attachment is saved while the server fails: the app keeps it, flagged, in the store.
        val photo = File.createTempFile("receipt", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Set up so the attachment upload meets a 500: saved.success must then be false while the
        // row stays in Realm.
        server.failNext(1, 500, "attachments")
        val saved = runBlocking { main.api.persistDto(Attachment(photo.path, "image/jpeg", "Receipt", photo.parent), true) }
        assertFalse(saved.success)
        realm().use { assertEquals(1, it.where(RealmAttachment::class.java).equalTo("description", "Receipt").count()) }
        // Meanwhile a contact is added on the server (by the web app, say) and another deleted.
        server.put(business, "contacts", json(CONTACT))
        // c0 is removed on the server only, so its absence from Realm below can come only from the
        // refresh.
        server.remove(business, "contacts", "c0")

        pullToRefresh(main)
        awaitSyncEnd(main)

        realm().use {
            assertEquals("Acme Ltd", it.where(RealmContact::class.java).equalTo("id", "c1").findFirst()?.company)
            assertEquals(0, it.where(RealmContact::class.java).equalTo("id", "c0").count())
        }
        // The attachment that failed before must now be on the server, sent by the refresh.
        assertEquals(listOf("Receipt"), server.list(business, "attachments").map { it.get("description").asString })
        // Every call carried the signed-in user's token.
        val tokens = server.authorizations()
        // Over 20 recorded calls shows that the sign-in, the download and the refresh went
        // through. Each header must be Bearer plus word characters, and one distinct value means a
        // single token served every call.
        assertTrue(tokens.size > 20)
        assertTrue(tokens.toString(), tokens.all { it != null && it.matches(Regex("Bearer \\w+")) })
        assertEquals(1, tokens.distinct().size)
    }

    @Test
    fun everyPullToRefreshOnTheTransactionsPageSyncsAgain() {
        val business = server.signUp("ann@example.com", "Ann", "GB")[1]
        val main = Screens.signIn(server, "ann@example.com") as MainActivity
        awaitSyncEnd(main)
        // The transactions page has its own SwipeRefreshLayout. The first refresh there must end
        // its sync, and the second must sync again and fetch c1.
        main.navigationView.getHeaderView(0).findViewById<View>(R.id.drawer_transactions_button).performClick()
        Screens.idle()
        pullToRefresh(main)
        awaitSyncEnd(main)

        server.put(business, "contacts", json(CONTACT))
        pullToRefresh(main)
        awaitSyncEnd(main)

        realm().use { assertEquals(1, it.where(RealmContact::class.java).equalTo("id", "c1").count()) }
    }

    @Test
    fun aFailedFirstDownloadShowsTheErrorAndRetries() {
        val business = server.signUp("ann@example.com", "Ann", "GB")[1]
        server.put(business, "contacts", json(CONTACT))
        // The contacts request meets a 500, which must surface as the app's generic try-again
        // message.
        server.failNext(1, 500, "contacts")

        Screens.startSignIn(server, "ann@example.com")
        val dialog = await { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
        assertEquals(Screens.app.getString(R.string.message_something_went_wrong_try_again), shadowOf(dialog).message)
        // The positive button retries. Only one failure was set up, so main must open and c1 must
        // be stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals("MainActivity", Screens.nextOf("MainActivity").javaClass.simpleName)
        realm().use { assertEquals(1, it.where(RealmContact::class.java).equalTo("id", "c1").count()) }
    }

    /** What a swipe down on the main screen's page does when it is let go: the page's refresh listener runs. */
    private fun pullToRefresh(activity: Activity) {
        // The first SwipeRefreshLayout that is shown and enabled gets the gesture; if there is
        // none, first throws NoSuchElementException.
        val layout = views(activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown && it.isEnabled }
        // setRefreshing(true) does not call the listener, so the private mListener field is read
        // instead. Renaming that field in the library breaks this.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Depth-first, each parent before its children: a ViewGroup with two plain children gives
     * three views.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Waits until the main screen's sync (started at sign-in or by a refresh) has ended. */
    private fun awaitSyncEnd(main: Activity) {
        // getDeclaredField looks only at the activity's own runtime class, so syncRunning must be
        // declared there, not in a superclass.
        val running = main.javaClass.getDeclaredField("syncRunning").apply { isAccessible = true }
        // await idles before it checks, so a sync that has already ended still takes one idle
        // round before this returns.
        await { if (running.getBoolean(main)) null else true }
    }

    /**
     * Polls by wall clock: the default 60 sets a deadline 60,000 ms ahead. Each round calls
     * Screens.idle(4) and returns the first non-null value, else throws AssertionError.
     */
    private fun <T> await(seconds: Int = 60, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            Screens.idle(4)
            value()?.let { return it }
        }
        throw AssertionError("not within $seconds s")
    }

    companion object {
        /**
         * The stored company Acme Ltd is expected from CONTACT's name field; id c1 is also
         * INVOICE's contact.
         */
        const val CONTACT = """{"id": "c1", "displayed_as": "Acme Ltd (ACME)", "name": "Acme Ltd", "reference": "ACME",
            "contact_types": [{"id": "CUSTOMER", "displayed_as": "Customer"}]}"""
        /**
         * The amounts agree: 1 x 100.0 net plus 20.0 tax is 120.0, all outstanding. The due_date
         * text is what anInvoiceWithNoDueDateIsStored removes.
         */
        const val INVOICE = """{"id": "si1", "displayed_as": "SI-1", "invoice_number": "SI-1", "date": "2026-12-01",
            "due_date": "2026-12-31", "total_amount": 120.0, "net_amount": 100.0, "tax_amount": 20.0, "amount_outstanding": 120.0,
            "status": {"id": "UNPAID", "displayed_as": "Unpaid"}, "contact": {"id": "c1", "displayed_as": "Acme Ltd (ACME)"},
            "invoice_lines": [{"id": "l1", "displayed_as": "Work", "description": "Work",
            "ledger_account": {"id": "la3", "displayed_as": "Sales (4000)"}, "quantity": 1.0, "unit_price": 100.0, "net_amount": 100.0,
            "tax_amount": 20.0, "total_amount": 120.0}]}"""
        const val PRODUCT = """{"id": "p1", "displayed_as": "Widget", "item_code": "W1", "description": "Widget",
            "sales_prices": [{"id": "sp1", "price": 10.0, "price_includes_tax": false}], "active": true}"""
        const val PAYMENT = """{"id": "t1", "displayed_as": "Stationery", "transaction_type": {"id": "OTHER_PAYMENT"},
            "date": "2026-12-02", "total_amount": 12.0, "net_amount": 10.0, "tax_amount": 2.0, "reference": "R1",
            "bank_account": {"id": "a1", "displayed_as": "Current"},
            "transaction": {"id": "tr1"}, "payment_method": {"id": "BANK_TRANSFER", "displayed_as": "Bank transfer"},
            "payment_lines": [{"id": "pl1", "details": "Paper", "ledger_account": {"id": "la2", "displayed_as": "Stationery (7500)"},
            "net_amount": 10.0, "tax_amount": 2.0, "total_amount": 12.0}]}"""
        const val ACCOUNT = """{"id": "a1", "displayed_as": "Current", "bank_account_type": {"id": "CHECKING", "displayed_as": "Checking"},
            "bank_account_details": {"account_name": "Current", "account_number": "12345678", "sort_code": "000000"},
            "balance": 0.0, "ledger_account": {"id": "la1", "displayed_as": "Current (1200)"}}"""
    }
}
