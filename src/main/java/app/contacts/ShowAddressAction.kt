/*
 * Like OpenAddressAction, forwards each address string to the activity's openMap extension.
 */
package app.contacts

import app.util2.openMap
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity

class ShowAddressAction(private val activity: ContactPersonalDetailsActivity) : (String) -> Unit {
    override fun invoke(address: String) = activity.openMap(address)
}
