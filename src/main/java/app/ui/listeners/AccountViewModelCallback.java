/*
 * Forwards each changed value from a NotifyingLiveData to one setter of a CreateAccountViewModel,
 * chosen by kind. Kinds 0 to 3 pass Strings to name, number, BIC and IBAN, kind 4 passes a Boolean
 * to setDefault, and any other kind passes a Boolean to setActive.
 */
package app.ui.listeners;

import com.zenvonor.accounting.account.screens.create.CreateAccountViewModel;

import server.NotifyingLiveData;

/**
 * Forwards value changes to CreateAccountViewModel; the kind picks the handler.
 */
public final class AccountViewModelCallback implements NotifyingLiveData.ValueChangeListener {

    public final int kind;
    public final CreateAccountViewModel viewModel;

    public AccountViewModelCallback(CreateAccountViewModel createAccountViewModel, int callbackType) {
        this.kind = callbackType;
        this.viewModel = createAccountViewModel;
    }

    @Override
    public final void onValueChanged(Object value) {
        // A value of the wrong type throws ClassCastException at the cast, while null passes the
        // cast unchanged to the setter.
        switch (kind) {
            case 0:
                this.viewModel.setName((String) value);
                return;
            case 1:
                this.viewModel.setNumber((String) value);
                return;
            case 2:
                this.viewModel.setBic((String) value);
                return;
            case 3:
                this.viewModel.setIban((String) value);
                return;
            case 4:
                this.viewModel.setDefault((Boolean) value);
                return;
            default:
                this.viewModel.setActive((Boolean) value);
                return;
        }
    }
}
