/*
 * Exposes device connectivity as LiveData. When the first observer becomes active it computes the
 * current status at once, then listens through a ConnectivityCallback that shares this
 * ConnectivityManager. That callback is unregistered when the last observer leaves.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class NetworkStatusLiveData(application: Application) : LiveData<NetworkStatus>() {
    val connectivityManager: ConnectivityManager = application.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    val networkCallback: ConnectivityCallback = ConnectivityCallback(this)

    override fun onActive() {
        val isConnected: Boolean
        val connectionType: ConnectionType
        // Before API 23 there is no activeNetwork, so the older NetworkInfo path is used and a
        // null info counts as disconnected.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val networkInfo = connectivityManager.activeNetworkInfo
            connectionType = NetworkUtils.getConnectionTypeFromInfo(networkInfo)
            isConnected = networkInfo?.isConnected ?: false
        } else {
            val activeNetwork = connectivityManager.activeNetwork
            connectionType = NetworkUtils.getConnectionTypeFromCapabilities(connectivityManager.getNetworkCapabilities(activeNetwork))
            // Here connectivity is inferred from the type alone: any type other than NO_CONNECTION
            // counts as connected.
            isConnected = connectionType != ConnectionType.NO_CONNECTION
        }
        // setValue delivers immediately because onActive runs on the main thread, so observers get
        // a status before any callback fires.
        setValue(NetworkStatus(isConnected, connectionType))

        // API 24 and up tracks only the default network; older versions register a request built
        // with default settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val networkRequest = NetworkRequest.Builder()
            connectivityManager.registerNetworkCallback(networkRequest.build(), networkCallback)
        }
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        /**
         * Posts the status to the observers on the main thread, as LiveData.postValue does: the
         * newest status replaces any pending one, so bursts collapse into one delivery.
         */
        fun dispatchStatus(liveData: NetworkStatusLiveData, status: NetworkStatus) {
            liveData.postValue(status)
        }
    }
}
