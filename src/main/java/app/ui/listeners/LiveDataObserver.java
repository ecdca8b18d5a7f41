/*
 * Reacts to LiveData changes for the create-account screen, one observer per stream, with kind
 * choosing which of seven handlers runs. Boolean streams drive the wait dialog, the activation
 * confirm dialog, saving, and finishing after a delete. The Account stream finishes the screen
 * after a successful save, and two ApiError streams show delete and save errors. Finished screens
 * report RESULT_OK with a delete extra, false after a save and true after a delete, so the caller
 * can tell the two apart. Handlers for Boolean streams fail on a null value, while the Account and
 * error handlers ignore null.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.account.entities.Account;
import com.zenvonor.accounting.account.screens.create.CreateAccountActivity;
import com.zenvonor.accounting.account.screens.create.CreateAccountViewModel;

import actiondialog.ModalWaitDialog;
import accounting.sync.ApiError;
import accounting.sync.ApiErrorMapKt;
import app.util2.UiUtilsKt;

/**
 * Observer for the LiveData of CreateAccountActivity; the kind picks the handler.
 */
public final class LiveDataObserver implements Observer {

    /**
     * Chooses the handler in onChanged: kinds 0 to 5 have cases, and any other value is treated as
     * the save-error stream.
     */
    public final int kind;
    /**
     * The screen every handler acts on, even where a case views it only as an Activity.
     */
    public final CreateAccountActivity activity;

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                CreateAccountActivity model = this.activity;
                Boolean active = (Boolean) data;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // A null Boolean fails this check; the same holds for the other Boolean handlers.
                Intrinsics.checkNotNullExpressionValue(active, "show");
                // true shows the modal wait dialog and false dismisses it; both paths require the
                // dialog field to be set.
                if (active) {
                    ModalWaitDialog saving = model.dialogManager;
                    if (saving != null) {
                        saving.show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                } else {
                    ModalWaitDialog dismiss = model.dialogManager;
                    if (dismiss != null) {
                        dismiss.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                }
            case 1:
                Activity dialog = (Activity) this.activity;
                Boolean confirm = (Boolean) data;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullExpressionValue(confirm, "show");
                // Only true opens the confirm dialog tagged confirmActivationDialog with confirm
                // and cancel buttons; false is ignored rather than closing it.
                if (confirm) {
                    String title = dialog.getString(R.string.account_status);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.account_status)");
                    String message = dialog.getString(R.string.account_active_confirmation);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.account_active_confirmation)");
                    UiUtilsKt.showConfirmDialog(dialog, "confirmActivationDialog", title, message, R.string.confirm, R.string.cancel, false, null);
                    return;
                }
                return;
            case 2:
                CreateAccountActivity model2 = this.activity;
                Boolean save = (Boolean) data;
                Intrinsics.checkNotNullParameter(model2, "this$0");
                Intrinsics.checkNotNullExpressionValue(save, "confirmed");
                // Saving starts only when this stream reports true; false leaves the view model
                // untouched.
                if (save) {
                    CreateAccountViewModel viewModel = model2.viewModel;
                    if (viewModel != null) {
                        viewModel.save();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 3:
                CreateAccountActivity model3 = this.activity;
                Account account = (Account) data;
                Intrinsics.checkNotNullParameter(model3, "this$0");
                // A null account is ignored, so the screen stays open until a saved account
                // arrives.
                if (account != null) {
                    CreateAccountViewModel viewModel2 = model3.viewModel;
                    if (viewModel2 != null) {
                        // Analytics distinguish editing from creating using the view model's
                        // isEdit flag before the result is set.
                        if (viewModel2.isEdit()) {
                            model3.getAnalytics().onEditAccountSuccess();
                        } else {
                            model3.getAnalytics().onCreateAccountSuccess();
                        }
                        Intent intent = new Intent();
                        // delete false marks a save, in contrast to the deletion handler's true.
                        intent.putExtra("delete", false);
                        model3.setResult(Activity.RESULT_OK, intent);
                        model3.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            case 4:
                Activity deleteActivity = (Activity) this.activity;
                Boolean deleted = (Boolean) data;
                Intrinsics.checkNotNullParameter(deleteActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(deleted, "deleted");
                // Only a true value finishes the screen; false leaves it open.
                if (deleted) {
                    Intent deleteIntent = new Intent();
                    deleteIntent.putExtra("delete", true);
                    deleteActivity.setResult(Activity.RESULT_OK, deleteIntent);
                    deleteActivity.finish();
                    return;
                }
                return;
            case 5:
                CreateAccountActivity deleteError = (CreateAccountActivity) this.activity;
                ApiError error = (ApiError) data;
                Intrinsics.checkNotNullParameter(deleteError, "this$0");
                if (error != null) {
                    // Token and permission errors go to the activity's shared handleError; every
                    // other error gets the fixed failed-delete dialog.
                    if (ApiErrorMapKt.isTokenError(error) || ApiErrorMapKt.isPermissionError(error)) {
                        deleteError.handleError(error);
                        return;
                    }
                    String deleteMessage = deleteError.getString(R.string.message_failed_delete_account);
                    Intrinsics.checkNotNullExpressionValue(deleteMessage, "getString(R.string.message_failed_delete_account)");
                    UiUtilsKt.showErrorDialogWithDefaults(deleteError, deleteMessage, "accountDeleteErrorDialog", null, false);
                    return;
                }
                return;
            default:
                CreateAccountActivity saveActivity = this.activity;
                ApiError saveError = (ApiError) data;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // A null error is ignored, so clearing the stream to null shows no dialog.
                if (saveError != null) {
                    if (ApiErrorMapKt.isTokenError(saveError) || ApiErrorMapKt.isPermissionError(saveError)) {
                        saveActivity.handleError(saveError);
                        return;
                    }
                    CreateAccountViewModel viewModel3 = saveActivity.viewModel;
                    if (viewModel3 != null) {
                        // Example: isCreate true picks message_failed_create_account, false picks
                        // message_failed_update_account.
                        String saveMessage = saveActivity.getString(viewModel3.isCreate() ? R.string.message_failed_create_account : R.string.message_failed_update_account);
                        Intrinsics.checkNotNullExpressionValue(saveMessage, "getString(if (viewModel.…ge_failed_update_account)");
                        UiUtilsKt.showErrorDialogWithDefaults(saveActivity, saveMessage, "accountUploadErrorDialog", null, false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }

    /**
     * Stores the kind and the activity; the switch has only a default branch, so every kind stores
     * the activity the same way.
     */
    public LiveDataObserver(CreateAccountActivity createAccountActivity, int observerType) {
        this.kind = observerType;
        switch (observerType) {
            default:
                this.activity = createAccountActivity;
                return;
        }
    }
}
