// Stand-in for the AppsFlyer SDK's start-request callback (see com.appsflyer.AppsFlyerLib).
package com.appsflyer.attribution

interface AppsFlyerRequestListener {
    fun onSuccess()
    fun onError(errorCode: Int, errorMessage: String)
}
