/*
 * Wraps File and ContentResolver calls for attachments given as a uri or a local file. Each
 * function stands alone, takes the Context it needs and keeps no state between calls.
 */
package app.attachments

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

object FileUtils {

    @JvmStatic
    fun deleteRecursively(fileOrDirectory: File) {
        // Children go first because File.delete fails on a non-empty directory. A null listFiles
        // result skips the children, and failed deletes are ignored.
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach { child -> deleteRecursively(child) }
        }

        fileOrDirectory.delete()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun openInputStream(context: Context, uri: Uri): InputStream? {
        val resolver = context.contentResolver
        val types = resolver.getStreamTypes(uri, "*/*")
        if (types.isNullOrEmpty())
            throw FileNotFoundException()

        val afd = resolver.openTypedAssetFileDescriptor(uri, types[0], null)
        // When the provider returns no descriptor, the result is null rather than an exception.
        return afd?.createInputStream()
    }

    @JvmStatic
    fun queryNameAndSize(context: Context, uri: Uri): Pair<String, Long> {
        // Size stays 0 unless a content uri's cursor has both the display name and size columns;
        // if either column is missing, neither value is read.
        var size = 0L
        var queriedName: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    val displayName = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                    if (displayName >= 0 && sizeIndex >= 0) {
                        queriedName = it.getString(displayName)
                        size = it.getLong(sizeIndex)
                    }
                }
            }
        }
        // without a display name, the returned name is the last segment of the uri path
        var name = uri.path ?: ""
        // Example: path /docs/report.pdf yields report.pdf; a path with no slash is kept whole,
        // and a null path gives an empty name.
        val lastSlash = name.lastIndexOf('/')
        if (lastSlash != -1) {
            name = name.substring(lastSlash + 1)
        }
        return (queriedName ?: name) to size
    }

    @JvmStatic
    fun isVirtualDocument(context: Context, uri: Uri): Boolean {
        // Virtual documents exist only from API 24 on, so older devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val selection = null
            val selectionArgs = null
            val sortOrder = null

            if (DocumentsContract.isDocumentUri(context, uri)) {
                // Only the flags column is requested, so it is index 0; a null or empty cursor
                // counts as flags 0, meaning not virtual.
                val flags = context.contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_FLAGS), selection, selectionArgs, sortOrder)?.use {
                    if (it.moveToFirst()) it.getInt(0) else 0
                } ?: 0
                return (flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0
            }
        }

        return false
    }
}
