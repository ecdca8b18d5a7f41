/*
 * Opens PickerActivity for a result from the line item screen, giving it a title and the option
 * list captured when the listener was made. The kind chooses the title and the request code, and
 * the request code is how the activity tells which picker returned a choice. Kind 2 reads the view
 * model's current tax label when clicked, so that label must already hold a value.
 */
package app.lineitem;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemActivity;
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemViewModel;
import com.zenvonor.accounting.screens.picker.PickerActivity;

import java.util.List;

public final class PickerClickListener implements View.OnClickListener {

    // Selects which picker is opened and with which request code
    public final int kind;
    /**
     * Needed both to start the picker and, for kind 2, to reach the view model.
     */
    public final CreateLineItemActivity activity;
    /**
     * Captured when the listener is created, so later changes to the observed list are picked up
     * only through a new listener.
     */
    public final List options;

    @Override
    public final void onClick(View view) {
        // Kind 0 starts 604, kind 1 starts 602 and kind 2 starts 601, while kind 3 and any other
        // value start 603, so the activity must use the same codes when it handles results.
        switch (kind) {
            case 0: {
                ComponentActivity activity = this.activity;
                List options = this.options;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                // A null options list throws here, before the picker is started.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "options");
                activity.startActivityForResult(intentFactory.createIntent(activity, R.string.eu_goods_services_desc_picker_title, options, null), 604);

                break;
            }
            case 1: {
                ComponentActivity activity = this.activity;
                List options = this.options;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "options");
                activity.startActivityForResult(intentFactory.createIntent(activity, R.string.ledger_account_label, options, null), 602);
                break;
            }
            case 2: {
                CreateLineItemActivity activity = this.activity;
                List options = this.options;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                CreateLineItemViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The label is read at click time, not at creation, so it reflects the latest
                // value; if it is still unset, checkNotNull throws instead of opening the picker.
                Object taxLabel = viewModel.getTaxLabel().getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(taxLabel);
                // The label is stored as a Number and used as the string resource id for the
                // picker title.
                int taxLabelId = ((Number) taxLabel).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "options");
                activity.startActivityForResult(intentFactory.createIntent(activity, taxLabelId, options, null), 601);

                break;
            }
            default: {
                ComponentActivity activity = this.activity;
                List options = this.options;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "options");
                activity.startActivityForResult(intentFactory.createIntent(activity, R.string.eu_goods_services, options, null), 603);
                break;
            }
        }
    }

    public PickerClickListener(CreateLineItemActivity activity, List options, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.options = options;
    }
}
