/*
 * Deletes every WebView cookie, using CookieManager's removeAllCookies and flush calls on API 22
 * and above and the older CookieSyncManager sequence below that level.
 */
package app.webview;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class CookieClearer
{
    private static String TAG = "b";

    public static void clearCookies(Context context)
    {
        int i = 22;
        if (Build.VERSION.SDK_INT >= i) {
            Log.d(TAG, "Using ClearCookies code for API >="+ i);
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            Log.d(TAG, "Using ClearCookies code for API <"+ i);
            // The sync manager is created and started before removal, then stopped and synced so
            // the removals are written.
            final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }
}
