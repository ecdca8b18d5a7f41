package app.analytics

import android.util.Log
import app.analytics2.LogSink

/** Writes each crash report to the device log, under the "CrashReporter" tag. */
class DebugLogSink : LogSink {

    override fun logMessage(message: String) {
        Log.d(TAG, message)
    }

    override fun logKeyValue(key: String, value: String) {
        Log.d(TAG, "$key = $value")
    }

    override fun logList(list: List<String>) {
        Log.d(TAG, list.joinToString())
    }

    override fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    private companion object {
        const val TAG = "CrashReporter"
    }
}
