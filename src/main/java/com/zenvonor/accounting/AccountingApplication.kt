package com.zenvonor.accounting

import accounting.sync.ApiError
import accounting.sync.toAppError
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import api.impl.AccountingApiServiceImpl
import api.impl.BusinessRepository
import api.impl.UserRepository
import app.analytics.AnalyticsTracker
import app.analytics.CrashReporter
import app.analytics.DateFormatter
import app.analytics.DebugLogSink
import app.analytics2.AmplitudeTracker
import app.analytics2.AnalyticsTracker2
import app.analytics2.AppsFlyerTracker
import app.analytics2.eventTracker
import app.attachments.FileUtils
import app.base.CardView2
import app.bootstrap.Bootstrap
import app.config.CookieDomains
import app.config.Environment
import app.config.LoginMode
import app.country.CountryRuleListener
import app.environment.EnvironmentConfig
import logging.ErrorLogger
import app.network.NetworkStatusLiveData
import app.overview.cards2.OverviewCardData
import app.overview.cards2.saveCardData
import app.realm2.ApiContract
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.AppComponentProvider
import app.realm2.ApplicationComponent
import app.realm2.RealmConfigProvider
import app.realm2.UserComponent
import app.remoteconfig.AppConfig
import app.remoteconfig.RemoteConfigManager
import app.session.BusinessListener
import app.session.SharedPrefsUserSession
import app.session.UserListener
import app.settings.AppSettings
import app.startup.NextScreenResolver
import app.subscription.BusinessStore
import app.subscription.SessionManager
import app.ui.cards.FtuPreferences
import app.version.AppVersion
import auth.TokenManager
import business.login.BusinessLoginPresenter
import business.login.BusinessLoginView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zenvonor.accounting.api.errors.DbAccessException
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmDatabase
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.user.entities.User
import featureflags.DebugFlag
import featureflags.DebugFlagStore
import featureflags.FeatureFlag
import featureflags.FlagReader
import featureflags.MutableFlagReader
import featureflags.OverrideFlagReader
import io.realm.exceptions.RealmMigrationNeededException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import theme.DarkThemeMode
import theme.getDarkThemeMode
import signature.SigningUtils
import signup.CountryDetector
import java.io.File
import java.net.HttpCookie
import java.security.InvalidParameterException

/**
 * Multi-country ( and thus multi-endpoint ) App.
 */
class AccountingApplication : CardView2() {

	lateinit var tokenManager: TokenManager
		private set

	lateinit var userApi: SessionManager
		private set

	lateinit var businessApi: BusinessStore
		private set

	var database: RealmDatabase? = null
		private set

	val applicationComponentValue: ApplicationComponent
		get() = applicationComponent

	val countryCode: Country.Code
		get() = database?.countryCode ?: detectDeviceCountry()

	/** The country of the session; setting it works as [setCountry]. */
	var country: Country.Code
		get() = countryCode
		@JvmName("changeCountry") set(value) = setCountry(value)

	lateinit var remoteConfig: AppConfig

	lateinit var featureFlagStore: FlagReader

	lateinit var secondaryFeatureFlagStore: FlagReader

	lateinit var primaryFeatureFlags: MutableFlagReader

	lateinit var secondaryFeatureFlags: MutableFlagReader

	lateinit var connectivity: NetworkStatusLiveData

	/** The debug flags (the second flag store), as the views that honour them read it. */
	val debugSettingsFlagStore: FlagReader
		get() = secondaryFeatureFlagStore

	// accounting service implementation
	var apiService: DocumentApiService? = null

