package app.bootstrap

import android.content.Context
import app.analytics.AnalyticsReporter
import app.analytics.CrashReporter
import app.analytics2.LogSink

/**
 * Start-up of the crash reports: the app's crash-report sink (Crashlytics, through
 * [AnalyticsReporter]) is made and handed to the [CrashReporter], which tells every sink each
 * report.
 */
object Bootstrap {

    @JvmStatic
    fun create(context: Context): LogSink = AnalyticsReporter()

    @JvmStatic
    fun install(sink: LogSink, context: Context) {
        CrashReporter.configure(sink)
    }
}
