/*
 * Builds a local file name for a UserFile and streams an OkHttp response body into a file with
 * that name. The private createFilename picks the base name from the id or, when the id is empty,
 * from the url, then appends the extension. writeUserFileToDisk places that name under the storage
 * folder, copies the body in 4096-byte chunks and records the path on the UserFile only after the
 * copy succeeds.
 */
@file:JvmName("UserFileKt")

package com.zenvonor.accounting.attachments.entities

import android.util.Log
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A dot is inserted only when the extension is non-blank and does not already start with one. So
 * id "42" with "pdf" or ".pdf" both give "42.pdf", and an empty extension gives "42".
 */
private fun UserFile.createFilename(): String {
    var dot = ""
    if (!this.fileExtension.isBlank()) {
        val md = this.fileExtension[0]
        val c = '.'
        if (md != c) {
            dot = ".";
            return (if (this.id.length > 0) this.id else this.url) + dot + this.fileExtension
        }
    }

    return (if (this.id.length > 0) this.id else this.url) + dot + this.fileExtension
}

val FILES_TAG = "Files.kt"

/** Writes the response body to a file in [storageFolder] and stores the file's path in [userFile].
 *
 * @return [true] if file was successfully written, [false] else. */
fun ResponseBody.writeUserFileToDisk(userFile: UserFile, storageFolder:String): Boolean {
    try {
        val filepath = File(storageFolder)
        filepath.mkdirs()

        val inputStream = this.byteStream()
        val filename = filepath.toString() + File.separator + userFile.createFilename()

        Log.d(FILES_TAG, "writeUserFileToDisk: " + filename)

        val outputStream = FileOutputStream(filename)
        try {
            val fileReader = ByteArray(4096)
            val fileSize = this.contentLength()
            var fileSizeDownloaded: Long = 0

            while (true) {
                val read = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }

                outputStream.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()

                Log.d(FILES_TAG, "file download: $fileSizeDownloaded of $fileSize")
            }

            outputStream.flush()
            // localPath is set only after every byte is written and flushed. On an IOException the
            // method returns false and leaves localPath unchanged.
            userFile.localPath = filename

            return true
        } catch (e: IOException) {
            Log.e(FILES_TAG, e.toString())
            return false
        } finally {
            inputStream.close()

            outputStream.close()
        }
    } catch (e: IOException) {
        Log.e(FILES_TAG, e.toString())
        return false
    }
}
