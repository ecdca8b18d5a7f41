package analytics

import app.analytics2.AnalyticsTracker.AnalyticsHelper
import app.analytics2.eventTracker
import app.data.access.DtoRepository

/** Sets the user properties of the stored subscription (services, plan type, trial status). */
fun updateAnalyticsProperties(analytics: AnalyticsTracker, store: DtoRepository) =
    AnalyticsHelper.bindSubscription(analytics.eventTracker, store.loader().subscription)
