/*
 * Reports a tapped contact row to a ContactsCardListener, where the kind given at construction
 * decides whether the tap is passed on as a request for contact info or as a selection of that
 * contact.
 */
package app.contacts.listeners;

import android.util.Log;
import android.view.View;

import com.zenvonor.accounting.contacts.entities.Contact;
import com.zenvonor.accounting.contacts.screens.views.ContactItemView;
import app.contacts.card.ContactsCardListener;
import contacts.ContactOption;

public final class ContactItemClickListener implements View.OnClickListener {

    // 0 opens the contact's info, any other value selects the contact
    public final int kind;
    public final Contact contact;
    public final ContactsCardListener listener;

    @Override
    public final void onClick(View view) {
        // Only kind 0 sends CONTACT_INFO, and every other value, such as 1 or -1, falls to default
        // and sends CONTACT_SELECTED; both paths pass the same stored contact.
        switch (kind) {
            case 0: {
                Contact contact = this.contact;
                ContactsCardListener listener = this.listener;
                int flags = ContactItemView.DEFAULT_FLAGS;
                // The contact is dereferenced for this log line before the listener runs, so a
                // null contact throws here and the listener is never notified.
                Log.i("ContactItemView", "INFO BUTTON clicked for " + contact.companyOrName());
                listener.onContactSelected(contact, ContactOption.CONTACT_INFO);
                break;
            }
            default: {
                Contact contact = this.contact;
                ContactsCardListener listener = this.listener;
                int flags = ContactItemView.DEFAULT_FLAGS;
                Log.i("ContactItemView", "CONTACT SELECTED " + contact.companyOrName());
                listener.onContactSelected(contact, ContactOption.CONTACT_SELECTED);
                break;
            }
        }
    }

    public ContactItemClickListener(Contact contact, ContactsCardListener contactsCardListener, int kind) {
        this.kind = kind;
        this.contact = contact;
        this.listener = contactsCardListener;
    }
}
