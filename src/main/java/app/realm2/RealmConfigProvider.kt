/*
 * Holds the app-wide session, preference and feature objects, and builds the main Realm
 * configuration for whoever is signed in. The realmConfig getter, and preferences() which returns
 * it, builds a new configuration on every access. It reads the current business data and user from
 * the sessions, so the region, user id and business id can each be null when no business or user
 * is set. DateFormatter is initialised with the context before the configuration is built.
 */
package app.realm2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.DateFormatter
import app.config.CookieDomains
import app.country.CountryRuleListener
import app.realmconfig.RealmConfigFactory
import app.remoteconfig.AppConfig
import app.subscription.BusinessStore
import app.subscription.SessionManager
import app.version.AppVersion
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmSageOne
import com.zenvonor.accounting.profile.entities.oAuthRegion
import io.realm.RealmConfiguration

class RealmConfigProvider(
    val application: AccountingApplication,
    var userSession: SessionManager,
    var businessDataSession: BusinessStore,
    var countryCode: Country.Code,
    val settingsStore: AppVersion,
    val appPreferences: AnalyticsTracker,
    val featureStore: AppConfig
) {

    val context: Context = application
    private val realmConfigFactory = RealmConfigFactory()
    /**
     * Built once from the country code passed in; assigning countryCode later does not rebuild
     * this.
     */
    var realmDataStore = CountryRuleListener(context, countryCode)

    // The domains whose cookies the sign-in web view sets; sign-out clears them.
    val cookieDomains = CookieDomains()

    fun preferences(): RealmConfiguration = realmConfig

    val realmConfig: RealmConfiguration
        get() {
            System.nanoTime()
            val businessData = businessDataSession.businessData
            val region = businessData?.oAuthRegion()
            val userId = userSession.getUser()?.id
            val businessId = businessData?.id
            DateFormatter.initialize(context)
            return RealmSageOne.getMainConfig(
                context, region, userId, businessId, true, 135000427
            )
        }
}
