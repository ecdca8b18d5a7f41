package app.analytics

import accounting.sync.ApiError
import app.analytics2.AnalyticsTracker

/** Logs a failed call of the given operation with the app's error (see analytics.logError). */
fun AnalyticsTracker?.logError(operation: String, error: ApiError) = analytics.logError(this, operation, error)
