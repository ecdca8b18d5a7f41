package app.transaction.ui

import app.analytics.DateFormatter
import app.document.isCreditDocument
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType

// Two list-row rules the list mapper asks DateFormatter for; the status predicates themselves stand
// in app/document/DocumentStatusRules.kt.

/** Credit documents are listed with a negative amount. */
fun DateFormatter.shouldNegateAmount(document: Document): Boolean = isCreditDocument(document)

/** Quick entries carry no document number of their own. */
fun DateFormatter.hidesDocumentNumber(document: Document): Boolean = document.type in listOf(
    DocumentType.SALES_INVOICE_QUICK_ENTRY, DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
    DocumentType.PURCHASE_INVOICE_QUICK_ENTRY, DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY
)
