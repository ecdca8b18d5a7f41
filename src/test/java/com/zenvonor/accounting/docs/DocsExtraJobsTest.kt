package com.zenvonor.accounting.docs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.document.filter.DocumentFilter
import com.google.gson.JsonObject
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressActivity
import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageActivity
import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceActivity
import com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.start.Screens.json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.standin.AccountingServer
import java.io.File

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

    /** A business with its sales account, VAT rate, a customer with an address and an unpaid invoice to them, signed in on Wi-Fi. */
    private fun signIn(): MainActivity {
        server.put(businessId, "ledger_accounts", json("""{"id":"L4000","displayed_as":"Sales (4000)","display_name":"Sales",
            "nominal_code":4000,"ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        // The rate of the business (the server's tax determination gives it a line).
        server.put(businessId, "tax_rates", json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        server.put(businessId, "contacts", json("""{"id":"C1","displayed_as":"Carl Ltd (CARL)","name":"Carl Ltd","reference":"CARL",
            "email":"carl@example.com","contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,
            "main_address":{"id":"A1","displayed_as":"1 High St","address_line_1":"1 High St","city":"Leeds","postal_code":"LS1 1AA",
            "country":{"id":"GB","displayed_as":"United Kingdom"}},"main_contact_person":{"id":"P1","displayed_as":"Carl","name":"Carl","email":"carl@example.com"}}"""))
        server.put(businessId, "sales_invoices", json("""{"id":"SI1","displayed_as":"SI-1","invoice_number":"SI-1","date":"2026-12-01",
            "due_date":"2026-12-31","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,"amount_outstanding":120.0,
            "status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},
            "contact_name":"Carl Ltd","tax_analysis":[{"tax_rate":{"id":"GB_STANDARD","displayed_as":"Standard 20%"},"net_amount":100.0,
            "tax_amount":20.0,"total_amount":120.0}],"invoice_lines":[{"id":"IL1","displayed_as":"Consulting","description":"Consulting",
            "ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"},"quantity":1.0,"unit_price":100.0,"net_amount":100.0,
            "tax_rate":{"id":"GB_STANDARD","displayed_as":"Standard 20%"},"tax_amount":20.0,"total_amount":120.0}]}"""))
        Screens.onWifi()
        return Screens.signIn(server, "eve@example.com") as MainActivity
    }

    /** A finished screen's result goes back to the screen that started it, which comes to the front again. */
    private fun back(child: Activity, parent: Activity) {
        assertTrue(child.isFinishing)
        ReflectionHelpers.callInstanceMethod<Any>(parent, "performPause")
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        ReflectionHelpers.callInstanceMethod<Any>(parent, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        Screens.idle()
    }

    /** Taps the button of the message dialog shown under this id. */
    private fun answer(activity: Activity, dialogId: String, button: String) {
        val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(dialogId) as DialogFragment
        Screens.click(dialog.requireDialog().window!!.decorView, button)
    }

    @Test
    fun job25_anInvoiceIsSentByEmail() {
        val document = Screens.open(signIn(), R.id.menu_sales, "SI-1")
        Screens.sheetOption(document, "Fab email")
        val email = Screens.next()
        // The subject and the message, typed as a user does.
        for (box in Screens.fields(email.window.decorView).filter { it.text.isNullOrEmpty() }) {
            box.requestFocus()
            box.setText("Invoice SI-1")
            box.clearFocus()
        }
        Screens.idle()
        Screens.tapAction(email, R.id.action_send)
        Screens.idle(100)
        val sent = server.list(businessId, "emails").single()
        assertEquals("SI1", sent.get("artefact_id").asString)
        assertEquals("carl@example.com", sent.get("to").asString)
        // The sent email closes its screen as done, not as cancelled.
        assertEquals(Activity.RESULT_OK, shadowOf(email).resultCode)
    }

    @Test
    fun job24_theInvoicePdfIsDownloadedOpenedAndMarkedSent() {
        // The device has an app that views PDFs.
        val viewer = ComponentName("com.example.pdf", "com.example.pdf.Viewer")
        shadowOf(Screens.app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(Screens.app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "application/pdf"))
        val document = Screens.open(signIn(), R.id.menu_sales, "SI-1")

        Screens.tapAction(document, R.id.action_download)
        answer(document, "documentMarkAsSentDialog", "Mark sent fem")
        Screens.await("the PDF handed to the system") { shadowOf(Screens.app).peekNextStartedActivity() != null }

        val view = shadowOf(Screens.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The file that the shared address names, in the app's download folder.
        val folder = Screens.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: Screens.app.filesDir
        val pdf = File(folder, view.data!!.lastPathSegment!!).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("SI-1"))
        Screens.await("the invoice marked sent") { server.list(businessId, "sales_invoices").single().get("sent")?.asBoolean == true }
    }

    @Test
    fun job26_anInvoiceIsVoidedWithItsReason() {
        val document = Screens.open(signIn(), R.id.menu_sales, "SI-1")
        Screens.sheetOption(document, "Fab void invoice")
        val void = Screens.next()
        // An empty reason is refused: the field shows its error and the form stays open for the reason.
        Screens.tapAction(void, R.id.action_save)
        Screens.idle()
        assertTrue(void.getString(R.string.field_is_required) in Screens.texts(void.window.decorView))

        Screens.type(void.window.decorView, "Raised in error")
        Screens.tapAction(void, R.id.action_save)
        Screens.idle(100)

        assertTrue(void.isFinishing)
        // The server voids it (a DELETE with the reason): it holds the invoice no more.
        assertEquals(emptyList<JsonObject>(), server.list(businessId, "sales_invoices"))
    }

    @Test
    fun job27_aDraftIsDeletedAndAQuickEntryIsViewed() {
        server.put(businessId, "sales_invoices", json("""{"id":"SI3","displayed_as":"SI-3","invoice_number":"SI-3","date":"2026-12-03",
            "due_date":"2026-12-31","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,"outstanding_amount":120.0,
            "status":{"id":"DRAFT","displayed_as":"Draft"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"invoice_lines":[]}"""))
        server.put(businessId, "sales_quick_entries", json("""{"id":"QE1","displayed_as":"QE-1","reference":"QE-1","date":"2026-12-04",
            "due_date":"2026-12-31","total_amount":64.0,"net_amount":53.33,"tax_amount":10.67,"outstanding_amount":64.0,"base_currency_outstanding_amount":64.0,
            "quick_entry_type":{"id":"INVOICE","displayed_as":"Invoice"},"status":{"id":"UNPAID","displayed_as":"Unpaid"},
            "contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"}}"""))
        val main = signIn()

        // The draft's edit screen deletes it, once confirmed.
        val document = Screens.open(main, R.id.menu_sales, "SI-3")
        Screens.tapAction(document, R.id.action_edit)
        val form = Screens.next()
        Screens.click(form, "Draft delete invoice")
        answer(form, "confirmDeleteDialog", "Ok")
        Screens.idle(100)
        assertEquals(listOf("SI1"), server.list(businessId, "sales_invoices").map { it.get("id").asString })

        // The sales page lists the quick entry at its total; it opens in its own viewer, with its total and amount due.
        assertTrue(Screens.texts(main.window.decorView).contains("£64.00"))
        Screens.click(main, "Purchase quick entry prefix")
        val entry = Screens.next()
        assertEquals("ViewQuickEntryActivity", entry.javaClass.simpleName)
        assertTrue(Screens.texts(entry.window.decorView).containsAll(listOf("QE-1", "Carl Ltd", "£64.00", "Amount due £64.00")))
    }

    /** The page's filter action; the option picked on the filter screen is applied. */
    private fun filter(main: MainActivity, option: String) {
        shadowOf(main).clickMenuItem(1)
        Screens.idle()
        // Android hands the filter screen a parcelled copy of the page's filter, not the page's own.
        shadowOf(Screens.app).peekNextStartedActivity().run { putExtra("DocumentsFilter", getParcelableExtra<DocumentFilter>("DocumentsFilter")?.copy()) }
        val filter = Screens.next()
        Screens.click(filter, option)
        Screens.tapAction(filter, R.id.action_save)
        back(filter, main)
    }

    @Test
    fun job15_aStatusFilterNarrowsTheInvoicesAndTheQuotes() {
        server.put(businessId, "sales_invoices", json("""{"id":"SI2","displayed_as":"SI-2","invoice_number":"SI-2","date":"2026-12-02",
            "due_date":"2026-12-31","total_amount":60.0,"net_amount":50.0,"tax_amount":10.0,"outstanding_amount":0.0,
            "status":{"id":"PAID","displayed_as":"Paid"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"invoice_lines":[]}"""))
        for ((id, status) in listOf("Q1" to "DRAFT", "Q2" to "DECLINED")) {
            server.put(businessId, "sales_quotes", json("""{"id":"$id","displayed_as":"SQ-$id","quote_number":"SQ-$id",
                "date":"2026-12-03","expiry_date":"2027-01-03","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,
                "status":{"id":"$status","displayed_as":"$status"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"quote_lines":[]}"""))
        }
        val main = signIn()

        // With no filter on, neither the purchases nor the sales list shows the filter banner.
        for (page in listOf(R.id.menu_purchase, R.id.menu_sales)) {
            main.onNavigationItemSelected(main.navigationView.menu.findItem(page))
            Screens.idle()
            assertTrue("banner shown", !main.findViewById<View>(R.id.activeFilters).isShown)
        }
        filter(main, "Paid status masc")
        val invoices = Screens.texts(main.window.decorView)
        assertTrue(invoices.toString(), "SI-2" in invoices && "SI-1" !in invoices)
        // The banner's close button shows, and tapping it clears the filter.
        val close = main.findViewById<View>(R.id.transaction_active_filters_close_btn)
        assertTrue("close is ${close.width}x${close.height}", close.isShown && close.height > 0)
        Screens.tap(close)
        assertTrue(Screens.texts(main.window.decorView).containsAll(listOf("SI-1", "SI-2")))

        main.onNavigationItemSelected(main.navigationView.menu.findItem(R.id.menu_sales_quotes))
        Screens.idle()
        filter(main, "Declined masc")
        val quotes = Screens.texts(main.window.decorView)
        assertTrue(quotes.toString(), "SQ-Q2" in quotes && "SQ-Q1" !in quotes)
    }

    @Test
    fun job21_anInvoiceLineIsViewedAndEdited() {
        // A VAT-registered business: its lines carry their rate and tax.
        server.put(businessId, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,
            "base_currency":{"id":"GBP","displayed_as":"GBP"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        val document = Screens.open(signIn(), R.id.menu_sales, "SI-1")

        // The line of the document screen opens its detail, with its description and VAT.
        Screens.click(document, "Quantity short: 1 x £100.00")
        val item = Screens.next()
        assertEquals("ViewDocumentItemActivity", item.javaClass.simpleName)
        assertTrue(Screens.texts(item.window.decorView).containsAll(listOf("Consulting", "Standard 20%", "£20.00")))

        // On the edit screen the line's options edit it: a new price per unit.
        Screens.tapAction(document, R.id.action_edit)
        val form = Screens.next() as FragmentActivity
        fun rows(view: View): List<LoadedLineItemDataView> = when (view) {
            is LoadedLineItemDataView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        Screens.tap(rows(form.window.decorView).first { "Consulting" in Screens.texts(it) }.optionsButton)
        val options = form.supportFragmentManager.findFragmentByTag("Line Item Option") as DialogFragment
        Screens.tap(options.requireDialog().findViewById(R.id.edit))
        val line = Screens.next()
        assertEquals("CreateLineItemActivity", line.javaClass.simpleName)
        Screens.type(Screens.find(line, "100.00"), "150.00")
        Screens.click(line, "Save")
        back(line, form)

        val row = rows(form.window.decorView).first { "Consulting" in Screens.texts(it) }
        assertEquals(listOf("Consulting", "1", "Standard 20%", "£180.00"), Screens.texts(row))

        // Saved, the server's invoice line has the new price and the edit screen closes.
        Screens.tapAction(form, R.id.action_save)
        val saved = server.list(businessId, "sales_invoices").single().getAsJsonArray("invoice_lines").single().asJsonObject
        assertEquals(150.0, saved.get("unit_price").asDouble, 0.0)
        assertEquals("GB_STANDARD", saved.get("tax_rate_id").asString)
        assertTrue(form.isFinishing)
    }

    @Test
    fun job23_theTaxBreakdownIsViewedAndTheInvoiceCopied() {
        // A VAT-registered business: the copy's line carries its rate.
        server.put(businessId, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,
            "base_currency":{"id":"GBP","displayed_as":"GBP"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        val main = signIn()
        val document = Screens.open(main, R.id.menu_sales, "SI-1")

        // The VAT row of the totals opens the breakdown: the rate's line with its net and VAT.
        Screens.click(document, "Vat")
        val breakdown = Screens.next()
        assertEquals(listOf("£100.00", "Net", "Standard 20%", "£20.00", "Vat"), Screens.texts(breakdown.window.decorView).drop(1))
        breakdown.onBackPressed()
        back(breakdown, document)

        // The copy's form holds the invoice's customer and line; saved, the server has a second invoice with that line.
        Screens.sheetOption(document, "Fab copy sales invoice")
        val form = Screens.next()
        assertTrue(Screens.texts(form.window.decorView).containsAll(listOf("Carl Ltd", "Consulting", "£100.00")))
        Screens.tapAction(form, R.id.action_save)
        Screens.idle(100)
        val copy = server.list(businessId, "sales_invoices").single { it.get("id").asString != "SI1" }
        assertEquals("C1", copy.get("contact_id").asString)
        val line = copy.getAsJsonArray("invoice_lines").single().asJsonObject
        assertEquals(listOf("Consulting", "L4000", "1.0", "100.0"),
            listOf("description", "ledger_account_id", "quantity", "unit_price").map { line.get(it).asString })
        // The copy, made in the app, has its breakdown too: the server's analysis of its lines.
        Screens.click(Screens.open(main, R.id.menu_sales, "SI-2"), "Vat")
        assertEquals(listOf("£100.00", "Net", "Standard 20%", "£20.00", "Vat"), Screens.texts(Screens.next().window.decorView).drop(1))
    }

    @Test
    fun job22_aFrenchCustomersRegionIsTypedAndUploaded() {
        // A VAT-registered Spanish business's French customer; the line's account and rate.
        val business = server.signUp("eva@example.com", "Eva", "ES")[1]
        server.put(business, "countries", json("""{"id":"FR","displayed_as":"France"}"""))
        Screens.seedSpanishSales(server, business)
        server.put(business, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,
            "base_currency":{"id":"EUR","displayed_as":"EUR"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        server.put(business, "contacts", json("""{"id":"C3","displayed_as":"Marie SARL (MARIE)","name":"Marie SARL","reference":"MARIE",
            "contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,"main_address":{"id":"A3",
            "address_line_1":"3 Rue de Rivoli","city":"Paris","postal_code":"75001","country":{"id":"FR","displayed_as":"France"}}}"""))
        Screens.onWifi()
        val main = Screens.signIn(server, "eva@example.com", Country.Code.ES) as MainActivity
        Screens.sheetOption(main, "Title sales invoice")
        val form = Screens.next() as CreateDocumentActivity
        Screens.fillDocument(form, "Select or add customer", "Marie SARL", "Consulting", "100.00")

        // A French address has no region picker: its region is typed in the field under the city.
        Screens.click(form, "Address label main address")
        val address = Screens.next() as EditDocumentAddressActivity
        assertEquals(View.GONE, address.binding.secondSelectField.visibility)
        Screens.type(Screens.fields(address.window.decorView)[3], "Ile-de-France")
        address.onBackPressed()
        Screens.finish(address, form)
        assertTrue(Screens.texts(form.window.decorView).contains("3 Rue de Rivoli, 75001, Paris, Ile-de-France, France"))
        // Carriage of 18.75 at the first carriage rate, General 21%.
        Screens.tap(form.binding.carriageView.getChildAt(0))
        val carriage = Screens.next() as EditDocumentCarriageActivity
        Screens.type(carriage.binding.amountField, "18.75")
        Screens.tapAction(carriage, R.id.action_save)
        Screens.finish(carriage, form)
        Screens.click(form, "Save")
        Screens.idle(100)
        val uploaded = server.list(business, "sales_invoices").single()
        assertEquals("Ile-de-France", uploaded.getAsJsonObject("main_address").get("region").asString)
        // The server's totals hold the carriage and its tax (100.00 + 21.00 + 18.75 + 3.94), as the invoice's view does,
        // with its Carriage and Subtotal rows.
        assertEquals(3.94 to 143.69, uploaded.get("shipping_tax_amount").asDouble to uploaded.get("total_amount").asDouble)
        val view = Screens.open(main, R.id.menu_sales, "SI-1")
        assertTrue(Screens.texts(view.window.decorView).containsAll(listOf("€24.94", "€143.69")))
        for (row in listOf("Carriage", "Subtotal")) assertTrue(row, Screens.find(view, row).height > 0)
        assertTrue(Screens.texts(view.window.decorView).containsAll(listOf("€18.75", "€118.75")))
    }
}
