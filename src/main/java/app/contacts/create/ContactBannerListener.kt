/*
 * Passes a dismissal of the contextual banner on to the create-contact screen's view model so that
 * its message is cleared; other banner states are ignored.
 */
package app.contacts.create

import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner

internal class ContactBannerListener(private val activity: CreateContactActivity) : ContextualBanner.StatusListener {
    override fun onStatusChanged(status: ContextualBanner.BannerState) {
        if (status == ContextualBanner.BannerState.DISMISSED) {
            activity.viewModel.dismissContextualMessage()
        }
    }
}