	// Logs in again with the selected business and opens the next screen
	private val sessionListener: BusinessListener = object : BusinessListener {
		override fun onBusiness(data: BusinessData) {
			val userSession = SharedPrefsUserSession(this@AccountingApplication)
			userSession.registerBusiness(data)

			Log.i("MULTI", "Change business to $data")
			autoLogin(userSession, object : BusinessLoginView {
				override fun onLoginSucceeded(user: User, data: BusinessData, accountService: DocumentApiService) {
					DateFormatter.attachRealmExplicit(userModule.preferences(), data.id)
					startActivity(NextScreenResolver(
							this@AccountingApplication,
							user,
							data,
							versionChecker,
							remoteConfig,
							apiService,
							false)
						.createNextScreenIntent(false, RefreshScenario.CHANGE_BUSINESS)
						// Started from the application, not from a screen: Android needs a new task.
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
				}

				override fun showError(error: ApiError) {
					userComponent.analytics().onSwitchBusinessFailed()
					ErrorLogger.log("Business change failed: ", error.message, "changeBusiness")
				}

			})
		}
	}

	private lateinit var userSession: SharedPrefsUserSession

	private lateinit var userModule: RealmConfigProvider

	lateinit var userComponent: UserComponent
		private set

	lateinit var applicationComponent: ApplicationComponent
		private set

	private lateinit var cookieManager: CookieDomains

	lateinit var versionChecker: AppVersion

	override fun onCreate() {
		super.onCreate()

		// Load the time zone rules
		AndroidThreeTen.init(this)

		Bootstrap.install(Bootstrap.create(this), this)

		val crashlytics = FirebaseCrashlytics.getInstance()
		// Crash collection, analytics collection and the debug log sink are enabled only when a
		// signing key matches this hash.
		val enabled = SigningUtils.anySigningKeyMatchesHash(this, "MD5", "3A:B9:F8:4F:DA:E8:FE:06:07:81:E8:72:A7:73:0A:E5")
		crashlytics.setCrashlyticsCollectionEnabled(enabled)

		FirebaseAnalytics.getInstance(applicationContext)
				.setAnalyticsCollectionEnabled(SigningUtils.anySigningKeyMatchesHash(applicationContext, "MD5", "3A:B9:F8:4F:DA:E8:FE:06:07:81:E8:72:A7:73:0A:E5"))

		if (SigningUtils.anySigningKeyMatchesHash(this, "MD5", "3A:B9:F8:4F:DA:E8:FE:06:07:81:E8:72:A7:73:0A:E5")) {
			CrashReporter.configure(DebugLogSink())
		}

		versionChecker = AppVersion(this)

		remoteConfig = RemoteConfigManager(this)

		// Deletion of apptentive files left by older versions
		if (versionChecker.isStoredBelow(1, 21, 3) || versionChecker.isStoredBelow(1, 22, 1)) {
			try {
				val appTentvFilePath = "${filesDir.absolutePath}/apptentive"
				Log.w("AccountingApplication", "Deleting apptentive files from $appTentvFilePath")
				val appTentive = File(appTentvFilePath)
				// Deletes up to two levels directly and hands deeper entries to
				// FileUtils.deleteRecursively; File.delete on a directory fails while it still has
				// children, so children go first.
				val deleteRecursively = fun(file: File) {
					if (file.isDirectory) {
						file.listFiles()?.forEach {
							if (it.isDirectory) {
								it.listFiles()?.forEach {
									FileUtils.deleteRecursively(it)
								}
							}
							it.delete()
						}
					}
					file.delete()
				}
				deleteRecursively(appTentive)
			} catch (e: Exception) {
				Log.w("AccountingApplication", "Unable to delete apptentive files")
			}
		}

		userSession = SharedPrefsUserSession(this)

		val flagStore = DebugFlagStore(this)
		val release = flagStore.overrides.readAll(FeatureFlag.values().toList())
		val debug = flagStore.overrides.readAll(DebugFlag.values().toList())
		primaryFeatureFlags = OverrideFlagReader(release, flagStore.defaults)
		featureFlagStore = primaryFeatureFlags
		secondaryFeatureFlags = OverrideFlagReader(debug, flagStore.defaults)
		secondaryFeatureFlagStore = secondaryFeatureFlags

		// One-time initialization of FTU card visibility based on whether the app is a new install.
		val ftu = FtuPreferences(this)
		// Runs once per install: the done flag is set before deciding, so a crash below never
		// repeats this step.
		if (!ftu.isFirstTimeConfigDone()) {
			ftu.setFirstTimeConfigDone()

			val prefs = getSharedPreferences("xYBvVnqC5n", MODE_PRIVATE)
			// A missing isFirstOpen flag counts as a fresh install.
			if (prefs.getBoolean("isFirstOpen", true)) {
				// Fresh install => Show FTU cards
				ftu.resetAll()
				saveCardData("ftuCard", OverviewCardData("ftuCard", 0, visible = true))
			} else {
				// Existing install => Don't show FTU cards
				ftu.markAllDone()
			}
		}

		val analytics = AnalyticsTracker()
		if (featureFlagStore.isEnabled(FeatureFlag.APPS_FLYER)) {
			analytics.setListener(AppsFlyerTracker(this))
		}

		analytics.setListener(AnalyticsTracker2(this))
		analytics.setListener(AmplitudeTracker(this))
		// countryCode is read before any database exists, so at this point it always comes from
		// detectDeviceCountry.
		analytics.setSageOneCountry(countryCode.name)

		DateFormatter.configure(this)
		// This must run before userModule and userComponent exist, so postLoginHooks is false
		// here; with it true the lateinit userModule would be read before assignment and throw.
		createUserContract(Environment.PRODUCTION, false, true, analytics, false)

		// Create modules that depends on user data.
		val countryCode = this.countryCode
		// countryCode is re-read here because createUserContract may have just rebuilt the
		// database, and the database's country wins over the device country; the local copy keeps
		// userModule built against one consistent value.
		userModule = RealmConfigProvider(this, userApi, businessApi, countryCode, versionChecker, analytics, remoteConfig)
		userComponent = AppComponentProvider(userModule, null)

		tokenManager.analytics = userComponent.analytics().eventTracker

		cookieManager = ApiServiceProvider.cookieDomains((userComponent as AppComponentProvider).moduleForTests)

		// Register new accounting Services for handling
		registerAccountingService()

		if (userSession.isUserRegistered()) {
			try {
				loginWithStoredUser()
			} catch (ex: DbAccessException) {
				wipeAllData(ex)
			} catch (ex: IllegalStateException) {
				// The same recovery as in createDatabase: reset a database that exists, otherwise
				// clear all application data.
				if (database != null) {
					// Report the error and reset the database
					CrashReporter.logError(ex)

					database!!.reset()
				} else {
					wipeAllData(ex)
				}
			}
		}

		connectivity = NetworkStatusLiveData(this)
	}

	fun detectDeviceCountry(): Country.Code {
		val res = resources
		val countryString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			res.configuration.locales[0].country
		} else {
			res.configuration.locale.country
		}

		// Only locale countries present in supportedCodes are turned into a Country.Code, because
		// valueOf throws for names outside the enum; e.g. a locale country of "gb" matches
		// case-insensitively but then "gb" itself is passed to valueOf.
		val defaultCode = if (CountryDetector.supportedCodes.any { it.name.equals(countryString, ignoreCase = true) })
			Country.Code.valueOf(countryString)
		else CountryDetector.defaultCode
		// A country stored by setCountry takes precedence over the locale; the locale-based code
		// is only the fallback when nothing is stored.
		val code = getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
				.getString("HGY563FsWtGGs8fj5", defaultCode.name)

		// A stored value that is not a Country.Code name makes valueOf throw here.
		val countryCode = Country.Code.valueOf(code!!)

		val resolvedCode = CountryDetector.resolve(countryCode, defaultCode)

		return resolvedCode
	}

