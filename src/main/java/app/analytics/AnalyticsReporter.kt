/*
 * Forwards each LogSink call to Crashlytics: messages and key-value pairs become custom keys,
 * lists become one joined key, and throwables are recorded as non-fatal exceptions.
 */
package app.analytics

import app.analytics2.LogSink
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsReporter: LogSink {
    override fun logMessage(message: String) {
        // The message is stored under the countryCode key, and each call overwrites the previous
        // value.
        FirebaseCrashlytics.getInstance().setCustomKey("countryCode", message)
    }

    override fun logKeyValue(key: String, value: String) {
        // Key (User GUID), Value (Business GUID)
        FirebaseCrashlytics.getInstance().setCustomKey("userGUID", key)
        FirebaseCrashlytics.getInstance().setCustomKey("businessGUID", value)
    }

    /**
     * The list is joined with joinToString's default comma separator.
     */
    override fun logList(list: List<String>) {
        // List of services
        FirebaseCrashlytics.getInstance().setCustomKey("services", list.joinToString())
    }

    override fun logError(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
