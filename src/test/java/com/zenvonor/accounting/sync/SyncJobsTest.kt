package com.zenvonor.accounting.sync

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/** Jobs 6 and 7: the first download and the later syncs, through the screens, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SyncJobsTest {

    private val server: AccountingServer = Screens.startServer()

    @After
    fun stop() = server.stop()

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    private fun realm(): Realm = Realm.getInstance(Screens.app.appComponent().realmConfiguration())

    @Test
    fun firstDownloadStoresEveryCollectionTheServerHolds() {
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
            assertEquals(12.0, realm.where(RealmTransaction::class.java).equalTo("id", "t1").findFirst()?.totalAmount)
            assertEquals("Current", realm.where(RealmAccount::class.java).equalTo("id", "a1").findFirst()?.displayName)
        }
    }

    companion object {
        const val CONTACT = """{"id": "c1", "displayed_as": "Acme Ltd (ACME)", "name": "Acme Ltd", "reference": "ACME",
            "contact_types": [{"id": "CUSTOMER", "displayed_as": "Customer"}]}"""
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
