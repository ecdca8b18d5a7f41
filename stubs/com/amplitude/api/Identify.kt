// Stand-in for the Amplitude SDK's user-property operation (see Amplitude.kt).
package com.amplitude.api

class Identify {
    val properties = linkedMapOf<String, Any?>()

    fun set(property: String, value: String?): Identify {
        properties[property] = value
        return this
    }

    fun set(property: String, value: Boolean): Identify {
        properties[property] = value
        return this
    }
}
