/*
 * Forwards a click on a contact row to a ContactsCardListener as a Contact converted from the
 * stored RealmContact, tagged CONTACT_INFO or CONTACT_SELECTED. The two constructors take the same
 * arguments in swapped order, and that order alone fixes action and so which tag every later click
 * sends.
 */
package app.contacts.listeners

import android.util.Log
import android.view.View
import app.contacts.card.ContactsCardListener
import app.format.RealmDtoMapper
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.RealmContact
import contacts.ContactOption

class ContactClickListener: View.OnClickListener {
    // 0: info button, 1: contact selection
    val action: Int
    val contact: RealmContact
    val listener: ContactsCardListener

    constructor(contact: RealmContact, listener: ContactsCardListener) {
        this.action = 0
        this.contact = contact
        this.listener = listener
    }

    constructor(listener: ContactsCardListener, contact: RealmContact) {
        this.action = 1
        this.listener = listener
        this.contact = contact
    }

    override fun onClick(item: View) {
        when (action) {
            0 -> {
                Log.i("ContactItemView", "INFO BUTTON clicked for " + contact.companyOrName())
                // The cast throws ClassCastException if realmToDto returns anything other than a
                // Contact for this RealmContact.
                listener.onContactSelected(RealmDtoMapper.realmToDto(contact) as Contact, ContactOption.CONTACT_INFO)
            }
            else -> {
                // Only the constructors set action, so this branch means the selection constructor
                // was used.
                listener.onContactSelected(RealmDtoMapper.realmToDto(contact) as Contact, ContactOption.CONTACT_SELECTED)
            }
        }
    }
}
