// Stand-in for the AppsFlyer SDK (an install-attribution and ad-measurement service, not rebuilt
// here): keeps the key and listener it is given and sends nothing anywhere, so the app's tracker
// runs without reaching a server. Only the members the app calls.
package com.appsflyer

import android.content.Context
import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerLib private constructor() {

    private var devKey: String? = null
    private var conversionListener: AppsFlyerConversionListener? = null

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        this.conversionListener = conversionListener
        return this
    }

    /** There is no attribution service here: nothing is started and the listener is not told. */
    fun start(context: Context, devKey: String?, requestListener: AppsFlyerRequestListener?) {
        Log.d("AppsFlyerLib", "start: no attribution service in this build")
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        Log.d("AppsFlyerLib", "event $eventName not sent")
    }

    fun anonymizeUser(shouldAnonymize: Boolean) {}

    fun setSharingFilterForAllPartners() {}
}
