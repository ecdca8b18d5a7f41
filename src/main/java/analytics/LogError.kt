@file:JvmName("LogErrorKt")

package analytics

import accounting.sync.ApiError
import android.util.Log
import app.analytics2.AnalyticsTracker

/**
 * Logs a failed call of the given operation with the app's error: its name, HTTP code, endpoint
 * and message.
 */
fun logError(analytics: AnalyticsTracker?, operation: String, error: ApiError) {
    Log.e(operation, "${error.name} ${error.errorCode} ${error.endpoint}: ${error.message}", error.throwable)
}
