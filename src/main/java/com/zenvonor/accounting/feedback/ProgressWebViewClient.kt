package com.zenvonor.accounting.feedback

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.util2.setVisible

const val FEEDBACK_COMMUNITY = "https://product-feedback.example"

/**
 * A Web View Client that shows the provided progress bar while a page is loading and only lets
 * the feedback community and survey pages be opened in the web view
 *
 * @property progressBar a [ProgressBar] which is shown while the web view loads a new page
 */
class ProgressWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        // Hidden on finish of any page, including ones that failed to load.
        setVisible(progressBar, false)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        setVisible(progressBar, true)

        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val urlToLoad = request?.url.toString()
        val shouldOverride = isAllowedUrl(request?.url)
        if (shouldOverride) {
            // Allowed URLs are loaded explicitly into this view, so navigation stays inside the
            // activity.
            view?.loadUrl(urlToLoad)
        }
        // Returning false lets the WebView load the URL itself; returning true blocks navigation
        // away from the allowed hosts.
        return !shouldOverride
    }

    private fun isAllowedUrl(uri: Uri?): Boolean {
        // Only https is accepted; a null request or other scheme is refused.
        if (uri == null || !"https".equals(uri.scheme, ignoreCase = true)) {
            return false
        }
        val host = uri.host ?: return false
        val communityHost = Uri.parse(FEEDBACK_COMMUNITY).host
        return host.equals(communityHost, ignoreCase = true) ||
            (host.startsWith("www.surveymonkey.", ignoreCase = true) &&
                host.substring("www.surveymonkey.".length).let { it.isNotEmpty() && '.' !in it })
    }
}
