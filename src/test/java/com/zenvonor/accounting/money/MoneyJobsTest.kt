package com.zenvonor.accounting.money

import android.app.Activity
import android.view.View
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.start.Screens.json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** Job 34: the settings page's bank accounts: an account's detail shows its type and number; its edit screen stays open and shows the account's number in its field; add -> name, account number -> save: the server has the new one, with that number. */
    @Test
    fun job34_bankAccountEditedAndCreatedFromTheAccountsList() {
        seedAccounts()
        val main = Screens.signIn(server, EMAIL) as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_settings, 0)
        Screens.idle()
        main.findViewById<View>(R.id.settings_accounts).performClick()
        Screens.idle()
        val list = Screens.next()
        Screens.click(list, "Current")
        val detail = Screens.next()
        val shown = Screens.texts(detail.window.decorView)
        assertTrue(shown.toString(), "Checking" in shown && "12345678" in shown)
        Screens.tapAction(detail, R.id.action_save)
        val edit = Screens.next()
        assertFalse("the edit screen closed on opening", edit.isFinishing)
        assertEquals("12345678", numberBox(edit).text.toString())
        edit.onBackPressed()
        Screens.idle()
        assertTrue(Screens.texts(list.window.decorView).toString(), "Current" in Screens.texts(list.window.decorView))

        list.findViewById<View>(R.id.fab_sheet_group_fab).performClick()
        Screens.idle()
        val create = Screens.next()
        assertFalse("the create screen closed on opening", create.isFinishing)
        Screens.type(create.window.decorView, "Petty cash")
        Screens.type(numberBox(create), "87654321")
        shadowOf(create).clickMenuItem(R.id.action_contact_save)
        Screens.await("the server's new bank account") { server.list(businessId, "bank_accounts").size == 2 }
        val sent = server.list(businessId, "bank_accounts").map { it.getAsJsonObject("bank_account_details") }
            .single { it.get("account_name").asString == "Petty cash" }
        assertEquals("87654321", sent.get("account_number").asString)
    }

    /** Job 34: the accounts list's filter: "Inactive" saved (not as the default), then the filter opened again: it shows "Inactive" chosen, the list's filter. */
    @Test
    fun job34_theAccountFilterOpensOnTheListsFilter() {
        seedAccounts()
        val main = Screens.signIn(server, EMAIL) as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_settings, 0)
        Screens.idle()
        main.findViewById<View>(R.id.settings_accounts).performClick()
        Screens.idle()
        val list = Screens.next()
        Screens.tapAction(list, R.id.action_account_filter)
        val filter = Screens.next()
        Screens.click(filter, filter.getString(R.string.inactive_status_filter))
        Screens.tapAction(filter, R.id.action_save)
        Screens.finish(filter, list)
        Screens.tapAction(list, R.id.action_account_filter)
        val again = Screens.next()
        assertTrue("the list's filter is chosen", Screens.find(again, again.getString(R.string.inactive_status_filter)).isSelected)
    }

    /** The account form's box labelled as the account number (a GB business has its own). */
    private fun numberBox(form: Activity) = Screens.fields(form.window.decorView).single { it.hint == form.getString(R.string.account_number) }

    /** Job 30: money in from the main screen's create sheet -> the account and category it offers (each ledger account once, after the sign-in's two downloads), an amount -> save: the server has it, and the transactions page lists it. */
    @Test
    fun job30_moneyInFromTheCreateSheet() {
        seedAccounts()
        val main = Screens.signIn(server, EMAIL) as MainActivity
        Screens.await("the main screen's sync") { !main.isSyncInProgress() }
        val money = create(main, "Title other receipt")
        val form = (money as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity).binding
        Screens.tap(form.thirdSelectField)
        assertEquals(1, Screens.texts(Screens.next().window.decorView).count { it == "Other income (4900)" })
        Screens.type(form.secondCurrencyField, "25.00")
        shadowOf(money).clickMenuItem(R.id.action_save)
        Screens.await("the server's other_payments") { server.list(businessId, "other_payments").isNotEmpty() }
        val sent = server.list(businessId, "other_payments").single()
        assertEquals(25.0, sent.get("total_amount").asDouble, 0.001)
        // Listed on the transactions page, titled by its line's category, not by the line's id.
        val line = sent.getAsJsonArray("payment_lines")[0].asJsonObject.get("id").asString
        transactionsPage(main)
        Screens.await("the row") { "£25.00" in Screens.texts(main.window.decorView) }
        val listed = Screens.texts(main.window.decorView)
        assertTrue(listed.toString(), line !in listed && listed.count { it == "Other income (4900)" } == 2)
    }

    /** Job 31: a transfer from the create sheet, from the cash account (a deposit) to the bank account: the server has it, and the transactions page lists it with its amount. */
    @Test
    fun job31_bankDepositFromTheCreateSheet() {
        seedAccounts()
        server.put(businessId, "bank_accounts", json("""{"id":"a2","displayed_as":"Till","bank_account_type":{"id":"CASH_IN_HAND","displayed_as":"Cash in hand"},"bank_account_details":{"account_name":"Till"},"balance":0.0,"ledger_account":{"id":"la2","displayed_as":"Cash (1210)"}}"""))
        val main = Screens.signIn(server, EMAIL) as MainActivity
        val money = create(main, "Title transfer") as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
        pick(money, money.binding.secondSelectField, "Till")
        Screens.type(money.binding.currencyField, "40.00")
        Screens.tapAction(money, R.id.action_save)
        Screens.await("the server's bank_deposits") { server.list(businessId, "bank_deposits").isNotEmpty() }
        val sent = server.list(businessId, "bank_deposits").single()
        assertEquals("a2", sent.get("from_bank_account_id").asString)
        assertEquals("a1", sent.get("to_bank_account_id").asString)
        assertEquals(40.0, sent.get("cash_amount").asDouble, 0.001)
        transactionsPage(main)
        Screens.await("the deposit's row") { "£40.00" in Screens.texts(main.window.decorView) }
    }

    /** Job 28: the sales page's invoice -> its actions sheet's record payment -> save (refused while the amount is empty: the field shows its error, Save stays on): the server has the payment, allocated to the invoice, which has the rest outstanding. */
    @Test
    fun job28_paymentRecordedAgainstAnInvoice() {
        seedAccounts()
        seedInvoice()
        val main = Screens.signIn(server, EMAIL) as MainActivity
        Screens.onWifi()
        Screens.sheetOption(Screens.open(main, R.id.menu_sales, "SI-1"), "Fab record payment")
        val payment = Screens.next() as com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentActivity
        Screens.type(payment.binding.amountField, "")
        Screens.tapAction(payment, R.id.action_save)
        val shown = Screens.texts(payment.window.decorView)
        assertTrue(shown.toString(), payment.getString(R.string.field_amount_must_be_greater_than_0) in shown)
        Screens.type(payment.binding.amountField, "50.00")
        Screens.tapAction(payment, R.id.action_save)
        Screens.await("the server's contact_payments") { server.list(businessId, "contact_payments").isNotEmpty() }
        val sent = server.list(businessId, "contact_payments").single()
        assertEquals("CUSTOMER_RECEIPT", sent.get("transaction_type_id").asString)
        assertEquals("a1", sent.get("bank_account_id").asString)
        assertEquals(50.0, sent.get("total_amount").asDouble, 0.001)
        assertEquals("SI1", sent.getAsJsonArray("allocated_artefacts")[0].asJsonObject.get("artefact_id").asString)
        // The invoice, opened again from the sales page, has what is left to pay.
        val invoice = Screens.texts(Screens.open(main, R.id.menu_sales, "SI-1").window.decorView)
        assertTrue(invoice.toString(), invoice.any { "£70.00" in it })
    }

    /** Job 29: a customer's payment of the transactions page opens its view, with its amount, customer and invoice. */
    @Test
    fun job29_paymentViewed() {
        seedAccounts()
        seedInvoice()
        server.put(businessId, "contact_payments", json("""{"id":"CP1","displayed_as":"Paid in full","created_at":"2026-12-05T10:00:00Z","updated_at":"2026-12-05T10:00:00Z","transaction_type":{"id":"CUSTOMER_RECEIPT","displayed_as":"Customer receipt"},"date":"2026-12-05","contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"bank_account":{"id":"a1","displayed_as":"Current"},"total_amount":120.0,"reference":"Paid in full","allocated_artefacts":[{"id":"AA1","artefact":{"id":"SI1","displayed_as":"SI-1"},"amount":"120.0"}],"payment_method":{"id":"BANK_TRANSFER","displayed_as":"Bank transfer"}}"""))
        rowOpens("Paid in full", "ViewTalreLiaActivity", "£120.00", "Carl Ltd", "Current", "Paid in full")
    }

    /** Job 29: a customer's payment of the transactions page -> its view's edit -> delete, once confirmed: the server no longer has it. */
    @Test
    fun job29_paymentDeleted() {
        seedAccounts()
        seedInvoice()
        server.put(businessId, "contact_payments", json("""{"id":"CP1","displayed_as":"Paid in full","created_at":"2026-12-05T10:00:00Z","updated_at":"2026-12-05T10:00:00Z","transaction_type":{"id":"CUSTOMER_RECEIPT","displayed_as":"Customer receipt"},"date":"2026-12-05","contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"bank_account":{"id":"a1","displayed_as":"Current"},"total_amount":120.0,"reference":"Paid in full","allocated_artefacts":[{"id":"AA1","artefact":{"id":"SI1","displayed_as":"SI-1","${'$'}path":"/sales_invoices/SI1"},"amount":"120.0"}],"payment_method":{"id":"BANK_TRANSFER","displayed_as":"Bank transfer"}}"""))
        val main = Screens.signIn(server, EMAIL) as MainActivity
        Screens.onWifi()
        transactionsPage(main)
        Screens.click(main, "Paid in full")
        Screens.tapAction(Screens.next(), R.id.action_edit_payment)
        val payment = Screens.next() as com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentActivity
        Screens.click(payment, "Delete")
        val confirm = payment.supportFragmentManager.findFragmentByTag("confirmDeleteDialog") as androidx.fragment.app.DialogFragment
        Screens.click(confirm.requireDialog().window!!.decorView, "Ok")
        Screens.idle(80)
        assertEquals(emptyList<com.google.gson.JsonObject>(), server.list(businessId, "contact_payments"))
        assertTrue(payment.isFinishing)
    }

    /** Job 35: a file from the system picker on the money-in form: its row shows its name and icon; its screen opens from the row and deletes it; attached again and saved, the server has it on the record's transaction. */
    @Test
    fun job35_fileAttachedViewedAndDeleted() {
        seedAccounts()
        val main = Screens.signIn(server, EMAIL) as MainActivity
        val money = create(main, "Title other receipt") as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
        // The user let the app read files before.
        shadowOf(Screens.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val file = java.io.File(money.cacheDir, "receipt.pdf")
        com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(money)
        com.tom_roush.pdfbox.pdmodel.PDDocument().use { it.addPage(com.tom_roush.pdfbox.pdmodel.PDPage()); it.save(file) }
        org.robolectric.Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        attach(money, file)
        val rows = money.binding.attachmentsView.binding.attachmentsList
        assertEquals(1, rows.childCount)
        // The row holds the file, copied into the business's files folder, and shows its name and the PDF icon.
        val added = rows.getChildAt(0).tag as com.zenvonor.accounting.attachments.entities.Attachment
        assertEquals(file.length(), java.io.File(added.uri).length())
        assertTrue(Screens.texts(rows).toString(), "receipt.pdf" in Screens.texts(rows))
        val thumbnail = rows.findViewById<android.widget.ImageView>(R.id.attachmentThumbnail)
        assertEquals(R.drawable.ic_pdf_file, shadowOf(thumbnail.drawable).createdFromResId)

        Screens.tap(rows.findViewById(R.id.attachmentSection))
        val request = shadowOf(money).peekNextStartedActivityForResult()
        val edit = Screens.next() as androidx.fragment.app.FragmentActivity
        assertEquals("EditAttachmentActivity", edit.javaClass.simpleName)
        Screens.click(edit, "Delete")
        val confirm = edit.supportFragmentManager.findFragmentByTag("confirmDeleteDialog") as androidx.fragment.app.DialogFragment
        Screens.click(confirm.requireDialog().window!!.decorView, "Ok")
        shadowOf(money).receiveResult(request.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        Screens.idle()
        assertEquals(0, rows.childCount)

        // Attached again and saved: the server has the file, attached to the record's transaction.
        attach(money, file)
        Screens.type(money.binding.secondCurrencyField, "25.00")
        Screens.tapAction(money, R.id.action_save)
        Screens.await("the server's attachments") { server.list(businessId, "attachments").isNotEmpty() }
        val sent = server.list(businessId, "attachments").single()
        assertEquals("receipt.pdf", sent.get("description").asString)
        val saved = server.list(businessId, "other_payments").single()
        assertEquals(saved.getAsJsonObject("transaction").get("id").asString, sent.get("transaction_id").asString)
        // The saved record's view lists it.
        Screens.idle(40)
        transactionsPage(main)
        Screens.click(main, "£25.00")
        assertTrue("receipt.pdf" in Screens.texts(Screens.next().window.decorView))
    }

    /** Job 30: a VAT-registered business's money out from the create sheet, its two lines added through the details button (Paper 14.20 at Standard 20%, Toner 31.75 at Lower 5%, the business's rates) -> save: the server has those two lines at their rates. */
    @Test
    fun job30_moneyOutWithTwoLines() {
        seedAccounts()
        server.put(businessId, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,"base_currency":{"id":"GBP","displayed_as":"GBP"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        server.put(businessId, "tax_rates", json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        server.put(businessId, "tax_rates", json("""{"id":"GB_LOWER","displayed_as":"Lower 5%","name":"Lower","percentage":"5.0","is_visible":true}"""))
        val main = Screens.signIn(server, EMAIL) as MainActivity
        val money = create(main, "Title other payment") as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
        // No Province field: that is Canada's tax region, which only the Canada rules use.
        assertFalse("the Province field", money.binding.seventhSelectField.visibility == View.VISIBLE)
        addLine(money, "Paper", "14.20", "Standard 20%")
        addLine(money, "Toner", "31.75", "Lower 5%")
        Screens.tapAction(money, R.id.action_save)
        Screens.await("the server's other_payments") { server.list(businessId, "other_payments").isNotEmpty() }
        val lines = server.list(businessId, "other_payments").single().getAsJsonArray("payment_lines").map { it.asJsonObject }
        assertEquals(listOf(Triple("Paper", 14.2, "GB_STANDARD"), Triple("Toner", 31.75, "GB_LOWER")),
            lines.map { Triple(it.get("details").asString, it.get("total_amount").asDouble, it.get("tax_rate_id").asString) })
        // Opened from the transactions page, its view has the lines' net (the server's: 11.83 + 30.24) as its subtotal.
        transactionsPage(main)
        Screens.click(main, "-£45.95")
        val view = Screens.texts(Screens.next().window.decorView)
        assertEquals(view.toString(), "£42.07", view[view.indexOf("Subtotal") + 1])
    }

    /** Job 30: a rate whose first percentage has no start date (Standard: 17.5% until 2010-12-31, 20% from 2011-01-01): a money out's line offers it and saves at it. */
    @Test
    fun job30_moneyOutAtARateWhoseFirstPercentageHasNoStart() {
        seedAccounts()
        server.put(businessId, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,"base_currency":{"id":"GBP","displayed_as":"GBP"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        server.put(businessId, "tax_rates", json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true,"percentages":[{"percentage":"17.5","to_date":"2010-12-31"},{"percentage":"20.0","from_date":"2011-01-01"}]}"""))
        val main = Screens.signIn(server, EMAIL) as MainActivity
        val money = create(main, "Title other payment")
        addLine(money, "Paper", "14.20", "Standard 20%")
        Screens.tapAction(money, R.id.action_save)
        Screens.await("the server's other_payments") { server.list(businessId, "other_payments").isNotEmpty() }
        val line = server.list(businessId, "other_payments").single().getAsJsonArray("payment_lines")[0].asJsonObject
        assertEquals("GB_STANDARD", line.get("tax_rate_id").asString)
    }

    /** Job 30: a Spanish business made by sign-up: its money out opens with its bank account's method, offers the others (Cash picked), and saved with two lines (General 21%, Superreducido 4%) it closes and is listed. */
    @Test
    fun job30_moneyOutOfASpanishSignUpHasAMethod() {
        val main = signUp("eva@example.com", Country.Code.ES)
        val money = create(main, "Title other payment") as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
        assertEquals(listOf("Method", "Bank transfer"), Screens.texts(money.binding.fifthSelectField))
        val methods = pick(money, money.binding.fifthSelectField, "Cash")
        assertEquals(methods.distinct(), methods)
        addLine(money, "Paper", "60.50", "General 21%")
        addLine(money, "Stamps", "22.00", "Superreducido 4%")
        Screens.tapAction(money, R.id.action_save)
        val business = Screens.app.businessApi.businessData!!.id
        Screens.await("the saved form to close") { money.isFinishing }
        assertEquals("CASH", server.list(business, "other_payments").single().get("payment_method_id").asString)
        transactionsPage(main)
        assertTrue(Screens.texts(main.window.decorView).toString(), "-€82.50" in Screens.texts(main.window.decorView))
    }

    /** Job 30: money out of a Canadian business made by sign-up has the Province field (Canada's tax region; a GB form has none: job30_moneyOutWithTwoLines); its line gets the province's rate: HST 13% in Ontario, GST 5% in Alberta (money out, and money in: the province's sales rates), PST 7% in British Columbia, QST 9.975% in Quebec. */
    @Test
    fun job30_provinceOnACanadianMoneyOut() {
        val main = signUp("cal@example.com", Country.Code.CA)
        val business = Screens.app.businessApi.businessData!!.id
        for ((title, province, rate, sent, amount) in listOf(listOf("Title other payment", "Ontario", "HST 13%", "CA_HST_13", "113.00"),
                listOf("Title other payment", "Alberta", "GST 5%", "CA_GST", "113.00"), listOf("Title other receipt", "Alberta", "GST 5%", "CA_GST", "113.00"),
                listOf("Title other payment", "British Columbia", "PST 7%", "CA_PST_BC", "53.50"), listOf("Title other payment", "Quebec", "QST 9.975%", "CA_QST", "114.98"))) {
            val money = create(main, title) as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity
            if (province == "Ontario") assertEquals(listOf("Province", "Select"), Screens.texts(money.binding.seventhSelectField))
            pick(money, money.binding.seventhSelectField, province)
            val offered = addLine(money, "Paper", amount, rate)
            assertTrue(offered.toString(), rate in offered && "HST 15%" !in offered)
            Screens.tapAction(money, R.id.action_save)
            Screens.await("the saved form to close") { money.isFinishing }
            val line = server.list(business, "other_payments").last().getAsJsonArray("payment_lines")[0].asJsonObject
            assertEquals(sent, line.get("tax_rate_id").asString)
            assertEquals(mapOf("CA_HST_13" to 13.0, "CA_GST" to 5.38, "CA_PST_BC" to 3.5, "CA_QST" to 10.43)[sent]!!, line.get("tax_amount").asDouble, 0.001)
        }
    }

    /** A user and business made by the web sign-up page (its chart of accounts, tax rates, payment methods), signed in: the main screen. */
    private fun signUp(email: String, country: Country.Code): MainActivity {
        val page = java.net.URL(server.url() + "signup?business_country=$country&user_email=$email&redirect_uri=app").openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        return Screens.signIn(server, email, country) as MainActivity
    }

    /** The money form's details button: a line of [details], [amount] at [rate], saved back to the form; the rates it offered. */
    private fun addLine(money: Activity, details: String, amount: String, rate: String): List<String> {
        Screens.tap((money as com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity).binding.detailsButton)
        val request = shadowOf(money).peekNextStartedActivityForResult()
        val line = Screens.next()
        val (detailsBox, amountBox) = Screens.fields(line.window.decorView)
        Screens.type(detailsBox, details)
        Screens.type(amountBox, amount)
        val offered = pick(line, Screens.find(line, "Tax rate"), rate)
        Screens.tap(line.findViewById(R.id.action_save))
        shadowOf(money).receiveResult(request.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
        Screens.idle()
        return offered
    }

    /** Taps the form's add-attachment button, "Choose a file", and has the system picker hand back the file. */
    private fun attach(money: com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity, file: java.io.File) {
        Screens.tap(money.binding.attachmentsView.binding.attachmentAddImageView)
        val sheet = money.supportFragmentManager.findFragmentByTag("add_attachment") as androidx.fragment.app.DialogFragment
        Screens.click(sheet.requireDialog().window!!.decorView, "Choose a file")
        val picker = shadowOf(money).nextStartedActivityForResult
        shadowOf(money).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.parse("content://picked.files" + file.path)))
        Screens.idle()
    }

    /** Taps a form's field, picks the option in the picker screen it opens, and hands the choice back; the options it showed. */
    private fun pick(form: Activity, field: View, option: String): List<String> {
        Screens.tap(field)
        val request = shadowOf(form).peekNextStartedActivityForResult()
        val picker = Screens.next()
        val shown = Screens.texts(picker.window.decorView)
        // An option below the screen's bottom: the user scrolls the list down to it.
        if (option !in shown) {
            (picker as com.zenvonor.accounting.screens.picker.PickerActivity).pickerView.recyclerView.run { scrollToPosition(adapter!!.itemCount - 1) }
            Screens.idle()
        }
        Screens.click(picker, option)
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Screens.idle()
        return shown
    }

    /** Job 33: the drawer's transactions page; its filter (money in, the Petty cash account from its picker) keeps that account's money in only. */
    @Test
    fun job33_transactionsListedAndFiltered() {
        seedAccounts()
        server.put(businessId, "bank_accounts", json("""{"id":"a3","displayed_as":"Petty cash","bank_account_type":{"id":"CASH_IN_HAND","displayed_as":"Cash in hand"},"bank_account_details":{"account_name":"Petty cash"},"balance":0.0,"ledger_account":{"id":"la3","displayed_as":"Petty cash (1230)"}}"""))
        seedTransaction("t1", "OTHER_RECEIPT", "Consulting fee", 30.0)
        seedTransaction("t2", "OTHER_PAYMENT", "Stationery", 12.0, "a3" to "Petty cash")
        seedTransaction("t3", "OTHER_RECEIPT", "Float top-up", 50.0, "a3" to "Petty cash")
        val main = Screens.signIn(server, EMAIL) as MainActivity
        transactionsPage(main)

        shadowOf(main).clickMenuItem(1) // the page's filter action (TransactionsFragment.ACTION_FILTER)
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val filter = Screens.next()
        Screens.click(filter, "Transaction type money in accounting")
        pick(filter, Screens.find(filter, filter.getString(R.string.transaction_filter_account_default)), "Petty cash")
        Screens.click(filter, "Save")
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        Screens.idle()
        val filtered = Screens.texts(main.window.decorView)
        assertTrue(filtered.toString(), "Float top-up" in filtered && "Consulting fee" !in filtered && "Stationery" !in filtered)
    }

    /** Job 32: a money in of the transactions page opens its view with its amount, reference, category and attachment (the server names the record as the attachment's context). */
    @Test
    fun job32_moneyTransactionViewed() {
        seedAccounts()
        seedTransaction("t1", "OTHER_RECEIPT", "Consulting fee", 30.0)
        server.put(businessId, "attachments", json("""{"id":"at1","displayed_as":"fee.pdf","description":"fee.pdf","file_name":"fee.pdf","file_extension":"pdf","mime_type":"application/pdf","transaction":{"id":"trt1"},"attachment_context":{"id":"t1","displayed_as":"Consulting fee"}}"""))
        rowOpens("Consulting fee", "ViewMoneyActivity", "£30.00", "Consulting fee", "Current", "Other income (4900)", "fee.pdf")
    }

    /** Job 32: the view's attachment, not yet on the device, tapped: it is fetched and the viewer the user picks opens the fetched file. */
    @Test
    fun job32_attachmentFetchedAndOpened() {
        seedAccounts()
        seedTransaction("t1", "OTHER_RECEIPT", "Consulting fee", 30.0)
        server.put(businessId, "attachments", json("""{"id":"at1","displayed_as":"fee.pdf","description":"fee.pdf","file_name":"fee.pdf","file_extension":"pdf","mime_type":"application/pdf","transaction":{"id":"trt1"},"attachment_context":{"id":"t1","displayed_as":"Consulting fee"}}"""))
        val main = Screens.signIn(server, EMAIL) as MainActivity
        transactionsPage(main)
        Screens.click(main, "Consulting fee")
        val view = Screens.next()
        // The user let the app read files before, and has an app that shows PDFs.
        shadowOf(Screens.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(Screens.app.packageManager).addResolveInfoForIntent(android.content.Intent(android.content.Intent.ACTION_VIEW).setType("application/pdf"),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "pdf.viewer"; name = "Viewer" } })
        Screens.tap(view.findViewById(R.id.attachmentSection))
        Screens.await("the viewer chooser") { shadowOf(Screens.app).peekNextStartedActivity()?.action == android.content.Intent.ACTION_CHOOSER }
        val opened = shadowOf(Screens.app).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        val bytes = Screens.app.contentResolver.openInputStream(opened.data!!)!!.readBytes()
        assertEquals("%PDF-", String(bytes.copyOf(5)))
    }

    /** Signed in, the drawer's transactions page: the row opens this screen, which shows these texts. */
    private fun rowOpens(row: String, screen: String, vararg texts: String) {
        val main = Screens.signIn(server, EMAIL) as MainActivity
        transactionsPage(main)
        Screens.click(main, row)
        val view = Screens.next()
        val shown = Screens.texts(view.window.decorView)
        assertEquals(screen, view.javaClass.simpleName)
        assertTrue(shown.toString(), shown.containsAll(texts.toList()))
    }

    private fun transactionsPage(main: MainActivity) {
        main.navigationView.getHeaderView(0).findViewById<View>(R.id.drawer_transactions_button).performClick()
        Screens.idle()
    }

    /** A money transaction of the server, on the seeded bank account and ledger account. */
    private fun seedTransaction(id: String, type: String, reference: String, amount: Double, account: Pair<String, String> = "a1" to "Current") {
        server.put(businessId, "other_payments", json("""{"id":"$id","displayed_as":"$reference","transaction_type":{"id":"$type"},"date":"2026-12-02","total_amount":$amount,"net_amount":$amount,"tax_amount":0.0,"reference":"$reference","bank_account":{"id":"${account.first}","displayed_as":"${account.second}"},"transaction":{"id":"tr$id"},"payment_method":{"id":"BANK_TRANSFER","displayed_as":"Bank transfer"},"payment_lines":[{"id":"pl$id","details":"$reference","ledger_account":{"id":"la4","displayed_as":"Other income (4900)"},"net_amount":$amount,"tax_amount":0.0,"total_amount":$amount}]}"""))
    }

    /** The main screen's create sheet: its button, then the option with this text. */
    private fun create(main: MainActivity, option: String): Activity {
        Screens.sheetOption(main, option)
        return Screens.next()
    }

    /** A customer and an unpaid invoice of 120.00 to them, with its sales account and VAT rate. */
    private fun seedInvoice() {
        server.put(businessId, "ledger_accounts", json("""{"id":"L4000","displayed_as":"Sales (4000)","display_name":"Sales","nominal_code":4000,"ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,"fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        server.put(businessId, "tax_rates", json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        server.put(businessId, "contacts", json("""{"id":"C1","displayed_as":"Carl Ltd (CARL)","name":"Carl Ltd","reference":"CARL","contact_types":[{"id":"CUSTOMER","displayed_as":"Customer"}],"is_active":true}"""))
        server.put(businessId, "sales_invoices", json("""{"id":"SI1","displayed_as":"SI-1","invoice_number":"SI-1","date":"2026-12-01","due_date":"2026-12-31","total_amount":120.0,"net_amount":100.0,"tax_amount":20.0,"outstanding_amount":120.0,"editable":true,"status":{"id":"UNPAID","displayed_as":"Unpaid"},"contact":{"id":"C1","displayed_as":"Carl Ltd (CARL)"},"contact_name":"Carl Ltd","invoice_lines":[{"id":"IL1","displayed_as":"Consulting","description":"Consulting","ledger_account":{"id":"L4000","displayed_as":"Sales (4000)"},"quantity":1.0,"unit_price":100.0,"net_amount":100.0,"tax_rate":{"id":"GB_STANDARD","displayed_as":"Standard 20%"},"tax_amount":20.0,"total_amount":120.0}]}"""))
    }

    /** A bank account and an income/expense ledger account on the server, for the money forms. */
    private fun seedAccounts() {
        server.put(businessId, "bank_accounts", json("""{"id":"a1","displayed_as":"Current","bank_account_type":{"id":"CHECKING","displayed_as":"Checking"},"bank_account_details":{"account_name":"Current","account_number":"12345678","sort_code":"000000"},"default_payment_method":{"id":"BANK_TRANSFER","displayed_as":"Bank transfer"},"balance":0.0,"ledger_account":{"id":"la1","displayed_as":"Current (1200)"}}"""))
        server.put(businessId, "ledger_accounts", json("""{"id":"la4","displayed_as":"Other income (4900)","name":"Other income","display_name":"Other income","ledger_account_type":{"id":"OTHER_INCOME","displayed_as":"Other income"},"nominal_code":4900,"visible_in_other_receipts":true,"visible_in_other_payments":true,"visible_in_expenses":true,"visible_in_sales":false,"fixed_tax_rate":false,"visible_scopes":["other_receipt","other_payment"],"cis_materials":false,"cis_labour":false}"""))
    }

    private companion object {
        const val EMAIL = "ann@example.com"
    }
}

/** The system picker's document provider: serves the file at its path, with its name and size. */
class PickedFiles : android.content.ContentProvider() {
    private fun file(uri: android.net.Uri) = java.io.File(uri.path!!)
    override fun onCreate() = true
    override fun getType(uri: android.net.Uri) = "application/pdf"
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
            .apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
    override fun openFile(uri: android.net.Uri, mode: String) =
        android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
}
