package app.ralnobex;

import android.view.View;

import com.zenvonor.accounting.documents.screens.create.address.AddressSource;
import com.zenvonor.accounting.documents.screens.create.address.EditRalnoBexActivity;
import com.zenvonor.accounting.documents.screens.create.address.EditRalnoBexViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a click on one delivery address option. The action selects the AddressSource: 0 is the
 * document address, 1 is the contact delivery address and 2 is a custom address. Any other value
 * means no address.
 */
public final class DeliverySettingClickListener implements View.OnClickListener {
    public final int action;
    public final EditRalnoBexActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                EditRalnoBexActivity activity1 = activity;
                int i = EditRalnoBexActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditRalnoBexViewModel editRalnoBexViewModel = activity1.viewModel;

                // If the activity's viewModel has not been set yet, the click ends in an exception
                // instead of being ignored.
                if (editRalnoBexViewModel != null) {
                    editRalnoBexViewModel.setDeliverySetting(AddressSource.SAME_AS_DOCUMENT);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 1: {
                EditRalnoBexActivity activity1 = activity;
                int i = EditRalnoBexActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditRalnoBexViewModel editRalnoBexViewModel = activity1.viewModel;
                if (editRalnoBexViewModel != null) {

                    editRalnoBexViewModel.setDeliverySetting(AddressSource.CONTACT_DELIVERY);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 2: {
                EditRalnoBexActivity activity1 = activity;
                int i = EditRalnoBexActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditRalnoBexViewModel editRalnoBexViewModel = activity1.viewModel;
                if (editRalnoBexViewModel != null) {
                    editRalnoBexViewModel.setDeliverySetting(AddressSource.CUSTOM);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            default: {
                EditRalnoBexActivity activity1 = activity;
                int i = EditRalnoBexActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                EditRalnoBexViewModel editRalnoBexViewModel = activity1.viewModel;
                if (editRalnoBexViewModel != null) {
                    editRalnoBexViewModel.setDeliverySetting(AddressSource.NO_ADDRESS);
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
    public DeliverySettingClickListener(EditRalnoBexActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

}
