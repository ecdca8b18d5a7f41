// Stand-in for the AppsFlyer SDK's conversion callbacks (see AppsFlyerLib in this folder).
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>?)
    fun onConversionDataFail(errorMessage: String?)
    fun onAppOpenAttribution(conversionData: Map<String, String>?)
    fun onAttributionFailure(errorMessage: String?)
}
