/*
 * Skips repeated property updates: updateProperty runs the callback and logs only when the value
 * differs from the last one recorded for that key.
 */
package app.analytics

import android.util.Log

 class SyncedValueStore {
    val trackedKeys = listOf("sage_one_country",
            "sage_one_business_id",
            "sage_one_service",
            "subscription",
            "status")

    val lastValues = HashMap<String, String>()

    init {
        trackedKeys.forEach { lastValues.put(it, "-") }
    }

    fun updateProperty(key: String, value: String, update: (String) -> Unit, ) {
        // Tracked keys start at "-" and other keys at null, so a first update runs unless its
        // value is "-".
        if (lastValues[key] == value) return
        update(value)
        Log.d("Analytics", "    PROP $key: $value")
        // The value is recorded only after update returns, so a callback that throws leaves the
        // old value in place.
        lastValues[key] = value
    }

}
