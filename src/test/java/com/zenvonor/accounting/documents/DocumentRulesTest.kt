/*
 * Checks unrelated document rules, each test standing alone: the VAT rule classes for sales and
 * purchases, the due date written by documentToJson, and the excess-stock figure from
 * CalculatedSet. It also covers e-mail recipient validation and DocumentFilterController driving a
 * fake view. Robolectric supplies Android classes such as the Intent built for the stock test.
 * FilterScreen keeps only the last values the controller sent, so the filter test reads it
 * straight after each controller call.
 */
package com.zenvonor.accounting.documents

import android.content.Intent
import app.breakdown.CreateDocumentIntentData
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.document.filter.DocumentFilter
import app.document.filter.DocumentFilterController
import app.document.filter.DocumentFilterView
import app.documents.tax.CalculatedSet
import app.lineitem.LineItemData
import app.tax.rules.EuBusinessPurchasesRule
import app.tax.rules.EuBusinessSalesRule
import app.tax.rules.UkBusinessPurchaseRule
import app.tax.rules.UkContactSalesRule
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.documentToJson
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.documents.email.screens.EmailValidator.EmailValidationError
import emailscreen.EmailRecipientValidator
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy

/**
 * The rules a document rests on: whether VAT applies between the business and the contact, and
 * which recipients a document may be e-mailed to.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentRulesTest {
    /**
     * This date is shared by every rule constructor that takes a date.
     */
    private val date = LocalDate.of(2022, 3, 1)

    @Test
    fun vatOnSalesDependsOnTheContactsCountryAndRegistration() {
        // For a German customer the result follows registration. For a US customer it follows the
        // business country: true for ES, false for FR.
        assertTrue("EU customer registered for VAT", EuBusinessSalesRule("FR", "DE", true, date).appliesTo())
        assertFalse("EU customer not registered", EuBusinessSalesRule("FR", "DE", false, date).appliesTo())
        assertTrue("Spanish business, customer outside the VAT countries", EuBusinessSalesRule("ES", "US", false, date).appliesTo())
        assertFalse("French business, customer outside the VAT countries", EuBusinessSalesRule("FR", "US", false, date).appliesTo())

        // With the third flag true the result follows registration. With it false and an Irish
        // business it is reversed: registered gives false and unregistered gives true.
        assertTrue("Northern Irish customer registered", UkContactSalesRule("GB", true, true).appliesTo())
        assertFalse("Northern Irish customer not registered", UkContactSalesRule("GB", false, true).appliesTo())
        assertFalse("registered UK customer of an Irish business", UkContactSalesRule("IE", true, false).appliesTo())
        assertTrue("unregistered UK customer of an Irish business", UkContactSalesRule("IE", false, false).appliesTo())
    }

    @Test
    fun vatOnPurchasesDependsOnTheSuppliersCountryAndRegistration() {
        // A German supplier passes only when registered; a US supplier passes even unregistered.
        assertTrue(EuBusinessPurchasesRule("DE", true, date).appliesTo())
        assertFalse(EuBusinessPurchasesRule("DE", false, date).appliesTo())
        assertTrue("supplier outside the VAT countries", EuBusinessPurchasesRule("US", false, date).appliesTo())

        // With the first flag false the rule passes even for an unregistered German supplier; with
        // it true the result follows supplier registration.
        assertTrue("business outside Northern Ireland", UkBusinessPurchaseRule(false, "DE", false, date).appliesTo())
        assertFalse("Northern Irish business, unregistered EU supplier", UkBusinessPurchaseRule(true, "DE", false, date).appliesTo())
        assertTrue("Northern Irish business, registered EU supplier", UkBusinessPurchaseRule(true, "DE", true, date).appliesTo())
    }

    @Test
    fun aSalesDocumentSendsItsDueDateInTheStartEditionToo() {
        val contact = Contact(id = "C1", currencyCode = "GBP", contactType = ContactType("CUSTOMER"))
        // With no lines, only header fields reach the JSON, and endDate is the value expected
        // under due_date.
        val invoice = SalesInvoice(contact = contact, date = "2026-12-01", endDate = "2027-02-15", documentLines = emptyList())
        // The START edition with destination VAT off must still copy endDate unchanged into
        // due_date.
        val json = invoice.documentToJson(Country("GB"), AccountingEdition.START, true, false, false, financialSettingsDestinationVat = false)
        assertEquals("2027-02-15", json.members["due_date"])
    }

    @Test
    fun aStockLineBeyondTheQuantityInStockIsExcess() {
        val widget = RealmProduct(id = "P1", description = "Widget", isStockItem = true, stockQuantity = 2.0)
        // The visitor ignores its lookup argument and pairs every line with widget, so the product
        // is found without any database.
        val calculated = CalculatedSet(stockItemLineVisitor = { lines, _, action -> lines.forEach { action(it, widget) } })
        // A dynamic proxy stands in for DocumentResources: getConfiguration returns
        // CreateDocumentIntentData wrapping an empty Intent, and every other method returns null.
        val resources = Proxy.newProxyInstance(DocumentResources::class.java.classLoader, arrayOf(DocumentResources::class.java)) { _, method, _ ->
            if (method.name == "getConfiguration") CreateDocumentIntentData(Intent()) else null
        } as DocumentResources
        // Five ordered against two in stock gives an excess of 5 − 2 = 3.0, which is returned
        // paired with the line.
        val line = LineItemData(productId = "P1", quantity = 5.0)
        val state = DocumentState(currentLines = listOf(line), draft = true)
        assertEquals(listOf(line to 3.0), calculated.excessStockLinesBuilder(calculated, state, resources))
    }

    @Test
    fun emailRecipientsAreCheckedForCountThenForm() {
        val validator = EmailRecipientValidator()
        // Semicolons and commas both separate addresses; three valid addresses under a limit of 5
        // pass with no error.
        assertEquals(Pair(true, null), validator.validateRecipients("a@b.com; c@d.org,e@f.net", 5))
        assertEquals(Pair(false, EmailValidationError.INVALID_EMAIL), validator.validateRecipients("a@b.com, not-an-address", 5))
        assertEquals("a trailing separator leaves a blank address",
            Pair(false, EmailValidationError.INVALID_EMAIL), validator.validateRecipients("a@b.com,", 5))
        // Six "x" entries exceed the limit of 5 and give TOO_MANY_EMAILS, even though none is a
        // valid address.
        assertEquals("the count is checked before the form",
            Pair(false, EmailValidationError.TOO_MANY_EMAILS), validator.validateRecipients("x,x,x,x,x,x", 5))
    }

    /** The last values the filter screen was told. */
    private class FilterScreen : DocumentFilterView {
        /**
         * Each field stays null until the controller calls the matching method; the no-op
         * overrides cover calls this test never reads.
         */
        var status: PaymentStatus2? = null
        /**
         * This holds the two updateFilterState arguments as a pair in call order.
         */
        var filterState: Pair<Boolean, Boolean>? = null
        var applied: DocumentFilter? = null
        var salesEnabled: Boolean? = null
        override fun setDocumentStatus(status: PaymentStatus2) { this.status = status }
        override fun setType(group: InvoiceTypeFilter) {}
        override fun setCorrectiveStatus(status: CorrectiveInvoiceStatus) {}
        override fun updateDocumentGroups(defaultGroup: InvoiceTypeFilter, isPurchaseEnabled: Boolean, defaultInvoiceGroup: InvoiceTypeFilter) {}
        override fun showFilter(filter: DocumentFilter) { applied = filter }
        override fun updateFilterState(isDefault: Boolean, isFilterReset: Boolean) { filterState = isDefault to isFilterReset }
        override fun setTypeEnabled(enabled: Boolean) {}
        override fun setSalesEnabled(enabled: Boolean) { salesEnabled = enabled }
    }

    @Test
    fun documentFilterDropsAStatusTheChosenGroupLacksAndTracksTheDefault() {
        // The controller gets this filter, an empty DocumentFilter as the stored default, and GB.
        val filter = DocumentFilter(documentGroup = InvoiceTypeFilter.SalesInvoice, documentFilterStatus = PaymentStatus2.Overdue)
        val screen = FilterScreen()
        val controller = DocumentFilterController(filter, DocumentFilter(), Country.Code.GB)
        // attachView pushes the current state at once, so the screen fields can be read straight
        // away.
        controller.attachView(screen)
        assertEquals(PaymentStatus2.Overdue, screen.status)
        assertEquals("a filter differing from the stored default", true to false, screen.filterState)
        // With GB the controller disables sales; the ES controller at the end enables them.
        assertEquals("corrective invoices are Spanish only", false, screen.salesEnabled)

        // The controller changes the same DocumentFilter instance it was given, which is why the
        // test reads filter rather than the screen here.
        controller.onDocumentGroupSelected(InvoiceTypeFilter.CreditNotes)
        assertEquals("credit notes are never overdue", PaymentStatus2.None, filter.documentFilterStatus)
        assertEquals(PaymentStatus2.None, screen.status)

        // All with status None now matches the empty default, and the reported pair changes to
        // false and true.
        controller.onDocumentGroupSelected(InvoiceTypeFilter.All)
        assertEquals("back at the empty default", false to true, screen.filterState)

        // onApply hands showFilter the edited filter, compared with assertEquals and so by
        // DocumentFilter's equals.
        controller.onDocumentStatusSelected(PaymentStatus2.Paid)
        controller.onApply()
        assertEquals(DocumentFilter(documentGroup = InvoiceTypeFilter.All, documentFilterStatus = PaymentStatus2.Paid), screen.applied)

        // A new screen and controller are used so that the Spanish case starts from fresh fields.
        val spanish = FilterScreen()
        DocumentFilterController(DocumentFilter(), DocumentFilter(), Country.Code.ES).attachView(spanish)
        assertEquals(true, spanish.salesEnabled)
    }
}
