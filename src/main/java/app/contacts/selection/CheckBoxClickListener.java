/*
 * Handles two clicks on the contact import fragment. Action 0 flips the check box in the
 * fragment's binding and then notifies the fragment; any other code forwards to the fragment's
 * result listener. Both the binding and the listener must be set before a click, or the click
 * throws.
 */
package app.contacts.selection;

import android.view.View;
import android.widget.CheckBox;

import app.databinding.TransactionsFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final int action;
    public final ImportContactsFragment fragment;

    public CheckBoxClickListener(ImportContactsFragment importContactsFragment, int i) {
        this.action = i;
        this.fragment = importContactsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TransactionsFragmentBinding binding = this.fragment.binding;
                // An unset binding reaches throwUninitializedPropertyAccessException with the field name and never toggles the box.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CheckBox checkBox = (CheckBox) binding.checkBox;
                // Toggles relative to the current state, so two clicks leave the box as it was.
                checkBox.setChecked(!checkBox.isChecked());
                // Called after setChecked, so the fragment sees the new checked state.
                this.fragment.onCheckBoxToggled();
                return;
            }
            default: {
                ImportContactsFragment.ResultListener listener = this.fragment.fragmentResultListener;
                // An unset fragmentResultListener throws UninitializedPropertyAccessException
                // instead of being skipped.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentResultListener");
                    throw null;
                }
                listener.onResult();
                return;
            }
        }
    }
}
