/*
 * Turns a finished create or edit of a document into one analytics event on AnalyticsTracker.
 * Creation is chosen first by whether an invoice came from a quote or an estimate, then by
 * document type and draft state; editing is chosen by document type alone. Both are extension
 * functions, so callers pass only the document's facts, and any document type not listed sends no
 * event.
 */
package analyticsevents

import com.zenvonor.accounting.documents.entities.DocumentType

// The create/edit document events of the create-document screen, dispatched by document type to
// the per-type events (extensions: AnalyticsTracker is built before DocumentType).

/** A document was created (a draft, or an invoice converted from a quote or estimate). */
fun AnalyticsTracker.trackDocumentCreated(
    documentType: DocumentType,
    totalPrice: String,
    convertingQuote: Boolean,
    convertingEstimate: Boolean,
    isDraft: Boolean,
    billingCountryCode: String,
    shippingCountryCode: String
) {
    // The branches are tried in order: a quote conversion wins over an estimate conversion, and
    // both win over the type. So a converted invoice with isDraft true still reports only the
    // conversion event, which carries the total but no country codes.
    when {
        convertingQuote -> onCreateInvoiceFromQuoteSuccess(totalPrice)
        convertingEstimate -> onCreateInvoiceFromEstimateSuccess(totalPrice)
        else -> when (documentType) {
            // Only sales invoices and sales credit notes split on isDraft; for example,
            // SALES_INVOICE with isDraft true goes to onCreateDraftInvoiceSuccess, and with false
            // to onCreateInvoiceSuccess.
            DocumentType.SALES_INVOICE ->
                if (isDraft) onCreateDraftInvoiceSuccess(totalPrice, billingCountryCode, shippingCountryCode)
                else onCreateInvoiceSuccess(totalPrice, billingCountryCode, shippingCountryCode)
            DocumentType.PURCHASE_INVOICE -> onCreatePurchaseInvoiceSuccess(totalPrice, billingCountryCode, shippingCountryCode)
            DocumentType.SALES_CREDIT_NOTE ->
                if (isDraft) onCreateDraftScreditSuccess(totalPrice, billingCountryCode, shippingCountryCode)
                else onCreateSalesCreditNoteSuccess(totalPrice, billingCountryCode, shippingCountryCode)
            // Quotes and estimates share the quote event, with null passed as its second argument.
            DocumentType.QUOTE, DocumentType.SALES_ESTIMATE -> onCreateQuoteSuccess(totalPrice, null, billingCountryCode, shippingCountryCode)
            DocumentType.SALES_CORRECTIVE_INVOICE -> onCreateCInvoiceSuccess(totalPrice, billingCountryCode, shippingCountryCode)
            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> onCreatePurchaseCInvoiceSuccess(totalPrice, billingCountryCode, shippingCountryCode)
            else -> {}
        }
    }
}

/** A document was edited and saved. */
fun AnalyticsTracker.trackDocumentUpdated(documentType: DocumentType, billingCountryCode: String, shippingCountryCode: String) {
    // Unlike creation, quotes and estimates get separate edit events here, and no total price is
    // passed.
    when (documentType) {
        DocumentType.SALES_INVOICE -> onEditInvoiceSuccess(billingCountryCode, shippingCountryCode)
        DocumentType.PURCHASE_INVOICE -> onEditPurchaseInvoiceSuccess(billingCountryCode, shippingCountryCode)
        DocumentType.SALES_CREDIT_NOTE -> onEditSalesCreditNoteSuccess(billingCountryCode, shippingCountryCode)
        DocumentType.QUOTE -> onEditQuoteSuccess(billingCountryCode, shippingCountryCode)
        DocumentType.SALES_ESTIMATE -> onEditEstimateSuccess(billingCountryCode, shippingCountryCode)
        DocumentType.SALES_CORRECTIVE_INVOICE -> onEditCInvoiceSuccess(billingCountryCode, shippingCountryCode)
        DocumentType.PURCHASE_CORRECTIVE_INVOICE -> onEditPurchaseCInvoiceSuccess(billingCountryCode, shippingCountryCode)
        else -> {}
    }
}
