/*
 * Builds the system document-picker intent for the supported attachment types and reads back the
 * chosen file's display name and size. A caller launches openDocumentIntent, then passes the
 * result intent and a ContentResolver to readFileMetadata. The companion lists supply both the
 * picker filter and the MIME-to-extension lookup.
 */
package app.attachment

import android.content.ContentResolver
import android.content.Intent
import android.provider.OpenableColumns

/**
 * Reads metadata for file attachments
 */
class AttachmentMetadataReader {

    val openDocumentIntent: Intent by lazy {
        Intent().apply {
            action = Intent.ACTION_OPEN_DOCUMENT
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                (DOCUMENT_MIME_TYPES + IMAGE_MIME_TYPES + GOOGLE_APPS_MIME_TYPES).toTypedArray()
            )
        }
    }

    /**
     * Reads the file's name and size from [data].
     *
     * @param contentResolver the content resolver to query files
     * @return A Pair with <name, size>
     */
    fun readFileMetadata(data: Intent?, contentResolver: ContentResolver): Pair<String, Long>? {
        // Returns null when the result intent or its URI is absent, when the query gives no
        // cursor, or when either column is missing. The early return inside use still closes the
        // cursor.
        val documentUri = data?.data ?: return null
        val cursor = contentResolver.query(documentUri, null, null, null, null)
        return cursor?.use {
            val nameColumn = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val fileSizeColumn = it.getColumnIndex(OpenableColumns.SIZE)
            if (nameColumn < 0 || fileSizeColumn < 0) return null
            it.moveToFirst()
            val filename = it.getString(nameColumn)
            val fileSize = it.getLong(fileSizeColumn)
            return Pair(filename, fileSize)
        }
    }

    companion object {

        // Maps MIME types to file extensions.
        // Google Docs and Sheets files map to pdf.
        val MIME_TYPE_EXTENSIONS = hashMapOf(
            "application/pdf" to "pdf",
            "application/msword" to "doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx",
            "application/vnd.ms-excel" to "xls",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx",
            "application/vnd.google-apps.document" to "pdf",
            "application/vnd.google-apps.spreadsheet" to "pdf"
        )

        /**
         * These image types are offered in the picker but have no entry in MIME_TYPE_EXTENSIONS.
         */
        val IMAGE_MIME_TYPES = listOf(
            "image/jpeg",
            "image/gif",
            "image/png"
        )

        val DOCUMENT_MIME_TYPES: List<String> = listOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )

        val GOOGLE_APPS_MIME_TYPES = listOf(
            "application/vnd.google-apps.document",
            "application/vnd.google-apps.spreadsheet"
        )
    }

}
