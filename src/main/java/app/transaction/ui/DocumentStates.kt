package app.transaction.ui

import app.analytics.DateFormatter
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import org.threeten.bp.LocalDate

// The document-status predicates the status labels ask DateFormatter for.

fun DateFormatter.isPaid(document: Document): Boolean = document.status == PayableDocumentStatus.PAID

fun DateFormatter.isPartiallyPaid(document: Document): Boolean = document.status == PayableDocumentStatus.PART_PAID

/** Unpaid or partly paid: money is still outstanding. */
fun DateFormatter.isOpen(document: Document): Boolean =
    document.status == PayableDocumentStatus.UNPAID || document.status == PayableDocumentStatus.PART_PAID

fun DateFormatter.isDisputed(document: Document): Boolean =
    document.status == PayableDocumentStatus.DISPUTED || (document as? Disputable)?.disputed == true

/** Still open after its due date (the end date); a document without one is never overdue. */
fun DateFormatter.isOverdue(document: Document): Boolean {
    val dueDate = toLocalDate(document.endDate, 0) ?: return false
    return isOpen(document) && dueDate.isBefore(LocalDate.now())
}

fun DateFormatter.isCreditDocument(document: Document): Boolean = document.type in listOf(
    DocumentType.SALES_CREDIT_NOTE, DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
    DocumentType.PURCHASE_CREDIT_NOTE, DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY
)

/** The sales documents the app e-mails to the customer. */
fun DateFormatter.isSendable(document: Document): Boolean = document.type in listOf(
    DocumentType.SALES_INVOICE, DocumentType.SALES_CREDIT_NOTE, DocumentType.SALES_CORRECTIVE_INVOICE,
    DocumentType.QUOTE, DocumentType.SALES_ESTIMATE
)

/** Credit documents are listed with a negative amount. */
fun DateFormatter.shouldNegateAmount(document: Document): Boolean = isCreditDocument(document)

/** Quick entries carry no document number of their own. */
fun DateFormatter.hidesDocumentNumber(document: Document): Boolean = document.type in listOf(
    DocumentType.SALES_INVOICE_QUICK_ENTRY, DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
    DocumentType.PURCHASE_INVOICE_QUICK_ENTRY, DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY
)
