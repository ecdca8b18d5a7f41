/*
 * Forwards value changes from NotifyingLiveData fields of the create-contact form to the matching
 * static handler on CreateContactViewModel, passing the view model as the first argument. The int
 * kind fixed at construction picks the handler, so one instance is needed per observed field.
 * Every branch casts the new value to String before the call.
 */
package app.contacts.create;

import com.zenvonor.accounting.contacts.screens.create.CreateContactViewModel;

import server.NotifyingLiveData;

public final class ContactViewModelCallback implements NotifyingLiveData.ValueChangeListener {
    // Selects which field change of the view model is forwarded.
    public final int kind;
    public final CreateContactViewModel viewModel;

    public ContactViewModelCallback(CreateContactViewModel createContactViewModel, int i) {
        this.kind = i;
        this.viewModel = createContactViewModel;
    }

    @Override // server.NotifyingLiveData.ValueChangeListener
    public final void onValueChanged(Object obj) {
        // Kinds 0 to 4 map to business name, contact name, reference, phone number and mobile
        // phone number, and any other value, such as 5, goes to the email handler.
        switch (this.kind) {
            case 0:
                // A null value passes the cast and reaches the handler as null, while a value that
                // is not a String throws ClassCastException.
                CreateContactViewModel.onBusinessNameChanged(this.viewModel, (String) obj);
                return;
            case 1:
                CreateContactViewModel.onContactNameChanged(this.viewModel, (String) obj);
                return;
            case 2:
                CreateContactViewModel.onReferenceChanged(this.viewModel, (String) obj);
                return;
            case 3:
                CreateContactViewModel.onPhoneNumberChanged(this.viewModel, (String) obj);
                return;
            case 4:
                CreateContactViewModel.onMobilePhoneNumberChanged(this.viewModel, (String) obj);
                return;
            default:
                CreateContactViewModel.onEmailChanged(this.viewModel, (String) obj);
                return;
        }
    }
}
