/*
 * Drives the app's document screens under Robolectric against an in-process AccountingServer, then
 * checks what the server received through server.list or what a window shows through
 * Screens.texts. Each test instance starts its own server and signs up a GB business, and the
 * server is stopped after each test. signIn seeds the sales account, two tax rates and customer C1
 * before signing in, so tests put any other records they need before calling it. The helpers
 * chain: create opens a form from the create sheet, fillDocument also picks the contact and adds
 * one 100.00 line, and createDocument then saves and idles. With the looper paused, posted work
 * runs only when Screens.idle or Screens.await lets it.
 */
package com.zenvonor.accounting.docs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.data.FilterPreferenceStore
import app.document.filter.DocumentFilter
import app.options.ItemOptionsDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressActivity
import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageActivity
import com.zenvonor.accounting.documents.screens.filter.DocumentsFilterActivity
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.start.Screens.json
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/**
 * The documents' jobs from the main screen: a GB business (a Spanish one for carriage) whose server
 * holds a customer (with its address), a sales account and the tax rates; the user signs in and
 * works through the screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DocumentJobsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * business, and no records carry over between tests.
     */
    private val server: AccountingServer = Screens.startServer()
    /**
     * Element 1 of signUp's result is the business id that every put and list in this class is
     * scoped to.
     */
    private val businessId = server.signUp("ann@example.com", "Ann", "GB")[1]

    /**
     * Stops the server after every test, whether the test passed or failed.
     */
    @After
    fun stop() = server.stop()

    /**
     * The defaults target the GB business; the carriage test passes its Spanish business, its
     * e-mail and Country.Code.ES instead.
     */
    private fun signIn(email: String = "ann@example.com", business: String = businessId, country: Country.Code = Country.Code.GB): MainActivity {
        server.put(business, "ledger_accounts", json("""{"id":"L4000","displayed_as":"Sales (4000)","display_name":"Sales",
            "nominal_code":4000,"ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        // The rates of the business, which the server's tax determination gives a line (the first is the default).
        server.put(business, "tax_rates", json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        // The second rate is put after the standard one, and the VAT picker in the invoice test
        // expects them in that order: Standard 20% first, then Lower 5%.
        server.put(business, "tax_rates", json("""{"id":"GB_LOWER_5","displayed_as":"Lower 5%","name":"Lower","percentage":"5.0","is_visible":true}"""))
        // Customer C1 with a GB main address; tests assert "C1" as the uploaded contact_id.
        server.put(business, "contacts", json("""{"id":"C1","displayed_as":"Carl Ltd (CARL)","name":"Carl Ltd","reference":"CARL",
            "contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,
            "main_address":{"id":"A1","displayed_as":"1 High St","address_line_1":"1 High St","city":"Leeds","postal_code":"LS1 1AA",
            "country":{"id":"GB","displayed_as":"United Kingdom"}}}"""))
        // Called before signing in, so the sign-in runs with the device reported as on Wi-Fi.
        Screens.onWifi()
        // The cast holds because signing in lands on the main screen; a different first screen
        // would throw ClassCastException here.
        return Screens.signIn(server, email, country) as MainActivity
    }

    /** The create sheet of the main screen: its button, then the option. */
    private fun create(main: MainActivity, option: String): Activity {
        Screens.sheetOption(main, option)
        // Screens.next hands back the screen that the sheet option started, and callers cast it to
        // the form type they expect.
        return Screens.next()
    }

    /** A new document from the create sheet for the contact, with one line of 100.00, saved. */
    private fun createDocument(main: MainActivity, option: String, contact: String = "Carl Ltd",
                               pick: String = "Select or add customer"): CreateDocumentActivity {
        val form = fillDocument(main, option, contact, pick)
        Screens.click(form, "Save")
        // A save is always followed by idle(100) before the server is read back, giving the upload
        // time to land.
        Screens.idle(100)
        return form
    }

    /** A new document from the create sheet for the contact, with one line of 100.00, not saved yet. */
    private fun fillDocument(main: MainActivity, option: String, contact: String = "Carl Ltd",
                             pick: String = "Select or add customer"): CreateDocumentActivity {
        val form = create(main, option) as CreateDocumentActivity
        Screens.fillDocument(form, pick, contact, "Consulting", "100.00")
        return form
    }

    /** The form's row of the line, its options button, then its edit option: the line's screen. */
    private fun editLine(form: Activity, details: String): Activity {
        // Walks the view tree depth-first and collects every line row in child order; a row is
        // returned whole and its own children are not searched.
        fun rows(view: View): List<LoadedLineItemDataView> = (view as? LoadedLineItemDataView)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } }.orEmpty()
        // first throws NoSuchElementException if no row's texts include the given details, so a
        // missing line fails here.
        Screens.tap(rows(form.window.decorView).first { details in Screens.texts(it) }.optionsButton)
        // single() needs exactly one ItemOptionsDialog among the form's fragments; an options
        // dialog left over from an earlier tap would make this throw.
        val options = (form as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ItemOptionsDialog>().single()
        // The dialog's edit entry starts the line screen, which Screens.next returns.
        Screens.tap(options.requireDialog().findViewById(R.id.edit))
        return Screens.next()
    }

    @Test
    fun job16_aSalesInvoiceWithItsLinesQuantitiesAndRatesIsUploaded() {
        // A VAT-registered business.
        server.put(businessId, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,
            "base_currency":{"id":"GBP","displayed_as":"GBP"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        val main = signIn()
        val form = create(main, "Title sales invoice") as CreateDocumentActivity
        Screens.click(form, "Select or add customer")
        val contacts = Screens.next()
        Screens.click(contacts, "Carl Ltd")
        Screens.finish(contacts, form)
        // Two lines, typed as description, quantity and price per unit; the first at the lower rate from the VAT picker.
        for ((details, quantity, price) in listOf(Triple("Consulting", "3", "120.50"), Triple("Travel", "2", "7.25"))) {
            // The button's label carries an asterisk only while the form has no line, so the first
            // tap uses the starred text and the second the plain one.
            Screens.click(form, if (details == "Consulting") "Add item*" else "Add item")
            val line = Screens.next()
            // The line screen's text fields come in the order description, quantity, price per
            // unit.
            val inputs = Screens.fields(line.window.decorView)
            Screens.type(inputs[0], details)
            Screens.type(inputs[1], quantity)
            Screens.type(inputs[2], price)
            if (details == "Consulting") {
                Screens.click(line, "Vat")
                val rates = Screens.next()
                // The picker shows its title, then the rates in the order signIn put them.
                assertEquals(listOf("Vat", "Standard 20%", "Lower 5%"), Screens.texts(rates.window.decorView))
                Screens.click(rates, "Lower 5%")
                // Screens.finish hands the picked rate back to the line screen before it
                // continues.
                Screens.finish(rates, line)
            }
            Screens.click(line, "Save")
            Screens.finish(line, form)
        }
        // The rows and totals: 3 x 120.50 at 5% and 2 x 7.25 at 20%.
        val shown = Screens.texts(form.window.decorView)
        // Net is 3 x 120.50 = 361.50 plus 2 x 7.25 = 14.50, giving 376.00; VAT is 361.50 x 5% =
        // 18.075 plus 14.50 x 20% = 2.90, giving 20.975, shown as 20.98; the total is 396.98.
        assertTrue(shown.toString(), shown.containsAll(listOf("£376.00", "£20.98", "£396.98")))
        // Each row shows its description, quantity, rate and gross: 361.50 + 18.08 = 379.58 for
        // the first line and 14.50 + 2.90 = 17.40 for the second.
        assertEquals(listOf("Consulting", "3", "Lower 5%", "£379.58", "Travel", "2", "Standard 20%", "£17.40"),
            Screens.texts(form.binding.summaryLayout))
        // The line opened again shows its quantity and keeps its rate.
        val edit = editLine(form, "Consulting")
        // A quantity typed as "3" comes back with two decimals, as "3.00".
        assertEquals("3.00", Screens.fields(edit.window.decorView)[1].text.toString())
        assertEquals("Lower 5%", Screens.texts(edit.window.decorView).last())
        Screens.click(edit, "Save")
        Screens.finish(edit, form)
        Screens.click(form, "Save")
        Screens.idle(100)

        val uploaded = server.list(businessId, "sales_invoices").single()
        assertEquals("C1", uploaded.get("contact_id").asString)
        val lines = uploaded.getAsJsonArray("invoice_lines").map { it.asJsonObject }
        // The server holds numbers, so asString renders quantity 3 as "3.0" and the price 120.50
        // as "120.5".
        assertEquals(listOf("Consulting 3.0 120.5 GB_LOWER_5", "Travel 2.0 7.25 GB_STANDARD"), lines.map { line ->
            listOf("description", "quantity", "unit_price", "tax_rate_id").joinToString(" ") { line.get(it).asString } })
        // The server's answer (its number) is stored and listed.
        page(main, R.id.menu_sales)
        // The number SI-1 comes from the server's reply to the upload, so this polls until the
        // sales page lists it.
        Screens.await("SI-1 on the sales page") { Screens.texts(main.window.decorView).contains("SI-1") }
    }

    @Test
    fun job22_theInvoicesAddressDeliveryAndCarriageAreUploaded() {
        // Carriage is offered to Spanish businesses; this customer is in the US, whose regions are picked.
        val business = server.signUp("eva@example.com", "Eva", "ES")[1]
        // Putting the US and one of its regions on the server lets the address screen show a
        // region picker with that entry.
        server.put(business, "countries", json("""{"id":"US","displayed_as":"United States"}"""))
        server.put(business, "address_regions", json("""{"id":"US-NY","displayed_as":"New York"}"""))
        server.put(business, "contacts", json("""{"id":"C2","displayed_as":"Dan Inc (DAN)","name":"Dan Inc","reference":"DAN",
            "contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true,
            "main_address":{"id":"A2","displayed_as":"5 Main St","address_line_1":"5 Main St","city":"Buffalo","postal_code":"14201",
            "country":{"id":"US","displayed_as":"United States"}}}"""))
        val main = signIn("eva@example.com", business, Country.Code.ES)
        // The business has no address yet, so the start asks for its tax profile.
        Screens.nextOf("TaxProfileSpainActivity")
        // fillDocument passes the default customer picker label while choosing the US customer Dan
        // Inc.
        val form = fillDocument(main, "Title sales invoice", "Dan Inc")
        // The invoice's address: the street changed and the region picked on the address screen.
        Screens.click(form, "Address label main address")
        val address = Screens.next() as EditDocumentAddressActivity
        // Field 0 is the first address line; the test overwrites the street that came from the
        // contact.
        Screens.type(Screens.fields(address.window.decorView)[0], "2 Low Rd")
        // No screen has started yet: typing in the address does not open the region picker, and
        // only the tap below does.
        assertEquals(null, shadowOf(address).peekNextStartedActivity()) // the region picker waits for the field's tap
        Screens.tap(address.binding.secondSelectField)
        val regions = Screens.next()
        Screens.click(regions, "New York")
        Screens.finish(regions, address)
        // Backing out of the address screen is what returns its edits to the form, which
        // Screens.finish then delivers.
        address.onBackPressed()
        Screens.finish(address, form)
        // The delivery address: a custom one, typed on the delivery screen.
        Screens.click(form, "Address label delivery address")
        val delivery = Screens.next() as EditDocumentAddressActivity
        // The check field turns the delivery address into a custom one, whose fields are then
        // typed into.
        Screens.tap(delivery.binding.firstCheckField)
        Screens.type(Screens.fields(delivery.window.decorView)[0], "9 Dock Lane")
        // Field 2 is the city, as the uploaded "Hull" under city confirms.
        Screens.type(Screens.fields(delivery.window.decorView)[2], "Hull")
        delivery.onBackPressed()
        Screens.finish(delivery, form)
        // The carriage: its net amount (the business charges no tax, so the screen asks no rate).
        Screens.tap(form.binding.carriageView.getChildAt(0))
        val carriage = Screens.next() as EditDocumentCarriageActivity
        // Only a net amount is typed; the assertion below reads it back as shipping_net_amount.
        Screens.type(carriage.binding.amountField, "15.00")
        Screens.tapAction(carriage, R.id.action_save)
        Screens.finish(carriage, form)
        Screens.click(form, "Save")
        Screens.idle(100)

        val uploaded = server.list(business, "sales_invoices").single()
        assertEquals("2 Low Rd", uploaded.getAsJsonObject("main_address").get("address_line_1").asString)
        assertEquals("Buffalo", uploaded.getAsJsonObject("main_address").get("city").asString)
        assertEquals("US-NY", uploaded.getAsJsonObject("main_address").get("region").asString)
        assertEquals("9 Dock Lane", uploaded.getAsJsonObject("delivery_address").get("address_line_1").asString)
        assertEquals("Hull", uploaded.getAsJsonObject("delivery_address").get("city").asString)
        assertEquals(15.0, uploaded.get("shipping_net_amount").asDouble, 0.001)
    }

    /** A drawer page of the main screen. */
    private fun page(main: MainActivity, menuId: Int) {
        // Calls the drawer's selection handler directly with the menu item, rather than opening
        // the drawer, then idles so the page loads.
        main.onNavigationItemSelected(main.navigationView.menu.findItem(menuId))
        Screens.idle()
    }

    /** An invoice of the customer that the server holds (the first download stores it). */
    private fun seedInvoice(due: String = "2026-12-31") = server.put(businessId, "sales_invoices", json("""{"id":"si1","displayed_as":"SI-1","invoice_number":"SI-1",
        "date":"2026-12-01","due_date":"$due","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,"outstanding_amount":120.0,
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
        // Passing the shown texts as the assertion message lists everything on screen if the check
        // fails.
        assertTrue(shown.toString(), shown.contains("SI-1"))
        assertTrue(shown.toString(), shown.contains("£120.00"))
    }

    @Test
    fun job23_anInvoiceOpensFromTheListWithItsLines() {
        seedInvoice()
        val main = signIn()
        page(main, R.id.menu_sales)

        Screens.click(main, "SI-1")
        val document = Screens.next()

        val shown = Screens.texts(document.window.decorView)
        // The class is compared by simple name, so this file needs no import of the viewer.
        assertEquals("ViewDocumentActivity", document.javaClass.simpleName)
        assertTrue(shown.toString(), shown.containsAll(listOf("Carl Ltd", "Quantity short: 1 x £100.00")))
    }

    @Test
    fun job16_anEditedInvoiceKeepsItsOwnDueDate() {
        // The seeded due date is one the form would only keep by reading it from the invoice, so
        // the assertion below shows an edit round-trip does not replace it.
        seedInvoice(due = "2027-02-15")
        val main = signIn()
        page(main, R.id.menu_sales)
        Screens.click(main, "SI-1")
        val view = Screens.next()

        Screens.tapAction(view, R.id.action_edit)
        val form = Screens.next()
        Screens.click(form, "Save")
        Screens.idle(100)

        assertEquals("2027-02-15", server.list(businessId, "sales_invoices").single().get("due_date").asString)
    }

    @Test
    fun job16_aZeroTotalInvoiceIsUploadedOnlyOnceTheUserConfirmsIt() {
        // A single line priced 0.00 makes the document's total zero.
        val form = create(signIn(), "Title sales invoice") as CreateDocumentActivity
        Screens.fillDocument(form, "Select or add customer", "Carl Ltd", "Free sample", "0.00")
        Screens.click(form, "Save")
        Screens.idle(100)
        // The first save uploads nothing, because the form first asks for confirmation of the zero
        // total.
        assertEquals(emptyList<Any>(), server.list(businessId, "sales_invoices"))

        // The warning is found by its fragment tag; the cast fails if no such dialog is showing.
        val warning = form.supportFragmentManager.findFragmentByTag("documentZeroTotalDialog") as DialogFragment
        Screens.click(warning.requireDialog().window!!.decorView, "Save")
        Screens.idle(100)
        // Only the dialog's Save uploads, and the invoice then holds a total of 0.0.
        assertEquals(0.0, server.list(businessId, "sales_invoices").single().get("total_amount").asDouble, 0.001)
    }

    @Test
    fun job27_aQuickEntryInEurosShowsItsBaseCurrencyAmountsInPounds() {
        // A euro entry at exchange rate 1.25: its total of 80.00 gives a base-currency total of
        // 64.00, so seeing pound amounts proves the viewer shows the base_currency fields and not
        // the euro ones.
        server.put(businessId, "sales_quick_entries", json("""{"id":"QE1","displayed_as":"QE-1","reference":"QE-1","date":"2026-12-04",
            "due_date":"2026-12-31","currency":{"id":"EUR","displayed_as":"Euro"},"exchange_rate":1.25,"total_amount":80.0,"net_amount":66.67,
            "tax_amount":13.33,"outstanding_amount":80.0,"base_currency_total_amount":64.0,"base_currency_net_amount":53.33,
            "base_currency_tax_amount":10.67,"base_currency_outstanding_amount":64.0,
            "quick_entry_type":{"id":"INVOICE","displayed_as":"Invoice"},"status":{"id":"UNPAID","displayed_as":"Unpaid"},
            "contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"}}"""))
        val main = signIn()
        page(main, R.id.menu_sales)
        // The list row is found by the label text it shows, as it stands.
        Screens.click(main, "Purchase quick entry prefix")

        val shown = Screens.texts(Screens.next().window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("£64.00", "£53.33", "Amount due £64.00")))
    }

    @Test
    fun job13_thePurchasesPageListsThePurchaseInvoices() {
        // A VENDOR contact, so it belongs on the purchases side and is listed by name on that
        // page.
        server.put(businessId, "contacts", json("""{"id":"S1","displayed_as":"Sam Supplies (SAM)","name":"Sam Supplies","reference":"SAM",
            "contact_types":[{"id":"VENDOR","displayed_as":"Supplier"}],"is_active":true}"""))
        server.put(businessId, "purchase_invoices", json("""{"id":"pi1","displayed_as":"PI-7","vendor_reference":"PI-7",
            "date":"2026-12-02","due_date":"2026-12-31","total_amount":60.0,"net_amount":50.0,"tax_amount":10.0,"outstanding_amount":60.0,
            "status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"S1","displayed_as":"Sam Supplies (SAM)"},
            "invoice_lines":[{"id":"pl1","displayed_as":"Paper","description":"Paper","ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"},
            "quantity":1.0,"unit_price":50.0,"net_amount":50.0,"tax_amount":10.0,"total_amount":60.0}]}"""))
        val main = signIn()

        page(main, R.id.menu_purchase)

        val shown = Screens.texts(main.window.decorView)
        assertTrue(shown.toString(), shown.contains("Sam Supplies"))
        assertTrue(shown.toString(), shown.contains("£60.00"))
    }

    @Test
    fun job14_theQuotesPageListsTheQuotes() {
        server.put(businessId, "sales_quotes", json("""{"id":"q1","displayed_as":"SQ-3","quote_number":"SQ-3",
            "date":"2026-12-03","expiry_date":"2027-01-03","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,
            "status":{"id":"DRAFT","displayed_as":"Draft"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},
            "quote_lines":[{"id":"ql1","displayed_as":"Work","description":"Work","ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"},
            "quantity":1.0,"unit_price":100.0,"net_amount":100.0,"tax_amount":20.0,"total_amount":120.0}]}"""))
        val main = signIn()

        page(main, R.id.menu_sales_quotes)

        val shown = Screens.texts(main.window.decorView)
        assertTrue(shown.toString(), shown.contains("Carl Ltd"))
        assertTrue(shown.toString(), shown.contains("£120.00"))
    }

    @Test
    fun job15_theSavedDefaultOfThePurchasesFilterIsClearedAfterARotation() {
        val main = signIn()
        page(main, R.id.menu_purchase)
        // A saved default for purchase invoices that filters on Paid.
        val saved = DocumentFilter(InvoiceTypeFilter.PurchaseInvoice, documentFilterStatus = PaymentStatus2.Paid)
        val store = FilterPreferenceStore(main, 4)
        // Menu item 1 is the page's filter action; its intent is taken off the started-activity
        // queue so the filter screen can be built from it below.
        shadowOf(main).clickMenuItem(1)
        Screens.idle()
        val intent = shadowOf(Screens.app).nextStartedActivity
        // The default is stored under the tag the page put in the intent, scoped to this business,
        // just as the filter screen will look it up.
        store.setDocumentFilter(saved, intent.getStringExtra("DocumentsFilterTag"), businessId)

        // The screen is rotated, then the saved default is applied with its switch off.
        val filter = Robolectric.buildActivity(DocumentsFilterActivity::class.java, intent).setup().recreate().get()
        // A copy is applied with the default switch off, so the stored default must be reset
        // rather than kept.
        filter.applyFilter(saved.copy(), false)

        // After the rotation and the apply with the switch off, the stored status for purchase
        // invoices reads None.
        assertEquals(PaymentStatus2.None, store.getDocumentFilter(filter.documentsFilterTag, InvoiceTypeFilter.PurchaseInvoice, businessId).documentFilterStatus)
    }

    @Test
    fun job17_aPurchaseInvoiceFromTheCreateSheetIsUploadedAndListed() {
        server.put(businessId, "contacts", json("""{"id":"S1","displayed_as":"Sam Supplies (SAM)","name":"Sam Supplies","reference":"SAM",
            "contact_types":[{"id":"VENDOR","displayed_as":"Supplier"}],"is_active":true}"""))
        // A purchases account visible in expenses, so the purchase form has an account to put its
        // line on.
        server.put(businessId, "ledger_accounts", json("""{"id":"L5000","displayed_as":"Purchases (5000)","display_name":"Purchases",
            "nominal_code":5000,"ledger_account_type":{"id":"DIRECT_EXPENSES","displayed_as":"Direct expenses"},"visible_in_expenses":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        val main = signIn()

        // The supplier picker has its own label, passed in place of the customer one.
        createDocument(main, "Title purchase invoice", "Sam Supplies", "Select or add supplier")

        val uploaded = server.list(businessId, "purchase_invoices").single()
        assertEquals("S1", uploaded.get("contact_id").asString)
        // The uploaded total equals the one line's price of 100.00.
        assertEquals(100.0, uploaded.get("total_amount").asDouble, 0.001)
        page(main, R.id.menu_purchase)
        // Listed, and edited from the list: the document's edit action, its line's price, saved.
        Screens.click(main, "Sam Supplies")
        val view = Screens.next()
        Screens.tapAction(view, R.id.action_edit)
        val form = Screens.next()
        val line = editLine(form, "Consulting")
        // The price field is found by its current text, 100.00, rather than by position.
        Screens.type(Screens.fields(line.window.decorView).first { it.text.toString() == "100.00" }, "80.00")
        Screens.click(line, "Save")
        Screens.finish(line, form)
        Screens.click(form, "Save")
        Screens.idle(100)
        val edited = server.list(businessId, "purchase_invoices").single()
        // The edit replaces the single invoice on the server, which now totals 80.00.
        assertEquals(80.0, edited.get("total_amount").asDouble, 0.001)
    }

    @Test
    fun job18_aQuoteIsDeclinedMadePendingAgainAndConvertedToAnInvoice() {
        val main = signIn()
        createDocument(main, "Title quotes estimates")
        page(main, R.id.menu_sales_quotes)
        Screens.click(main, "Carl Ltd")
        val view = Screens.next()
        // Reads the status of the one quote on the server; single() fails if the quote was
        // duplicated instead of updated.
        fun status() = server.list(businessId, "sales_quotes").single().get("status_id").asString

        // Each sheet option changes the status on the server, checked after an idle.
        Screens.sheetOption(view, "Mark declined masc")
        Screens.idle(100)
        assertEquals("DECLINED", status())
        Screens.sheetOption(view, "Mark pending masc")
        Screens.idle(100)
        assertEquals("PENDING", status())

        Screens.sheetOption(view, "Fab convert quote to invoice")
        val form = Screens.next()
        Screens.click(form, "Save")
        Screens.idle(100)
        val invoice = server.list(businessId, "sales_invoices").single()
        assertEquals(100.0, invoice.get("total_amount").asDouble, 0.001)
        // The converted invoice points back at the quote through original_quote_estimate_id.
        assertEquals(server.list(businessId, "sales_quotes").single().get("id").asString, invoice.get("original_quote_estimate_id").asString)
    }

    @Test
    fun job19_aCreditNoteOnItsOwnAndOneFromAnInvoiceAreUploaded() {
        seedInvoice()
        val main = signIn()
        // A credit note made from the create sheet, not tied to any invoice.
        createDocument(main, "Title sales credit note")
        assertEquals("C1", server.list(businessId, "sales_credit_notes").single().get("contact_id").asString)

        page(main, R.id.menu_sales)
        Screens.click(main, "SI-1")
        val invoice = Screens.next()
        Screens.sheetOption(invoice, "Fab add credit note")
        val form = Screens.next()
        Screens.click(form, "Save")
        Screens.idle(100)
        // Two credit notes now exist; last() takes the one made from the invoice, which relies on
        // the server listing in the order created.
        val forInvoice = server.list(businessId, "sales_credit_notes").last()
        // The credit note made from the invoice carries the seeded invoice's id.
        assertEquals("si1", forInvoice.get("invoice_id").asString)
    }

    @Test
    fun job17_aSupplierWithNoAddressKeepsItsLinesRates() {
        // A VAT-registered business and a supplier with no address.
        server.put(businessId, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,
            "base_currency":{"id":"GBP","displayed_as":"GBP"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        server.put(businessId, "contacts", json("""{"id":"S2","displayed_as":"Quill Paper (QUILL)","name":"Quill Paper","reference":"QUILL",
            "contact_types":[{"id":"VENDOR","displayed_as":"Supplier"}],"is_active":true}"""))
        server.put(businessId, "ledger_accounts", json("""{"id":"L5000","displayed_as":"Purchases (5000)","display_name":"Purchases",
            "nominal_code":5000,"ledger_account_type":{"id":"DIRECT_EXPENSES","displayed_as":"Direct expenses"},"visible_in_expenses":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        val form = create(signIn(), "Title purchase invoice") as CreateDocumentActivity
        Screens.click(form, "Select or add supplier")
        val contacts = Screens.next()
        Screens.click(contacts, "Quill Paper")
        Screens.finish(contacts, form)
        // Two lines of 100.00, each at the rate picked on the line form.
        for ((details, rate) in listOf("Paper" to "Standard 20%", "Ink" to "Lower 5%")) {
            Screens.click(form, if (details == "Paper") "Add item*" else "Add item")
            val line = Screens.next()
            Screens.type(Screens.fields(line.window.decorView)[0], details)
            // Only description and price are typed; field 1, the quantity, keeps its default
            // value.
            Screens.type(Screens.fields(line.window.decorView)[2], "100.00")
            Screens.click(line, "Vat")
            val rates = Screens.next()
            Screens.click(rates, rate)
            Screens.finish(rates, line)
            Screens.click(line, "Save")
            Screens.finish(line, form)
        }
        Screens.click(form, "Save")
        Screens.idle(100)

        val lines = server.list(businessId, "purchase_invoices").single().getAsJsonArray("invoice_lines").map { it.asJsonObject }
        // get without asString keeps the JSON quotes on the rate id; tax is 100.00 x 20% = 20.0
        // and 100.00 x 5% = 5.0.
        assertEquals(listOf("Paper \"GB_STANDARD\" 20.0", "Ink \"GB_LOWER_5\" 5.0"), lines.map { line ->
            "${line.get("description").asString} ${line.get("tax_rate_id")} ${line.get("tax_amount")}" })
    }
}
