package analytics

/** The analytics tracker under the name the launcher imports it by. */
typealias AnalyticsTracker = analyticsevents.AnalyticsTracker
