package app.analytics2

import analyticsevents.ListenerAdapter

/** The app's fan-out tracker under the track* event interface, which the API, sync and token classes take. */
val analyticsevents.AnalyticsTracker.eventTracker: AnalyticsTracker
    get() = ListenerAdapter.forward(AnalyticsTracker::class.java, this)
