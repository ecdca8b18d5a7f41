package app.realm2

import app.config.CookieDomains
import app.subscription.BusinessStore
import app.subscription.SessionManager
import app.version.AppVersion
import com.zenvonor.accounting.api.service.DocumentApiService
import featureflags.DebugSettingsStore

/**
 * Hands out what the components hold: the accounting service of the signed-in session, the
 * session and business stores, the current business id, the cookie domains of the sign-in web
 * view and the version checker. The screens call it under several names.
 */
object ApiServiceProvider {

    // The accounting service of the signed-in session.
    @JvmStatic
    fun provideAccountingApi(module: ApplicationComponent): DocumentApiService = module.apiService()

    @JvmStatic fun provide(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun get(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun provideApi(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun provideApiService(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun provideDocumentApiService(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun provideDocumentApi(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun createApi(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun createApiService(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun createDocumentApi(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun createDocumentApiService(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)
    @JvmStatic fun getApiService(module: ApplicationComponent): DocumentApiService = provideAccountingApi(module)

    // The feature flags read at start.
    @JvmStatic
    fun provideDataStore(module: ApplicationComponent): DebugSettingsStore = module.apiContract.featureFlags

    // The id of the business the session is signed in to.
    @JvmStatic
    fun provideCurrentBusinessId(module: ApplicationComponent): String = module.businessId

    @JvmStatic fun provideBusinessId(module: ApplicationComponent): String = provideCurrentBusinessId(module)
    @JvmStatic fun getBusinessId(module: ApplicationComponent): String = provideCurrentBusinessId(module)

    // The user and business stores (signed in or not).
    @JvmStatic
    fun provideSessionManager(module: AppComponentProvider): SessionManager = module.moduleForTests.userSession

    @JvmStatic fun provideUserApi(module: AppComponentProvider): SessionManager = provideSessionManager(module)

    @JvmStatic
    fun provideBusinessStore(module: AppComponentProvider): BusinessStore = module.moduleForTests.businessDataSession

    @JvmStatic
    fun provideVersionChecker(module: AppComponentProvider): AppVersion = module.moduleForTests.settingsStore

    // The domains whose cookies the sign-in web view sets.
    @JvmStatic
    fun cookieDomains(module: RealmConfigProvider): CookieDomains = module.cookieDomains

    @JvmStatic
    fun provideCookieManager(module: AppComponentProvider): CookieDomains = cookieDomains(module.moduleForTests)
}
