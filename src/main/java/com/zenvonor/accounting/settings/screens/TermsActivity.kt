package com.zenvonor.accounting.settings.screens

import android.os.Bundle
import android.webkit.WebView
import actiondialog.ModalWaitDialog
import app.activity.BaseActivity
import app.settingspage.TermsWebViewClient
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

/**
 * Shows the terms and conditions page in a web view under the window's title bar (its up arrow
 * goes back), with the wait dialog up until the page has loaded or failed (see [TermsWebViewClient]).
 */
class TermsActivity : BaseActivity() {

    var waitDialog: ModalWaitDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.terms_and_conditions)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val webView = WebView(this)
        setContentView(webView)
        webView.webViewClient = TermsWebViewClient(this)
        waitDialog = ModalWaitDialog(this).also { it.show() }
        webView.loadUrl(getString(R.string.terms_and_conditions_url))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null
}
