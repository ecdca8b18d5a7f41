/*
 * Reacts to the stock adjustment view model's streams, one stream per kind. Kind 0 opens a date
 * picker, 1 writes the chosen date into the date row, and 2 returns the updated stock quantity to
 * the caller and closes the screen. Kind 3 shows or dismisses the wait dialog, and any other kind
 * reports an upload error. Each branch casts the value to the type its stream carries, so an
 * instance registered on a different stream fails at the cast.
 */
package app.productservice.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.productservice.entities.StockMovement;
import com.zenvonor.accounting.productservice.screens.activity.StockAdjustmentActivity;

import app.databinding.StockAdjustmentBinding;

import app.activity.BaseActivity;

import accounting.sync.ApiError;
import accounting.sync.ApiErrorMapKt;

import app.analytics.DateFormatter;

import app.util2.UiUtilsKt;

import actiondialog.ModalWaitDialog;

import datepicker.DatePickerController;
import datepicker.DatePickerData;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind set at construction routes each emission to one branch of onChanged.
 */
public final class StockAdjustmentObserver implements Observer {
    public final int kind;
    public final StockAdjustmentActivity activity;

    public StockAdjustmentObserver(StockAdjustmentActivity stockAdjustmentActivity, int i) {
        this.kind = i;
        this.activity = stockAdjustmentActivity;
    }

    /**
     * Null picker data, movements and errors are ignored. A null date or wait-dialog flag fails
     * its null check and throws.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                StockAdjustmentActivity stockAdjustmentActivity = this.activity;
                DatePickerData datePickerData = (DatePickerData) obj;
                Intrinsics.checkNotNullParameter(stockAdjustmentActivity, "this$0");
                // The new controller is stored in the activity's subscription field and then
                // shown. It receives the picker data's minimum date and the activity's dialog
                // listener.
                if (datePickerData != null) {
                    // a picked date wins over the current one
                    LocalDate selectedDate = datePickerData.getSelectedDate();
                    (stockAdjustmentActivity.subscription = new DatePickerController(stockAdjustmentActivity, selectedDate == null ? datePickerData.getCurrentDate() : selectedDate, datePickerData.getMinDate(), stockAdjustmentActivity.dateDialogListener)).show();
                }
                return;
            case 1:
                StockAdjustmentActivity stockAdjustmentActivity2 = this.activity;
                LocalDate localDate2 = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(stockAdjustmentActivity2, "this$0");
                StockAdjustmentBinding stockAdjustmentBinding = stockAdjustmentActivity2.binding;
                if (stockAdjustmentBinding != null) {
                    ((TextView) stockAdjustmentBinding.valueHolder.content).setText(stockAdjustmentActivity2.getString(R.string.date));
                    StockAdjustmentBinding stockAdjustmentBinding2 = stockAdjustmentActivity2.binding;
                    if (stockAdjustmentBinding2 != null) {
                        TextView textView = (TextView) stockAdjustmentBinding2.valueHolder.extra;
                        Intrinsics.checkNotNullExpressionValue(localDate2, "date");
                        // The date is turned into an ISO string first and then formatted for
                        // display with the activity's resources.
                        String isoDate = DateFormatter.toIsoString(localDate2);
                        Resources resources = stockAdjustmentActivity2.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        textView.setText(DateFormatter.formatForDisplay(isoDate, resources, null, null, 6));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                StockAdjustmentActivity stockAdjustmentActivity3 = this.activity;
                StockMovement stockMovement2 = (StockMovement) obj;
                Intrinsics.checkNotNullParameter(stockAdjustmentActivity3, "this$0");
                // The caller reads the updated quantity from the
                // "stock_quantity_updated" extra. A null movement leaves the screen open.
                if (stockMovement2 != null) {
                    Intent intent = new Intent();
                    intent.putExtra("stock_quantity_updated", stockMovement2.getStockQuantity());
                    // The result is set before finish so that the caller receives the quantity
                    // when this screen closes.
                    stockAdjustmentActivity3.setResult(Activity.RESULT_OK, intent);
                    stockAdjustmentActivity3.finish();
                    return;
                }
                return;
            case 3:
                StockAdjustmentActivity stockAdjustmentActivity4 = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(stockAdjustmentActivity4, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "show");
                // True shows the dialog and false dismisses it. Either way the activity's
                // modalWaitDialog must already be set, or the call throws.
                if (bool.booleanValue()) {
                    ModalWaitDialog modalWaitDialog = stockAdjustmentActivity4.modalWaitDialog;
                    if (modalWaitDialog != null) {
                        modalWaitDialog.show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                } else {
                    ModalWaitDialog modalWaitDialog2 = stockAdjustmentActivity4.modalWaitDialog;
                    if (modalWaitDialog2 != null) {
                        modalWaitDialog2.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                }
            default:
                // Only BaseActivity members are used in this branch, so the activity is referenced
                // through that type.
                BaseActivity baseActivity = this.activity;
                ApiError apiError = (ApiError) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                if (apiError != null) {
                    // Connection and authentication errors go to the activity's handleError. Any
                    // other error opens a dialog with its message, tagged
                    // "stockAdjustmentUploadError".
                    if (!ApiErrorMapKt.isConnectionError(apiError) && !ApiErrorMapKt.isAuthError(apiError)) {
                        UiUtilsKt.showErrorDialog(baseActivity, apiError.getMessage(), "stockAdjustmentUploadError", null, true);
                        return;
                    }
                    baseActivity.handleError(apiError);
                    return;
                }
                return;
        }
    }
}
