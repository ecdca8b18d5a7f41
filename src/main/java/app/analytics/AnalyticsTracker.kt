package app.analytics

/** The analytics tracker that the screens report to; it fans each event out to the trackers. */
typealias AnalyticsTracker = analyticsevents.AnalyticsTracker
