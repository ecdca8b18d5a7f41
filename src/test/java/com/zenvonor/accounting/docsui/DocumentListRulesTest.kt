/*
 * Checks the invoice due-date helpers and the row status text and colour on in-memory SalesInvoice
 * objects. It then checks the list's status filter against a throwaway Realm file. Every date is
 * an offset from today, so the expectations hold on whatever day the tests run. The Realm test
 * writes four invoices in one transaction and runs every query DocumentQueries builds for a
 * filter. It then closes and deletes the Realm in finally, so no data outlives the test.
 */
package com.zenvonor.accounting.docsui

import app.analytics.DateFormatter
import app.document.filter.DocumentFilter
import app.document.isDueSoon
import app.document.isOverdueOn
import app.document.statusColorRes
import app.document.statusId
import app.documents.DocumentQueries
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import invoice.status.PaymentStatus2
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import java.util.UUID

/**
 * The rules the documents list rests on (jobs 12, 13 and 15): when an invoice counts as overdue
 * or due soon, the status and colour its row shows, and which invoices the list's status filter
 * keeps.
 */
class DocumentListRulesTest {
    /**
     * Read once per test instance, so the fixtures and the reference date agree even if a test
     * runs across midnight.
     */
    private val today = LocalDate.now()

    /**
     * The due date goes in as the string DateFormatter produces; only status and endDate are set.
     */
    private fun invoice(status: PayableDocumentStatus, due: LocalDate) =
        SalesInvoice(status = status, endDate = DateFormatter.format(due))

    @Test
    fun anOpenInvoicePastItsDueDateIsOverdueAndShownSo() {
        // An invoice three days late that is only part-paid still counts as open and therefore
        // overdue.
        val late = invoice(PayableDocumentStatus.PART_PAID, today.minusDays(3))
        assertTrue(isOverdueOn(late, today))
        assertEquals(R.string.overdue_status_masc, statusId(late, today))
        assertEquals(R.color.overdue_fuchsia_text, statusColorRes(late))

        // This is the boundary: a due date equal to today is not yet overdue.
        assertFalse("due today is not yet overdue", isOverdueOn(invoice(PayableDocumentStatus.UNPAID, today), today))
        val paid = invoice(PayableDocumentStatus.PAID, today.minusDays(30))
        assertFalse("a paid invoice is never overdue", isOverdueOn(paid, today))
        assertEquals(R.color.paid_green_text, statusColorRes(paid))
        // A draft thirty days past its due date gets grey, not the overdue colour.
        assertEquals(R.color.expired_grey, statusColorRes(invoice(PayableDocumentStatus.DRAFT, today.minusDays(30))))

        // These two checks fix the due-soon boundary: seven days ahead counts, eight does not.
        assertTrue("due within a week", isDueSoon(invoice(PayableDocumentStatus.UNPAID, today.plusDays(7))))
        assertFalse("due in more than a week", isDueSoon(invoice(PayableDocumentStatus.UNPAID, today.plusDays(8))))
    }

    @Test
    fun theOverdueFilterKeepsOnlyOpenInvoicesPastTheirDueDate() {
        // The random name gives each run its own file, so earlier runs leave no invoices behind.
        val config = RealmConfiguration.Builder().name("docs-${UUID.randomUUID()}.realm").build()
        val realm = Realm.getInstance(config)
        try {
            fun store(id: String, status: PayableDocumentStatus, due: LocalDate) =
                RealmSalesInvoice(id = id, status = status.name, date = DateFormatter.format(due.minusDays(30)), endDate = DateFormatter.toDate(due))
            realm.executeTransaction { r ->
                r.insertOrUpdate(store("late", PayableDocumentStatus.UNPAID, today.minusDays(5)))
                r.insertOrUpdate(store("late-part-paid", PayableDocumentStatus.PART_PAID, today.minusDays(1)))
                r.insertOrUpdate(store("paid", PayableDocumentStatus.PAID, today.minusDays(5)))
                r.insertOrUpdate(store("not-due", PayableDocumentStatus.UNPAID, today.plusDays(5)))
            }

            // buildDocumentQueries returns several queries, and their results are flattened into
            // one set of ids, so an invoice matched by more than one query is counted once.
            fun idsFor(status: PaymentStatus2) = DocumentQueries.buildDocumentQueries(
                realm, DocumentFilter(documentFilterStatus = status), Country.Code.GB, true, false, null
            ).flatMap { query -> query.findAll().map { (it as RealmSalesInvoice).id } }.toSet()

            // The paid invoice is dropped although its due date has passed, and the not-yet-due
            // invoice is dropped although it is unpaid.
            assertEquals(setOf("late", "late-part-paid"), idsFor(PaymentStatus2.Overdue))
            assertEquals(setOf("paid"), idsFor(PaymentStatus2.Paid))
            // With status None, all four invoices are kept.
            assertEquals(setOf("late", "late-part-paid", "paid", "not-due"), idsFor(PaymentStatus2.None))
        } finally {
            // Realm.deleteRealm refuses while an instance is still open, so closing must come
            // first.
            realm.close()
            Realm.deleteRealm(config)
        }
    }
}
