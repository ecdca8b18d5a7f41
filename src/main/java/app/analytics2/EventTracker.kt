package app.analytics2

import b8.ListenerAdapter

/** The app's fan-out tracker under the track* event interface, which the API, sync and token classes take. */
val b8.AnalyticsTracker.eventTracker: AnalyticsTracker
    get() = ListenerAdapter.forward(AnalyticsTracker::class.java, this)
