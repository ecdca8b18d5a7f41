/*
 * A base activity that gets its services from the application component in onCreate and turns
 * refresh and sync ApiErrors into recovery steps. handleRefreshError sorts each error and reports
 * whether it dealt with it. Access-related errors go to switchToOtherBusinessOrFail, which loads a
 * fallback business off the main thread. It then either shows an "invalidBusiness" dialog and
 * keeps that business in pendingBusiness, or falls through to showFatalErrorScreen. Cancelling
 * that dialog in onCancelled switches to the pending business. showFatalErrorScreen starts a
 * screen suited to the error and ends the session through logoutWithReason only when sessionEnded
 * is still true afterwards. onCreate must run before anything touches the lateinit services.
 */
package app.activity

import analytics.updateAnalyticsProperties
import android.content.Intent
import android.os.Bundle
import android.util.Log
import business.BusinessRepository
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.LaunchActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.PermissionDeniedActivity
import com.zenvonor.accounting.onboarding.screens.trialexpired.NoActiveSubscriptionActivity
import com.zenvonor.accounting.onboarding.screens.trialexpired.TrialExpiredActivity
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.toBusinessData
import com.zenvonor.accounting.settings.entities.TrialStatus
import com.zenvonor.accounting.settings.entities.toAnalytics
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import app.config.ServiceLocator
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.remoteconfig.AppConfig
import app.subscription.BusinessStore
import app.subscription.SessionManager
import accounting.sync.ApiError
import app.util2.createIntentForActivity
import app.util2.showAlertDialog
import app.util2.showErrorDialog

abstract class SyncActivityBase : CoroutineActivity() {
    lateinit var api: DocumentApiService
    lateinit var userApi: SessionManager
    lateinit var businessApi: BusinessStore
    lateinit var countryCode: Country.Code

    private val serviceLocator = ServiceLocator()
    lateinit var remoteConfig: AppConfig

    /**
     * Written by switchToOtherBusinessOrFail just before it shows the "invalidBusiness" dialog,
     * and read and cleared when that dialog is cancelled.
     */
    private var pendingBusiness: BusinessData? = null
    /**
     * Set to true once the auto-logout dialog or a fatal screen ends the session, so the
     * auto-logout dialog is not shown a second time. showFatalErrorScreen sets it back to false
     * for errors that get no screen.
     */
    @JvmField
    var sessionEnded = false

    var errorShown = false
    /**
     * Stays REFRESH_SCENARIO until loadScenarioFromIntent replaces it.
     */
    var scenario: RefreshScenario = RefreshScenario.REFRESH_SCENARIO

    /**
     * When a current business id is set, returns the first business from a Realm instance that
     * `use` closes again. Otherwise it asks businessApi for its lead business. Returns null when
     * neither gives one. Called on the background dispatcher.
     */
    private suspend fun loadBusinessData(): BusinessData? {
        if (getCurrentBusinessId().isNotBlank()) {
            return Realm.getInstance(getRealmConfig()).use { realm -> BusinessRepository(realm).businessWithCount.first?.toBusinessData() }
        } else {
            // Clearing this first means the caller later reads no current business name, so its
            // dialog uses the "current business will be changed" text.
            businessApi.businessData = null
            return businessApi.getLeadBusiness()?.let { it.toBusinessData() }
        }
    }

    fun showAutoLogoutDialog() {
        // The dialog is not cancelable from outside and carries the "autologoutDialog" tag;
        // onCancelled picks up that tag and logs out.
        if (!sessionEnded && !isFinishing) {
            showAlertDialog(
                this,
                "autologoutDialog",
                "",
                resources.getString(R.string.message_forced_log_out),
                cancelable = false,
            )
            sessionEnded = true
        }
    }

