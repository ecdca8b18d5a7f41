/*
 * Abstracts a logging backend that takes messages, key-value pairs, string lists and throwables.
 */
package app.analytics2

interface LogSink {

    fun logMessage(message: String)

    fun logKeyValue(key: String, value: String)

    fun logList(list: List<String>)

    fun logError(throwable: Throwable)
}
