/*
 * Click handler for a contact's call control, choosing between a number-picker bottom sheet and a
 * direct dial.
 */
package app.contacts

import android.view.View
import app.phonesheet.PhoneBottomSheetFragment
import app.util2.dialNumber
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity

class ContactCallAction(
    private val contact: Contact,
    private val activity: ContactDetailActivity,
    private val phone: String
) : (View) -> Unit {
    override fun invoke(it: View) {
        // If both numbers are set, the sheet opens with telephone and mobile; if either is empty,
        // the phone passed to the constructor is dialed instead, whatever the contact holds.
        if (contact.phoneNumber.isNotEmpty() && contact.phoneNumber2.isNotEmpty()) {
            val fragment = PhoneBottomSheetFragment()
            fragment.telephone = contact.phoneNumber
            fragment.mobile = contact.phoneNumber2
            fragment.show(activity.supportFragmentManager, "ContactDetailActivity")
        } else activity.dialNumber(phone)
    }
}
