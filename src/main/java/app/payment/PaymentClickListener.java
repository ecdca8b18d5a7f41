/*
 * Click handler for the create payment screen whose action depends on an int type: type 0 forwards
 * the click to the activity's onActionClicked, and any other type asks the activity's view model
 * to show its date dialog.
 */
package app.payment;

import android.view.View;

import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentActivity;
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; PaymentObserver wires accountField with type 1.
     */
    public final int type;
    // referenced objects
    public final CreatePaymentActivity activity;

    /**
     * Every type stores the same activity; the type only matters when a click arrives.
     */
    public PaymentClickListener(final CreatePaymentActivity activity, final int type) {
        this.type = type;
        switch (type) {
            case 0:
            default:
                this.activity = activity;
                break;
            case 1:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                final CreatePaymentActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onActionClicked();
                break;
            }
            default: {
                final CreatePaymentActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CreatePaymentViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.showDateDialog();
                } else {
                    // An unset view model ends in UninitializedPropertyAccessException rather than
                    // a silent no-op.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }
}
