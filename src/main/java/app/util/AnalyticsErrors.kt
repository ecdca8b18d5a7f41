package app.util

import accounting.sync.ApiError
import analytics.logError
import app.analytics2.AnalyticsTracker

/** Records a failed call of the given operation. */
fun AnalyticsTracker.trackError(operation: String, error: ApiError) = logError(this, operation, error)
