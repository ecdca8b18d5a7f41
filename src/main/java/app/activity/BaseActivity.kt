/*
 * Base for the app's screens: it sets up the toolbar and status bar color, and shows or hides an
 * offline bar as the application's connectivity changes. It also passes two finishing result codes
 * up the activity stack. Subclasses must supply the toolbar status layout and may supply a scroll
 * view and status bar color. Errors go through handleError, which tries finishIfFatal first and
 * then the permission handler.
 */
package app.activity

import accounting.sync.ApiError
import actiondialog.ActionDialog
import android.content.Intent
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.network.ConnectionType
import app.util2.setBackNavigation
import app.util2.showErrorsRecursively
import base.HostActivity
import javax.inject.Inject
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import scrolling.DelayedRunnable

abstract class BaseActivity : HostActivity(), ActionDialog.ActionDialogListener {

    @Inject
    override lateinit var analytics: AnalyticsTracker

    /** What the screens' showErrors drives: a refused save lets the form's fields show their errors. */
    @JvmField
    val offlineStatus = Observer<Boolean> { showErrors ->
        if (showErrors == true) findViewById<View>(android.R.id.content).showErrorsRecursively()
    }

    companion object {
        const val NO_RESULT = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Finishing result codes are passed on to the calling activity.
        val handled = if (resultCode == 5238) {
            sendBroadcast(Intent("j"))
            setResult(5238)
            finish()
            true
        } else
            false

        // A child result of 5238 or 69875 makes this activity broadcast, set the same result and
        // finish, so the code climbs through every BaseActivity on the stack. 69875 is the code
        // ActivityErrorHandler.finishOnError sets on a permission error.
        if (!handled && resultCode == 69875) {
            sendBroadcast(Intent("d"))
            setResult(69875)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onNegativeAction(dialogId: String) {}

    override fun onCancelled(dialogId: String) {}

    abstract fun getToolbarStatusLayout(): ToolbarStatusLayout?

    open fun getScrollView(): ScrollView? {
        return null
    }

    open fun scrollToTop() {
        // With no scroll view, which is the default, nothing is scheduled.
        val scrollView = getScrollView() ?: return
        scrollView.postDelayed(
                DelayedRunnable(scrollView),
                300L
        )
    }

    open fun setupToolbar(toolbar: Toolbar?) {
        if (toolbar == null) return
        // This call must come first, because supportActionBar stays null until it is set and the
        // calls below would be skipped.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setBackNavigation()
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Stops the connectivity observer from being added again on each later onResume.
     */
    private var connectivityObserved = false

    override fun onResume() {
        super.onResume()
        // Registered on the first onResume with this activity as lifecycle owner; a status that is
        // not connected means offline.
        if (!connectivityObserved) {
            connectivityObserved = true
            getAccountingApplication().connectivity.observe(this, Observer { networkStatus ->
                if (networkStatus?.connected == true) onConnectionRestored(networkStatus.status) else showOfflineBar()
            })
        }
        val colorId = getStatusBarColorId()
        // -1, the default, leaves both colors unchanged; subclasses return a color resource id to
        // tint the status bar and the offline bar alike.
        if (colorId != -1) {
            val statusBarColor = ContextCompat.getColor(this, colorId)
            window.statusBarColor = statusBarColor
            getToolbarStatusLayout()?.setOfflineBarColor(statusBarColor)
        }
    }

    open fun getStatusBarColorId(): Int {
        return -1
    }

    open fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
    }

    open fun showOfflineBar() {
        getToolbarStatusLayout()?.setOfflineBarVisible(true)
    }

    val accountingApplication: AccountingApplication
        /**
         * The JvmName stops this getter from clashing on the JVM with getAccountingApplication()
         * below.
         */
        @JvmName("accountingApplicationValue") get() = application as AccountingApplication

    /** The application, which holds the components (the form some screens read it by). */
    fun componentHolder(): AccountingApplication = accountingApplication

    fun getAccountingApplication(): AccountingApplication {
        return application as AccountingApplication
    }

    fun handleError(error: ApiError) {
        // If finishIfFatal did not finish the activity, the permission check runs next; other
        // errors leave the activity open.
        val finishing = error.finishIfFatal(this)
        if (!finishing)
            ActivityErrorHandler.finishOnError(error, this)
    }
}
