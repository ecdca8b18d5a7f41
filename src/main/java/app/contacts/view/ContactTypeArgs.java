/*
 * Packs a contact-type screen's arguments (a ContactType.Type, a select-all flag and a list of
 * integer contact ids) into an Intent or a Bundle and reads them back. Both directions use the
 * same keys, and writing also stores the inherited mode as its ordinal. Both constructors replace
 * a missing id list with an empty one, so contactIds is never null after construction.
 */
package app.contacts.view;

import android.content.Intent;
import android.os.Bundle;

import com.zenvonor.accounting.contacts.entities.ContactType;

import java.util.ArrayList;
import java.util.List;

import app.attachment.ScreenArgs;

public final class ContactTypeArgs extends ScreenArgs {
    public final ContactType.Type contactType;
    public boolean selectAll;
    public List<Integer> contactIds = new ArrayList<Integer>();

    public ContactTypeArgs(Bundle bundle) {
        super(bundle);
        // Enum.valueOf throws if the stored name is missing or matches no constant, so the type
        // key must always be present in the Bundle.
        contactType = ContactType.Type.valueOf(bundle.getString("gio84iukj3bodc"));
        selectAll = bundle.getBoolean("jkp95dcbi7apev", false);
        contactIds = bundle.getIntegerArrayList("air14ebcj9bqfw");
        if (contactIds == null) {
            contactIds = new ArrayList<Integer>();
        }

    }

    @Override
    public Bundle toBundle(Bundle bundle) {
        bundle.putInt("489tuibriuu", mode.ordinal());
        bundle.putString("gio84iukj3bodc", contactType.name());
        bundle.putBoolean("jkp95dcbi7apev", selectAll);
        // Copied into a fresh ArrayList because the Bundle call takes an ArrayList and the field
        // is only typed as List.
        bundle.putIntegerArrayList("air14ebcj9bqfw", new ArrayList<>(contactIds));
        return bundle;
    }

    @Override
    public Intent toIntent(Intent intent) {
        intent.putExtra("489tuibriuu", mode.ordinal());
        intent.putExtra("gio84iukj3bodc", contactType.name());
        intent.putExtra("jkp95dcbi7apev", selectAll);
        intent.putIntegerArrayListExtra("air14ebcj9bqfw", new ArrayList<>(contactIds));
        return intent;
    }

    public ContactTypeArgs(Intent intent) {
        super(intent);
        contactType = ContactType.Type.valueOf(intent.getStringExtra("gio84iukj3bodc"));
        selectAll = intent.getBooleanExtra("jkp95dcbi7apev", false);
        // fall back to an empty list when the extra is absent
        contactIds = intent.getIntegerArrayListExtra("air14ebcj9bqfw");
        if (contactIds == null) {
            contactIds = new ArrayList<Integer>();
        }
    }


}
