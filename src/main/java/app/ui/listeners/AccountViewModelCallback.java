package app.ui.listeners;

import com.zenvonor.accounting.account.screens.create.CreateAccountViewModel;

import server.NotifyingLiveData;

/**
 * Forwards value changes to CreateAccountViewModel; the kind picks the handler.
 */
public final class AccountViewModelCallback implements NotifyingLiveData.ValueChangeListener {

    /**
     * Values 0 to 4 map to name, number, BIC, IBAN and default account. Anything else is treated
     * as the active flag.
     */
    public final int kind;
    public final CreateAccountViewModel viewModel;

    public AccountViewModelCallback(CreateAccountViewModel createAccountViewModel, int callbackType) {
        this.kind = callbackType;
        this.viewModel = createAccountViewModel;
    }

    /**
     * Kinds 0 to 3 expect String values, and 4 and above expect Boolean. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public final void onValueChanged(Object value) {
        switch (kind) {
            case 0:
                CreateAccountViewModel.onNameChanged(this.viewModel, (String) value);
                return;
            case 1:
                CreateAccountViewModel.onNumberChanged(this.viewModel, (String) value);
                return;
            case 2:
                CreateAccountViewModel.onBicChanged(this.viewModel, (String) value);
                return;
            case 3:
                CreateAccountViewModel.onIbanChanged(this.viewModel, (String) value);
                return;
            case 4:
                CreateAccountViewModel.onDefaultAccountChanged(this.viewModel, (Boolean) value);
                return;
            default:
                CreateAccountViewModel.onActiveChanged(this.viewModel, (Boolean) value);
                return;
        }
    }
}
