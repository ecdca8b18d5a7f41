/*
 * Dispatches each LiveData value of the create-contact screen to its owning activity, with the int
 * kind passed at construction selecting one of twelve branches. These branches cover the wait
 * dialog, the postal code confirmation dialog, enabling save, attaching click listeners for the
 * company, country, details and title selectors, and finishing the activity after a save or
 * delete. They also cover handling ApiError values and showing or hiding the contextual banner.
 * Save success and the wait-dialog kind share the activity's modalWaitDialog, which is shown while
 * work runs and dismissed on success. Fields such as binding, viewModel and modalWaitDialog must
 * be assigned before the related observer fires, or UninitializedPropertyAccessException is
 * thrown.
 */
package app.contacts.create;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.contacts.entities.ContactType;
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity;
import com.zenvonor.accounting.contacts.screens.create.CreateContactViewModel;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;

import java.util.List;

import accounting.sync.ApiError;
import accounts.list.callbacks.DispatchingClickListener;
import app.activity.ActivityErrorHandler;
import app.activity.BaseActivity;
import app.activity.SyncErrorKt;
import app.databinding.ContactCreateBinding;
import app.ui.contextualmessage.ContextualMessageData;
import app.util2.UiUtilsKt;
import actiondialog.ModalWaitDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every instance holds the same activity as owner, and the branch chosen by kind decides which of
 * its fields are read or written.
 */
