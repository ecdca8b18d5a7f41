/*
 * Handles the result of the SDK start call: success turns on user anonymisation and the sharing
 * filter for all partners, and an error logs its message.
 */
package app.analytics2

import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

class RequestListener : AppsFlyerRequestListener {

    override fun onSuccess() {
        AppsFlyerLib.getInstance().anonymizeUser(true)
        AppsFlyerLib.getInstance().setSharingFilterForAllPartners()
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        Log.d("c", "error onError :  $errorMessage")
    }
}
