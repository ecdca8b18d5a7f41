/*
 * Shows a list of countries and, once the user picks one, branches on the launch extra. The
 * sign-in path keeps two values in fields: loadLoginPage creates a fresh PKCE verifier and a
 * random state, and the redirect callback needs both. So loadLoginPage must run before any
 * redirect is handled. The callbacks then follow a fixed order: onAuthCodeReceived checks the
 * code, onAccessTokenReceived starts the login, and onLoginSucceeded hands off to
 * NextScreenResolver. A failed token or login logs the error and closes the screen.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.activity

import accounting.sync.ApiError
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.CoroutineActivity
import app.config.Environment
import app.startup.NextScreenResolver
import app.ui.listeners.ClickListener
import authconfig.AuthConfigFactory
import business.login.BusinessLoginView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.errors.ErrorType
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.screens.views.AuthWebView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.synchronization.entities.RefreshScenario
import com.zenvonor.accounting.user.entities.User
import app.config.OAuthProvider
import signature.CodeChallengeMethod
import signup.CountryCodeAdapter
import signup.SignUpParams
import sync.AccessTokenListener
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The country the user works in. With "signInType" USE_EXISTING the login page of that country
 * follows in a web view (PKCE code, then token, user and businesses); otherwise the sign-up starts
 * with the user's name (EnterNameActivity).
 */
class SelectCountryActivity : CoroutineActivity(), CountryCodeAdapter.CountrySelectListener,
    AuthWebView.AuthListener, AccessTokenListener, BusinessLoginView {

    companion object {
        const val REQUEST_CODE = 3567
        private const val TAG = "SelectCountryActivity"
    }

    lateinit var countryList: RecyclerView
    lateinit var webView: AuthWebView
    /**
     * Public to read, but it is set only in onCountrySelected, so it stays null until the user
     * picks a country.
     */
    var selectedCountry: Country.Code? = null
        private set
    /**
     * The raw secret from the last loadLoginPage call: only its hash leaves in the login URL, and
     * the raw value goes with the auth code in the token exchange.
     */
    private var codeVerifier = ""
    /**
     * A new random value for each page load; onAuthCodeReceived rejects any redirect whose state
     * differs from it.
     */
    private var authState = ""

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = accountingApplication.appComponent.analytics()

        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = Toolbar(this).apply {
            setTitle(R.string.country)
            setNavigationOnClickListener(ClickListener(this@SelectCountryActivity))
        }
        layout.addView(toolbar)
        countryList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SelectCountryActivity)
            adapter = CountryCodeAdapter().also { it.countryListener = this@SelectCountryActivity }
        }
        layout.addView(countryList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        setContentView(layout)
    }

    /**
     * A missing extra or any other value means sign-up.
     */
    private val signIn: Boolean get() = intent.getStringExtra("signInType") == "USE_EXISTING"

    override fun onCountrySelected(countryCode: Country.Code) {
        selectedCountry = countryCode
        // The country is stored in the application before either path, so the sign-in and the
        // sign-up both see it.
        accountingApplication.setCountry(countryCode)
        if (signIn) {
            loadLoginPage(countryCode)
        } else {
            // A new account starts on the country's entry plan (toFormUrlEncoded sends its name).
            val params = SignUpParams(AccountingEdition.START, countryCode, null, null, null, null,
                null, null, null, countryCode.name, null, null, null, null)
            startActivity(Intent(this, EnterNameActivity::class.java).putExtra("signup_params", params))
        }
    }

    /** The login page of the sign-in service, with a PKCE challenge; its redirect carries the code. */
    private fun loadLoginPage(countryCode: Country.Code) {
        val config = AuthConfigFactory.createAuthConfig(Environment.PRODUCTION)
        // 32 random bytes become 43 characters of unpadded base64url, since 256 bits divided by 6
        // bits per character rounds up to 43.
        val verifierBytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        codeVerifier = Base64.encodeToString(verifierBytes, flags)
        // The challenge is the SHA-256 of the verifier's characters, encoded the same way, which
        // is what the SHA256 challenge method in the URL declares.
        val challenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()), flags)
        // 16 random bytes give a 22-character state.
        authState = Base64.encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) }, flags)
        // appendQueryParameter encodes each value, so the base64url strings and the scope go into
        // the URL intact.
        val url = Uri.parse(config.loginUrl).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", config.clientId)
            .appendQueryParameter("redirect_uri", config.redirectUri)
            .appendQueryParameter("scope", config.scope)
            .appendQueryParameter("country", countryCode.name)
            .appendQueryParameter("state", authState)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", CodeChallengeMethod.SHA256.value)
            .build().toString()
        // The sign-in web view of the login screen's layout takes the place of the list.
        setContentView(R.layout.activity_login)
        webView = findViewById(R.id.authwebview)
        findViewById<View>(R.id.wait).visibility = View.GONE
        webView.setListener(this)
        // The web view watches for the redirect URI so it can report the code through
        // onAuthCodeReceived instead of loading the page.
        webView.setCallbackUrl(config.redirectUri)
        webView.loadUrl(url)
    }

    override fun onAuthCodeReceived(view: AuthWebView, authCode: String?, country: Country.Code?, state: String?) {
        // A redirect from an earlier page load carries an older state and fails this check. On
        // failure the screen stays on the web view with nothing more done.
        if (authCode == null || state != authState) {
            Log.e(TAG, "Sign-in redirect without a code or with another state")
            return
        }
        // Sends the code and the verifier together. This activity is the listener, so the result
        // arrives in onAccessTokenReceived or onAccessTokenError.
        accountingApplication.userApi.sendRequest(this, authCode, codeVerifier, this)
    }

    override fun onAccessTokenReceived() {
        // The activity is passed as the BusinessLoginView, so the outcome comes back through
        // onLoginSucceeded or showError.
        accountingApplication.startLogin(this, this)
    }

    override fun onAccessTokenError(error: ApiError) {
        Log.e(TAG, "Couldn't get access token: $error")
        finish()
    }

    override fun onLoginSucceeded(user: User, data: BusinessData, accountService: DocumentApiService) {
        val app = accountingApplication
        // The next screen is chosen from the user and business just received, with the login
        // scenario as its refresh case.
        val resolver = NextScreenResolver(this, user, data, app.versionChecker, app.remoteConfig, accountService, false)
        finish()
        startActivity(resolver.createNextScreenIntent(false, RefreshScenario.LOGIN_SCENARIO))
    }

    override fun showError(error: ApiError) {
        Log.e(TAG, "Sign-in failed: $error")
        finish()
    }

    override fun onAuthError(view: AuthWebView, errorType: ErrorType, error: Any?) {
        // Page errors are only logged, and the web view stays open, so the user can still act on
        // the page.
        Log.e(TAG, "Sign-in page error: $errorType $error")
    }

    /**
     * Intercepted URLs and detected providers need no action on this screen.
     */
    override fun onUrlIntercepted(view: AuthWebView, url: String) {}

    override fun onProviderDetected(view: AuthWebView, provider: OAuthProvider?) {}
}
