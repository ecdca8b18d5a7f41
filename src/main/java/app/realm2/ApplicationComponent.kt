/*
 * Gives a signed-in session's screens its accounting service, business id, country, Realm
 * configuration and three business settings, and fills a screen's @Inject fields through inject.
 * No value is cached. The settings getters open the user's Realm through firstStored on every
 * call, and realmConfig reads whatever configuration the RealmConfigProvider holds at that moment.
 * inject walks the target's class chain and asks provide for each annotated field's type. Getters
 * that use !! throw NullPointerException when the session lacks that value.
 */
package app.realm2

import app.analytics.AnalyticsTracker
import app.format.RealmDtoMapper
import business.BusinessRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * The component of a signed-in session: the accounting service, the Realm configuration of the
 * user and business, the country and the business settings. The screens read it under several
 * names; every "module" name is this component itself, which the provider functions
 * ([ApiServiceProvider], [CountryCodeProvider]) take.
 */
open class ApplicationComponent(
    val apiContract: ApiContract,
    module: RealmConfigProvider,
    parent: UserComponent?
) : AppComponentProvider(module, parent) {

    // The module handles.
    val apiModule: ApplicationComponent get() = this
    /**
     * Every handle returns this same component, so a screen may pass any of them to a provider
     * function that takes an ApplicationComponent or AppComponentProvider.
     */
    val appModule: ApplicationComponent get() = this
    val applicationModule: ApplicationComponent get() = this
    val accountingApiModule: ApplicationComponent get() = this
    val apiService: ApplicationComponent get() = this
    val apiServiceSource: ApplicationComponent get() = this
    val apiServiceModule: ApplicationComponent get() = this
    val apiServiceInput: ApplicationComponent get() = this
    val apiServiceProvider: ApplicationComponent get() = this
    val apiApiServiceFactory: ApplicationComponent get() = this
    val apiProvider: ApplicationComponent get() = this
    val serviceModule: ApplicationComponent get() = this
    val businessModule: ApplicationComponent get() = this
    val businessDependent: ApplicationComponent get() = this
    val countryModule: ApplicationComponent get() = this
    val countryCodeModule: ApplicationComponent get() = this
    val countryCodeSource: ApplicationComponent get() = this
    val countryCodeInput: ApplicationComponent get() = this
    val countryCodeProvider: ApplicationComponent get() = this
    val countrySource: ApplicationComponent get() = this
    val settingsModule: ApplicationComponent get() = this
    val executor: ApplicationComponent get() = this
    val context: ApplicationComponent get() = this
    val appContext: ApplicationComponent get() = this
    val contract: ApplicationComponent get() = this
    val session: ApplicationComponent get() = this
    val store: ApplicationComponent get() = this
    val state: ApplicationComponent get() = this
    val mainActivityComponent: ApplicationComponent get() = this

    // The values.
    fun apiService(): DocumentApiService = apiContract.apiService!!
    /**
     * apiService throws NullPointerException when the ApiContract was built without a service.
     */
    val api: DocumentApiService get() = apiService()
    override val accountingApi: DocumentApiService get() = apiService()
    val documentApiService: DocumentApiService get() = apiService()

    val countryCode: Country.Code get() = moduleForTests.application.countryCode
    fun countryCode(): Country.Code = countryCode

    /**
     * Throws NullPointerException while the business store holds no business data.
     */
    val businessId: String get() = moduleForTests.businessDataSession.businessData!!.id

    val analyticsTracker: AnalyticsTracker get() = analytics()

    fun realmConfig(): RealmConfiguration = moduleForTests.realmConfig
    fun realmConfiguration(): RealmConfiguration = realmConfig()
    val realmConfig: RealmConfiguration get() = realmConfig()
    val realmConfiguration: RealmConfiguration get() = realmConfig()
    /**
     * The Provider calls realmConfig on each get, so it follows a change of the held configuration
     * instead of keeping the first one.
     */
    val realmConfigProvider: Provider<RealmConfiguration> = Provider { realmConfig() }
    val realmConfigurationProvider: Provider<RealmConfiguration> get() = realmConfigProvider
    val configProvider: Provider<RealmConfiguration> get() = realmConfigProvider

    /**
     * Each call opens and closes a Realm instance, and throws NullPointerException when no
     * FinancialSettings object is stored.
     */
    fun financialSettings(): FinancialSettings = firstStored(FinancialSettings::class.java)!!
    val financialSettings: FinancialSettings get() = financialSettings()
    fun financialSettingsProvider(): FinancialSettings = financialSettings()
    val financialSettingsProvider: FinancialSettings get() = financialSettings()
    fun createFinancialSettings(): FinancialSettings = financialSettings()

    fun invoiceSettings(): InvoiceSettings = firstStored(InvoiceSettings::class.java)!!
    val invoiceSettings: InvoiceSettings get() = invoiceSettings()

    fun cisSettings(): BusinessCisSettings = firstStored(BusinessCisSettings::class.java)!!
    val businessCisSettings: BusinessCisSettings get() = cisSettings()

    /**
     * Builds a new repository on each call, on the configuration current at that moment.
     */
    fun businessRepository(): BusinessRepository = BusinessRepository(realmConfig())
    fun dataComponent(): BusinessRepository = businessRepository()

    // Reads the first stored object of a settings class from the user's database.
    private fun <T> firstStored(dtoClass: Class<T>): T? where T : Dto {
        // Realm.getInstance is paired with close in the finally block, so the instance is released
        // even when the query or the mapping throws.
        val realm = Realm.getInstance(realmConfig())
        try {
            @Suppress("UNCHECKED_CAST")
            val stored = realm.where(RealmDtoMapper.realmClassOf(dtoClass) as Class<RealmModel>).findAll()
            // Converts every stored row of the mapped Realm class, narrows the results to dtoClass
            // and keeps the first; with no rows the result is null.
            return RealmDtoMapper.realmListToDtos(stored).filterIsInstance(dtoClass).firstOrNull()
        } finally {
            realm.close()
        }
    }

    /**
     * Member injection: sets each field marked @Inject of the target (and of its superclasses)
     * whose type this component provides.
     */
    fun inject(target: Any) {
        // Starts at the target's own class and climbs its superclasses, stopping before Any, so
        // fields declared in a base screen class are filled too.
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                // A field whose type provide does not know keeps the value it already has.
                val value = provide(field.type) ?: continue
                // Lets private fields be written by reflection.
                field.isAccessible = true
                field.set(target, value)
            }
            type = type.superclass
        }
    }

    /**
     * Branches are tried in order and the first match wins. Exact types come first, so a String
     * field always gets the business id. The isInstance checks after them match any field type the
     * held object can be assigned to, so a field declared as Any gets userSession, the first of
     * those checks.
     */
    private fun provide(type: Class<*>): Any? = when {
        type == DocumentApiService::class.java -> apiService()
        type == AnalyticsTracker::class.java -> analytics()
        type == Country.Code::class.java -> countryCode
        type == RealmConfiguration::class.java -> realmConfig()
        type == FinancialSettings::class.java -> financialSettings()
        type == InvoiceSettings::class.java -> invoiceSettings()
        // The one String that the screens inject (AccountsListActivity, SalesQuotesFragment...).
        type == String::class.java -> businessId
        type.isInstance(moduleForTests.userSession) -> moduleForTests.userSession
        type.isInstance(moduleForTests.businessDataSession) -> moduleForTests.businessDataSession
        type.isInstance(apiContract.featureFlags) -> apiContract.featureFlags
        type.isInstance(moduleForTests.featureStore) -> moduleForTests.featureStore
        type.isInstance(moduleForTests.settingsStore) -> moduleForTests.settingsStore
        type.isInstance(crashReporter.get()) -> crashReporter.get()
        else -> null
    }
}
