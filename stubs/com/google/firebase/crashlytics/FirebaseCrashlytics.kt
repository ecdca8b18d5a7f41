// Stand-in for Firebase Crashlytics: the served AAR needs FirebaseApp and Google Play services
// libraries that Maven Central does not serve (play-services-tasks, -basement), so it cannot start
// on this JVM. It keeps the collection switch that the app sets from its signing check and the
// custom keys of the session; reports are only logged, never sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private var collectionEnabled = true
    private val customKeys = HashMap<String, String>()

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) Log.e("FirebaseCrashlytics", "not sent: keys $customKeys", throwable)
    }
}
