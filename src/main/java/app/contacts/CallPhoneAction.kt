/*
 * Adapts the activity's dialNumber extension into a (String) -> Unit callback that dials the given
 * phone.
 */
package app.contacts

import app.util2.dialNumber
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity

class CallPhoneAction(
    private val activity: ContactPersonalDetailsActivity
) : (String) -> Unit {
    override fun invoke(phone: String) = activity.dialNumber(phone)
}
