package logging

import android.util.Log

/**
 * Writes an error line to the log: what failed, its detail, under the given tag.
 */
object ErrorLogger {
    @JvmStatic
    fun log(title: String, message: String?, tag: String) {
        Log.e(tag, title + (message ?: ""))
    }
}
