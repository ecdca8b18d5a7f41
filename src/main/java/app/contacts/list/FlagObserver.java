/*
 * Reacts to Boolean LiveData emissions for a ContactsFragment, and kind picks the reaction. Kind 0
 * treats the value as whether the contact type filters apply: it disables or enables the supplier
 * and customer filters, shows or hides their containers and enables the sort menu item. Any other
 * kind sets only the sort menu item's visibility. Both paths end by calling the fragment's
 * updateItems. A kind 0 emission needs the fragment's contactTypesAdapter to be assigned first.
 */
package app.contacts.list;

import androidx.lifecycle.Observer;

import app.main.SelectionState;

import kotlin.jvm.internal.Intrinsics;

public final class FlagObserver implements Observer {
    /** selects which observed value this instance handles **/
    public final int kind;
    /** the wrapped ContactsFragment **/
    public final ContactsFragment owner;

    /**
     * The kind is fixed here, so a fragment creates one instance per stream it observes, each with
     * its own code.
     */
    public FlagObserver(ContactsFragment contactsFragment, int kind) {
        this.kind = kind;
        owner = contactsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Only 0 has its own case; every other kind value runs the default branch.
        switch (this.kind) {
            case 0:
                ContactsFragment contactsFragment = owner;
                // The unboxing in !show and if (show) throws NullPointerException if a null value
                // is emitted.
                Boolean show = (Boolean) o;
                int i = ContactsFragment.DEFAULT_SORT_STATE;
                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                ContactsFragment.ContactTypesAdapter contactTypesAdapter = contactsFragment.contactTypesAdapter;
                // An unassigned adapter throws UninitializedPropertyAccessException, and the field
                // is read again before each use.
                if (contactTypesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactTypesAdapter");
                    throw null;
                }
                // The filter is disabled when show is false, so an emission of false sets disabled
                // to true on both the supplier and customer holders.
                contactTypesAdapter.suppliersHolder.filter.disabled = !show;
                ContactsFragment.ContactTypesAdapter contactTypesAdapter2 = contactsFragment.contactTypesAdapter;
                if (contactTypesAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactTypesAdapter");
                    throw null;
                }
                contactTypesAdapter2.customersHolder.filter.disabled = !show;
                // 0 and 8 are Android's View.VISIBLE and View.GONE, so hidden containers also give
                // up their layout space.
                int visibility;
                if (show) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                ContactsFragment.ContactTypesAdapter contactTypesAdapter5 = contactsFragment.contactTypesAdapter;
                if (contactTypesAdapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactTypesAdapter");
                    throw null;
                }
                contactTypesAdapter5.customersHolder.container.setVisibility(visibility);
                ContactsFragment.ContactTypesAdapter contactTypesAdapter6 = contactsFragment.contactTypesAdapter;
                if (contactTypesAdapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactTypesAdapter");
                    throw null;
                }
                contactTypesAdapter6.suppliersHolder.container.setVisibility(visibility);
                // The menu item can be null if the menu has not been built yet. The flag is then
                // skipped, but updateItems still runs.
                SelectionState selectionState = contactsFragment.sortMenuItem;
                if (selectionState != null) {
                    selectionState.enabled = show;
                }
                // This runs after every field is set, so the rebuilt items see the new state.
                contactsFragment.updateItems();
                return;
            default:
                ContactsFragment contactsFragment2 = owner;
                Boolean show2 = (Boolean) o;
                int i2 = ContactsFragment.DEFAULT_SORT_STATE;
                Intrinsics.checkNotNullParameter(contactsFragment2, "this$0");
                SelectionState selectionState2 = contactsFragment2.sortMenuItem;
                if (selectionState2 != null) {
                    // The null check on show only happens when a menu item exists to receive it.
                    Intrinsics.checkNotNullExpressionValue(show2, "show");
                    selectionState2.visible = show2;
                }
                contactsFragment2.updateItems();
                return;
        }
    }
}
