/*
 * Click handler that opens PickerActivity over a list of options for the create payment screen,
 * using startActivityForResult so the choice comes back to the activity. Type 0 picks the payment
 * method under request code 601. Any other type uses request code 600 and a title taken from the
 * view model's account label.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.picker.PickerActivity;
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentActivity;
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPickerClickListener implements View.OnClickListener {
    public final int type;
    // referenced objects
    public final CreatePaymentActivity activity;
    /**
     * Option list captured when the listener is built. PaymentObserver builds a new listener
     * whenever a new list arrives, so this list is never refreshed in place.
     */
    public final List options;

    public PaymentPickerClickListener(final CreatePaymentActivity activity, final List options, final int type) {
        this.type = type;
        switch (type) {
            case 0:
            default:
                this.activity = activity;
                this.options = options;
                break;
            case 1:
                this.activity = activity;
                this.options = options;
                break;
        }
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                final CreatePaymentActivity activity = this.activity;
                final List options = this.options;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = PickerActivity.Companion.createIntent(activity, R.string.method, options, null);
                activity.startActivityForResult(intent, 601);
                break;
            }
            default: {
                final CreatePaymentActivity activity = this.activity;
                final List options = this.options;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                CreatePaymentViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    Integer it = (Integer) viewModel.getAccountLabel().getValue();
                    // A missing account label falls back to R.string.to. For example, a null label
                    // value gives the title R.string.to, while a set label id is used directly.
                    // The label is read at click time, not at construction.
                    int res = (it == null) ? R.string.to : (it);
                    // A null options list is rejected here with a NullPointerException before the
                    // intent is built.
                    Intrinsics.checkNotNullExpressionValue(options, "options");
                    Intent intent = intentFactory.createIntent(activity, res, options, null);
                    activity.startActivityForResult(intent, 600);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }
}
