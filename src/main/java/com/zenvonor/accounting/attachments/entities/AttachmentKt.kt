/*
 * Derives local file paths for attachments, classifies them by MIME type and Base64-encodes files.
 * Server-persisted attachments resolve to their id plus extension inside the directory taken from
 * their uri; other attachments resolve to tmpFile. The directory is found by stripping the file
 * name that fileFromUri extracts. Thumbnail, temp-image and local paths all join through
 * buildLocalPath.
 */
@file:JvmName("AttachmentKt")

package com.zenvonor.accounting.attachments.entities

import android.content.Context
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID

val Attachment.localFile: String
    get() = if (this.isPersistedOnServer()) {
        // A dot is inserted only when the extension lacks one: id "42" with "pdf" or ".pdf" gives
        // "42.pdf", and a blank extension gives "42".
        buildLocalPath(
                "${this.id}" +
                        "${if (!this.fileExtension.isBlank() && this.fileExtension.elementAt(0) != '.') {"."} else {""}}" +
                        "${this.fileExtension}",
                localPathFromUri()
        )
    } else {
        this.tmpFile
    }


const val ATTACHMENTS_TAG = "Attachments.kt"
const val PDF_THUMBNAIL_PREFIX = "pdfthumbnail-"
const val TEMP_IMAGE_PREFIX = "tmpimg-"

@get:JvmName("getPDFThumbnail")
val Attachment.pdfThumbnail: String
    get() = getPDFThumbnailFileName(this.id, localPathFromUri())

fun Attachment.localPathFromUri(): String {
    // When uri has no slash, fileFromUri returns the whole uri, the suffix cannot match and uri
    // comes back unchanged.
    return this.uri.removeSuffix("${File.separator}${this.fileFromUri()}")
}

fun buildLocalPath(fname: String, imagesPath: String): String {
    val separator = File.separator
    // The separator is added only when missing, so "/c/files/" or "/c/files" with "a.jpg" both
    // give "/c/files/a.jpg".
    val dir = when (imagesPath.endsWith(separator)) {
        true -> ""
        false -> separator
    }
    return "${imagesPath}${dir}$fname".also { Log.d(ATTACHMENTS_TAG, "buildLocalPath: $it" ) }
}

val Attachment.isGoogleDoc
    get() = this.mimeType == "application/vnd.google-apps.document"
val Attachment.isGoogleSheet
    get() = this.mimeType == "application/vnd.google-apps.spreadsheet"
val Attachment.isPdf
    get() = this.mimeType == "application/pdf"
val Attachment.isImage
    get() = this.mimeType.startsWith("image")

val Attachment.isExcel
    get() = this.mimeType == "application/vnd.ms-excel" ||
            this.mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
val Attachment.isWord
    get() = this.mimeType == "application/msword" ||
            this.mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

fun copy(attachment: Attachment) = attachment.copy()

@Throws(IOException::class)
fun file2Base64(file: File): String {
    val inputStream = FileInputStream(file.absolutePath)
    val buffer = ByteArray(8192)
    var bytesRead: Int
    val output = ByteArrayOutputStream()
    val output64 = Base64OutputStream(output, Base64.NO_WRAP)

    try {
        bytesRead = inputStream.read(buffer)
        while (bytesRead != -1) {
            output64.write(buffer, 0, bytesRead)
            bytesRead = inputStream.read(buffer)
        }
    } finally {
        inputStream.close()
    }

    output64.close()
    return output.toString()
}

/**
 * Extracts the file name from the URI.
 */
fun Attachment.fileFromUri(): String {
    var i = this.uri.lastIndex
    while (i >= 0) {
        // The post-decrement leaves i one before the slash, so i + 2 starts after it: "a/b.png"
        // gives "b.png", and a trailing slash gives "".
        if (this.uri[i--] == '/') {
            return this.uri.substring(i + 2)
        }
    }
    return this.uri
}

fun getImagesPath(context: Context): String? = context.externalCacheDir?.run {
    "$absolutePath${File.separator}files${File.separator}"
            .also {
                // mkdir creates only the last level, under the cache directory; null is returned
                // when no external cache exists.
                val f = File(it); if (!f.exists()) f.mkdir()
            }
}

/**
 * A random UUID gives each temp image a distinct name.
 */
fun generateTempImageFile(imagesPath: String): String = "$TEMP_IMAGE_PREFIX${UUID.randomUUID()}.jpg".let { buildLocalPath(it, imagesPath) }
/**
 * The name depends only on the id, so repeated calls find the same thumbnail.
 */
fun getPDFThumbnailFileName(attachmentId: String, imagesPath: String): String =
        "$PDF_THUMBNAIL_PREFIX${attachmentId}.jpg"
                .let { buildLocalPath(it, imagesPath) }
