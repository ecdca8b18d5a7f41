package app.realm2

import app.analytics.AnalyticsTracker
import app.analytics.CrashReporter
import app.remoteconfig.AppConfig
import com.zenvonor.accounting.api.service.DocumentApiService
import javax.inject.Provider

/**
 * The component of the signed-out state: it hands out what [RealmConfigProvider] holds (session,
 * business store, country, version checker, analytics, remote config).
 */
open class AppComponentProvider(
    val moduleForTests: RealmConfigProvider,
    val parent: UserComponent?
) : UserComponent {

    /** The module handle that the provider functions ([ApiServiceProvider], [CountryCodeProvider]) read. */
    val app: AppComponentProvider get() = this
    val appComponent: AppComponentProvider get() = this

    override fun analytics(): AnalyticsTracker = moduleForTests.appPreferences

    fun eventLogger(): AnalyticsTracker = analytics()

    @get:JvmName("getAnalyticsHolder")
    val analytics: Provider<AnalyticsTracker> = Provider { analytics() }

    fun getAnalytics(): AnalyticsTracker = analytics()

    /** The accounting service of the signed-in session. */
    open val accountingApi: DocumentApiService
        get() = moduleForTests.application.documentApiService!!
    val analyticsProvider: Provider<AnalyticsTracker> get() = analytics
    val analyticsTrackerProvider: Provider<AnalyticsTracker> get() = analytics
    val analyticsSupplier: Provider<AnalyticsTracker> get() = analytics
    val defaultAnalytics: AnalyticsTracker get() = analytics()

    val crashReporter: Provider<CrashReporter> = Provider { CrashReporter }
    val crashReporterProvider: Provider<CrashReporter> get() = crashReporter
    fun crashReporter(): Provider<CrashReporter> = crashReporter

    val remoteConfig: Provider<AppConfig> = Provider { moduleForTests.featureStore }
    val remoteConfigProvider: Provider<AppConfig> get() = remoteConfig
}
