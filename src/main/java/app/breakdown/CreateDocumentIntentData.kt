/*
 * Reads the extras of the intent that opens document creation into read-only properties, once at
 * construction. Most boolean flags default to false and string ids to null when their extra is
 * absent.
 */
package app.breakdown

import android.content.Intent
import com.zenvonor.accounting.documents.entities.DocumentType

class CreateDocumentIntentData(intent: Intent) {
    val convertQuote = intent.getBooleanExtra("intent_convert_quote", false)
    val convertEstimate =
        intent.getBooleanExtra("intent_convert_estimate", false)
    val sourceDocumentId = intent.getStringExtra("bkjfieukjsdf")
    val sourceContactId = intent.getStringExtra("imqw876xcvjmi")
    val createCopy = intent.getBooleanExtra("intent_create_copy", false)
    val copyDocumentId = intent.getStringExtra("intent_create_copy_id")
    /**
     * A missing extra falls back to SALES_INVOICE, but a name that is not a DocumentType constant
     * makes valueOf throw IllegalArgumentException.
     */
    val documentType = DocumentType.valueOf(
        intent.getStringExtra("ark9op4sv8qrt1")
            ?: DocumentType.SALES_INVOICE.name
    )
    /**
     * Unlike the other flags, this one defaults to true when the extra is absent.
     */
    val isCorrectiveInvoiceFromScratch =
        intent.getBooleanExtra("isCorrectiveInvoiceFromScratch", true)

    val convertQuoteId = intent.getStringExtra("intent_convert_quote_id")
    val convertQuoteNotes =
        intent.getBooleanExtra("intent_convert_quote_notes", false)

    val createCreditNoteForInvoice =
        intent.getBooleanExtra("intent_create_credit_note_for_invoice", false)
    val creditNoteInvoiceId =
        intent.getStringExtra("intent_create_credit_note_invoice_id")
}
