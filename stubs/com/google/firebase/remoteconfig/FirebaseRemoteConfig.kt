// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): holds
// the in-app defaults read from an XML resource and the values "fetched" from the console, which
// here only a test's own call (setRemoteValues) provides; fetchAndActivate makes them active.
package com.google.firebase.remoteconfig

import android.content.Context
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var fetched: Map<String, String> = emptyMap()
    private var settings: FirebaseRemoteConfigSettings? = null

    val info = FirebaseRemoteConfigInfo()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): RemoteConfigTask<Unit> {
        this.settings = settings
        return RemoteConfigTask(Unit, null)
    }

    /** Reads a defaults XML (<defaultsMap><entry><key/><value/></entry>...) of the app's resources. */
    fun setDefaultsAsync(resourceId: Int): RemoteConfigTask<Unit> {
        try {
            val parser = appContext().resources.getXml(resourceId)
            var key: String? = null
            var tag: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> key?.let { defaults[it] = parser.text.trim() }
                    }
                    XmlPullParser.END_TAG -> tag = null
                }
            }
            return RemoteConfigTask(Unit, null)
        } catch (e: Exception) {
            return RemoteConfigTask(null, e)
        }
    }

    /** Activates the values last fetched; the result tells whether any active value changed. */
    fun fetchAndActivate(): RemoteConfigTask<Boolean> {
        info.fetchTimeMillis = System.currentTimeMillis()
        val changed = fetched.any { active[it.key] != it.value }
        active.putAll(fetched)
        return RemoteConfigTask(changed, null)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    /** The values that the console holds, as the next fetch will see them. Called by tests only. */
    fun setRemoteValues(values: Map<String, String>) {
        fetched = HashMap(values)
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig().also { instance = it }

        /** Drops the instance with its values (a new process). Called by tests only. */
        @JvmStatic
        @Synchronized
        fun reset() {
            instance = null
        }

        private fun appContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
