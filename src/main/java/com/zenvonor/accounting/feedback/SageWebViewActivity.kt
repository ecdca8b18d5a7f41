/*
 * Shows a web page inside the app, with the address and toolbar title passed as intent extras
 * built by createIntent. onCreate inflates the layout by hand, wraps its views in the shared
 * MultiLayoutBinding and later reads the progress bar and web view back by casting its positional
 * fields. A WebViewClient shows the progress bar while a page loads and limits in-page navigation
 * to a fixed set of origins. The client and settings are applied before the first loadUrl, so the
 * first page gets the same progress handling and link filtering as later ones.
 */
package com.zenvonor.accounting.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.databinding.MultiLayoutBinding
import app.util2.setBackNavigation
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

class SageWebViewActivity : AppCompatActivity() {

    /**
     * Both strings are assigned in onCreate from the extras, so they are never read uninitialised.
     */
    private lateinit var urlToLoad: String
    private lateinit var toolbarTitle: String
    private lateinit var binding: MultiLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and the root must be a FrameLayout because of the cast when
        // the binding is built.
        val rootView = layoutInflater.inflate(R.layout.activity_sage_web_view, null, false)
        // Each required child is looked up by id, and a missing one throws a NullPointerException
        // that names the resource id.
        val progressView = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.sage_webview_progress)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.sage_webview_progress))
        val webView = ViewBindings.findChildViewById<WebView>(rootView, R.id.sage_webview_webview)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.sage_webview_webview))
        val toolbarLayout = ViewBindings.findChildViewById<ToolbarStatusLayout>(rootView, R.id.toolbar_status_layout)
                ?: throw NullPointerException("Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.toolbar_status_layout))
        // Argument position decides the slot: progress goes second and the web view third, which
        // is why they are cast back from secondView and thirdView below.
        binding = MultiLayoutBinding(rootView as FrameLayout, progressView, webView, toolbarLayout)
        setContentView(binding.root)

        // Missing extras become empty strings. An empty title leaves the activity's own title on
        // the toolbar.
        urlToLoad = intent.getStringExtra(URL_TO_LOAD) ?: ""
        toolbarTitle = intent.getStringExtra(TOOLBAR_TITLE) ?: ""

        val publicSageSiteWebView = binding.thirdView as WebView
        val progressBar = binding.secondView as ProgressBar
        // Set before loadUrl at the end of onCreate, so the first page's start and finish events
        // also toggle the progress bar.
        publicSageSiteWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                progressBar.setVisible(false)
                super.onPageFinished(webView, url)
            }

            override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                progressBar.setVisible(true)
                super.onPageStarted(webView, url, bitmap)
            }

            // Returning true cancels the navigation. For an allowed origin, the link is loaded
            // again explicitly with loadUrl and false is returned.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // String template turns a null request into the text "null"; a null request has
                // no origin and so is blocked.
                val linkUrl = "${request?.url}"
                // Only the scheme and host are kept, both lowercased. An upper-case host still
                // matches, a port or path is ignored, and an http link never equals an https
                // origin.
                val linkOrigin = request?.url?.let { "${it.scheme?.lowercase()}://${it.host?.lowercase()}" }
                // Exact origin match only, the survey site under any one-part domain ending; links
                // outside these three origins are not opened.
                val isSageUrl = listOf(
                        "https://www.zenvonor.com",
                        "https://sagebusinesscloudaccounting.ideas.aha.io"
                ).any { it == linkOrigin } || linkOrigin?.matches(Regex("https://www\\.surveymonkey\\.[^.]+")) == true
                return if (isSageUrl) {
                    view?.loadUrl(linkUrl)
                    false
                } else {
                    true
                }
            }
        }

        binding.apply {
            (toolbarStatusLayout as ToolbarStatusLayout).toolbar.apply {
                setBackNavigation()
                // The activity title is applied first and replaced only when a non-empty extra
                // title was passed.
                title = this@SageWebViewActivity.title
                setNavigationOnClickListener { finish() }
                if (toolbarTitle.isNotEmpty()) {
                    title = toolbarTitle
                }
            }
        }

        publicSageSiteWebView.settings.apply {
            // JavaScript is turned on for every page this view loads.
            javaScriptEnabled = true
        }
        publicSageSiteWebView.loadUrl(urlToLoad)
    }

    /**
     * Named companion that builds the launch intent. The extra keys stay private to it, so callers
     * must go through createIntent.
     */
    companion object IntentFactory {
        /** The companion as Java callers read it (SageWebViewActivity.companion). */
        @JvmField val companion: IntentFactory = this

        /**
         * Null url or title values are stored as null extras, which onCreate reads back as empty
         * strings.
         */
        fun createIntent(context: Context, url: String?, toolbarTitle: String?): Intent {
            return Intent(context, SageWebViewActivity::class.java)
                    .putExtra(URL_TO_LOAD, url)
                    .putExtra(TOOLBAR_TITLE, toolbarTitle)
        }

        private const val URL_TO_LOAD = "url_to_load"
        private const val TOOLBAR_TITLE = "title_res_id"
    }
}
