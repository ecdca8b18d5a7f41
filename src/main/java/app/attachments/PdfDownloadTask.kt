/*
 * Downloads the first URL on a background thread into a new .pdf file inside storageFolder. On the
 * main thread it then calls the Listener's onFileReady or onFailed, and onFailed does nothing
 * unless overridden.
 */
package app.attachments

import android.os.AsyncTask
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID

class PdfDownloadTask(private val callback: Listener, private val storageFolder: String) : AsyncTask<String, Void?, String?>() {
    interface Listener {
        fun onFileReady(file: File)

        fun onFailed() {}
    }

    override fun doInBackground(vararg urls: String?): String {
        val storageDirectory = File(storageFolder)

        // create the storage folder if it does not exist yet
        storageDirectory.mkdirs()
        // A random UUID name keeps a new download from overwriting earlier files in the same
        // folder.
        val filePath = storageDirectory.toString() + File.separator + UUID.randomUUID() + ".pdf"

        Log.d("DownloadPDFTask", "write file to disk: $filePath")

        try {
            val input = URL(urls[0]).openStream()
            val output = FileOutputStream(filePath)
            input.use {
                output.use {
                    input.copyTo(output)
                }
            }
            output.close()
            input.close()
        } catch (e: Exception) {
            e.message?.let { Log.e("Error: ", it) }
            // The partial file is removed on any error, yet the path is still returned;
            // onPostExecute detects the failure because the file no longer exists.
            File(filePath).delete()
        }

        return filePath
    }

    override fun onPostExecute(result: String?) {
        // loading completed, call interface
        if (result != null && File(result).exists()) {
            callback.onFileReady(File(result))
        } else {
            Log.e("DownloadPDFTask", "[onPostExecute] No file downloaded")
            callback.onFailed()
        }
    }
}
