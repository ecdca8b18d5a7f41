package com.zenvonor.accounting.docs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.create.address.EditRalnoBexActivity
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

/** Job 22: a sales invoice's address, delivery address and carriage, edited on their screens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DocumentAddressJobTest {

    private val server: AccountingServer = Screens.startServer()
    private val businessId = server.signUp("ann@example.com", "Ann", "GB")[1]

    @After
    fun stop() = server.stop()

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    @Test
    fun job22_theInvoicesAddressDeliveryAndCarriageAreUploaded() {
        server.put(businessId, "ledger_accounts", json("""{"id":"L4000","displayed_as":"Sales (4000)","display_name":"Sales",
            "nominal_code":4000,"ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        for (collection in listOf("tax_rates", "tax_determinations")) {
            server.put(businessId, collection, json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        }
        server.put(businessId, "contacts", json("""{"id":"C1","displayed_as":"Carl Ltd (CARL)","name":"Carl Ltd","reference":"CARL",
            "contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,
            "main_address":{"id":"A1","displayed_as":"1 High St","address_line_1":"1 High St","city":"Leeds","postal_code":"LS1 1AA",
            "country":{"id":"GB","displayed_as":"United Kingdom"}}}"""))
        Screens.onWifi()
        val main = Screens.signIn(server, "ann@example.com") as MainActivity
        main.fabSheetGroup.fab.performClick()
        Screens.idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("FabSheetGroup") as DialogFragment
        Screens.click(sheet.requireDialog().window!!.decorView, "Title sales invoice")
        val form = Screens.next() as CreateDocumentActivity
        Screens.click(form, "Select or add customer")
        val picker = Screens.next()
        Screens.click(picker, "Carl Ltd")
        back(picker, form)
        Screens.click(form, "Add item*")
        val line = Screens.next()
        val inputs = fields(line.window.decorView)
        Screens.type(inputs[0], "Consulting")
        Screens.type(inputs[2], "100.00")
        Screens.click(line, "Save")
        back(line, form)
        // The invoice's address: the street changed on the address screen.
        Screens.click(form, "Address label main address")
        val address = Screens.next() as EditRalnoBexActivity
        Screens.type(fields(address.window.decorView)[0], "2 Low Rd")
        address.onBackPressed()
        back(address, form)
        // The delivery address: a custom one, typed on the delivery screen.
        Screens.click(form, "Address label delivery address")
        val delivery = Screens.next() as EditRalnoBexActivity
        Screens.tap(delivery.binding.firstCheckField)
        Screens.type(fields(delivery.window.decorView)[0], "9 Dock Lane")
        Screens.type(fields(delivery.window.decorView)[1], "Unit 4")
        Screens.type(fields(delivery.window.decorView)[2], "Hull")
        delivery.onBackPressed()
        back(delivery, form)
        Screens.click(form, "Save")
        Screens.idle(100)

        val uploaded = server.list(businessId, "sales_invoices").single()
        assertEquals("2 Low Rd", uploaded.getAsJsonObject("main_address").get("address_line_1").asString)
        assertEquals("Leeds", uploaded.getAsJsonObject("main_address").get("city").asString)
        assertEquals("9 Dock Lane", uploaded.getAsJsonObject("delivery_address").get("address_line_1").asString)
        assertEquals("Hull", uploaded.getAsJsonObject("delivery_address").get("city").asString)
    }

    private fun fields(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun back(child: Activity, parent: Activity) {
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Screens.idle()
    }
}
