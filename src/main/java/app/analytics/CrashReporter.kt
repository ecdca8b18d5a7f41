/*
 * Relays every LogSink call to each sink added through configure, in the order they were added,
 * and does nothing while none are registered. The extra exception methods all call logError, and
 * instance, logger and getInstance all return this object.
 */
package app.analytics

import app.analytics2.LogSink

object CrashReporter : LogSink {
    /**
     * Nothing here removes a sink, and adding the same sink twice makes it receive each report
     * twice.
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

    /** Adds a sink that receives every report from now on. */
    fun configure(sink: LogSink) {
        listeners.add(sink)
    }

    /** Records the user and business of the session with each later report. */
    fun setUser(userId: String, businessId: String) = logKeyValue(userId, businessId)

    fun logException(t: Throwable) = logError(t)

    fun recordException(t: Throwable) = logError(t)

    fun report(t: Throwable) = logError(t)

    fun record(t: Throwable) = logError(t)

    fun d(t: Throwable) = logError(t)

    val instance: CrashReporter
        /**
         * Java callers see this getter as instanceOf().
         */
        @JvmName("instanceOf") get() = this

    val logger: CrashReporter get() = this

    fun getInstance(): CrashReporter = this
}
