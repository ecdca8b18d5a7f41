/*
 * Ignores its string argument and passes the flag captured at construction to reportRootedDevice
 * on each of the tracker's listeners.
 */
package app.analytics

class FlagBroadcastCallback(private val tracker: AnalyticsTracker, private val flag: Boolean) : (String) -> Unit {
    override fun invoke(it: String) {
        for (eventsListener in tracker.listeners) {
            eventsListener.reportRootedDevice(flag)
        }
    }
}
