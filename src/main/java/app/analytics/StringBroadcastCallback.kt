/*
 * Ignores its string argument and passes the value captured at construction to setSageOneUserId on
 * each of the tracker's listeners.
 */
package app.analytics

class StringBroadcastCallback(private val tracker: AnalyticsTracker, private val value: String) : (String) -> Unit {
    override fun invoke(it: String) {
        for (eventsListener in tracker.listeners) {
            eventsListener.setSageOneUserId(value)
        }
    }
}
