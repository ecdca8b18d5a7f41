package analytics

/** The analytics tracker under the name the launcher imports it by. */
typealias AnalyticsTracker = b8.AnalyticsTracker
