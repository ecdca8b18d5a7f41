/*
 * Observes data for VoidInvoiceActivity, with one class serving four observers chosen by kind.
 * Kind 0 shows or hides the modal wait dialog, kind 1 fills in the title, kind 2 closes the screen
 * with a result once saving succeeds, and any other kind shows an error dialog. Each case reads
 * the activity's fields when a value arrives, so those fields must be assigned before the observed
 * data emits.
 */
package app.voidinvoice;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceActivity;

import accounting.sync.ApiError;
import actiondialog.ModalWaitDialog;
import app.databinding.VoidInvoiceBinding;
import app.util2.UiUtilsKt;

import internal.Intrinsics;

public final class VoidInvoiceObserver implements Observer {
    public final int kind;
    public final VoidInvoiceActivity activity;

    public VoidInvoiceObserver(VoidInvoiceActivity voidInvoiceActivity, int i) {
        this.kind = i;
        this.activity = voidInvoiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                VoidInvoiceActivity voidInvoiceActivity = this.activity;
                Boolean show = (Boolean) obj;
                int defaultCode = VoidInvoiceActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(voidInvoiceActivity, "this$0");
                // A null Boolean fails this check with an exception instead of being treated as
                // false.
                Intrinsics.checkNotNullExpressionValue(show, "show");
                if (show) {
                    ModalWaitDialog modalWaitDialog = voidInvoiceActivity.modalWaitDialog;
                    // The dialog must be assigned before the first value arrives; otherwise the
                    // uninitialized-property exception is thrown.
                    if (modalWaitDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                    modalWaitDialog.show();
                } else {
                    ModalWaitDialog modalWaitDialog = voidInvoiceActivity.modalWaitDialog;
                    if (modalWaitDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                    modalWaitDialog.hide();
                }
                return;
            }
            case 1: {
                VoidInvoiceActivity voidInvoiceActivity = this.activity;
                String title = (String) obj;
                int defaultCode = VoidInvoiceActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(voidInvoiceActivity, "this$0");
                VoidInvoiceBinding binding = voidInvoiceActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The incoming string is substituted into the void_title format. For example, a
                // title "INV-7" gives that resource's text with "INV-7" filled in.
                binding.title.setText(voidInvoiceActivity.getString(R.string.void_title, title));
                return;
            }
            case 2: {
                Activity voidInvoiceActivity = this.activity;
                Boolean saved = (Boolean) obj;
                int defaultCode = VoidInvoiceActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(voidInvoiceActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(saved, "saved");
                // A false value leaves the screen open; only true sets RESULT_OK and finishes.
                if (saved) {
                    Intent intent = new Intent();
                    intent.putExtra("isTransactionCreatedOrUpdated", true);
                    // The extra tells the caller a
                    // transaction changed.
                    voidInvoiceActivity.setResult(Activity.RESULT_OK, intent);
                    voidInvoiceActivity.finish();
                }
                return;
            }
            default: {
                VoidInvoiceActivity voidInvoiceActivity = this.activity;
                ApiError apiError = (ApiError) obj;
                int defaultCode = VoidInvoiceActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(voidInvoiceActivity, "this$0");
                // A null error is skipped, so clearing the error value opens no dialog. A non-null
                // error is shown under the tag voidErrorDialog.
                if (apiError != null) {
                    UiUtilsKt.showDialog$default(voidInvoiceActivity, apiError.message, "voidErrorDialog", null, false, 24);
                }
                return;
            }
        }
    }
}