    /**
     * Fills every lateinit service field, so none of them may be read before this method runs.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val component = accountingApplication.appComponent()
        analytics = component.analyticsProvider.get()
        countryCode = CountryCodeProvider.provideCountryCode(component.store)
        api = ApiServiceProvider.provideApi(component.apiService)
        userApi = ApiServiceProvider.provideSessionManager(component.store)
        businessApi = ApiServiceProvider.provideBusinessStore(component.store)
        remoteConfig = component.remoteConfigProvider.get()
    }

    /**
     * Read from the store on every call and not cached, so the value already reflects a business
     * switch.
     */
    fun getCurrentBusinessId(): String = ApiServiceProvider.provideCurrentBusinessId(accountingApplication.appComponent().store)
    fun getRealmConfig(): RealmConfiguration = accountingApplication.appComponent().realmConfiguration()
    /**
     * Tells dialogs apart by the tag they were shown with.
     */
    override fun onCancelled(dialogId: String) {
        when (dialogId) {
            "invalidBusiness" -> {
                pendingBusiness?.let {
                    Log.e("SyncActivity", "New current: ${it.name} ${it.id}")
                    accountingApplication.businessSwitcher.switchTo(it)
                }
                // Cleared so a later cancellation of the same tag does not switch businesses
                // again.
                pendingBusiness = null
            }

            "autologoutDialog" -> {
                // Logs out with isFinished set to true, which sends the user back to
                // LaunchActivity.
                logoutWithReason("authorisation_error", true)
            }

            else -> {
                //no-op
            }
        }
    }

    open fun loadScenarioFromIntent() {
        // A missing "scenario" extra falls back to REFRESH_SCENARIO's ordinal; any int present is
        // passed to RefreshScenario.fromInt.
        scenario = RefreshScenario.fromInt(intent.getIntExtra("scenario", RefreshScenario.REFRESH_SCENARIO.ordinal))
    }