public final class ContactCreateObserver implements Observer {
    // Selects which of the activity's observers this instance acts as.
    public final int kind;
    public final CreateContactActivity owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0 to 10 each have a branch, and any other value, such as 11, reaches the
        // contextual banner branch.
        switch (this.kind) {
            case 0:
                CreateContactActivity activity = this.owner;
                Boolean show = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "show");
                // True shows the wait dialog and false dismisses it; no visibility state is kept
                // here, so two true values call show twice.
                if (show.booleanValue()) {
                    ModalWaitDialog modalWaitDialog = activity.modalWaitDialog;
                    if (modalWaitDialog != null) {
                        modalWaitDialog.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                    throw null;
                }
                ModalWaitDialog modalWaitDialog2 = activity.modalWaitDialog;
                if (modalWaitDialog2 != null) {
                    modalWaitDialog2.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                throw null;
            case 1:
                Activity activity2 = this.owner;
                Boolean show2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(show2, "show");
                // Only true raises the confirmation dialog with OK and Cancel buttons; false
                // returns without closing a dialog that is already shown.
                if (show2.booleanValue()) {
                    String string = activity2.getString(R.string.message_postal_code_change_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.messa…postal_code_change_title)");
                    String string2 = activity2.getString(R.string.message_ni_contact_postal_code_change_message);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.messa…stal_code_change_message)");
                    UiUtilsKt.showConfirmDialog(activity2, "postalCodeConfirmation", string, string2, R.string.ok, R.string.cancel, true, null);
                    return;
                }
                return;
            case 2:
                CreateContactActivity activity3 = this.owner;
                Boolean initialized = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNullExpressionValue(initialized, "initialized");
                // Saving is only ever switched on here, never off. invalidateOptionsMenu makes
                // Android rebuild the options menu so that it is rebuilt after the save flag has
                // changed.
                if (initialized.booleanValue()) {
                    activity3.setCanSave(true);
                    activity3.invalidateOptionsMenu();
                    return;
                }
                return;
            case 3:
                CreateContactActivity contactActivity = this.owner;
                List options = (List) obj;
                Intrinsics.checkNotNullParameter(contactActivity, "this$0");
                ContactCreateBinding contactCreateBinding = contactActivity.binding;
                if (contactCreateBinding != null) {
                    // Each new options list replaces the company selector's listener, so a click
                    // always opens the picker with the latest list, using listener kind 0.
                    contactCreateBinding.companySelect.setOnClickListener(new ContactPickerClickListener(contactActivity, options, 0));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                CreateContactActivity contactActivity2 = this.owner;
                List options2 = (List) obj;
                Intrinsics.checkNotNullParameter(contactActivity2, "this$0");
                ContactCreateBinding contactCreateBinding2 = contactActivity2.binding;
                if (contactCreateBinding2 != null) {
                    // The country selector gets listener kind 1, which opens the picker with
                    // request code 301 instead of 307.
                    contactCreateBinding2.countrySelect.setOnClickListener(new ContactPickerClickListener(contactActivity2, options2, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                CreateContactActivity contactActivity3 = this.owner;
                // The cast accepts null, so the null check on the next line still sees an empty
                // value.
                BusinessWithData businessData = (BusinessWithData) obj;
                if (obj == null) return; // the live data starts empty
                Intrinsics.checkNotNullParameter(contactActivity3, "this$0");
                ContactCreateBinding contactCreateBinding3 = contactActivity3.binding;
                if (contactCreateBinding3 != null) {
                    // The listener captures the current data object, so a later value replaces it
                    // with a new listener rather than changing the old one.
                    contactCreateBinding3.detailsButton.setOnClickListener(new DispatchingClickListener(contactActivity3, businessData));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                CreateContactActivity contactActivity4 = this.owner;
                AddressWithData titleData = (AddressWithData) obj;
                if (obj == null) return; // the live data starts empty
                Intrinsics.checkNotNullParameter(contactActivity4, "this$0");
                ContactCreateBinding contactCreateBinding4 = contactActivity4.binding;
                if (contactCreateBinding4 != null) {
                    // Same pattern as the details button, but the title selector gets the
                    // AddressWithData value.
                    contactCreateBinding4.titleSelect.setOnClickListener(new DispatchingClickListener(contactActivity4, titleData));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                CreateContactActivity activity4 = this.owner;
                String contactId = (String) obj;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // The analytics event depends on isEdit, so an edit reports onEditContactSuccess
                // and a new contact reports onCreateContactSuccess.
                CreateContactViewModel createContactViewModel = activity4.viewModel;
                if (createContactViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (createContactViewModel.isEdit()) {
                    activity4.getAnalytics().onEditContactSuccess();
                } else {
                    activity4.getAnalytics().onCreateContactSuccess();
                }
                // The wait dialog is dismissed before the result is set and the activity finishes,
                // so that it does not stay open over a finished screen.
                ModalWaitDialog modalWaitDialog3 = activity4.modalWaitDialog;
                if (modalWaitDialog3 != null) {
                    modalWaitDialog3.dismiss();
                    CreateContactViewModel createContactViewModel2 = activity4.viewModel;
                    if (createContactViewModel2 != null) {
                        boolean requireAddress = createContactViewModel2.getRequireAddress();
                        // Whatever type was edited, the result always carries forceCustomerTypeId
                        // as the enum name "Customer" and forceContactType as false.
                        ContactType.Type defaultContactType = ContactType.Type.Customer;
                        Intrinsics.checkNotNullParameter(defaultContactType, "defaultContactType");
                        Intent intent = new Intent();
                        intent.putExtra("contactId", contactId);
                        intent.putExtra("requireAddress", requireAddress);
                        intent.putExtra("forceCustomerTypeId", defaultContactType.name());
                        intent.putExtra("forceContactType", false);
                        // RESULT_OK carries the new or updated contact id
                        // back to the caller.
                        activity4.setResult(Activity.RESULT_OK, intent);
                        activity4.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                throw null;
            case 8:
                CreateContactActivity activity5 = this.owner;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only true finishes the activity. Result code 1 equals
                // Activity.RESULT_FIRST_USER, which differs from the RESULT_OK used after a save,
                // so the caller can tell a deletion from a save.
                if (it.booleanValue()) {
                    activity5.getAnalytics().onDeleteContactSuccess();
                    activity5.setResult(1);
                    activity5.finish();
                    return;
                }
                return;
            case 9:
                CreateContactActivity activity6 = this.owner;
                ApiError apiError = (ApiError) obj;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                // Null errors are ignored. Because the conditions short-circuit, finishOnError
                // runs only if finishIfFatal returns false, and the error dialog appears only when
                // both return false.
                if (apiError != null && !SyncErrorKt.finishIfFatal(apiError, activity6) && !ActivityErrorHandler.finishOnError(apiError, activity6)) {
                    UiUtilsKt.showErrorDialogWithDefaults(activity6, apiError.getMessage(), "errorDialog", null, true);
                    return;
                }
                return;
            case 10:
                BaseActivity activity7 = this.owner;
                ApiError apiError2 = (ApiError) obj;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                // Handles errors like kind 9, but also reports the error message to analytics
                // after the dialog is shown.
                if (apiError2 != null && !SyncErrorKt.finishIfFatal(apiError2, activity7) && !ActivityErrorHandler.finishOnError(apiError2, activity7)) {
                    UiUtilsKt.showErrorDialogWithDefaults(activity7, apiError2.getMessage(), "errorDialog", null, true);
                    activity7.getAnalytics().onDialog(apiError2.getMessage(), null, null);
                    return;
                }
                return;
            default:
                CreateContactActivity activity8 = this.owner;
                ContextualMessageData contextualMessageData = (ContextualMessageData) obj;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                // A non-null message makes the banner visible and fills it with a single state
                // built from that message; null hides the banner and leaves its old data in place.
                if (contextualMessageData != null) {
                    ContactCreateBinding contactCreateBinding5 = activity8.binding;
                    if (contactCreateBinding5 != null) {
                        ContextualBanner contextualBanner = contactCreateBinding5.contextualMessage;
                        Intrinsics.checkNotNullExpressionValue(contextualBanner, "binding.contextualMessage");
                        UiUtilsKt.setVisible(contextualBanner, true);
                        // The binding is read and checked again before the banner data is set, in
                        // the same way as for the visibility change.
                        ContactCreateBinding contactCreateBinding6 = activity8.binding;
                        if (contactCreateBinding6 != null) {
                            contactCreateBinding6.contextualMessage.setBannerData(UiUtilsKt.createSingleState(contextualMessageData));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ContactCreateBinding contactCreateBinding7 = activity8.binding;
                    if (contactCreateBinding7 != null) {
                        ContextualBanner contextualBanner2 = contactCreateBinding7.contextualMessage;
                        Intrinsics.checkNotNullExpressionValue(contextualBanner2, "binding.contextualMessage");
                        UiUtilsKt.setVisible(contextualBanner2, false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public ContactCreateObserver(CreateContactActivity createContactActivity, int i) {
        this.kind = i;
        this.owner = createContactActivity;
    }
}
