/*
 * Opens a contact detail subscreen on click, started from the given ContactDetailActivity. Mode 0
 * starts ContactBusinessDetailsActivity and any other mode starts ContactPersonalDetailsActivity.
 * Both pass the contact's id under "extra_contact_id". The contact is captured when the listener
 * is built, so a click uses the id of that object, not of any later emission.
 */
package app.contacts;

import android.content.Intent;
import android.view.View;

import com.zenvonor.accounting.contacts.entities.Contact;
import com.zenvonor.accounting.contacts.screens.details.ContactBusinessDetailsActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity;
import com.zenvonor.accounting.contacts.screens.details.ContactPersonalDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactNavigationClickListener implements View.OnClickListener {

    /**
     * Chooses the target screen: 0 for business details; every other value, including 1 as set on
     * the name field, for personal details.
     */
    public final int mode;
    public final ContactDetailActivity activity;
    public final Contact contact;

    public ContactNavigationClickListener(ContactDetailActivity activity,
                                           Contact contact,
                                           int mode){
        super();
        this.mode=mode;
        this.activity=activity;
        this.contact=contact;
    }

    /**
     * The clicked view is ignored; only mode and the captured contact decide the result.
     */
    @Override
    public final void onClick
            (   View v ) {
        Intent intent;
        switch(this.mode){
            case 0:{
                 final ContactDetailActivity screen=this.activity;
                 final Contact target=this.contact;

                 // The id is read at click time from the captured object. Both branches use the
                 // same extra key, so changing it here changes what both details screens receive.
                 String contactId=target.getId();

                 intent = new Intent(screen, ContactBusinessDetailsActivity.class)
                             .putExtra("extra_contact_id", contactId);
                 Intrinsics.checkNotNullExpressionValue(intent,
                         "Intent(context, ContactB\u2026  contactId\n            )");

                 screen.startActivity(intent);
                 return;
            }
            default: {
                final ContactDetailActivity screen=this.activity;
                final Contact target=this.contact;


                String contactId=target.getId();

                // The intent is started from the detail activity itself, so the personal details
                // screen opens on top of it.
                intent = new Intent(screen, ContactPersonalDetailsActivity.class)
                        .putExtra("extra_contact_id", contactId);
                Intrinsics.checkNotNullExpressionValue(intent,
                        "Intent(context, ContactP\u2026  contactId\n            )");

                screen.startActivity(intent);
                return;
            }
        }
    }
}