    /**
     * Returns true when the error was handled here, including AUTHORISATION_ERROR, where nothing
     * is done. Returns false for all other errors so the caller can deal with them. The scenario
     * argument only decides which analytics events are sent.
     */
    fun handleRefreshError(error: ApiError, scenario: RefreshScenario): Boolean {
        return when (error) {

            ApiError.AUTHORISATION_ERROR -> {
                true
            }

            ApiError.BUSINESS_COUNTRY_DOES_NOT_MATCH -> {
                // The country the user picked at sign-in (the session's own is the business's).
                val countryCode = accountingApplication.detectDeviceCountry()
                ((try { error.data } catch (e: Exception) { null }) as Country.Code?)?.let { businessCountryCode ->
                    analytics.onLoginCountryToBusinessCountry(countryCode.name, businessCountryCode.name)
                    Log.e("SyncActivity", "BUSINESS_COUNTRY_DOES_NOT_MATCH: $countryCode -> ${businessCountryCode.name} (${scenario})")
                    onCountryMismatch(countryCode, businessCountryCode)
                }
                true
            }

            ApiError.USER_ACCESS_TO_THE_PRODUCT_IS_NOT_ALLOWED -> {
                updateAnalyticsProperties(analytics, api.getStore())
                // Login and signup both record the invalid-access event; a plain refresh does not.
                if (scenario in listOf(RefreshScenario.LOGIN_SCENARIO, RefreshScenario.SIGNUP_SCENARIO)) {
                    analytics.onLoginInvalidAccess("no_gac_product")
                }
                switchToOtherBusinessOrFail(error)
                true
            }

            ApiError.BUSINESS_IS_NOT_FOUND_OR_ACCESSIBLE_FOR_USER,
            ApiError.REMOVED -> {
                // The item is used only for the log message below.
                val item = (try { error.data } catch (e: Exception) { null }) as String?
                Log.e(
                    "SyncActivity",
                    """${error.name} 
                            endpoint = '${error.endpoint}' 
                            item     = '${item}' 
                            message  = ${error.message} 
                            code     = ${error.code}
                            Changing to lead business...
                        """,
                )
                // Only errors from the "businesses" endpoint lead to a business switch; on other
                // endpoints the error is logged and still reported as handled.
                if (error.endpoint == "businesses") {
                    switchToOtherBusinessOrFail(error)
                }
                true
            }

            ApiError.BUSINESS_DOES_NOT_BELONG_TO_ANY_ACCOUNT,
            ApiError.BUSINESS_IS_NOT_OWNED_BY_REQUESTING_USER,
            ApiError.NOT_ENOUGH_PERMISSIONS_FOR_INVITED_BUSINESS,
            -> {
                updateAnalyticsProperties(analytics, api.getStore())
                // Unlike the product-access branch above, only LOGIN_SCENARIO records the event
                // here, not SIGNUP_SCENARIO.
                if (scenario == RefreshScenario.LOGIN_SCENARIO) {
                    analytics.onLoginInvalidAccess("not_business_owner_not_system_manager")
                }
                switchToOtherBusinessOrFail(error)
                true
            }

            ApiError.ACCOUNT_TYPE_INVALID,
            ApiError.TRIAL_EXPIRED,
            ApiError.SUBSCRIPTION_CANCELLED,
            ApiError.FREE_MORE_THAN_30_DAYS,
            -> {
                switchToOtherBusinessOrFail(error)
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Loads the fallback business with loadBusinessData on the background dispatcher, then returns
     * to the main dispatcher for dialogs and screens.
     */
    private fun switchToOtherBusinessOrFail(error: ApiError) {
        launch {
            var result: BusinessData? = null
            withContext(serviceLocator.backgroundDispatcher()) {
                result = loadBusinessData()
            }
            withContext(serviceLocator.mainDispatcher()) {
                // A business is offered only if it differs from the current one. For example, with
                // current id "A", a loaded "B" opens the switch dialog, while a loaded "A" or null
                // leads to the fatal screen.
                if (result != null && result?.id != getCurrentBusinessId()) {
                    val currentName = businessApi.businessData?.name
                    val newBusiness = result
                    pendingBusiness = newBusiness
                    val message = if (newBusiness != null) {
                        // With a non-blank current name the message names both businesses;
                        // otherwise it names only the new one.
                        if (currentName != null && currentName.isNotBlank()) {
                            getString(R.string.message_access_to_business_revoked_switching_to_business, currentName, newBusiness.name)
                        } else {
                            getString(R.string.message_access_to_business_revoked_current_business_will_be_changed, newBusiness.name)
                        }
                    } else {
                        getString(R.string.message_access_to_business_revoked_session_will_be_terminated)
                    }
                    // The "invalidBusiness" tag is what lets onCancelled carry out the switch to
                    // pendingBusiness.
                    showErrorDialog(this@SyncActivityBase, message, tag = "invalidBusiness", title = getString(R.string.title_access_revoked), false)
                } else {
                    showFatalErrorScreen(error)
                }
            }
        }
    }

    abstract fun onCountryMismatch(first: Country.Code, second: Country.Code)

    /**
     * Marks the session ended up front. Branches that start no screen reset sessionEnded to false,
     * so a reset and logout happen only after a screen has been started.
     */
    fun showFatalErrorScreen(error: ApiError) {
        sessionEnded = true
        when (error) {
            ApiError.USER_ACCESS_TO_THE_PRODUCT_IS_NOT_ALLOWED -> {
                val countryCode = countryCode
                val loader = api.getStore().loader()
                val services = loader.subscription?.rawServices.orEmpty()
                val uppercase = services.uppercase()
                // The legacy explanations apply only when the subscription lists some services and
                // the country is GB or IE. Matching ignores case, and the services are checked in
                // the order ACCOUNTS, CASHBOOK, PAYROLL. For example, services "cashbook,payroll"
                // in IE get the cashbook message alone. When nothing matches, the screen opens
                // without message extras.
                val authorizedCountry = services.isNotEmpty() && (countryCode == Country.Code.GB || countryCode == Country.Code.IE)
                val intent = Intent(this, PermissionDeniedActivity::class.java)
                if (authorizedCountry && uppercase.contains("ACCOUNTS")) {
                    intent.putExtra("message1", getText(R.string.invalid_account_legacy_message1))
                    intent.putExtra("message2", getText(R.string.invalid_account_legacy_message2))
                    intent.putExtra("message3", getText(R.string.invalid_account_legacy_message3))
                } else if (authorizedCountry && uppercase.contains("CASHBOOK")) {
                    intent.putExtra("message1", getText(R.string.invalid_account_cashbook_message))
                } else if (authorizedCountry && uppercase.contains("PAYROLL")) {
                    intent.putExtra("message1", getText(R.string.invalid_account_payroll_message1))
                    intent.putExtra("message2", getText(R.string.invalid_account_payroll_message2))
                }
                startActivity(intent)
            }

            ApiError.BUSINESS_DOES_NOT_BELONG_TO_ANY_ACCOUNT,
            ApiError.BUSINESS_IS_NOT_FOUND_OR_ACCESSIBLE_FOR_USER,
            ApiError.BUSINESS_IS_NOT_OWNED_BY_REQUESTING_USER,
            ApiError.NOT_ENOUGH_PERMISSIONS_FOR_INVITED_BUSINESS,
            -> {
                // Only the "businesses" endpoint gets the invited-business screen; other endpoints
                // keep the session alive.
                if (error.endpoint == "businesses") {
                    val intent = Intent(this, PermissionDeniedActivity::class.java)
                    intent.putExtra("message1", getString(R.string.invalid_account_invited_business_message1))
                    intent.putExtra("message2", getString(R.string.invalid_account_invited_business_message2))
                    intent.putExtra("message3", getString(R.string.invalid_account_invited_business_message3))
                    startActivity(intent)
                } else {
                    sessionEnded = false
                }
            }

            ApiError.TRIAL_EXPIRED,
            ApiError.SUBSCRIPTION_CANCELLED,
            ApiError.ACCOUNT_TYPE_INVALID,
            ApiError.FREE_MORE_THAN_30_DAYS,
            -> {
                val subscription = api.getStore().loader().subscription
                // A missing subscription is treated as Expired.
                val trialStatus = subscription?.trialStatus ?: TrialStatus.Expired
                // The analytics event is sent only for expired or cancelled statuses.
                if (trialStatus.expiredOrCancelled()) {
                    analytics.onLoginInvalidAccess(trialStatus.toAnalytics())
                }
                // A free mobile trial past its 30 days gets the trial-expired screen's mobile texts.
                if (error == ApiError.FREE_MORE_THAN_30_DAYS) startActivity(Intent(this, TrialExpiredActivity::class.java).putExtra("trialStatus", TrialStatus.MobileTrialExpired.name))
                else startActivity(Intent(this, NoActiveSubscriptionActivity::class.java))
            }

            ApiError.REMOVED -> {
                val intent = Intent(this, PermissionDeniedActivity::class.java)
                val message = getString(R.string.message_access_to_business_revoked_session_will_be_terminated)
                intent.putExtra("message1", message)
                startActivity(intent)
            }

            else -> {
                // Errors without a screen leave the session running.
                sessionEnded = false
                Log.e("SyncActivity", "Fatal error $error without fatal screen may be?")
            }
        }

        // logoutWithReason is called with isFinished set to false, so this activity is not
        // finished and LaunchActivity is not started; the screen started above stays in front.
        if (sessionEnded) {
            accountingApplication.resetSession()

            logoutWithReason("subscription_invalid", false)
        }
    }

    /**
     * Records the reason, sets the analytics user properties to "-", and resets the session. Only
     * when isFinished is true does it return the user to LaunchActivity and finish this activity.
     */
    fun logoutWithReason(reason: String, isFinished: Boolean) {
        analytics.onSignOut(reason)
        analytics.setSageOneCountry("-")
        analytics.setSageOneBusinessId("-")
        analytics.setServices("-")
        analytics.setPlanType("-")
        analytics.setTrialStatus("-")
        accountingApplication.resetSession()
        if (isFinished) {
            startActivity(createIntentForActivity(this, LaunchActivity::class.java))
            finish()
        }
    }
}
