/*
 * Decides where the app goes at launch: it installs the splash screen, resolves session, business,
 * version and config dependencies, records device analytics properties, then starts one next
 * activity and finishes. Analytics receives the ANDROID_ID as a user id property and a rooted flag
 * derived from build properties and su-related files. In debuggable builds, a fresh_start_param
 * extra clears the stored user before routing. A business with country code DE is cleared and sent
 * to OnBoardingActivity with a dialog flag. Every other case takes the intent built by
 * NextScreenResolver, which is told to preload user data when no completed first refresh is
 * recorded.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.activity.BaseActivity
import app.analytics.FlagBroadcastCallback
import app.analytics.StringBroadcastCallback
import app.realm2.AppComponentProvider
import app.realm2.CountryCodeProvider
import di.provideBusinessApi
import di.provideUserApi
import di.provideVersionChecker
import app.util2.createIntentForActivity
import prefs.getBoolean
import app.remoteconfig.AppConfig
import app.startup.NextScreenResolver
import app.subscription.BusinessStore
import app.subscription.SessionManager
import app.version.AppVersion
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import java.io.File

class LaunchActivity : BaseActivity() {
    companion object {
        /**
         * Static so Java callers can use LaunchActivity.createIntent(context) directly.
         */
        @JvmStatic fun createIntent(context: Context): Intent =
            createIntentForActivity(context, LaunchActivity::class.java)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    lateinit var versionChecker: AppVersion
    lateinit var userApi: SessionManager
    lateinit var businessApi: BusinessStore
    lateinit var countryCode: Country.Code
    lateinit var remoteConfig: AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the AndroidX splash screen API
        // requires.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        title = getString(R.string.app_name_short)

        val appComponent = accountingApplication.appComponent as AppComponentProvider
        this.analytics = appComponent.analytics.get()
        userApi = provideUserApi(appComponent.app)
        businessApi = provideBusinessApi(appComponent.app)
        countryCode = CountryCodeProvider.get(appComponent.app)
        versionChecker = provideVersionChecker(appComponent.app)
        remoteConfig = appComponent.remoteConfig.get()

        //
        // Analytics - get the unique device id
        //
        val androidId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Stores the device's ANDROID_ID under "sage_one_user_id" and passes the same value to the
        // callback.
        analytics.apply {
            syncedValues.updateProperty(
                "sage_one_user_id",
                androidId,
                StringBroadcastCallback(this, androidId)
            )
        }

        //
        // Analytics - get whether the device is rooted
        //
        analytics.apply {
            // isEmulator is true when ANDROID_ID is null; otherwise it is true only when
            // Build.PRODUCT is "sdk" or "google_sdk".
            val isEmulator = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )?.let {
                "sdk" == Build.PRODUCT || "google_sdk" == Build.PRODUCT
            } ?: true

            // Counts as rooted when any of these holds: a non-emulator whose Build.TAGS end in
            // "test-keys", /system/app/Superuser.apk exists (checked on emulators too), or a
            // non-emulator has /system/xbin/su.
            val rooted = (!isEmulator && Build.TAGS.endsWith("test-keys")) ||
                    File("/system/app/Superuser.apk").exists() ||
                    (!isEmulator && File("/system/xbin/su").exists())

            // The property gets the string "true" or "false", and the callback gets the boolean
            // itself.
            syncedValues.updateProperty(
                "rooted_device",
                rooted.toString(),
                FlagBroadcastCallback(this, rooted)
            )
        }

        val documentApiService = accountingApplication.documentApiService

        //
        // Debugging - check for a fresh start and clear the user data if requested
        //
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 &&
            intent.getBooleanExtra("fresh_start_param", false)) {
            Log.e("LaunchActivity", "FRESH START REQUESTED")
            // The clear runs before the resolver below reads userApi.getUser(), so a fresh start
            // is routed from the cleared state.
            userApi.clear()
        } else {
            Log.e("LaunchActivity", "NORMAL START")
        }

        // Passed through to NextScreenResolver when the next-screen intent is built.
        val launchContacts = intent.getBooleanExtra("launch_contacts_param", false)

        // A null anywhere in the chain, or a missing preference, counts as false; that makes
        // preloadUserData true for the resolver.
        val loadFirstRefreshTask = fun(): Boolean {
            return documentApiService
                ?.store
                ?.loader()
                ?.getBooleanPreferenceFromId("wasFirstRefreshCompleted")
                ?.value
                ?: false
        }
        val wasFirstRefreshCompleted = loadFirstRefreshTask()
        val nextScreenResolver = NextScreenResolver(
            this,
            userApi.getUser(),
            businessApi.businessData,
            versionChecker,
            remoteConfig,
            documentApiService,
            preloadUserData = !wasFirstRefreshCompleted
        )

        //If the business country is DE, clear the user data and open the onboarding with the Germany drop dialog.
        if (Country.Code.DE.name == businessApi.businessData?.countryCode) {
            // businessData may be null, in which case the comparison is false and the resolver
            // path is taken.
            val onBoardingActivity = createIntentForActivity(this, OnBoardingActivity::class.java)
                .putExtra("SHOW_GERMANY_DROP_DIALOG", true)
            userApi.clear()
            startActivity(onBoardingActivity)
        } else {
            startActivity(
                nextScreenResolver.createNextScreenIntent(launchContacts, RefreshScenario.REFRESH_SCENARIO)
            )
        }

        // The short fade applies to the activity just started, since this one finishes right
        // after.
        overridePendingTransition(
            R.anim.fade_in_short,
            R.anim.nothing
        )
        analytics.onAppOpened()
        // The first-open event with the country code is sent only when getBoolean returns true for
        // "isFirstOpen"; the app-opened event above is sent on every launch.
        if (getBoolean(this, "isFirstOpen"))
            analytics.onAppFirstOpen(countryCode.name)

        // Reached on every path, so this launch screen never stays in the back stack.
        finish()
    }
}
