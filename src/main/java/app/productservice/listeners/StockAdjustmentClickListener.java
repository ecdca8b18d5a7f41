/*
 * Handles three clicks on the stock adjustment screen, each reading the activity's view model at
 * click time. Kind 0 forwards a date-field click to the view model. Kind 1 opens a picker for the
 * adjustment type with request code 1, preselecting the decrease or increase label. Any other kind
 * builds the reason list and opens a picker with request code 2, preselecting the current reason.
 * A view model that is still null throws UninitializedPropertyAccessException, and no picker
 * opens.
 */
package app.productservice.listeners;

import android.view.View;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.productservice.screens.activity.StockAdjustmentActivity;
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel;
import com.zenvonor.accounting.screens.picker.PickerActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The kind set at construction fixes which click an instance handles, so one class can back
 * several views.
 */
public final class StockAdjustmentClickListener implements View.OnClickListener {
    public final int kind;
    public final StockAdjustmentActivity activity;

    public StockAdjustmentClickListener(StockAdjustmentActivity stockAdjustmentActivity, int i) {
        this.kind = i;
        this.activity = stockAdjustmentActivity;
    }

    /**
     * The clicked view is not read; only the kind and the activity decide the action.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        String str;
        int kind = this.kind;
        StockAdjustmentActivity stockAdjustmentActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(stockAdjustmentActivity, "this$0");
                StockAdjustmentViewModel stockAdjustmentViewModel = stockAdjustmentActivity.viewModel;
                if (stockAdjustmentViewModel != null) {
                    // Only notifies the view model; this listener shows no dialog itself.
                    stockAdjustmentViewModel.dateFieldClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(stockAdjustmentActivity, "this$0");
                StockAdjustmentViewModel stockAdjustmentViewModel2 = stockAdjustmentActivity.viewModel;
                if (stockAdjustmentViewModel2 != null) {
                    // An unset isDecrease value counts as false, so the picker preselects the
                    // increase label.
                    Boolean bool = (Boolean) stockAdjustmentViewModel2.isDecrease().getValue();
                    if (bool != null) {
                        z = bool.booleanValue();
                    } else {
                        z = false;
                    }
                    // Request code 1 tells this picker's result apart from the reason picker,
                    // which uses code 2, when results return to the activity.
                    stockAdjustmentActivity.startActivityForResult(PickerActivity.Companion.createIntent(stockAdjustmentActivity, R.string.stock_adjustment_type, stockAdjustmentActivity.getReasonPairs(), z ? stockAdjustmentActivity.getDecreaseTypeLabel() : stockAdjustmentActivity.getIncreaseTypeLabel()), 1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(stockAdjustmentActivity, "this$0");
                StockAdjustmentViewModel stockAdjustmentViewModel3 = stockAdjustmentActivity.viewModel;
                if (stockAdjustmentViewModel3 != null) {
                    // Each reason becomes a pair of its enum name, used as the key, and its
                    // localized label. The list's initial capacity is the reason count when the
                    // iterable is a collection, and 10 otherwise.
                    Iterable<StockAdjustmentViewModel.StockAdjustmentReason> reasonsPickerList = stockAdjustmentViewModel3.reasonsPickerList();
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(reasonsPickerList, 10));
                    Iterator<StockAdjustmentViewModel.StockAdjustmentReason> it = reasonsPickerList.iterator();
                    while (it.hasNext()) {
                        StockAdjustmentViewModel.StockAdjustmentReason reason = it.next();
                        arrayList.add(new Pair<>(reason.name(), stockAdjustmentActivity.getString(reason.getStringRes())));
                    }
                    PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                    StockAdjustmentViewModel stockAdjustmentViewModel4 = stockAdjustmentActivity.viewModel;
                    if (stockAdjustmentViewModel4 != null) {
                        // The view model is read again for the selected reason. With no selection,
                        // null is passed and the picker opens with nothing preselected.
                        StockAdjustmentViewModel.StockAdjustmentReason stockAdjustmentReason = (StockAdjustmentViewModel.StockAdjustmentReason) stockAdjustmentViewModel4.getSelectedReason().getValue();
                        if (stockAdjustmentReason != null) {
                            str = stockAdjustmentReason.name();
                        } else {
                            str = null;
                        }
                        stockAdjustmentActivity.startActivityForResult(intentFactory.createIntent(stockAdjustmentActivity, R.string.reason, arrayList, str), 2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
