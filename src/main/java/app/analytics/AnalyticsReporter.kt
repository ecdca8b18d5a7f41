package app.analytics

import app.analytics2.LogSink

class AnalyticsReporter: LogSink {
    override fun logMessage(message: String) {
        // The message is recorded under the countryCode key.
        h5.e_2.a().c("countryCode", message)
    }

    override fun logKeyValue(key: String, value: String) {
        // Key (User GUID), Value (Business GUID)
        h5.e_2.a().c("userGUID", key)
        h5.e_2.a().c("businessGUID", value)
    }

    /**
     * Services are joined with the default ", " separator into a single value.
     */
    override fun logList(list: List<String>) {
        // List of services
        h5.e_2.a().c("services", list.joinToString())
    }

    override fun logError(t: Throwable) {
        h5.e_2.a().b(t)
    }
}
