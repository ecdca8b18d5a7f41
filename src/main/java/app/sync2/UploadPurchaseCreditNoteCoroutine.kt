/*
 * Creates or updates a purchase credit note through the uploader's API service inside retryIO and
 * returns the server's ApiPurchaseCreditNote.
 */
package app.sync2

import accounting.sync.retryIO
import json.JsonBody
import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote

suspend fun uploadPurchaseCreditNoteCoroutine(isNew: Boolean, uploader: AccountingUploader, body: JsonBody, note: PurchaseCreditNote): ApiPurchaseCreditNote {
    // only updates of an existing note get the second retry flag
    return retryIO<ApiPurchaseCreditNote>(false, !isNew) {
        // note.id is read only on the update path, so a new note's id is never sent.
        if (isNew) {
            uploader.apiV3Service.createPurchaseCreditNote(body)
        } else {
            uploader.apiV3Service.updatePurchaseCreditNote(note.id, body)
        }
    }
}
