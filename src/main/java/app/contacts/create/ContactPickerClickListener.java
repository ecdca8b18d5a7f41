/*
 * Opens PickerActivity for a list of options when a selector on the create-contact screen is
 * clicked, with the int kind choosing the picker's title and request code. Kind 0 uses the
 * account_default title with request code 307, and any other kind uses contact_type with 301. Both
 * start the picker for a result, so the choice comes back to the owning activity tagged with that
 * request code. ContactCreateObserver creates kind 0 for the company selector and kind 1 for the
 * country selector.
 */
package app.contacts.create;

import android.view.View;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity;
import com.zenvonor.accounting.screens.picker.PickerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPickerClickListener implements View.OnClickListener {
    // Selects which picker is opened on click.
    public final int kind;
    public final List options;
    public final CreateContactActivity owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 is matched explicitly, so any other value opens the contact_type picker.
        switch (this.kind) {
            case 0:
                CreateContactActivity activity = this.owner;
                List options = this.options;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                Intrinsics.checkNotNullExpressionValue(options, "options");
                // The clicked view is ignored, and the options captured at construction are passed
                // with a null final argument.
                activity.startActivityForResult(intentFactory.createIntent(activity, R.string.account_default, options, null), 307);
                return;
            default:
                CreateContactActivity activity2 = this.owner;
                List options2 = this.options;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                PickerActivity.IntentFactory intentFactory2 = PickerActivity.Companion;
                Intrinsics.checkNotNullExpressionValue(options2, "options");
                // Request code 301 tells this result apart from the 307 picker when it returns to
                // the activity.
                activity2.startActivityForResult(intentFactory2.createIntent(activity2, R.string.contact_type, options2, null), 301);
                return;
        }
    }

    public ContactPickerClickListener(CreateContactActivity createContactActivity, List list, int i) {
        this.kind = i;
        this.owner = createContactActivity;
        this.options = list;
    }
}
