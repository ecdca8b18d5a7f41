/*
 * Hosts a sign-in web flow and turns page events into AuthListener calls. The client set up in the
 * constructor reads the listener, callback URL and sign-up plan from fields, so the setters must
 * run before the page redirects to the callback. Each finished page reports a detected provider or
 * null, and load or SSL failures report an error type. A redirect starting with the callback URL
 * is stopped, and its query becomes either an auth code with country and state or an
 * AuthErrorCode's error type.
 */
package com.zenvonor.accounting.screens.views

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import auth.AuthErrorCode
import com.zenvonor.accounting.api.errors.ErrorType
import com.zenvonor.accounting.country.entities.Country
import app.config.OAuthProvider
import app.config.ProductPlan
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern
import app.webview.CompatWebView

class AuthWebView : CompatWebView {

    private val TAG = AuthWebView::class.java.simpleName

    /**
     * Null until setListener runs; until then events are dropped.
     */
    private var listener: AuthListener? = null
    /**
     * Matched as a prefix; while null, no URL is intercepted.
     */
    private var callbackUrl: String? = null
    private var signUpType: ProductPlan? = null

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true
        settings.userAgentString = "Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19"
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                Log.d(TAG, "[onPageFinished] url: $url")

                // findLast picks the last-declared provider whose urlFragment occurs in the URL,
                // so if two fragments match, the later constant wins.
                val oAuthProvider = OAuthProvider.values().findLast { url.contains(it.urlFragment) }
                if (oAuthProvider != null)
                    listener?.onProviderDetected(this@AuthWebView, oAuthProvider)
                else
                    listener?.onProviderDetected(this@AuthWebView, null)
            }

            override fun onReceivedError(
                view: WebView, req: WebResourceRequest,
                error: WebResourceError
            ) {
                // WebResourceError's code and description need API 23, so older devices skip only
                // the log; the listener is told either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.d(TAG, "onReceivedError: \nurl=" + req.url + "\ncode=" + error.errorCode + "\ndesc=" + error.description)
                }
                listener?.onAuthError(
                    this@AuthWebView,
                    ErrorType.WEB_RESOURCE_ERROR,
                    error
                )
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler, error: SslError
            ) {
                listener?.onAuthError(
                    this@AuthWebView,
                    ErrorType.INVALID_SSL,
                    error.primaryError
                )
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                listener?.onUrlIntercepted(this@AuthWebView, url)

                val hasCallback = callbackUrl?.let { url.startsWith(it) } ?: false
                Log.d(
                    TAG,
                    "shouldOverrideUrlLoading: $url - hasCallback=$hasCallback"
                )

                if (hasCallback) {
                    if (listener != null) {
                        val uri = Uri.parse(url)
                        var code = uri.getQueryParameter("code")

                        if (code == null) {
                            // The error text comes from the reason parameter, then the error
                            // parameter, then parseErrorFromUrl, which is null unless the plan is
                            // MYSAGEONE.
                            val errorCode = uri.getQueryParameter("reason") ?: uri.getQueryParameter("error") ?: parseErrorFromUrl(uri)
                            // The first AuthErrorCode in declaration order wins if its message or
                            // displayMessage contains the text, or its detail equals it, ignoring
                            // case. Because contains is used, a short text such as denied matches
                            // any message holding Denied. A null text gives
                            // UNKNOWN_AUTHORIZATION_ERROR.
                            val authErrorCode = AuthErrorCode.values().find { errorCode != null && (it.message.contains(errorCode, ignoreCase = true) || it.displayMessage.contains(errorCode, ignoreCase = true) || it.detail.equals(errorCode, ignoreCase = true)) } ?: AuthErrorCode.UNKNOWN_AUTHORIZATION_ERROR

                            if (authErrorCode == AuthErrorCode.UNKNOWN_AUTHORIZATION_ERROR) {
                                Log.e(
                                    AuthErrorCode.errorGroup,
                                    "Generic error '$errorCode' should have a specific treatment."
                                )
                            }

                            // Only the error type reaches the listener; the error argument is
                            // null.
                            val error = authErrorCode.errorType
                            listener?.onAuthError(
                                this@AuthWebView,
                                error,
                                null
                            )
                        } else {
                            var country: Country.Code? = null
                            try {
                                // A missing country makes !! throw, and a name that isn't a
                                // Country.Code constant makes valueOf throw; both are caught and
                                // leave country null.
                                country = Country.Code.valueOf(uri.getQueryParameter("country")!!)
                            } catch (e: Exception) {
                            }

                            val state = uri.getQueryParameter("state")
                            Log.d(
                                TAG,
                                "AuthWebView code got"
                            )
                            listener?.onAuthCodeReceived(
                                this@AuthWebView,
                                code,
                                country,
                                state
                            )
                        }
                    }
                    // Returning true stops the WebView from loading the callback URL, even when no
                    // listener is set.
                    return true
                }

                // Other URLs go to the default WebViewClient, which lets the WebView load them.
                return super.shouldOverrideUrlLoading(view, url)
            }

            /** Reads the error text from the query of a MYSAGEONE callback, without any '#'. */
            private fun parseErrorFromUrl(uri: Uri): String? {
                if (signUpType == ProductPlan.MYSAGEONE)  {
                    // Only MYSAGEONE sign-ups are parsed; any other plan gives null. A missing
                    // query also gives null.
                    val query = uri.query ?: return null
                    val url = try {
                        // Only the text after the first '&' is decoded; with no '&', indexOf gives
                        // -1 and the whole query is used. For a=1&b=x%23y this gives b=x#y.
                        URLDecoder.decode(query.substring(query.indexOf('&') + 1), "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        "url decoding error"
                    }
                    var p = Pattern.compile("#")
                    var m = p.matcher(url)
                    // Every '#' is removed, so b=x#y becomes b=xy.
                    val strippedUrl = m.replaceAll("")
                    Log.d(AuthErrorCode.errorGroup, "[parseErrorFromUrl] '$strippedUrl'")
                    return strippedUrl
                }

                return null
            }
        }
    }

    fun setCallbackUrl(callbackUrl: String) {
        this.callbackUrl = callbackUrl
    }

    fun setListener(listener: AuthListener) {
        this.listener = listener
    }

    fun setSignUpType(signUpType: ProductPlan) {
        this.signUpType = signUpType
    }

    /**
     * In every shown call, view is this AuthWebView, and onAuthCodeReceived gets a non-null
     * authCode even though the type allows null.
     */
    interface AuthListener {
        fun onAuthError(view: AuthWebView, errorType: ErrorType, error: Any?)
        fun onAuthCodeReceived(
            view: AuthWebView,
            authCode: String?,
            country: Country.Code?, state: String?
        )

        fun onUrlIntercepted(view: AuthWebView, url: String)
        fun onProviderDetected(
            view: AuthWebView,
            provider: OAuthProvider?
        )
    }
}
