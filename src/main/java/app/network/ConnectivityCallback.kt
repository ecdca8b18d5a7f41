/*
 * Turns platform network callbacks into NetworkStatus values and hands them to the owning
 * NetworkStatusLiveData. That class registers this callback with its own ConnectivityManager and
 * posts each status to observers.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityCallback(val liveData: NetworkStatusLiveData) : ConnectivityManager.NetworkCallback() {
    /**
     * @see ConnectivityManager.NetworkCallback.onAvailable
     */
    override fun onAvailable(network: Network) {
        var connectionType = NetworkUtils.getConnectionTypeFromCapabilities(liveData.connectivityManager.getNetworkCapabilities(network))
        NetworkStatusLiveData.dispatchStatus(liveData, NetworkStatus(true, connectionType))
    }

    /**
     * @see ConnectivityManager.NetworkCallback.onLost
     */
    override fun onLost(network: Network) {
        // Marks the status disconnected, still carrying the type derived from whatever
        // capabilities the manager reports for the lost network.
        var connectionType = NetworkUtils.getConnectionTypeFromCapabilities(liveData.connectivityManager.getNetworkCapabilities(network))
        NetworkStatusLiveData.dispatchStatus(liveData, NetworkStatus(false, connectionType))
    }
}
