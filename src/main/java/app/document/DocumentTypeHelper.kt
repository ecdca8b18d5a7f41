/*
 * Maps a DocumentType to the message shown when a document of that type cannot be found, and to
 * the analytics event recorded when one is read. Both are stateless lookups with one branch per
 * type.
 */
package app.document

import androidx.annotation.StringRes
import app.analytics.AnalyticsTracker
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType

object DocumentTypeHelper {

    /**
     * Returns a string resource id. Every invoice kind, including corrective and quick entry
     * invoices, shares the invoice message, and every credit note kind shares the credit note
     * message. Quotes and estimates each get their own message. The when has no else branch, so
     * new types must be added here.
     */
    @StringRes
    fun getNotFoundMessageRes(type: DocumentType) = when (type) {

        DocumentType.SALES_INVOICE,
        DocumentType.SALES_CORRECTIVE_INVOICE,
        DocumentType.PURCHASE_INVOICE,
        DocumentType.SALES_INVOICE_QUICK_ENTRY,
        DocumentType.PURCHASE_INVOICE_QUICK_ENTRY,
        DocumentType.PURCHASE_CORRECTIVE_INVOICE -> R.string.message_failed_to_find_invoice

        DocumentType.QUOTE -> R.string.message_quote_not_found
        DocumentType.SALES_ESTIMATE -> R.string.message_estimate_not_found

        DocumentType.SALES_CREDIT_NOTE,
        DocumentType.PURCHASE_CREDIT_NOTE,
        DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
        DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> R.string.message_credit_note_not_found

    }

    /**
     * Calls exactly one AnalyticsTracker method for the given type and returns nothing.
     */
    fun performDocumentAction(analyticsTracker: AnalyticsTracker, type: DocumentType) {

        when (type) {

            DocumentType.SALES_INVOICE -> analyticsTracker.onReadInvoice()
            DocumentType.SALES_CORRECTIVE_INVOICE -> analyticsTracker.onReadCInvoice()
            DocumentType.QUOTE -> analyticsTracker.onReadQuote()
            DocumentType.SALES_ESTIMATE -> analyticsTracker.onReadEstimate()
            DocumentType.SALES_CREDIT_NOTE -> analyticsTracker.onReadSalesCreditNote()
            DocumentType.PURCHASE_INVOICE -> analyticsTracker.onReadInvoicePurchase()
            DocumentType.PURCHASE_CREDIT_NOTE -> analyticsTracker.onReadCreditNotePurchase()
            DocumentType.SALES_INVOICE_QUICK_ENTRY -> analyticsTracker.onReadSalesQuickEntryInvoice()
            DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY -> analyticsTracker.onReadSalesQuickEntryCreditNote()
            DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> analyticsTracker.onReadPurchaseQuickEntryInvoice()
            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> analyticsTracker.onReadPurchaseQuickEntryCreditNote()
            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> analyticsTracker.onReadCInvoicePurchase()

        }
    }
}
