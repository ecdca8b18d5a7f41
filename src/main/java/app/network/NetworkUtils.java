/*
 * Reduces Android network information to a ConnectionType, from either NetworkCapabilities or the
 * older NetworkInfo, and answers whether the active network is usable.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static ConnectionType getConnectionTypeFromCapabilities(NetworkCapabilities networkCapabilities) {
        ConnectionType connectionType = ConnectionType.NO_CONNECTION;
        if (networkCapabilities != null) {
            // Transport 0 is cellular and is checked before transport 1, Wi-Fi, so a network that
            // reports both reads as MOBILE. Any other transport falls through to NO_CONNECTION.
            if (networkCapabilities.hasTransport(0)) {
                return ConnectionType.MOBILE;
            }
            if (networkCapabilities.hasTransport(1)) {
                return ConnectionType.WIFI;
            }
        }
        return connectionType;
    }

    public static ConnectionType getConnectionTypeFromInfo(NetworkInfo networkInfo) {
        ConnectionType connectionType = ConnectionType.NO_CONNECTION;
        // Only a CONNECTED network counts; a null or still-connecting one gives NO_CONNECTION.
        if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
            return connectionType;
        }
        // Wi-Fi is tested first here, the reverse of the capabilities order. A connected network
        // that is neither type 1 nor type 0 still gives NO_CONNECTION.
        if (networkInfo.getType() == 1) {
            return ConnectionType.WIFI;
        }
        if (networkInfo.getType() == 0) {
            return ConnectionType.MOBILE;
        }
        return connectionType;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // A null active network yields NO_CONNECTION, so the short-circuit keeps
        // isConnectedOrConnecting from ever being called on null.
        if (getConnectionTypeFromInfo(activeNetworkInfo) == ConnectionType.NO_CONNECTION || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }
}
