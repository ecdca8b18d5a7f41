/*
 * Opens a provider's OAuth authorization page in a web view, with PKCE parameters added. The
 * single method first resets the view and sets its callback URL. It then runs the provider values
 * through the shown calls and builds a configuration. It asks the API for the base authorization
 * URL, appends the locale, state and code challenge parameters, and loads the URL with an extra
 * header that carries the api key.
 */
package auth.oauth

import android.util.Log
import auth.config.OAuthApi
import auth.config.OAuthProviderConfig
import signature.CodeChallengeMethod
import com.zenvonor.accounting.screens.views.AuthWebView

class AuthPageLoader(val provider: OAuthProviderConfig) {

    fun loadAuthorizationPage(view: AuthWebView, api: zo.a_2?, locale: String?, codeChallenge: String,
                              codeChallengeMethod: CodeChallengeMethod, authState: String) {
        // The view is reset and given the provider's callback URL before any page is loaded.
        view.clearCache(true)
        view.clearHistory()
        view.callbackUrl = provider.callbackUrl()

        // validate the OAuth settings before building the configuration
        bp.a_2.c(api, "Api cannot be null")
        val apiKey = provider.apiKey()
        bp.a_2.b(apiKey, "Invalid Api key")
        val apiSecret = provider.apiSecret()
        bp.a_2.b(apiSecret, "Invalid Api secret")
        val scope = provider.scope
        bp.a_2.b(scope, "Invalid OAuth scope")
        val callback = provider.callbackUrl()
        bp.a_2.c(callback, "Callback can't be null")
        bp.a_2.c(api, "You must specify a valid api through the provider() method")
        bp.a_2.b(apiKey, "You must provide an api key")
        bp.a_2.b(apiSecret, "You must provide an api secret")
        val config = ap.a_2(apiKey, apiSecret, callback, 1, scope, null)

        //find what URL we should GET/POST for authorization
        var authorizationUrl = (api as OAuthApi).getAuthorizationUrl(config)
        // Shadows the parameter with its string value, which is used in the query below.
        val codeChallengeMethod = codeChallengeMethod.value
        // Each parameter is joined with &, so the URL the API returns must already contain a query
        // string; a null locale appears as the text null.
        authorizationUrl += "&locale=$locale"
        authorizationUrl += "&state=$authState"
        authorizationUrl += "&code_challenge="+codeChallenge
        authorizationUrl += "&code_challenge_method="+codeChallengeMethod
        Log.d("a","authorizationUrl: "+authorizationUrl)

        // The provider's api key is sent as a request header alongside the URL.
        val extraHeaders : HashMap<String,String> = HashMap()
        extraHeaders["SAGE-ONE-CLIENT-ID"]=provider.apiKey()
        view.loadUrl(authorizationUrl, extraHeaders)
    }
}
