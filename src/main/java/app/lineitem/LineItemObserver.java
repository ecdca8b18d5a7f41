/*
 * Lets one class serve as every LiveData observer of CreateLineItemActivity, with kind choosing
 * what a change does: show or hide the wait dialog, attach option lists to picker fields, set up
 * the toolbar for edit or new, return saved line item data, or show tax errors. Every branch reads
 * the activity's lateinit binding, viewModel or modalWaitDialog, so these must be assigned before
 * a value is delivered, or the uninitialized-property exception is thrown. Kind 2 is the gate:
 * once initialization reports true, it registers the remaining observers on the view model and
 * enables the details button.
 */
package app.lineitem;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import actiondialog.ModalWaitDialog;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemActivity;
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemViewModel;
import app.databinding.CreateLineItemBinding;
import accounting.sync.ApiError;
import app.tax.model.TaxUtils;
import app.util2.UiUtilsKt;

import java.util.List;

/**
 * Kinds 0 to 8 each have their own case; any other value, such as 9, reaches default and wires the
 * tax field.
 */
public final class LineItemObserver implements Observer {
    // Selects which of the activity's observers this instance acts as
    public final int kind;
    /**
     * Owner of every field these branches read or write and the lifecycle owner used for the
     * observers that kind 2 registers.
     */
    public final CreateLineItemActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                CreateLineItemActivity activity = this.activity;
                Boolean show = (Boolean) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                // An activity that is null at construction fails here, at the first delivered
                // value, rather than in the constructor.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                // A null Boolean fails this check, so the LiveData must emit true or false and
                // never null.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(show, "show");
                if (show.booleanValue()) {
                    // Both paths use the same lateinit check, so a show or hide before the dialog
                    // is created throws instead of doing nothing.
                    ModalWaitDialog modalWaitDialog = activity.modalWaitDialog;
                    if (modalWaitDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                        throw null;
                    }
                    modalWaitDialog.show();
                    return;
                }
                ModalWaitDialog modalWaitDialog2 = activity.modalWaitDialog;
                if (modalWaitDialog2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                    throw null;
                }
                modalWaitDialog2.hide();
                return;
            }
            case 1: {
                CreateLineItemActivity activity = this.activity;
                List options = (List) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                CreateLineItemBinding accountSelectFieldBinding = activity.binding;
                if (accountSelectFieldBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each emission replaces the click listener with a new one holding the latest
                // list, so the picker always opens with the most recent options; picker kind 0
                // starts request code 604.
                accountSelectFieldBinding.accountSelectField.setOnClickListener(new PickerClickListener(activity, options, 0));
                return;
            }
            case 2: {
                CreateLineItemActivity activity = this.activity;
                Boolean isInitialized = (Boolean) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isInitialized, "isInitialized");
                // saveEnabled follows the value both ways, but only true goes on to register
                // observers, so a false emission disables saving and leaves earlier registrations
                // in place.
                activity.saveEnabled = isInitialized.booleanValue();
                // If true is emitted again, the same observer and owner pairs are added again,
                // which LiveData ignores, so values are not delivered twice.
                if (isInitialized.booleanValue()) {
                    CreateLineItemViewModel createLineItemViewModel = activity.viewModel;
                    if (createLineItemViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Each registration is tied to the activity's lifecycle, so these observers
                    // stop receiving values when it is destroyed and need no manual removal.
                    createLineItemViewModel.isEdit().observe(activity, activity.errorDialogObserver);
                    CreateLineItemViewModel createLineItemViewModel2 = activity.viewModel;
                    if (createLineItemViewModel2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel2.getSaveData().observe(activity, activity.lineItemObserver);
                    CreateLineItemViewModel createLineItemViewModel3 = activity.viewModel;
                    if (createLineItemViewModel3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel3.getTaxRatePickerValues().observe(activity, activity.taxRateOptionsObserver);
                    CreateLineItemViewModel createLineItemViewModel4 = activity.viewModel;
                    if (createLineItemViewModel4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel4.getLedgerAccountPickerValues().observe(activity, activity.ledgerAccountOptionsObserver);
                    CreateLineItemViewModel createLineItemViewModel5 = activity.viewModel;
                    if (createLineItemViewModel5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel5.getEuGoodsServicesTypesPickerValues().observe(activity, activity.euGoodsServicesOptionsObserver);
                    CreateLineItemViewModel createLineItemViewModel6 = activity.viewModel;
                    if (createLineItemViewModel6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel6.getEuSalesDescriptionsPickerValues().observe(activity, activity.euSalesDescriptionOptionsObserver);
                    CreateLineItemViewModel createLineItemViewModel7 = activity.viewModel;
                    if (createLineItemViewModel7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel7.getShowErrors().observe(activity, activity.offlineStatus);
                    CreateLineItemViewModel createLineItemViewModel8 = activity.viewModel;
                    if (createLineItemViewModel8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel8.getTdeError().observe(activity, activity.errorObserver);
                    CreateLineItemViewModel createLineItemViewModel9 = activity.viewModel;
                    if (createLineItemViewModel9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    createLineItemViewModel9.getSaveWithoutTaxesError().observe(activity, activity.loadingObserver);
                    // The details button gets its listener only after initialization, so taps on
                    // it before then do nothing through this path.
                    CreateLineItemBinding binding = activity.binding;
                    if (binding != null) {
                        binding.detailsButton.setOnClickListener(activity.clickListener);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                CreateLineItemActivity activity = this.activity;
                Boolean isEdit = (Boolean) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isEdit, "isEdit");
                // Edit mode uses back navigation and a new item uses close navigation, and the
                // title below is chosen from the same flag.
                if (isEdit.booleanValue()) {
                    CreateLineItemBinding binding = activity.binding;
                    if (binding != null) {
                        UiUtilsKt.setBackNavigation(binding.toolbarStatus.getToolbar());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    CreateLineItemBinding binding = activity.binding;
                    if (binding != null) {
                        UiUtilsKt.setCloseNavigation(binding.toolbarStatus.getToolbar());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                CreateLineItemBinding binding = activity.binding;
                if (binding != null) {
                    // For example, true gives title_edit_item and false gives title_new_item.
                    binding.toolbarStatus.getToolbar().setTitle(activity.getString(isEdit.booleanValue() ? R.string.title_edit_item : R.string.title_new_item));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                // Typed as Activity because this branch needs only setResult and finish.
                Activity activity = this.activity;
                LineItemData lineItemData = (LineItemData) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                // A null value means there is nothing to return yet, so the activity stays open; a
                // non-null value goes back to the caller under the key LINE_ITEM_DATA with
                // RESULT_OK, and the screen closes.
                if (lineItemData != null) {
                    Intent intent = new Intent();
                    intent.putExtra("LINE_ITEM_DATA", lineItemData);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    return;
                }
                return;
            }
            case 5: {
                CreateLineItemActivity activity = this.activity;
                ApiError apiError = (ApiError) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                // Only whether an error exists matters; its contents are not read, and any
                // non-null ApiError shows the same generic message.
                if (apiError != null) {
                    TaxUtils.showGenericTdeError(activity);
                    return;
                }
                return;
            }
            case 6: {
                CreateLineItemActivity activity = this.activity;
                Boolean error = (Boolean) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error");
                // Only true shows the item error; false leaves the screen unchanged and clears
                // nothing.
                if (error.booleanValue()) {
                    TaxUtils.showItemsTdeError(activity);
                    return;
                }
                return;
            }
            case 7: {
                CreateLineItemActivity activity = this.activity;
                List options = (List) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                CreateLineItemBinding binding = activity.binding;
                if (binding != null) {
                    // The unit field opens picker kind 2, which starts request code 601 with a
                    // title taken from the view model's tax label.
                    binding.unitSelectField.setOnClickListener(new PickerClickListener(activity, options, 2));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 8: {
                CreateLineItemActivity activity = this.activity;
                List options = (List) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                CreateLineItemBinding binding = activity.binding;
                if (binding != null) {
                    // The item field opens picker kind 1, which starts request code 602.
                    binding.itemSelectField.setOnClickListener(new PickerClickListener(activity, options, 1));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                CreateLineItemActivity activity = this.activity;
                List options = (List) obj;
                int defaultIndex = CreateLineItemActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                CreateLineItemBinding binding = activity.binding;
                if (binding != null) {
                    // The tax field opens picker kind 3, which starts request code 603.
                    binding.taxSelectField.setOnClickListener(new PickerClickListener(activity, options, 3));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * The kind must match the LiveData this instance is attached to, because onChanged casts the
     * value to the type that kind expects and a mismatch throws ClassCastException.
     */
    public LineItemObserver(CreateLineItemActivity createLineItemActivity, int kind) {
        this.kind = kind;
        this.activity = createLineItemActivity;
    }
}
