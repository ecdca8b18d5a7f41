/*
 * Decides which screen the app opens at startup and builds the Intent for it.
 * createNextScreenIntent asks resolveStartupState for a StartupState, then maps it to the main
 * screen, the data download screen (as an update or a first download), an update-required screen
 * or onboarding. Resolving has side effects: it may override the application's country, it writes
 * the current version code into appVersion when it differs, and it may open a Realm for the
 * business. Construction asks the remote configuration to refresh if stale, ahead of the
 * force-update check.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.util.Log

import app.analytics.DateFormatter
import app.realm2.AppComponentProvider
import app.remoteconfig.AppConfig
import app.util2.createIntentForActivity
import app.version.AppVersion

import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.database.realm.RealmSageOne
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.DownloadDataActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.PermissionDeniedActivity
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.oAuthRegion
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.user.entities.User

import io.realm.Realm

class NextScreenResolver(
    private val context: Context,
    private val loginData: User?,
    private val businessData: BusinessData?,
    private val appVersion: AppVersion?,
    private val appConfig: AppConfig,
    private val accountService: DocumentApiService?,
    private val preloadUserData: Boolean
)  {

    /**
     * NEW is not named in createNextScreenIntent; it falls to the else branch there, which opens
     * onboarding.
     */
    enum class StartupState {
        NEW, // No previous state
        SAGE_ACCOUNT_CREATED, // User has logged into Sage Account, but hasn't downloaded data
        DATA_DOWNLOADED, // Data has been downloaded, and contents of this app are usable,
        DATA_UPDATE_REQUIRED, // App upgraded and need to update data download
        APP_UPDATE_REQUIRED // Forced application update
    }

    /**
     * Captured once at construction, before resolveStartupState overwrites storedVersionCode, so
     * it still tells whether the version changed since the last run; it is false when appVersion
     * is null, since both sides are then null.
     */
    private val autoRefresh: Boolean = appVersion?.storedVersionCode != appVersion?.currentVersionCode

    init {
        appConfig.fetchIfStale()
    }

    /**
     * The loginData and businessData parameters shadow the constructor properties of the same
     * name; createNextScreenIntent passes those properties in.
     */
    fun resolveStartupState(loginData: User?, businessData: BusinessData?, refreshScenario: RefreshScenario? = null): StartupState {
        val application = context.applicationContext as AccountingApplication

        // A business country that differs from the device country is logged and replaces the
        // application's country; at the login the country just picked stays, for the first
        // download to find a business of another country.
        val deviceCountry = application.detectDeviceCountry()
        // Runs before the state is chosen and on every call, so the country may change even when
        // the result is APP_UPDATE_REQUIRED or NEW. Nothing happens when the service, its store or
        // the country code is null.
        accountService?.getStore()?.countryCode?.also { businessCountry ->
            if (businessCountry != deviceCountry && refreshScenario != RefreshScenario.LOGIN_SCENARIO) {
                (application.appComponent as AppComponentProvider).eventLogger().logCountryMismatch(deviceCountry.name, businessCountry.name)
                Log.e(nextScreenResolver, "BUSINESS_COUNTRY_DOES_NOT_MATCH: business=${businessCountry.name} login=$deviceCountry")
                application.country = businessCountry
            }
        }

        // Branches are tested in order: a forced update wins over everything, a missing login
        // gives NEW before any version check, and only then are versions compared.
        return when {
            appConfig.isForceUpdateRequired() -> {
                StartupState.APP_UPDATE_REQUIRED
            }
            loginData == null -> {
                StartupState.NEW
            }
            // The list is evaluated only when appVersion is present and its stored and current
            // codes differ; the also block then records the current code whatever the result, so
            // the next startup sees equal codes and skips this branch.
            appVersion != null && appVersion.storedVersionCode != appVersion.currentVersionCode &&
                (listOf<() -> Boolean>({
                    appVersion.isStoredBelow(1, 1, 0)
                    appVersion.isStoredBelow(1, 1, 3)
                    appVersion.isStoredBelow(1, 1, 4)
                    appVersion.isStoredBelow(1, 1, 5)
                    appVersion.isStoredBelow(1, 1, 6)
                    appVersion.isStoredBelow(1, 1, 7)
                    appVersion.isStoredBelow(1, 20, 0)
                    appVersion.isStoredBelow(1, 21, 0)
                    appVersion.isStoredBelow(1, 21, 5)
                    appVersion.isStoredBelow(1, 21, 6)
                    appVersion.isStoredBelow(1, 21, 7)
                    appVersion.isStoredBelow(1, 35, 0)
                }).any { it() }).also {
                    // Regardless of what we might do after, set the current version code.
                    appVersion.storedVersionCode = appVersion.currentVersionCode
                } -> {
                StartupState.DATA_UPDATE_REQUIRED
            }
            else -> {
                // With no businessData, realm stays null and is still passed to hasMandatoryData
                // below.
                val realm: Realm? = businessData?.let { data ->
                    Realm.getInstance(
                        RealmSageOne.getMainConfig(
                            context, data.oAuthRegion(),
                            loginData.id, data.id,
                            true, DateFormatter.getVersionCode(context)
                        ))
                }
                // Comparing with == true sends a null service or store to SAGE_ACCOUNT_CREATED,
                // the same as a false answer.
                if (accountService?.getStore()?.hasMandatoryData(realm) == true) {
                    StartupState.DATA_DOWNLOADED
                } else {
                    StartupState.SAGE_ACCOUNT_CREATED
                }
            }
        }
    }

    fun createNextScreenIntent(forceShowContact: Boolean, refreshScenario: RefreshScenario): Intent {
        // Uses the loginData and businessData given at construction, so the result reflects them
        // rather than any later login.
        val bootstrapState = resolveStartupState(loginData, businessData, refreshScenario)

        return when (bootstrapState) {
            StartupState.DATA_DOWNLOADED -> {
                Log.w("a", "Analytics: createNextScreenIntent" + ": Main " + refreshScenario +
                        " (one-offs=" + preloadUserData + ")")
                // The receiving activity reads these extras by key. scenario is sent as the enum
                // ordinal, so the reader must map it back using the same RefreshScenario order.
                createIntentForActivity(context, MainActivity::class.java).apply {
                    putExtra("autorefresh", autoRefresh)
                    putExtra("firstDownloadRequired", preloadUserData)
                    putExtra("showContacts", forceShowContact)
                    putExtra("scenario", refreshScenario.ordinal)
                }
            }
            StartupState.APP_UPDATE_REQUIRED -> {
                Log.w("a", "Analytics: createNextScreenIntent" + ": Outdated app version (APP_UPDATE REQUIRED) " + refreshScenario)
                PermissionDeniedActivity.createIntent(context)
            }
            // The second argument is true here for an upgrade that needs a fresh download, and
            // false below for an account with no data yet; both pass the scenario along.
            StartupState.DATA_UPDATE_REQUIRED -> {
                Log.w("a", "Analytics: createNextScreenIntent" + ": DownloadData (UPDATE REQUIRED) " + refreshScenario)
                DownloadDataActivity.createIntent(context, true, refreshScenario)
            }
            StartupState.SAGE_ACCOUNT_CREATED -> {
                Log.w("a", "Analytics: createNextScreenIntent" + ": DownloadData (JUST CREATED) " + refreshScenario)
                DownloadDataActivity.createIntent(context, false, refreshScenario)
            }
            else -> {
                Log.w("a", "Analytics: createNextScreenIntent" + ": Onboarding " + refreshScenario)
                OnBoardingActivity.createIntent(context, false)
            }
        }
    }

    companion object {
        private const val nextScreenResolver: String = "a"
    }
}
