// Stand-in for Firebase Analytics: the served SDK (play-services-measurement-api) needs Google Play
// services libraries that Maven Central does not serve (play-services-tasks, -basement, the
// measurement runtime), so it cannot run on this JVM. It keeps the collection switch that the app
// sets from its signing check and sends nothing; events are only logged while collection is on.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    private var collectionEnabled = true

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) Log.d("FirebaseAnalytics", "event $name not sent (no analytics service here)")
    }

    fun setUserProperty(name: String, value: String?) {
        if (collectionEnabled) Log.d("FirebaseAnalytics", "user property $name not sent")
    }
}
