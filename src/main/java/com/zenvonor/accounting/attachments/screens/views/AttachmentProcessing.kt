package com.zenvonor.accounting.attachments.screens.views

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.config.ServiceLocator
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.buildLocalPath
import com.zenvonor.accounting.attachments.screens.AttachmentBitmapUtils
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * Compresses a picked or captured image into a new JPEG attachment off the main thread, then hands
 * the attachment (or the reason it failed) to [view] on the main thread.
 */
suspend fun processAttachment(
    dispatchers: ServiceLocator,
    view: AttachmentsView,
    uri: Uri,
    companyUrl: String?,
    mimeType: String?,
    name: String?
) {
    val context = view.context
    val (attachment, resultCode) = withContext(dispatchers.backgroundDispatcher()) {
        try {
            val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) {
                Pair(null, AttachmentsView.ResultCode.ERROR_UNSUPPORTED_ATTACHMENT)
            } else {
                val attachment = Attachment(
                    buildLocalPath("${UUID.randomUUID()}.jpg", companyUrl ?: ""),
                    "image/jpeg",
                    name ?: "",
                    companyUrl ?: ""
                )
                File(attachment.uri).parentFile?.mkdirs()
                if (AttachmentBitmapUtils.saveCompressedBitmap(bitmap, attachment.uri)) {
                    attachment.fileSize = File(attachment.uri).length().toInt()
                    Pair(attachment, AttachmentsView.ResultCode.SUCCESS_PROCESSING_FINISHED)
                } else {
                    Pair(null, AttachmentsView.ResultCode.ERROR_IMAGE_TOO_LARGE)
                }
            }
        } catch (e: Exception) {
            Pair(null, AttachmentsView.ResultCode.ERROR_OTHER)
        }
    }
    withContext(dispatchers.mainDispatcher()) { view.onAttachmentProcessed(attachment, resultCode) }
}

/**
 * Copies a virtual document (one its provider only exports, e.g. as PDF) into [attachment]'s file
 * off the main thread, then hands the result to [view] on the main thread.
 */
suspend fun processAttachmentFile(
    dispatchers: ServiceLocator,
    view: AttachmentsView,
    context: Context,
    attachment: Attachment,
    uri: Uri
) {
    val copied = withContext(dispatchers.backgroundDispatcher()) {
        File(attachment.uri).parentFile?.mkdirs()
        view.copyToFile(context, uri, attachment.uri)
    }
    withContext(dispatchers.mainDispatcher()) {
        if (copied) {
            attachment.fileSize = File(attachment.uri).length().toInt()
            view.onAttachmentProcessed(attachment, AttachmentsView.ResultCode.SUCCESS_PROCESSING_FINISHED)
        } else {
            view.onAttachmentProcessed(null, AttachmentsView.ResultCode.ERROR_UNSUPPORTED_ATTACHMENT)
        }
    }
}
