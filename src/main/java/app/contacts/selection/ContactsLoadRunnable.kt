package app.contacts.selection

/**
 * Posted by [ImportContactsFragment] once its wait dialog shows: starts reading the phone's
 * contacts, whose result comes back to the fragment's onContactsLoaded.
 */
internal class ContactsLoadRunnable(private val fragment: ImportContactsFragment) : Runnable {

    override fun run() {
        fragment.loadPhoneContacts()
    }
}
