package app.realm2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.DateFormatter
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

/**
 * Builds the main Realm configuration for the current user and business; the getter reads session
 * state on each access, so a switch of user or business shows up on the next read.
 */
internal class RealmConfigProvider(
    context: AccountingApplication,
    private var userSession: SessionManager,
    private var businessDataSession: BusinessStore,
    private var countryCode: Country.Code,
    private val settingsStore: AppVersion,
    private val appPreferences: AnalyticsTracker,
    private val featureStore: AppConfig
) {

    private val context: Context = context
    private val realmConfigFactory = RealmConfigFactory()
    private var realmDataStore = CountryRuleListener(context, countryCode)

    val realmConfig: RealmConfiguration
        get() {
            System.nanoTime()
            val businessData = businessDataSession.businessData
            // Region and business id stay null when no business is selected, and both are passed
            // through as null.
            val region = businessData?.let { oAuthRegion(it) }
            val userId = userSession.user?.id
            val businessId = businessData?.id
            // Runs before getMainConfig on every access.
            DateFormatter.initialize(context)
            return RealmSageOne.getMainConfig(
                context, region, userId, businessId, true, 135000427
            )
        }
}
