/*
 * Handles clicks on the contact-type selection fragment by action code. Codes 0 and 1 both pass
 * the clicked view to selectContactType, code 2 opens the system app-details settings screen for
 * this app's package, and any other code invokes the fragment's callback if one is set.
 */
package app.contacts.selection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SelectContactTypeFragment fragment;

    public ActionClickListener(SelectContactTypeFragment selectContactTypeFragment, int i) {
        this.action = i;
        this.fragment = selectContactTypeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.selectContactType(view);
                return;
            case 1:
                this.fragment.selectContactType(view);
                return;
            case 2: {
                // Opens the system settings page of this app
                Fragment fragment = this.fragment;
                Activity activity;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + ((activity = fragment.getActivity()) == null ? null : activity.getPackageName())));
                intent.addCategory("android.intent.category.DEFAULT");
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task instead of on
                // top of the fragment's own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return;
            }
            default: {
                SelectContactTypeFragment.Callback callback = this.fragment.callback;
                // A null callback makes the click do nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
        }
    }
}
