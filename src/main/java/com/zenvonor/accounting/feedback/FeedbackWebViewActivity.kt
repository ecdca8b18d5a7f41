/*
 * Shows a feedback page in a WebView. newIntent packs the URL into an extra, and onCreate reads it
 * back, wires a ProgressWebViewClient to the progress bar, hooks the toolbar's back arrow to the
 * back dispatcher, enables JavaScript and loads the page.
 */
package com.zenvonor.accounting.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import androidx.appcompat.app.AppCompatActivity
import app.util2.setBackNavigation

class FeedbackWebViewActivity : AppCompatActivity() {
    lateinit var urlToLoad: String

    companion object {
        private const val EXTRA_FEEDBACK_URL = "extraFeedbackUrl"

        /**
         * Build the launch intent here so the extra key matches the one onCreate reads.
         */
        fun newIntent(
            context: Context,
            urlToLoad: String
        ): Intent {
            return Intent(context, FeedbackWebViewActivity::class.java)
                .putExtra(EXTRA_FEEDBACK_URL, urlToLoad)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is then passed as it is to loadUrl.
        urlToLoad = intent.getStringExtra(EXTRA_FEEDBACK_URL) ?: ""
        setContentView(R.layout.activity_feedback_web_view)

        val shareWebView: WebView = findViewById(R.id.share_feedback_webview)
        val progressBar = findViewById<ProgressBar>(R.id.share_feedback_progress)

        // Attached before loadUrl so the very first page load already drives the progress bar.
        shareWebView.webViewClient = ProgressWebViewClient(progressBar)

        findViewById<ToolbarStatusLayout>(R.id.toolbar_status_layout).apply {
            setSupportActionBar(toolbar)
            toolbar.setBackNavigation()
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        val webSettings: WebSettings = shareWebView.settings
        webSettings.javaScriptEnabled = true
        shareWebView.loadUrl(urlToLoad)
    }
}
