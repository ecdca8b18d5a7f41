/*
 * Exchanges a sign-in authorization code for a token, retrying the request through retryIO on the
 * background dispatcher, and stores the result with saveToken. The callback then hears of success
 * on the main dispatcher. Any failure other than cancellation is converted to an app error, logged
 * to analytics and handed to the callback.
 */
package auth

import android.util.Log
import analytics.logError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import accounting.sync.retryIO
import accounting.sync.toAppError
import sync.AccessTokenListener

suspend fun TokenManager.requestAccessTokenWork(
    code: String,
    codeVerifier: String,
    redirectUri: String,
    callback: AccessTokenListener?
) {
    // The try also covers the success callback, so an exception thrown by onAccessTokenReceived
    // comes back through onAccessTokenError.
    try {
        withContext(dispatcher.backgroundDispatcher()) {
            val tokenResponse = retryIO {
                authService.getToken(
                    settings.clientId(),
                    settings.clientSecret(),
                    code,
                    "authorization_code",
                    settings.scope(),
                    redirectUri,
                    // An empty verifier (a page without a PKCE challenge) is not sent.
                    codeVerifier.ifEmpty { null }
                )
            }
            saveToken(tokenResponse)
        }
        withContext(dispatcher.mainDispatcher()) {
            callback?.onAccessTokenReceived()
        }
    } catch (ex: Exception) {
        // Coroutine cancellation arrives as this exception type, so a cancelled scope triggers
        // neither analytics nor a callback.
        if (ex is CancellationException) {
            Log.d(
                "b",
                "requestAccessToken has been cancelled."
            )
        } else {
            withContext(dispatcher.mainDispatcher()) {
                val error = ex.toAppError()
                logError(analytics, "requestAccessToken", error)
                callback?.onAccessTokenError(error)
            }
        }
    }
}
