/*
 * Turns a tap on one delivery address option of EditDocumentAddressActivity into an AddressSource
 * choice on that activity's view model. Each listener holds the activity and a fixed action code,
 * both given at construction. onClick reads the activity's viewModel at click time, not at
 * construction, so the listener may be built before the view model is assigned, as long as it is
 * assigned before the first click. The only state it changes is the view model's delivery setting.
 */
package app.documentaddress;

import android.view.View;

import com.zenvonor.accounting.documents.screens.create.address.AddressSource;
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressActivity;
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a click on one delivery address option. The action selects the AddressSource: 0 is the
 * document address, 1 is the contact delivery address and 2 is a custom address. Any other value
 * means no address.
 */
public final class DeliverySettingClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime. A negative or out-of-range value such as 5 goes to the
     * default branch.
     */
    public final int action;
    /**
     * The listener does not hold the view model itself. It reads this activity's viewModel again
     * on every click, so a view model assigned later is still used.
     */
    public final EditDocumentAddressActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                EditDocumentAddressActivity activity1 = activity;
                int i = EditDocumentAddressActivity.DEFAULT_FLAGS;
                // Throws a NullPointerException when the listener was built with a null activity,
                // before viewModel is ever read.
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditDocumentAddressViewModel editDocumentAddressViewModel = activity1.viewModel;

                // If the activity's viewModel has not been set yet, the click ends in an exception
                // instead of being ignored.
                if (editDocumentAddressViewModel != null) {
                    editDocumentAddressViewModel.setDeliverySetting(AddressSource.SAME_AS_DOCUMENT);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            // The branches differ only in the AddressSource passed. For example, action 1 calls
            // setDeliverySetting(CONTACT_DELIVERY).
            case 1: {
                EditDocumentAddressActivity activity1 = activity;
                int i = EditDocumentAddressActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditDocumentAddressViewModel editDocumentAddressViewModel = activity1.viewModel;
                if (editDocumentAddressViewModel != null) {

                    editDocumentAddressViewModel.setDeliverySetting(AddressSource.CONTACT_DELIVERY);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 2: {
                EditDocumentAddressActivity activity1 = activity;
                int i = EditDocumentAddressActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditDocumentAddressViewModel editDocumentAddressViewModel = activity1.viewModel;
                if (editDocumentAddressViewModel != null) {
                    editDocumentAddressViewModel.setDeliverySetting(AddressSource.CUSTOM);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            // Every action outside 0 to 2 ends here, so any click that finds a view model sets
            // some source.
            default: {
                EditDocumentAddressActivity activity1 = activity;
                int i = EditDocumentAddressActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditDocumentAddressViewModel editDocumentAddressViewModel = activity1.viewModel;
                if (editDocumentAddressViewModel != null) {
                    editDocumentAddressViewModel.setDeliverySetting(AddressSource.NO_ADDRESS);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }


    /**
     * The action should be 0, 1 or 2 for a specific source. Any other value falls through to
     * NO_ADDRESS.
     */
    public DeliverySettingClickListener(EditDocumentAddressActivity activity, int action) {
        // Any int is accepted here unchecked. It is only interpreted when a click arrives.
        this.action = action;
        this.activity = activity;
    }

}
