/*
 * Keeps link navigation inside the WebView and closes the TermsActivity wait dialog when a page
 * finishes loading or an error is reported.
 */
package app.settingspage

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.zenvonor.accounting.settings.screens.TermsActivity

internal class TermsWebViewClient(private val activity: TermsActivity) :
    WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        // Loads the URL in the same view; returning true tells the WebView that the load has
        // already been handled.
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(
        view: WebView,
        url: String
    ) {
        super.onPageFinished(view, url)
        // The safe call skips the dismissal when the activity has no dialog.
        activity.waitDialog?.dismiss()
    }

    /**
     * Closes the wait dialog when loading fails.
     */
    @RequiresApi(Build.VERSION_CODES.M) // API 23
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Dismisses on error as well, so a failed load does not leave the dialog open.
        activity.waitDialog?.dismiss()
    }
}
