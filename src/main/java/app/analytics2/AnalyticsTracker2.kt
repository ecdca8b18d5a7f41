package app.analytics2

/** The Firebase Analytics tracker, under the name the application registers it by. */
typealias AnalyticsTracker2 = CalculatedSet2
