/*
 * UserRepository builds a Retrofit client for the user API and acts as the app's session manager
 * around a UserSession and a TokenManager. register uploads a user in a coroutine, stores the
 * returned user in the session, and reports the result through a DtoResultListener. fetch starts a
 * coroutine that loads the user and notifies a UserListener. clear logs the user out, and
 * sendRequest hands an authorization code to the token manager.
 */
package api.impl

import android.content.Context
import android.util.Log
import app.analytics2.AnalyticsTracker
import apiconfig.ApiConfig
import apiconfig.ApiSettings
import app.config.Environment
import app.config.ServiceLocator
import app.network.NetworkUtils
import app.remote.UserMapper
import app.session.UserListener
import app.session.UserSession
import app.settings.AppSettings
import app.subscription.SessionManager
import app.sync2.UserDownloader
import com.zenvonor.accounting.synchronization.AccountingUserUploader
import app.analytics.DateFormatter
import app.util.trackError
import auth.TokenManager
import accounting.sync.ApiError
import sync.AccessTokenListener
import accounting.sync.AuthHeaderInterceptor
import accounting.sync.toAppErrorWithDefaults
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingUserApiV3Service
import com.zenvonor.accounting.api.service.DocumentApiService.DtoResultListener
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.user.entities.User
import com.zenvonor.accounting.user.entities.toDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CancellationException

class UserRepository(
    private val context: Context,
    internal val session: UserSession,
    apiCredentials: ApiSettings,
    appEnvironment: Environment,
    internal val countryCode: Country.Code,
    apiConfig: ApiConfig,
    private val tokenStore: TokenManager,
    isDebugBuild: Boolean = false,
    internal val analytics: AnalyticsTracker,
    uploadFrequencyEnabled: Boolean,
    internal val dispatcher: ServiceLocator = ServiceLocator(),
) : SessionManager {

    private val api: AccountingUserApiV3Service

    init {
        val b = OkHttpClient.Builder()
        DateFormatter.configureClient(b, isDebugBuild)
        // Every request on this client goes through AuthHeaderInterceptor, which is built from the
        // same token store that clear resets.
        b.interceptors().add(AuthHeaderInterceptor(tokenStore, apiCredentials, appEnvironment, null))
        // The API service is created once, here in init, so every uploader and downloader built
        // later shares this one client and base URL.
        api = Retrofit.Builder()
            .baseUrl(apiConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(b.build())
            .build()
            .create(AccountingUserApiV3Service::class.java)
    }

    override fun getUser(): User? {
        return session.getUser()
    }

    override fun register(
        scope: CoroutineScope,
        user: User,
        callback: DtoResultListener
    ) {
        val uploader = AccountingUserUploader(countryCode, api, analytics, tokenStore)
        // Network state is checked only once, before launching. When offline, nothing is launched
        // and the error is reported on the caller's thread.
        if (NetworkUtils.isNetworkConnected(context)) {
            scope.launch {
                try {
                    // This is a var because the result is assigned inside the withContext block.
                    // If it stays null, the callback receives the original user instead.
                    var updated: User? = null
                    withContext(dispatcher.getService()) {
                        updated = registerUser(uploader, user)
                    }
                    withContext(dispatcher.getScope()) {
                        callback.onSuccess(updated ?: user)
                    }
                } catch (e: Exception) {
                    when (e) {
                        is CancellationException -> {
                            Log.d("k", "Upload has been cancelled.")
                        }
                        else -> {
                            withContext(dispatcher.getScope()) {
                                Log.e("k", "Error updating user", e)
                                // The exception is mapped to an app error, tracked under
                                // "updateUser", and then passed to onError together with the user
                                // that was sent, not a server copy.
                                val error = e.toAppErrorWithDefaults()
                                analytics.trackError("updateUser", error)
                                callback.onError(user, error)
                            }
                        }
                    }
                }
            }
        } else {
            // The offline path reports ApiError.UNKNOWN after showing the cannot-create-offline
            // message.
            OfflineMessageHelper.showOfflineMessage(context, context.getString(R.string.message_cannot_create_offline))
            callback.onError(user, ApiError.UNKNOWN)
        }
    }

    /**
     * This exposes the same upload-and-store path to other code in the module.
     */
    internal suspend fun fetchUser(uploader: UserMapper, vo: User): User = registerUser(uploader, vo)

    /**
     * The server response is mapped into a User for countryCode and registered in the session
     * before it is returned. As a result, the session already holds the new user by the time
     * register's callback runs.
     */
    private suspend fun registerUser(uploader: UserMapper, vo: User): User {
        val response = uploader.convertUser(vo)
        return response.toDto(countryCode).apply {
            session.registerUser(this, null)
        }
    }

    /**
     * Each call builds a fresh downloader and uploader, both sharing the api, analytics and
     * tokenStore.
     */
    override fun fetch(scope: CoroutineScope, listener: UserListener) {
        val downloader = UserDownloader(countryCode, api, analytics, tokenStore)
        val uploader = AccountingUserUploader(countryCode, api, analytics, tokenStore)
        // The user is loaded, its locale brought in line with the country, and the listener told.
        scope.launch { loadUserCoroutine(this@UserRepository, downloader, uploader, listener) }
    }

    companion object {
        /**
         * The log calls in this class pass the same literal directly rather than using this
         * constant.
         */
        const val TAG = "k"
    }

    /**
     * Logout unregisters the session user, resets the access token, and removes the stored
     * "userLanguage" setting.
     */
    override fun clear() {
        Log.e("k", "Log out user")
        session.unregisterUser()
        tokenStore.resetAccessToken()
        AppSettings.remove(context, "userLanguage")
    }

    override fun sendRequest(
        scope: CoroutineScope,
        code: String,
        codeVerifier: String,
        listener: AccessTokenListener?,
    ) {
        Log.d("k", "AuthWebView requestAccessToken")
        // The code and verifier are passed through unchanged, and the listener may be null.
        tokenStore.requestAccessToken(scope, code, codeVerifier, listener)
    }
}
