/*
 * Sends one attachment to the API through retryIO, either creating it or updating it by its id.
 */
package app.sync2

import accounting.sync.retryIO
import json.JsonBody
import com.zenvonor.accounting.attachments.entities.Attachment

class UploadAttachmentLambda(
    private val isCreate: Boolean,
    private val uploader: AccountingUploader,
    private val json: JsonBody,
    private val attachment: Attachment
) {
    /**
     * Timeout retry is off for both creates and updates, and only creates go through the
     * long-timeout service.
     */
    suspend operator fun invoke() = retryIO(retryOnTimeout = false) {
        if (isCreate) uploader.longTimeoutApiV3Service.createAttachment(json)
        else uploader.apiV3Service.updateAttachment(attachment.id, json)
    }
}