	private var countryRuleListener: CountryRuleListener? = null

	/**
	 * Registers the current country rule listener with the token manager, replacing the one
	 * registered before.
	 */
	fun registerAccountingService() {
		// Reading the property has no stored effect; it only triggers the database or device
		// country lookup.
		countryCode

		// Removes the listener registered last time so repeated calls leave a single country rule
		// listener on the token manager.
		countryRuleListener?.let {
			if (tokenManager.listeners.contains(it)) {
				tokenManager.listeners.remove(it)
			}
		}

		val listener = (userComponent as AppComponentProvider).moduleForTests.realmDataStore
		countryRuleListener = listener

		DateFormatter.configure(this)

		Log.d("getSageOneService", "---- SIGNING UP FOR ACCOUNTING SERVICE ----")
		tokenManager.listeners.add(listener)
	}

	private fun checkCountryCode(code: Country.Code, at: String) {
		if (code == Country.Code.OTHER) {
			Log.e("MULTI", " INVALID COUNTRY CODE OTHER IN $at")
			Thread.dumpStack()
		}
	}

	fun setCountry(code: Country.Code) {
		// Stored under the same key that detectDeviceCountry reads, so it overrides the locale
		// country until the database supplies its own.
		AppSettings.putString(this, "HGY563FsWtGGs8fj5", code.name)
		DateFormatter.configure(this)
		val env = Environment.PRODUCTION
		val analytics = userComponent.analytics()
		createUserContract(env, false, false, analytics)
	}

