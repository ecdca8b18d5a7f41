/*
 * Builds a PDF attachment's thumbnail in two steps. First it renders the document's first page to
 * an image file, then it refreshes the attachment's item in the view. Rendering runs in the
 * context from dispatchers.getService(), and the refresh runs in the context from
 * dispatchers.getScope(). The refresh starts only after rendering returns. Failures are logged,
 * not rethrown.
 */
package display

import android.util.Log
import app.config.ServiceLocator
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.attachments.entities.localFile
import com.zenvonor.accounting.attachments.screens.AttachmentBitmapUtils
import com.zenvonor.accounting.screens.views.ViewAttachmentsView
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.withContext
import java.io.File

// Renders the attachment's image on one dispatcher, then refreshes its item on the other
suspend fun generateThumbnailFromAttachment(
	dispatchers: ServiceLocator,
	view: ViewAttachmentsView,
	attachment: RealmAttachment,
	file: String
) {
	// generateImageFromPdf catches its own errors, so the refresh still runs after a failed
	// render. This catch covers failures in the refresh or the context switches.
	try {
		withContext(dispatchers.getService()) {
			generateImageFromPdf(
				view,
				attachment = attachment,
				attachmentFullImageFile = file
			)
		}
		withContext(dispatchers.getScope()) {
			ViewAttachmentsView.refreshAttachmentItem(view, attachment)
		}
	} catch (e: Exception) {
		Log.d("ViewAttachmentsView", "generateThumbnailFromAttachment: failed:$e")
	}
}

// Renders the first page of the PDF and saves it to the given path
private fun generateImageFromPdf(
	view: ViewAttachmentsView,
	attachment: RealmAttachment,
	attachmentFullImageFile: String
) {
	val getAttachment = attachment.localFile
	val file = File(getAttachment)

	try {
		PDDocument.load(file).use { document ->
			val thumbImage = PDFRenderer(document).renderImage(0, 1f, ImageType.RGB)
			val bitmapSaved = AttachmentBitmapUtils.saveCompressedBitmap(
				bitmap = thumbImage,
				filename = attachmentFullImageFile
			)
			Log.d(
				"ViewAttachmentsView",
				"generateImageFromPdf: saved=$bitmapSaved path=$attachmentFullImageFile"
			)
		}
	} catch (e: Exception) {
		Log.d("ViewAttachmentsView", "generateImageFromPdf: failed:$e")
	}
}
