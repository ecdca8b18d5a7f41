package com.zenvonor.accounting.attachments.screens

import android.util.Log
import app.config.ServiceLocator
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.localFile
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Renders the first page of the attachment's downloaded PDF into thumbnailPath, off the main
 * thread, for the attachment lists to show. A failure is logged and leaves no thumbnail.
 */
suspend fun generatePdfThumbnail(
    dispatchers: ServiceLocator,
    @Suppress("UNUSED_PARAMETER") delegate: AttachmentPreviewDelegate,
    attachment: Attachment,
    thumbnailPath: String
) {
    try {
        withContext(dispatchers.getService()) {
            PDDocument.load(File(attachment.localFile)).use { document ->
                val image = PDFRenderer(document).renderImage(0, 1f, ImageType.RGB)
                AttachmentBitmapUtils.saveCompressedBitmap(bitmap = image, filename = thumbnailPath)
            }
        }
    } catch (e: Exception) {
        Log.d("AttachmentPreview", "generatePdfThumbnail: failed:$e")
    }
}