	@Throws(DbAccessException::class)
	fun createApiContract(loginType: LoginMode, session: SharedPrefsUserSession?) {

		Log.w(AccountingApplication::class.java.simpleName, "createApiContract: loginType=$loginType\n$session")
		when (loginType) {
			LoginMode.NORMAL -> {
				createSageOneApi(null)
			}
			LoginMode.AUTOLOGIN -> {
				// AUTOLOGIN requires a session because createSageOneApi replaces userSession with
				// it before building the service.
				if (session != null) {
					createSageOneApi(session)
				} else {
					throw InvalidParameterException("User session can not be null in AUTOLOGIN")
				}
			}
		}

		val dataStoreService = apiService
		val apiContract = ApiContract(dataStoreService, featureFlagStore)
		// applicationComponent is set only after apiService is created, so it wraps the service
		// from this login.
		applicationComponent = AppComponent(apiContract, userModule, null)
	}

	private fun wipeAllData(e1: Throwable) {
		CrashReporter.logError(IllegalStateException("Failed to open database, wiping all data!\n${e1.message}"))
		ErrorLogger.log("Failed to open database, wiping db.",
				e1.message, "AccountingApplication")
		try {
			val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
			// This clears every file and preference of the app and ends the process; a failure is
			// only printed.
			am.clearApplicationUserData()
		} catch (e1: Exception) {
			e1.printStackTrace()
		}
	}

	/**
	 * Signs the user out: clears the user data and all cookies except the ".sagessoid" one, and
	 * clears the session of the accounting service.
	 */
	fun logout() {
		userApi.clear()

		// Keeps the first ".sagessoid" cookie found across the domains so that it survives
		// removeAllCookies below and is written back to its domain.
		val cookie = cookieManager.domains.firstNotNullOfOrNull { domain ->
			cookieManager.cookieManager.getCookie(domain).let { cookie ->
				if (cookie.isNullOrEmpty()) {
					null
				} else {
					// Pick ".sagessoid" cookie
					cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().firstNotNullOfOrNull {
						// A cookie entry without "=" yields a single part, so parts[1] would throw
						// for an entry whose name contains ".sagessoid" but has no value.
						val parts = it.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
						if (parts[0].contains(".sagessoid")) {
							Triple(domain, parts[0], parts[1])
						} else {
							null
						}
					}
				}
			}
		}
		cookieManager.cookieManager.removeAllCookies(null)

		cookie?.let {
			cookieManager.cookieManager.setCookie(it.first, HttpCookie(it.second, it.third).apply { version = 0 }.toString())
		}

		apiService?.clearSession()
	}

	@Throws(DbAccessException::class)
	fun loginWithStoredUser() {
		val user = userApi.getUser()

		CrashReporter.setUser(user?.id ?: "UNKNOWN", "")

		createApiContract(LoginMode.NORMAL, null)
	}

