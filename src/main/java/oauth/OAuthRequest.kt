package oauth

import android.webkit.WebView
import authconfig.AuthConfig
import authconfig.SignupConfig

/**
 * Opens the sign-up page in the web view by posting the sign-up form to it; the page redirects to
 * the auth config's redirect URI with the code.
 */
class OAuthRequest(val authConfig: AuthConfig, val signupConfig: SignupConfig) {

    fun load(webView: WebView, formUrlEncoded: String?) {
        // The auth web view hands on the code only from a redirect to the callback URL.
        (webView as? com.zenvonor.accounting.screens.views.AuthWebView)?.setCallbackUrl(authConfig.redirectUri)
        webView.postUrl(signupConfig.url, (formUrlEncoded ?: "").toByteArray(Charsets.UTF_8))
    }
}
