/*
 * Runs a sign-up step in which a web view posts form-encoded sign-up parameters into an OAuth flow
 * and then logs the new user in. onCreate reads the parameters from saved state or launch extras
 * and fixes the country. onStart then builds the auth and sign-up configs and loads the request.
 * The web view returns an auth code, which is exchanged for an access token, after which the
 * application login calls onLoginSucceeded to pick and start the next screen. Failures from the
 * web view, the token request or the login lead to dialogs, crash reports or finishing the
 * activity.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceError
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.errors.ErrorType
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.screens.views.AuthWebView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.user.entities.User

import sync.AccessTokenListener
import accounting.sync.ApiError

import app.subscription.SessionManager

import java.io.UnsupportedEncodingException

import app.realm2.AppComponent
import app.realm2.AppComponentProvider
import app.realm2.ApiServiceProvider

import signup.SignUpParams

import app.activity.CoroutineActivity

import app.webview.CookieClearer

import app.analytics.CrashReporter
import app.analytics.DateFormatter

import app.config.CookieDomains
import app.config.Environment
import app.config.OAuthProvider
import app.config.ProductPlan

import app.version.AppVersion

import app.remoteconfig.AppConfig

import app.startup.NextScreenResolver

import oauth.OAuthRequest

import authconfig.AuthConfig
import authconfig.AuthConfigFactory
import authconfig.SignupConfig

import app.util2.createIntentForActivity
import app.util2.hideKeyboard
import app.util2.showErrorDialogWithDefaults

import business.login.BusinessLoginView

import runnables.DelayedRunnable

class CreatePwdActivity : CoroutineActivity(), AuthWebView.AuthListener, AccessTokenListener, BusinessLoginView {
    /**
     * Counts unauthorized-account errors seen by showError. It starts at ZERO_VALUE and is only
     * ever incremented, so the count lasts for this activity instance.
     */
    private var unauthorizedRetries = ZERO_VALUE
    private lateinit var webView: AuthWebView
    private lateinit var waitSpinner: FrameLayout
    private lateinit var toolbar: Toolbar
    private lateinit var userApi: SessionManager
    private lateinit var crashReporter: CrashReporter
    private lateinit var cookieManager: CookieDomains
    /**
     * Both configs are built lazily in onStart and kept, so each is created at most once per
     * activity instance across repeated starts.
     */
    private var authConfig: AuthConfig? = null
    private var signupConfig: SignupConfig? = null
    private lateinit var versionChecker: AppVersion
    private lateinit var remoteConfig: AppConfig
    private lateinit var countryCode: Country.Code
    private var signupParams: SignUpParams? = null
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        webView = findViewById(R.id.authwebview)
        waitSpinner = findViewById(R.id.wait)
        toolbar = findViewById(R.id.toolbar)
        webView.setListener(this)
        setupToolbar(toolbar)
        val component = getAccountingApplication().componentProvider() as AppComponentProvider
        analytics = component.analyticsProvider.get()
        userApi = ApiServiceProvider.provideUserApi(component.appComponent)
        crashReporter = component.crashReporterProvider.get()
        cookieManager = ApiServiceProvider.provideCookieManager(component.appComponent)
        versionChecker = ApiServiceProvider.provideVersionChecker(component.appComponent)
        remoteConfig = component.remoteConfigProvider.get()
        // Saved state takes priority over launch extras, and an empty Bundle stands in when both
        // are absent. Calling the restore method here sets signupParams before the country is read
        // below.
        onRestoreInstanceState(savedInstanceState ?: intent.extras ?: Bundle())
        val countryCodeParam = signupParams?.businessCountry
        // With no country, countryCode stays uninitialised; onStart then loads nothing, and any
        // later read of it (onLoginSucceeded, onAuthError) throws.
        if (countryCodeParam.isNullOrEmpty()) {
            Log.e(TAG, "[onCreate] COUNTRY PARAM IS MISSING")
        } else {
            // valueOf needs the exact constant name, so a value such as lowercase "fr" throws
            // IllegalArgumentException.
            countryCode = Country.Code.valueOf(countryCodeParam)
            webView.setSignUpType(signUpTypeFor(countryCode))
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return null
    }

    override fun onAuthCodeReceived(authWebView: AuthWebView, authCode: String?, country: Country.Code?, state: String?) {
        // Fades the web view out over the platform's short animation time while the code is
        // exchanged for a token.
        this.webView.animate().alpha(0f).setDuration(
                resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        ).setInterpolator(AccelerateDecelerateInterpolator()).start()
        // A null auth code is sent as an empty string. This activity is passed as the listener
        // that receives onAccessTokenReceived or onAccessTokenError.
        userApi.sendRequest(this, authCode.orEmpty(), "", this)
    }

    override fun onAccessTokenReceived() {
        Log.i(TAG, "Got access token. Now let's login the user.")
        // The application login uses this activity as its view, and success arrives back in
        // onLoginSucceeded.
        getAccountingApplication().startLogin(this, this)
    }

    override fun onLoginSucceeded(user: User, defaultBusiness: BusinessData, documentApiService: DocumentApiService) {
        val resolver = NextScreenResolver(
            this,
            user,
            defaultBusiness,
            versionChecker,
            remoteConfig,
            documentApiService,
            false
        )
        val startupState = resolver.resolveStartupState(user, defaultBusiness)
        Log.d(TAG, "onUserLoginSuccess: $startupState")
        // Sign-up analytics are recorded only for the account-created startup state. This reads
        // countryCode, which is set only when onCreate found a country.
        if (startupState == NextScreenResolver.StartupState.SAGE_ACCOUNT_CREATED) {
            analytics.setSageOneCountry(countryCode.name)
            analytics.onSignUpAuthenticated(countryCode.name)
        }
        val appComponent = getAccountingApplication().appComponent() as AppComponent
        // Binds the date formatter to the realm of the default business before the next-screen
        // intent is built.
        DateFormatter.attachRealmExplicit(appComponent.realmConfig(), defaultBusiness.id)
        val nextScreen = resolver.createNextScreenIntent(false, RefreshScenario.SIGNUP_SCENARIO)

        // Finishing removes sign-up from the back stack, so pressing back on the next screen does
        // not return here.
        finish()
        startActivity(nextScreen)
    }

    override fun showError(error: ApiError) {
        // Retry a few times while the account is not yet authorized.
        if (error == ApiError.SAGE_ACCOUNT_UNAUTHORIZED) {
            // Because this is a pre-increment, the first through fifth unauthorized errors
            // (counter 1 to 5) post a DelayedRunnable holding this activity after 1000 ms and
            // finish. The sixth error falls through to the dialog.
            if (++unauthorizedRetries <= 5) {
                handler.postDelayed(DelayedRunnable(this), 1000)
                finish()
                return
            }
        }

        // Only errors that carry an underlying cause are reported.
        error.cause?.let {
            crashReporter.report(it)
        }

        val fragments = supportFragmentManager

        // The dialog is shown only while fragment transactions are still allowed. Once state is
        // saved or the manager is destroyed, a commit would throw, so the activity just finishes.
        if (!isFinishing && !fragments.isStateSaved && !fragments.isDestroyed) {
            showErrorDialogWithDefaults(
                    this,
                    getString(R.string.message_something_went_wrong_try_again),
                    "login_failed"
            )
        } else {
            finish()
        }
    }

    override fun onAccessTokenError(error: ApiError) {
        error.cause?.let {
            crashReporter.report(it)
        }
        Log.e(TAG, "Couldn't get access token. Can't login the user.")
        finish()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Up navigation goes through the back dispatcher, and the result of the super call is
            // still returned.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // If the key is absent, signupParams keeps its current value, so a restore without the key
        // does not erase parameters set earlier.
        if (savedInstanceState.containsKey(KEY_SIGNUP_PARAMS)) {
            signupParams = savedInstanceState.getParcelable(KEY_SIGNUP_PARAMS)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // A null signupParams is stored under the key as null, so a later restore sets the field
        // back to null.
        savedInstanceState.putParcelable(KEY_SIGNUP_PARAMS, signupParams)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Both the auth and sign-up configs are built for production.
        val environment = Environment.PRODUCTION
        if (authConfig == null) {
            DateFormatter.initialize(this)
            authConfig = AuthConfigFactory.createAuthConfig(environment)
        }
        val currentAuthConfig = authConfig!!
        // Without a country, no sign-up config can be made, so nothing is loaded; the auth config
        // above is still created.
        if (!::countryCode.isInitialized) {
            return
        }
        if (signupConfig == null) {
            DateFormatter.initialize(this)
            signupConfig = AuthConfigFactory.createSignupConfig(countryCode, environment)
        }
        val currentSignupConfig = signupConfig!!
        try {
            // Cookies are cleared on each start that reaches this point, before the request is
            // built.
            CookieClearer.clearCookies(this)
            signupParams?.let { params ->
                params.clientId = currentAuthConfig.clientId
                params.scope = currentAuthConfig.scope
                params.redirectUri = currentAuthConfig.redirectUri
                val formUrlEncoded = params.toFormUrlEncoded(signUpTypeFor(countryCode))
                val request = OAuthRequest(currentAuthConfig, currentSignupConfig)
                request.load(webView, formUrlEncoded)
            }
        } catch (e: UnsupportedEncodingException) {
            Log.e(TAG, "[onStart] Could not encode $signupParams, ${e.localizedMessage}")
        }
    }

    override fun onUrlIntercepted(authWebView: AuthWebView, url: String) {
        // Every intercepted URL is handed to the cookie manager before the sign-on check.
        cookieManager.addDomain(url)
        // When the sign-on URL is reached, the toolbar and web view are disabled and faded, the
        // keyboard is hidden and the spinner is shown. onProviderDetected hides the spinner later.
        if (url.contains("auth.example/signon")) {
            val animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
            toolbar.isEnabled = false
            toolbar.animate().alpha(0.0F).setDuration(animationDuration.toLong()).start()
            this.webView.isEnabled = false
            this.webView.animate().alpha(0.0F).setDuration(animationDuration.toLong()).start()
            hideKeyboard(this, findViewById(android.R.id.content))
            waitSpinner.visibility = View.VISIBLE
        }
    }

    override fun onCancelled(dialogId: String) {
        when (dialogId) {
            "login_failed" -> {
                // Cancelling the login-failure dialog signs out and returns to the launch screen.
                // Cancelling a web-view error dialog only finishes.
                getAccountingApplication().signOut()
                startActivity(createIntentForActivity(this, LaunchActivity::class.java))
                finish()
            }
            "error" -> finish()
        }
    }

    override fun onAuthError(authWebView: AuthWebView, type: ErrorType, cause: Any?) {
        Log.d(TAG, "[onError] $type $cause")
        // Starts with the generic message, and the when below replaces it per type. Null skips
        // both the dialog and the analytics for unauthorized errors, and any other type keeps the
        // generic text.
        var message: String? = getString(R.string.message_something_went_wrong_try_again)
        when (type) {
            ErrorType.WEB_RESOURCE_ERROR -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cause != null) {
                    // The cast treats a web-resource cause as a WebResourceError. Its description
                    // is logged only on API 23 and above, where getDescription exists.
                    Log.d(TAG, "[onError] " + (cause as WebResourceError).getDescription())
                }
                message = getString(R.string.message_no_connection_to_server)
            }
            ErrorType.INVALID_SSL -> message = getString(R.string.message_no_secure_connection)
            ErrorType.EMAIL_ADDRESS_INVALID -> message = getString(R.string.message_email_invalid)
            ErrorType.EMAIL_ADDRESS_TAKEN_ERROR -> message = getString(R.string.message_email_already_used)
            ErrorType.UNAUTHORIZED_ERROR -> message = null
            else -> {}
        }

        message?.let {
            val title = getString(R.string.message_sorry)
            val fragments = supportFragmentManager
            if (!isFinishing && !fragments.isStateSaved && !fragments.isDestroyed) {
                showErrorDialogWithDefaults(this, it, "error", title)
            }

            // Analytics are recorded even when the dialog is skipped because fragment state is
            // saved. This needs the countryCode set in onCreate.
            analytics.onSignUpAuthenticatedError(countryCode.name, it, type.name)
        }

    }

    override fun onProviderDetected(authWebView: AuthWebView, provider: OAuthProvider?) {
        // For these two providers the toolbar is removed from the layout. The spinner is hidden
        // for any provider, including null.
        if (provider == OAuthProvider.FACEBOOK || provider == OAuthProvider.GOOGLE) {
            toolbar.visibility = View.GONE
        }
        waitSpinner.visibility = View.GONE
    }

    companion object {
        private const val TAG = "CreatePwdActivity"
        private const val KEY_SIGNUP_PARAMS = "signup_params"
        const val ZERO_VALUE = 0

        // Picks the sign-up site for the given country.
        private fun signUpTypeFor(countryCode: Country.Code): ProductPlan = when (countryCode) {
            // For example, DE maps to CENTRAL, while any code outside these four gets the other
            // plan.
            Country.Code.ES, Country.Code.FR, Country.Code.DE, Country.Code.US -> ProductPlan.CENTRAL
            else -> ProductPlan.MYSAGEONE
        }
    }
}
