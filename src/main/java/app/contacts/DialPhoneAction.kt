/*
 * Exposes the activity's dialNumber extension as a (String) -> Unit callback that dials each phone
 * passed to it.
 */
package app.contacts

import app.util2.dialNumber
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity

class DialPhoneAction(
    private val activity: ContactPersonalDetailsActivity
) :
    (String) -> Unit {
    override fun invoke(phone: String) {
        activity.dialNumber(phone)
    }
}
