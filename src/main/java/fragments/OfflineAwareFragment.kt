/*
 * Base fragment that, once its view exists, observes the application's connectivity through a
 * ScreenObserver bound to the view lifecycle. It matches the optional toolbar status layout's
 * offline bar to the window's status bar color. Subclasses supply that layout;
 * onConnectivityChanged hides the offline bar whatever the connection type, and showOfflineBar
 * shows it.
 */
package fragments

import accounts.list.callbacks.ScreenObserver
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import app.network.ConnectionType
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

abstract class OfflineAwareFragment : Fragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    abstract fun getToolbarStatusLayout() : ToolbarStatusLayout?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        activity?.application?.let {
            (it as AccountingApplication).connectivity.observe(viewLifecycleOwner, ScreenObserver(this))
        }

        activity?.let {
            getToolbarStatusLayout()?.setOfflineBarColor(it.window.statusBarColor)
        }
    }

    open fun onConnectivityChanged(connection: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
    }

    open fun showOfflineBar() {
        getToolbarStatusLayout()?.setOfflineBarVisible(true)
    }
}
