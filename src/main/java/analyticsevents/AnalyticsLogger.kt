package analyticsevents

import android.util.Log

/** Writes an analytics event and its parameters to the device log. */
object AnalyticsLogger {

    fun log(event: String, params: Map<String, Any?>, tag: String) {
        Log.d(tag, event + params.entries.joinToString { "${it.key}=${it.value}" })
    }
}