	/**
	 * Creates and initialize User Session with SageOneServiceAPI connection.
	 *
	 * Order of creation is defined as:
	 *  1) Level: UserSession
	 *  2) Level: Database
	 *  3) Service (SageOneService)
	 */
	@Throws(DbAccessException::class)
	private fun createSageOneApi(session: SharedPrefsUserSession?) {
		// Captured before createUserContract below may reset the database, so the log line reports
		// the country chosen on entry.
		val country = countryCode
		DateFormatter.configure(this)
		val env = Environment.PRODUCTION
		val ra = false
		Log.i("AccountingApplication", "createSageOneApi: Selected country: $country ($env) RO=$ra")
		val serverConfig = EnvironmentConfig.serverConfig(env)
		val region = EnvironmentConfig.region(country, env)

		if (session != null) {
			userSession = session
			val analytics = userComponent.analytics()
			createUserContract(env, false, true, analytics)
		}

		// Create the database before the API service
		createDatabase()

		// userSession.user and business are force-unwrapped: an AUTOLOGIN session without both
		// registered ends in a NullPointerException, which autoLogin reports to its listener.
		apiService = AccountingApiServiceImpl(
				this, userSession.user!!, userSession.business!!, database!!, serverConfig, env, region, tokenManager, CrashReporter, userComponent.analytics().eventTracker, ra, false, listener = sessionListener)
	}

	private fun createDatabase() {

		try {
			// An existing database is kept as is; callers that need a fresh one must null it
			// first, as createUserContract does when resetRealm is true.
			if (database == null) {
				// Without both a user and a business nothing is created and database stays null,
				// so callers relying on database!! afterwards will throw.
				if (userSession.isUserRegistered() && userSession.isBusinessRegistered()) {

					checkCountryCode(userSession.getCountryCode(), "createDatabase")
					DateFormatter.initialize(this)
					// Create a Realm Database
					database = RealmDatabase(
							this,
							userSession.user!!.id,
							userSession.business?.id!!, true,
							135000427, CrashReporter, userSession.getCountryCode())

					// Make sure that we can, at the very least access the database
					database!!.validateSanity()
				}
			}
		} catch (ex: RealmMigrationNeededException) {
			CrashReporter.logError(ex)
			wipeAllData(ex)
		} catch (ex: DbAccessException) {
			wipeAllData(ex)
		} catch (ex: IllegalStateException) {
			if (database != null) {
				// Report the error and reset the database
				CrashReporter.logError(ex)

				database!!.reset()
			} else {
				wipeAllData(ex)
			}
		}
	}

	/**
	 * Sets up the token manager and the user and business repositories for the given environment.
	 *
	 * @param analyticsLog the analytics tracker handed to the repositories.
	 * @param resetRealm closes and recreates the database first.
	 * @param postLoginHooks hands the new repositories to the user module.
	 */
	fun createUserContract(environment: Environment, p2p: Boolean?, resetRealm: Boolean, analyticsLog: AnalyticsTracker, postLoginHooks: Boolean = true) {
		// Closing and nulling before createDatabase is what makes the recreation happen, since
		// createDatabase returns early when a database is still set.
		if (resetRealm) {
			database?.closeAll()
			database = null
			createDatabase()
		}

		val code = countryCode
		Log.i("AccountingApplication", "createUserContract: Selected country: $code ($environment)")
		val serverConfig = EnvironmentConfig.serverConfig(environment)
		val region = EnvironmentConfig.region(code, environment)

		tokenManager = TokenManager(this, amClient = region, amServer = serverConfig, analytics = analyticsLog.eventTracker)

		// Repositories for the user session, the business session and the login credentials.
		userApi = UserRepository(this, userSession, serverConfig, environment, code, region, tokenManager, false, analyticsLog.eventTracker, p2p!!)
		businessApi = BusinessRepository(this, userSession, serverConfig, environment, code, region, tokenManager, false, analyticsLog.eventTracker, p2p)

		if (postLoginHooks) {
			// Hand the new repositories to the user module.
			userModule.userSession = userApi
			userModule.businessDataSession = businessApi

			// The country rule listener is only replaced when the country actually changed, so
			// switching to the same country keeps the existing listener.
			if (code != userModule.countryCode) {
				userModule.countryCode = code
				userModule.realmDataStore = CountryRuleListener(userModule.context, code)
			}
			userModule.appPreferences.setSageOneCountry(code.name)

			// tokenManager was just replaced above, so the listener has to be registered again on
			// the new instance.
			registerAccountingService()
		}
	}

