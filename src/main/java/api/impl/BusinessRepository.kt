/*
 * Holds the active business by passing reads and writes of businessData through to a UserSession,
 * and builds a Retrofit service for the accounting business API once, at construction. The init
 * block sets up an OkHttp client, with DateFormatter's setup and an auth-header interceptor, and
 * creates the service that both sync methods use. syncBusiness and getLeadBusiness each build a
 * fresh AccountingBusinessDownloader from the same country code, service, tracker and token
 * manager. syncBusiness launches loadCurrentBusiness in the caller's scope and reports through a
 * listener; getLeadBusiness suspends and returns the Business itself.
 */
package api.impl

import android.content.Context
import app.analytics.DateFormatter
import app.analytics2.AnalyticsTracker
import apiconfig.ApiConfig
import apiconfig.ApiSettings
import app.config.Environment
import app.config.ServiceLocator
import app.session.AuthListener
import app.session.UserSession
import app.subscription.BusinessStore
import app.sync2.AccountingBusinessDownloader
import accounting.sync.AuthHeaderInterceptor
import auth.TokenManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenvonor.accounting.api.service.AccountingBusinessApiV3Service
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Keeps the current [BusinessData] and loads businesses from the Accounting API.
 */
internal class BusinessRepository(
    context: Context,
    internal val businessStore: UserSession,
    oauthCredentials: ApiSettings,
    environment: Environment,
    private val countryCode: Country.Code,
    apiConfig: ApiConfig,
    private val settings: TokenManager,
    debug: Boolean = false,
    internal val analytics: AnalyticsTracker,
    @Suppress("UNUSED_PARAMETER") testEndpoint: Boolean,
    internal val dispatcher: ServiceLocator = ServiceLocator()
) : BusinessStore {

    /**
     * Assigned only in init, so it is set before either sync method can run.
     */
    private val api: AccountingBusinessApiV3Service

    /**
     * Has no backing field: the session holds the value, so anything sharing the same UserSession
     * sees each change.
     */
    override var businessData: BusinessData?
        get() = businessStore.business

        set(value) {
            // Assigning null unregisters the session's business rather than storing null.
            if (value != null) {
                businessStore.registerBusiness(value)
            } else {
                businessStore.unregisterBusiness()
            }
        }

    init {
        val clientBuilder = OkHttpClient.Builder()

        DateFormatter.configureClient(clientBuilder, debug)

        // Interceptors must be added before build() is called below, because a built OkHttpClient
        // does not see later changes to its builder.
        clientBuilder.addInterceptor(
            AuthHeaderInterceptor(settings, oauthCredentials, environment, null)
        )

        // Gson maps JSON bodies and the coroutine adapter lets service methods return Deferred
        // results.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(clientBuilder.build())
            .build()

        this.api = retrofit.create(AccountingBusinessApiV3Service::class.java)
    }

    /**
     * Launches the business sync for [user] in [scope]; the outcome is reported to [listener].
     */
    override fun syncBusiness(scope: CoroutineScope, user: User, listener: AuthListener) {
        // A new downloader per call, so two syncs share only the objects passed to its
        // constructor.
        val syncHandler = AccountingBusinessDownloader(countryCode, api, analytics, settings)
        with(scope) {
            // The Job is not kept: syncBusiness returns at once, and only the scope can cancel the
            // load.
            launch {
                // Inside launch, `this` is the CoroutineScope, so the repository is named
                // explicitly.
                loadCurrentBusiness(this@BusinessRepository, syncHandler, listener, user)
            }
        }
    }

    /**
     * There is no try/catch, so anything getCurrentBusiness throws reaches the caller.
     */
    override suspend fun getLeadBusiness(): Business {
        val headenousHandler = AccountingBusinessDownloader(countryCode, api, analytics, settings)
        // Passes true to getCurrentBusiness.
        return headenousHandler.getCurrentBusiness(true)
    }
}
