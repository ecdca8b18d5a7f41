package app.contacts.card

import com.zenvonor.accounting.contacts.entities.Contact
import contacts.ContactOption

/**
 * Interface to provide callbacks on when contacts are selected.
 */
interface ContactsCardListener {
    /**
     * Called with the stored contact and the option describing how it was chosen.
     */
    fun onContactSelected(contact: Contact, option: ContactOption)

    /**
     * Called when a click carries no usable id or the id matches no stored contact.
     */
    fun onNoContactSelected()
}
