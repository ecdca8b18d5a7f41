/*
 * Drives the corrective-invoice flows end to end on Robolectric against an in-process accounting
 * server. The server is created with each test instance and stopped after each test. Each test
 * puts contacts and invoices on the server as JSON, signs in, walks the screens through the
 * Screens helpers, and then asserts on the JSON body the server recorded. The looper is paused, so
 * each save is followed by Screens.idle before the server is read. Earlier corrections are seeded
 * with ids starting CI, which keeps them apart from the one the app uploads.
 */
package com.zenvonor.accounting.docs

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsActivity
import com.zenvonor.accounting.documents.invoices.screens.SalesInvoiceEmptyStateActivity
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.screens.picker.salesinvoices.SalesInvoicePickerActivity
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.start.Screens.fields
import com.zenvonor.accounting.start.Screens.finish
import com.zenvonor.accounting.start.Screens.json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/**
 * Documents' job 20 on the server stand-in: a Spanish business corrects a sales invoice from the
 * invoice's edit options (a line and a reason picked), the corrective invoice is uploaded, and
 * the invoice's corrections open; from the create sheet, the invoice to correct is picked first
 * (with none, the empty state offers a new invoice).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CorrectiveInvoiceJobTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server; the
     * teardown stops it.
     */
    private val server: AccountingServer = Screens.startServer()
    /**
     * signUp returns an array; element 1 is the business id that every put and list call below is
     * scoped to.
     */
    private val businessId = server.signUp("eva@example.com", "Eva", "ES")[1]

    @After
    fun stop() = server.stop()

    /** The business's customer and its invoice SI-1 (a line of 100.00 at 21%). */
    private fun seedInvoice() {
        // The common Spanish sales data go in first; the contact and invoice added after them
        // refer to other rows by id only.
        Screens.seedSpanishSales(server, businessId)
        server.put(businessId, "contacts", json("""{"id":"C1","displayed_as":"Carla SL (CARLA)","name":"Carla SL","reference":"CARLA",
            "contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,
            "main_address":{"id":"A1","displayed_as":"Calle Mayor 1","address_line_1":"Calle Mayor 1","city":"Madrid","postal_code":"28001",
            "country":{"id":"ES","displayed_as":"Spain"}}}"""))
        // The amounts agree with one another: net 100.0 at 21% gives 21.0 tax and a total of
        // 121.0, all still outstanding.
        server.put(businessId, "sales_invoices", json("""{"id":"SI1","displayed_as":"SI-1","invoice_number":"SI-1","date":"2026-12-10",
            "due_date":"2026-12-31","total_amount":121.0,"net_amount":100.0,"tax_amount":21.0,"amount_outstanding":121.0,
            "status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"C1","displayed_as":"Carla SL (CARLA)"},
            "contact_name":"Carla SL","invoice_lines":[{"id":"IL1","displayed_as":"Consulting","description":"Consulting",
            "ledger_account":{"id":"L7000","displayed_as":"Ventas (700)"},"quantity":1.0,"unit_price":100.0,"net_amount":100.0,
            "tax_rate":{"id":"ES_STANDARD","displayed_as":"General 21%"},"tax_amount":21.0,"total_amount":121.0}]}"""))
    }

    /**
     * On the corrective invoice's form: a line of this price and the reason, then save; what the
     * server got. With [saveFirst], a save before the reason is picked is refused first. The
     * [details] are typed in the form's Details field.
     */
    private fun saveCorrective(form: CreateDocumentActivity, price: String = "100.00", reason: String = "R2", saveFirst: Boolean = false, details: String = " "): JsonObject {
        // Opens the line editor; Screens.next returns the activity that was just started.
        Screens.click(form, "Add item*")
        val line = Screens.next()
        // fields lists the editor's inputs in order; index 0 takes the description and index 2 the
        // unit price.
        val inputs = fields(line.window.decorView)
        Screens.type(inputs[0], "Refund")
        Screens.type(inputs[2], price)
        Screens.click(line, "Save")
        // Closes the line editor and returns to the form, so the new line appears there.
        finish(line, form)
        // With saveFirst, Save is pressed before any reason is chosen. No new corrective may reach
        // the server, the reason field must show its error, and the form must stay open.
        if (saveFirst) {
            Screens.click(form, "Save")
            Screens.idle(100)
            // Only rows whose id does not start with CI are new, since the seeded earlier
            // corrections use that prefix.
            assertTrue(server.list(businessId, "sales_corrective_invoices").none { !it.get("id").asString.startsWith("CI") })
            assertTrue(form.binding.itemSelectField.error && form.binding.itemSelectField.showError && !form.isFinishing)
        }
        Screens.tap(form.binding.itemSelectField)
        val reasons = Screens.next()
        // Each reason once (the reasons are downloaded again on each refresh).
        assertEquals(listOf("Reason", "R1", "R2", "R3", "R4", "R5"), Screens.texts(reasons.window.decorView))
        // The reason is picked by its visible text.
        Screens.click(reasons, reason)
        finish(reasons, form)
        // The default single space covers the blank case; the first test then expects no details
        // key in the uploaded JSON.
        Screens.type(form.binding.inputField, details)
        Screens.click(form, "Save")
        Screens.idle(100)
        // single fails when no new corrective or more than one was uploaded, so a duplicate save
        // breaks every caller.
        return server.list(businessId, "sales_corrective_invoices").single { !it.get("id").asString.startsWith("CI") }
    }

    @Test
    fun job20_aSpanishInvoiceIsCorrectedAndItsCorrectionsOpen() {
        seedInvoice()
        // Two earlier corrections of the invoice.
        for (n in 1..2) server.put(businessId, "sales_corrective_invoices", json("""{"id":"CI$n","displayed_as":"SCI-$n","invoice_number":"SCI-$n",
            "date":"2026-12-01","due_date":"2026-12-31","total_amount":-12.1,"net_amount":-10.0,"tax_amount":-2.1,"amount_outstanding":-12.1,
            "status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"C1","displayed_as":"Carla SL (CARLA)"},"contact_name":"Carla SL",
            "original_invoice":{"id":"SI1","displayed_as":"SI-1"},"corrective_reason_code":{"id":"R1","displayed_as":"R1"},
            "invoice_lines":[]}"""))
        // Sets the network state before sign-in.
        Screens.onWifi()
        val main = Screens.signIn(server, "eva@example.com", Country.Code.ES) as MainActivity
        val document = Screens.open(main, R.id.menu_sales, "SI-1")
        // Editing a Spanish invoice offers a corrective invoice instead.
        Screens.tapAction(document, R.id.action_edit)
        // The edit action shows a dialog fragment under the tag editInvoiceOptionsDialog; it is
        // found by that tag so its corrective-invoice option can be tapped.
        val sheet = (document as FragmentActivity).supportFragmentManager.findFragmentByTag("editInvoiceOptionsDialog") as DialogFragment
        Screens.tap(sheet.requireDialog().findViewById(R.id.bottomSheetNewCorrectiveInvoice))
        val form = Screens.next() as CreateDocumentActivity
        val sent = saveCorrective(form)
        // original_artefact_id carries the corrected invoice's id (SI1), not its number.
        assertEquals("SI1", sent.get("original_artefact_id").asString)
        assertEquals("R2", sent.get("corrective_reason_code_id").asString)
        // Blank details are not sent.
        assertFalse(sent.has("details"))
        assertEquals("Refund", sent.getAsJsonArray("invoice_lines").single().asJsonObject.get("description").asString)
        // The invoice has several corrections: its corrections link opens their list.
        finish(form, document)
        // The link is found by its full text, which includes a count.
        Screens.click(document, "Corrective invoice details title several 2")
        val corrections = Screens.next() as ViewCorrectionsActivity
        assertEquals(View.VISIBLE, corrections.binding.documentCorrectionsContainer.visibility)
    }

    @Test
    fun job20_theCreateSheetsCorrectiveInvoicePicksTheInvoiceItCorrects() {
        seedInvoice()
        Screens.onWifi()
        val main = Screens.signIn(server, "eva@example.com", Country.Code.ES) as MainActivity
        // The corrective is started from the create sheet by its label text, without first opening
        // a document.
        Screens.sheetOption(main, main.getString(R.string.title_corrective_sales_invoice))
        val picker = Screens.next() as SalesInvoicePickerActivity
        Screens.click(picker, "SI-1")
        finish(picker, main)
        // A correction that lowers the invoice: a negative line.
        val form = Screens.next() as CreateDocumentActivity
        // The form opens with the picked invoice already shown in its select field.
        assertEquals(listOf("Original invoice", "SI-1"), Screens.texts(form.binding.selectField))
        // A save before the reason is picked is refused, and the reason picked then is kept.
        val sent = saveCorrective(form, "-15.00", "R1", saveFirst = true, details = "Two sheets broken")
        // The negative line is shown as -€15.00 on the form, and the form has closed after the
        // save.
        assertTrue(Screens.texts(form.window.decorView).contains("-€15.00") && form.isFinishing)
        assertEquals("SI1", sent.get("original_artefact_id").asString)
        assertEquals("R1", sent.get("corrective_reason_code_id").asString)
        assertEquals("Two sheets broken", sent.get("details").asString)
        // A delta of 0.0 requires the unit price to be exactly -15.0.
        assertEquals(-15.0, sent.getAsJsonArray("invoice_lines").single().asJsonObject.get("unit_price").asDouble, 0.0)
        // The Sales list shows the corrective with its total (-15.00 at 21%), and the invoice's view links to it.
        val invoice = Screens.open(main, R.id.menu_sales, "SI-1")
        // −15.00 net at 21% adds −3.15 tax, so the Sales list shows −€18.15. The screen texts are
        // passed as the message, so a failure prints what was shown.
        assertTrue(Screens.texts(main.window.decorView).toString(), "-€18.15" in Screens.texts(main.window.decorView))
        assertTrue(Screens.texts(invoice.window.decorView).toString(), "Corrective invoice details title SCI-1" in Screens.texts(invoice.window.decorView))
        // The server names the invoice it corrects, and the corrective's view shows it, labelled, with its reason and details.
        val answered = server.list(businessId, "sales_corrective_invoices").single { !it.get("id").asString.startsWith("CI") }
        // The recorded number and date are joined into one string, so a single assertion covers
        // both fields the server added.
        assertEquals("SI-1 2026-12-10", answered.get("original_invoice_number").asString + " " + answered.get("original_invoice_date").asString)
        Screens.click(invoice, "Corrective invoice details title SCI-1")
        val corrective = Screens.next()
        val shown = Screens.texts(corrective.window.decorView)
        // containsAll checks the labelled lines in any order; the invoice date appears in a long
        // month format, not as it was sent.
        assertTrue(shown.toString(), shown.containsAll(listOf("Original invoice SI-1", "Reason R1", "Original invoice date Dec 10, 2026", "Details Two sheets broken")))
    }

    @Test
    fun job20_aPurchaseCorrectiveKeepsItsDetails() {
        Screens.seedSpanishSales(server, businessId)
        // An expense ledger account and a supplier contact are added for the purchase flow.
        server.put(businessId, "ledger_accounts", json("""{"id":"L6000","displayed_as":"Compras (600)","display_name":"Compras","nominal_code":600,
            "ledger_account_type":{"id":"DIRECT_EXPENSES","displayed_as":"Direct expenses"},"visible_in_expenses":true,"fixed_tax_rate":false}"""))
        server.put(businessId, "contacts", json("""{"id":"S1","displayed_as":"Sam SL (SAM)","name":"Sam SL","reference":"SAM",
            "contact_types":[{"id":"VENDOR","displayed_as":"Supplier"}],"is_active":true}"""))
        server.put(businessId, "purchase_invoices", json("""{"id":"PI1","displayed_as":"PI-1","vendor_reference":"PI-1","date":"2026-12-10",
            "due_date":"2026-12-31","total_amount":121.0,"net_amount":100.0,"tax_amount":21.0,"outstanding_amount":121.0,
            "status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"S1","displayed_as":"Sam SL (SAM)"},"invoice_lines":[]}"""))
        Screens.onWifi()
        val main = Screens.signIn(server, "eva@example.com", Country.Code.ES) as MainActivity
        Screens.sheetOption(main, main.getString(R.string.title_corrective_purchase_invoice))
        val picker = Screens.next()
        // The purchase invoice is picked by its total as the picker shows it: 100.0 net plus 21.0
        // tax.
        Screens.click(picker, "€121.00")
        finish(picker, main)
        val form = Screens.next() as CreateDocumentActivity
        Screens.click(form, "Add item*")
        val line = Screens.next()
        Screens.type(fields(line.window.decorView)[0], "Refund")
        Screens.type(fields(line.window.decorView)[2], "-15.00")
        Screens.click(line, "Save")
        finish(line, form)
        Screens.type(form.binding.inputField, "Two sheets broken")
        Screens.click(form, "Save")
        Screens.idle(100)
        // single requires exactly one recorded purchase corrective, as none were seeded.
        assertEquals("Two sheets broken", server.list(businessId, "purchase_corrective_invoices").single().get("details").asString)
    }

    @Test
    fun job20_withNoInvoiceToCorrectTheEmptyStateOffersANewInvoice() {
        Screens.onWifi()
        val main = Screens.signIn(server, "eva@example.com", Country.Code.ES) as MainActivity
        Screens.sheetOption(main, main.getString(R.string.title_corrective_sales_invoice))
        // With no invoices stored, the sheet option opens the empty state instead of the picker.
        val empty = Screens.next() as SalesInvoiceEmptyStateActivity
        // This view is the empty state's action for starting a new invoice.
        Screens.tap(empty.binding.thirdView as View)
        finish(empty, main)
        val form = Screens.next() as CreateDocumentActivity
        // The extra read under this key names the document type the form creates.
        assertEquals("SALES_INVOICE", form.intent.getStringExtra("ark9op4sv8qrt1"))
    }
}
