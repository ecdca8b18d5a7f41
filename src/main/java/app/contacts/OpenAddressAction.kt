/*
 * A callback that passes each address string to the activity's openMap extension.
 */
package app.contacts

import app.util2.openMap
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity

class OpenAddressAction(private val activity: ContactPersonalDetailsActivity) : (String) -> Unit {
    override fun invoke(add: String) {
        activity.openMap(add)
    }
}
