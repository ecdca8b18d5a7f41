package auth

import android.util.Log
import app.analytics.DateFormatter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import sync.SyncCallback
import sync.retryIO
import sync.toAppError

/**
 * The token exchange runs on the service context, and the callback runs on the scope context,
 * whether it succeeds or fails.
 */
suspend fun TokenManager.requestAccessTokenWork(
    code: String,
    redirectUri: String,
    callback: SyncCallback
) {
    try {
        withContext(dispatcher.service) {
            val tokenResponse = retryIO {
                authService.getToken(
                    settings.clientId(),
                    settings.clientSecret(),
                    code,
                    "authorization_code",
                    settings.scope(),
                    redirectUri
                )
            }
            saveToken(tokenResponse)
        }
        withContext(dispatcher.scope) {
            callback.onComplete()
        }
    } catch (ex: Exception) {
        // On cancellation the callback is never called, so callers must not wait for onComplete or
        // onError.
        if (ex is CancellationException) {
            Log.d(
                "b",
                "requestAccessToken has been cancelled."
            )
        } else {
            withContext(dispatcher.scope) {
                val error = ex.toAppError()
                DateFormatter.reportError(analytics, "requestAccessToken", error)
                callback.onError(error)
            }
        }
    }
}
