// Stand-in for the Amplitude SDK's client (see Amplitude.kt): no upload, no database; what the app
// logs is kept in memory.
package com.amplitude.api

import android.app.Application
import android.content.Context
import org.json.JSONObject

class AmplitudeClient {
    var apiKey: String? = null
        private set
    var userId: String? = null
        private set
    val events = mutableListOf<Pair<String, JSONObject?>>()
    val userProperties = mutableMapOf<String, Any?>()

    fun initialize(context: Context, apiKey: String, userId: String?): AmplitudeClient {
        this.apiKey = apiKey
        this.userId = userId
        return this
    }

    fun enableForegroundTracking(app: Application): AmplitudeClient = this

    fun identify(identify: Identify) {
        userProperties.putAll(identify.properties)
    }

    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        events.add(eventType to eventProperties)
    }
}
