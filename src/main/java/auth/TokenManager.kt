/*
 * Keeps the accounting API token in shared preferences, loading it at construction and renewing it
 * with the refresh token once its lifetime has passed since it was last saved. saveToken is the
 * one write path, used by both the refresh and the authorization-code exchange. It stores the
 * token together with its save time and tells registered TokenListeners about the new token. While
 * a refresh is running, the refreshing flag makes other callers return at once without waiting.
 */
package auth

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import apiconfig.ApiConfig
import apiconfig.ApiSettings
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.google.gson.Gson
import com.zenvonor.accounting.api.errors.ApiRequestErrorException
import com.zenvonor.accounting.api.service.AccountingAuthV3Service
import app.config.ServiceLocator
import app.analytics.DateFormatter
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import logging.ErrorLogger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import accounting.sync.ApiError
import accounting.sync.retryIO
import accounting.sync.toAppError
import app.environment.EnvironmentConfig
import app.util.trackError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sync.AccessTokenListener

class TokenManager(
    context: Context,
    amClient: ApiConfig,
    amServer: ApiSettings,
    var analytics: AnalyticsTracker?
)
{
    companion object {
        const val initialValue: Int = 0
    }

    val context: Context = context
    val settings: ApiSettings = amServer
    val dispatcher: ServiceLocator = ServiceLocator()
    /**
     * Holds the token as JSON and the wall-clock time it was saved, and that saved time drives
     * expiry.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("sageOneApiPrefsKey", Context.MODE_PRIVATE)
    val listeners: CopyOnWriteArrayList<TokenListener> = CopyOnWriteArrayList()
    /**
     * Gson returns null for a null string, so token stays null until a token has been saved.
     */
    var token: TokenResponse? = Gson().fromJson(
        prefs.getString("apiAccessToken", null),
        TokenResponse::class.java
    )
    val authService: AccountingAuthV3Service
    var refreshing: Boolean = false

    init {
        val okHttpClientBuilder = OkHttpClient.Builder()
        DateFormatter.configureClient(okHttpClientBuilder, false)
        authService = Retrofit.Builder()
            .baseUrl(amClient.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClientBuilder.build()).build()
            .create(AccountingAuthV3Service::class.java)
    }

    //PUBLIC FUNCTIONS

    suspend fun refreshToken() {
        val now = Date().time
        val tokenTime = Date(token?.timestamp ?: 0)
        val tokenExpiryIntervalMillis = ((token?.expiresIn) ?: 0) * 1000L

        val tokenLastPersisted = prefs.getLong("apiAccessTokenSavedTimestamp", initialValue.toLong())

        // Expiry is measured from the local save time, and the server timestamp is only logged.
        // With expiresIn 3600 the window is 3,600,000 ms, so a token saved 1,000,000 ms ago is
        // valid and one saved 4,000,000 ms ago has expired. A save time later than now, or a
        // missing one read as 0, also counts as expired.
        val hasExpired =
            if (now - tokenExpiryIntervalMillis <= tokenLastPersisted && tokenLastPersisted <= now)
                false
            else
                true

        if (hasExpired)
        {
            val expires = tokenLastPersisted + tokenExpiryIntervalMillis
            val hasExpiredDebugMsg =
                "hasAccessTokenExpired: expired=${hasExpired} "
            // Negative once the lifetime has passed: saved 4,000 s ago with a 3,600 s lifetime
            // gives -400.
            val timerSeconds = (tokenExpiryIntervalMillis - (now - tokenLastPersisted)) / 1000L
            val expiresDate = Date(expires)
            val savedAtDate = Date(tokenLastPersisted)
            ErrorLogger.log(
                hasExpiredDebugMsg,
                """
                ServerTime = $tokenTime
                Now        = ${Date()}
                Expires    = $expiresDate
                Saved      = $savedAtDate
                Duration   = ${tokenExpiryIntervalMillis / 1000L} (secs)
                Expires In = ${timerSeconds} (secs)""".trimIndent(),
                "b")
        }

        if (!hasExpired) return

        // This check runs before the refreshing flag, so every caller facing an expired token
        // without a refresh token gets TOKEN_INVALID.
        if (token?.refreshToken.isNullOrEmpty()) throw ApiRequestErrorException(ApiError.TOKEN_INVALID)

        if (refreshing) return

        refreshing = true
        val currentRefreshToken = token?.refreshToken ?: return
        try {
            // The auth service's client has no token check, so this call never waits on the
            // refresh it performs.
            val newToken = retryIO {
                authService.refreshToken(
                    settings.clientId(),
                    settings.clientSecret(),
                    currentRefreshToken,
                    "refresh_token"
                )
            }
            saveToken(newToken)
            refreshing = false
        }
        catch (ex: Exception) {
            val error = ex.toAppError(true, context)
            analytics?.trackError("refreshToken", error)
            // Cleared before rethrowing so that a later call can try the refresh again.
            refreshing = false
            throw ApiRequestErrorException(error)
        }
    }

    /**
     * Trades the code of the sign-in page's redirect for an access token; the listener hears the
     * outcome on the main dispatcher.
     */
    fun requestAccessToken(scope: CoroutineScope, code: String, codeVerifier: String, listener: AccessTokenListener?) {
        scope.launch { requestAccessTokenWork(code, codeVerifier, EnvironmentConfig.REDIRECT_URI, listener) }
    }

    /** Forgets the token, in memory and in the preferences. */
    fun resetAccessToken() {
        // Listeners are not told of the reset; only saveToken notifies them.
        token = null
        prefs.edit().remove("apiAccessToken").remove("apiAccessTokenSavedTimestamp").apply()
    }

    fun saveToken(newToken: TokenResponse, notify: Boolean = true) {

        var token = newToken

        // A token without a server timestamp is stamped with the current time.
        if (token.timestamp <= 0) {
            Log.w("TokenManager", "timestampIfMissing: setting timestamp as now!")
            token = newToken.copy(timestamp = Date().time)
        }

        this.token = token
        Log.d("b", "NEW TOKEN saved")

        prefs.edit()
            .putString("apiAccessToken", Gson().toJson(this.token))
            .apply()
        // refreshToken measures expiry from this save time; both writes use apply, so they reach
        // disk asynchronously.
        prefs.edit()
            .putLong("apiAccessTokenSavedTimestamp", Date().time)
            .apply()

        if (notify && token != null) {
            token?.let {
                notifyTokenChanged(it)
            }
        }
    }

    /**
     * Runs on the caller's thread, and the copy-on-write list lets listeners change during the
     * loop.
     */
    private fun notifyTokenChanged(token: TokenResponse) {
        Log.d("b", "notifyTokenChanged: to ${listeners.size} listeners")
        listeners.forEach {
            it.onTokenChanged(token)
        }
    }

    interface TokenListener {
        fun onTokenChanged(token: TokenResponse)
    }
}
