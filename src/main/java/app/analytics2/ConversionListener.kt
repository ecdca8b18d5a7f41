/*
 * Receives AppsFlyer attribution callbacks and only writes them to the Android log under tag c,
 * one line per key for conversion and app-open data and one line per failure. Nothing is stored,
 * and a null map logs nothing.
 */
package app.analytics2

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

class ConversionListener : AppsFlyerConversionListener {

    /**
     * Success entries are logged at info level; the other callbacks log at debug.
     */
    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {

        conversionData?.forEach { (key, value) ->
            Log.i("c", "conversion_attribute:  $key = $value")
        }
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Log.d("c", "error onAttributionFailure :  $errorMessage")

    }

    override fun onAppOpenAttribution(conversionData: Map<String, String>?) {

        conversionData?.forEach { (key, value) ->
            Log.d("c", "onAppOpen_attribute: $key = $value")
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Log.d("c", "error onAttributionFailure :  $errorMessage")
    }
}
