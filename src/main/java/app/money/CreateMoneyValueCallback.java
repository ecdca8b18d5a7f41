/*
 * Forwards a changed field value to one of four static handlers on CreateMoneyViewModel, chosen by
 * the action code. Code 0 handles the reference and 1 the details, both as Strings. Code 2 handles
 * the amount, and any other code the exchange rate, both as Doubles.
 */
package app.money;

import com.zenvonor.accounting.transactions.screens.create.CreateMoneyViewModel;

import server.NotifyingLiveData;

public final class CreateMoneyValueCallback implements NotifyingLiveData.ValueChangeListener {

    public final int action;
    public final CreateMoneyViewModel viewModel;

    @Override
    public final void onValueChanged(Object obj) {
        int i = this.action;
        if (i == 0) {
            CreateMoneyViewModel.onReferenceChanged(this.viewModel, (String) obj);
        } else if (i == 1) {
            CreateMoneyViewModel.onDetailsChanged(this.viewModel, (String) obj);
        } else if (i == 2) {
            CreateMoneyViewModel.onAmountChanged(this.viewModel, (Double) obj);
        } else {
            // Every code other than 0 to 2 falls through to here, so such a listener must be
            // attached to a Double-valued source or the cast throws.
            CreateMoneyViewModel.onExchangeRateChanged(this.viewModel, (Double) obj);
        }
    }

    public CreateMoneyValueCallback(CreateMoneyViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }
}
