// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk). The served SDK keeps its
// events and its device id in SQLite on its own logging thread; Robolectric has no native SQLite
// for Linux on Arm, so that thread dies and every later call of the SDK throws. This plain
// stand-in keeps the calls that the app makes (initialize, foreground tracking, identify,
// logEvent) and sends nothing: the events and user properties stay in memory.
package com.amplitude.api

object Amplitude {
    private val instance = AmplitudeClient()

    @JvmStatic
    fun getInstance(): AmplitudeClient = instance
}
