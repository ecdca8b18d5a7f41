/*
 * Forwards edits from a NotifyingLiveData to the create payment view model, routed by type: 0
 * passes the value as a String to onReferenceChanged, 1 as a Double to onAmountChanged, and any
 * other type as a Double to onDiscountChanged.
 */
package app.payment;

import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentViewModel;

import server.NotifyingLiveData;

public final class PaymentViewModelCallback implements NotifyingLiveData.ValueChangeListener {
    public final int type;
    // referenced objects
    public final CreatePaymentViewModel viewModel;

    public PaymentViewModelCallback(final CreatePaymentViewModel viewModel, final int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.viewModel = viewModel;
                break;
            case 1:
                this.viewModel = viewModel;
                break;
            default:
                this.viewModel = viewModel;
                break;
        }
    }

    @Override
    public final void onValueChanged(final Object value) {
        // The cast follows the type, so attaching a callback to data of another value type throws
        // ClassCastException, while a null value passes through the cast unchanged.
        switch (type) {
            case 0: {
                final CreatePaymentViewModel viewModel = this.viewModel;
                CreatePaymentViewModel.onReferenceChanged(viewModel, (String) value);
                break;
            }
            case 1: {
                final CreatePaymentViewModel viewModel = this.viewModel;
                CreatePaymentViewModel.onAmountChanged(viewModel, (Double) value);
                break;
            }
            default: {
                final CreatePaymentViewModel viewModel = this.viewModel;
                CreatePaymentViewModel.onDiscountChanged(viewModel, (Double) value);
                break;
            }
        }
    }
}
