package app.analytics

import app.analytics2.LogSink

object CrashReporter : LogSink {
    /**
     * Each call goes to every listener in insertion order. With no listeners, it does nothing.
     */
    val listeners = ArrayList<LogSink>()
    override fun logMessage(countryCode: String) {
        listeners.forEach { it.logMessage(countryCode) }
    }

    override fun logKeyValue(key: String, value: String) {
        listeners.forEach { it.logKeyValue(key, value) }
    }

    override fun logList(list: List<String>) {
        listeners.forEach { it.logList(list) }
    }

    override fun logError(t: Throwable) {
        listeners.forEach { it.logError(t) }
    }
}