	/**
	 * Auto-login entered User/Business credentials.
	 * @param helpActions the session holding the user and business to log in with
	 * @param listener notified when the login succeeded or failed
	 * @param autoApplyCountry recreates the database when set
	 */
	fun autoLogin(helpActions: SharedPrefsUserSession, listener: BusinessLoginView, autoApplyCountry: Boolean = true) {
		try {
			// 1) Recreate the user contract
			DateFormatter.configure(this)
			val env = Environment.PRODUCTION
			val analytics = userComponent.analytics()
			createUserContract(env, false, autoApplyCountry, analytics)

			// 2) Create SageOneService api
			createApiContract(LoginMode.AUTOLOGIN, helpActions)

			// 3) Notify the listener
			apiService?.let { dataStoreService ->
				helpActions.user?.let { user ->
					helpActions.business?.let { business ->
						listener.onLoginSucceeded(user, business, dataStoreService)

						DateFormatter.attachRealmExplicit(userModule.preferences(), business.id)
					}
				}
			}
		} catch (ex: Throwable) {
			listener.showError(ex.toAppError())
		}
	}

	companion object {
		const val NO_FLAGS = 0
	}

	/** The component of the signed-in session, or of the signed-out state before any sign-in. */
	val appComponent: AppComponentProvider
		get() = if (::applicationComponent.isInitialized) applicationComponent else userComponent as AppComponentProvider

	/** The component of the signed-in session (screens after sign-in). */
	fun appComponent(): ApplicationComponent = applicationComponent

	val component: AppComponentProvider
		get() = appComponent

	fun component(): ApplicationComponent = applicationComponent

	val appComponent2: AppComponentProvider
		get() = appComponent

	fun getAccountingComponent(): AppComponentProvider = appComponent

	fun componentProvider(): UserComponent = userComponent

	val documentApiService: DocumentApiService?
		get() = apiService

	val connectivityMonitor: NetworkStatusLiveData
		get() = connectivity

	fun getStatusLiveData(): NetworkStatusLiveData = connectivity

	/** Signs in with the token just received: loads the user, then the businesses. */
	fun startLogin(scope: CoroutineScope, view: BusinessLoginView) = loadUser(scope, view)

	fun signOut() = logout()

	fun resetSession() = logout()

	/** Logs in again with another business of the user (see sessionListener). */
	inner class BusinessSwitcher {
		fun switchTo(data: BusinessData) = sessionListener.onBusiness(data)
	}

	val businessSwitcher = BusinessSwitcher()

	fun isDarkThemeEnabled(): Boolean = getDarkThemeMode(this) != DarkThemeMode.DARK_THEME_NO

	/** Runs a suspending block in the lifecycle scope of the given screen. */
	fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) = owner.lifecycleScope.launch(block = block)

	fun loadUser(scope: CoroutineScope, view: BusinessLoginView) {
		userApi.fetch(scope, object : UserListener {
			// The business is synced only once the user has loaded; a user error goes straight to
			// the view and no business sync runs.
			override fun onUser(user: User) {
				businessApi.syncBusiness(scope, user, BusinessLoginPresenter(this@AccountingApplication, view))
			}

			override fun onUserError(error: ApiError) {
				view.showError(error)
			}
		})
	}
}
