package app.sync2

import accounting.sync.retryIO
import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import json.JsonBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Uploader for the accounting API.
 * Creates, updates and deletes documents, retrying calls where allowed.
 *
 * Request bodies are passed in already serialized.
 */
class AccountingUploader(
    private val apiService: AccountingApiV3Service
) {
    // ========== Sales Credit Notes ==========

    /**
     * Upload a sales credit note document (create or update).
     */
    suspend fun uploadSalesCreditNote(note: SalesCreditNote, body: JsonBody): ApiSalesCreditNote? {
        // An empty id marks a document the server has not seen yet, so it is created rather than
        // updated.
        val isNew = note.id.isEmpty()
        // Creates are not retried, because repeating a create that reached the server could make a
        // second document. Updates target an existing id, so repeating one is allowed.
        return retryIO(canRetry = !isNew) {
            if (isNew) {
                apiService.createSalesCreditNote(body)
            } else {
                apiService.updateSalesCreditNote(note.id, body)
            }
        }
    }

    // ========== Sales Quotes/Estimates ==========

    /**
     * Upload a sales estimate document (create or update).
     */
    suspend fun uploadSalesEstimate(estimate: SalesQuoteEstimate, body: JsonBody): ApiSalesEstimate? {
        // An empty id means create, and the create call is made without retries.
        val isNew = estimate.id.isEmpty()
        return retryIO(canRetry = !isNew) {
            if (isNew) {
                apiService.createSalesEstimate(body)
            } else {
                apiService.updateSalesEstimate(estimate.id, body)
            }
        }
    }

    // ========== Purchase Invoices ==========

    suspend fun uploadPurchaseInvoice(invoice: PurchaseInvoice, body: JsonBody): ApiPurchaseInvoice? {
        // An empty id means create, and the create call is made without retries.
        val isNew = invoice.id.isEmpty()
        return retryIO(canRetry = !isNew) {
            if (isNew) {
                apiService.createPurchaseInvoice(body)
            } else {
                apiService.updatePurchaseInvoice(invoice.id, body)
            }
        }
    }

    // ========== Draft Deletion ==========

    suspend fun deleteDraft(type: DocumentType, documentId: String): Response<Unit> {
        // Define the API call based on the document type
        val callSuspend: suspend (String, String) -> Response<Unit> = when (type) {
            // Unsupported types throw here, before any request is sent.
            DocumentType.SALES_INVOICE -> apiService::voidSalesInvoice
            DocumentType.SALES_CREDIT_NOTE -> apiService::voidSalesCreditNote
            DocumentType.PURCHASE_INVOICE -> apiService::voidPurchaseInvoice
            DocumentType.PURCHASE_CREDIT_NOTE -> apiService::voidPurchaseCreditNote
            else -> throw IllegalArgumentException("$type not supported")
        }

        // This call is retried, unlike the creates above.
        return retryIO {
            // The second argument is passed as the literal "delete".
            callSuspend(documentId, "delete")
        }
    }

    // ========== Deletes ==========

    suspend fun deleteEntity(entityType: String, entityId: String) {
        // This call is made once, without retryIO.
        val response = apiService.deleteEntity(entityType, entityId)

        if (!response.isSuccessful) {
            // Check for tolerable "already deleted" via HTTP error code 404
            if (response.code() == 404) {
                return
            }
            // Any other unsuccessful status is thrown as an HttpException carrying the response.
            throw HttpException(response)
        }
    }
}
