/*
 * Observer for the money-creation screen whose action code, fixed at construction, decides how a
 * LiveData value is shown. Codes 0 and 1 warn about taxes after a date or contact change, 2 offers
 * to edit a contact that lacks an address, 3 rebinds a picker field to a freshly emitted option
 * list, and any other code warns that multiple currencies are unsupported. Each branch reads the
 * activity's view model or binding at the moment the value arrives.
 */
package app.money;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.contacts.entities.ContactType;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyViewModel;

import app.util2.UiUtilsKt;
import app.databinding.CreateMoneyBinding;
import contacts.ContactAddressError;

import java.util.Arrays;
import java.util.List;

public final class CreateMoneyObserver2 implements Observer {

    /**
     * Chosen by the activity when it registers the observer; it also fixes the value type each
     * branch casts to.
     */
    public final int action;
    public final CreateMoneyActivity activity;

    @Override
    public final void onChanged(Object obj) {
        String message;
        switch(this.action) {
            case 0:
                CreateMoneyActivity activity = this.activity;
                // The value is unboxed, so this branch needs a non-null Boolean; false shows
                // nothing.
                Boolean bool = (Boolean) obj;
                CreateMoneyActivity.Companion companion = CreateMoneyActivity.companion;
                if (bool.booleanValue()) {
                    CreateMoneyViewModel model = activity.viewModel;
                    // Supplier contacts get the payment-date wording, and every other contact type
                    // gets the receipt-date wording.
                    message = (model.getContactType() == ContactType.Type.Supplier) ? activity.getString(R.string.message_change_payment_date_check_taxes) : activity.getString(R.string.message_change_receipt_date_check_taxes);
                    // The dialog tag differs from the contact-change branch, so both warnings can
                    // be told apart even though their text is the same.
                    UiUtilsKt.showAlertDialog(activity, "dateChangedWarningDialog", "", message, R.string.ok, null, true);
                    return;
                }
                return;
            case 1:
                CreateMoneyActivity activity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    CreateMoneyViewModel model2 = activity2.viewModel;
                    message = (model2.getContactType() == ContactType.Type.Supplier) ? activity2.getString(R.string.message_change_payment_date_check_taxes) : activity2.getString(R.string.message_change_receipt_date_check_taxes);
                    UiUtilsKt.showAlertDialog(activity2, "contactChangedWarningDialog", "", message, R.string.ok, null, true);
                    return;
                }
                return;
            case 2:
                Activity activity3 = (Activity) this.activity;
                ContactAddressError contactAddressError = (ContactAddressError) obj;
                // A null value means the contact has no address error, so no dialog is shown.
                if (contactAddressError != null) {
                    String format = String.format(activity3.getString(R.string.message_contact_needs_address), Arrays.copyOf(new Object[]{null}, 1));
                    UiUtilsKt.showConfirmDialog(activity3, "editAddressDialog", "", format, R.string.title_edit_contact, R.string.cancel, true, null);
                    return;
                }
                return;
            case 3:
                CreateMoneyActivity activity4 = this.activity;
                List list = (List) obj;
                CreateMoneyBinding createMoneyBinding = activity4.binding;
                // Each emitted list replaces the field's click listener, so the picker always
                // opens with the latest options, using the province title and request code 9.
                createMoneyBinding.seventhSelectField.setOnClickListener(new ListClickListener(activity4, list, 2));
                return;
            default:
                CreateMoneyActivity activity5 = this.activity;
                Boolean bool3 = (Boolean) obj;
                // Codes 4 and above land here and also expect a non-null Boolean.
                if (bool3.booleanValue()) {
                    UiUtilsKt.showMulticurrencyNotSupportedDialog(activity5, "multiCurrencyDialog");
                    return;
                }
                return;
        }
    }

    public CreateMoneyObserver2(CreateMoneyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
