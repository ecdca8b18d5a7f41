/*
 * Sends documents to the accounting API service through private suspend methods. Each method picks
 * an endpoint based on whether the document is new, its DocumentType value or its runtime class.
 * All methods except sendEmail run the call inside retryIO. The upload methods pass isUpdate =
 * !isNew to it. The only shared state is the injected apiV3Service.
 */
package app.sync2

import accounting.sync.retryIO
import json.JsonBody
import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import retrofit2.Response

/**
 * Uploads documents to the accounting API, creating or updating them as needed.
 */
class AccountingUploader(
    private val apiV3Service: AccountingApiV3Service
) {

    /* /////////////////////////////////////////////////////////////////////////
    // Upload Accounting Sync Support Methods
    ///////////////////////////////////////////////////////////////////////// */

    /* ========== Invoice Methods ========== */

    private suspend fun uploadSalesInvoice(isNew: Boolean, json: JsonBody, invoice: SalesInvoice): ApiSalesInvoice =
        retryIO(isUpdate = !isNew) {
            // The same json body goes to both endpoints. Only the update path uses invoice.id, so
            // a new invoice's id is never read.
            if (isNew) apiV3Service.createSalesInvoice(json)
            else apiV3Service.updateSalesInvoice(invoice.id, json)
        }

    /* ========== Draft to Unpaid Methods ========== */

    private suspend fun draftToUnpaid(document: Document): Response<*> =
        retryIO {
            // The endpoint is chosen by the document.type enum, not by runtime class. Any other
            // type, such as SALES_ESTIMATE, throws IllegalArgumentException from inside the
            // retryIO block.
            when (document.type) {
                // For example, a document of type SALES_INVOICE with id 7 calls
                // draftSalesInvoiceToUnpaid(7).
                DocumentType.SALES_INVOICE -> apiV3Service.draftSalesInvoiceToUnpaid(document.id)
                DocumentType.SALES_CREDIT_NOTE -> apiV3Service.draftSalesCreditNoteToUnpaid(document.id)
                DocumentType.PURCHASE_INVOICE -> apiV3Service.draftPurchaseInvoiceToUnpaid(document.id)
                DocumentType.PURCHASE_CREDIT_NOTE -> apiV3Service.draftPurchaseCreditNoteToUnpaid(document.id)
                else -> throw IllegalArgumentException("Draft not supported for type ${document.type.name}!")
            }
        }

    /* ========== SalesQuote Methods ========== */

    private suspend fun uploadSalesQuote(isNew: Boolean, json: JsonBody, estimate: SalesQuoteEstimate): ApiSalesQuote =
        retryIO(isUpdate = !isNew) {
            // This mirrors uploadSalesInvoice: estimate.id is used only when updating an existing
            // quote.
            if (isNew) apiV3Service.createSalesQuote(json)
            else apiV3Service.updateSalesQuote(estimate.id, json)
        }

    /* ========== SendEmail Methods ========== */

    private suspend fun sendEmail(json: JsonBody) =
        apiV3Service.sendEmail(json)

    /* ========== Sent Status Methods ========== */

    private suspend fun uploadSentStatus(document: Document) =
        retryIO {
            // Branching on runtime class smart-casts document, so each branch can read its sent
            // flag. Classes not listed here throw UnsupportedOperationException.
            when (document) {
                is SalesInvoice -> apiV3Service.updateSalesInvoiceSent(document.id, document.sent)
                is CorrectiveSalesInvoice -> apiV3Service.updateSalesCorrectiveInvoiceSent(document.id, document.sent)
                is SalesCreditNote -> apiV3Service.updateSalesCreditNoteSent(document.id, document.sent)
                is SalesQuoteEstimate -> {
                    // Estimates and quotes share an entity but use separate endpoints
                    if (document.type == DocumentType.SALES_ESTIMATE)
                        // Only SALES_ESTIMATE takes this endpoint; every other type value on this
                        // entity goes to the quotes endpoint.
                        apiV3Service.updateSalesEstimatesSent(document.id, document.sent)
                    else
                        apiV3Service.updateSalesQuotesSent(document.id, document.sent)
                }
                else -> throw UnsupportedOperationException("Document type doesn't support sent status.")
            }
        }

}
