/*
 * Voids a document through documentVoidCall inside retryIO with default arguments and returns its
 * ApiStatus.
 */
package app.sync2

import accounting.sync.retryIO
import com.zenvonor.accounting.documents.entities.Document

suspend fun voidDocumentCoroutine(document: Document, uploader: AccountingUploader, reason: String) : ApiStatus {
    return retryIO<ApiStatus> {
        documentVoidCall(document, uploader, reason)
    }
}
