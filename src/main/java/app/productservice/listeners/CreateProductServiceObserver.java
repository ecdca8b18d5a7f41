/*
 * Routes LiveData updates from CreateProductServiceActivity's view model into that activity's
 * toolbar, bound views and dialogs, with one class covering eighteen branches chosen by an int
 * kind fixed at construction. Kind 0 is the setup step: on a true value it registers seventeen
 * observer fields of the activity on the view model and then configures the toolbar, so those
 * registrations happen only after a true arrives. Each other kind expects one value type: a string
 * resource id, a Boolean flag, an ApiError, a list of picker options, or an uploaded Product or
 * Service. It then updates a view, shows or hides a dialog, or calls back into the activity. Most
 * kinds read the activity's viewModel, binding or modalWaitDialog field and throw
 * UninitializedPropertyAccessException when the one they need is still null, so those fields must
 * be set before values start arriving.
 */
package app.productservice.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.productservice.entities.Product;
import com.zenvonor.accounting.productservice.entities.Service;
import com.zenvonor.accounting.productservice.screens.activity.CreateProductServiceActivity;
import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel;
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

import java.util.List;

import accounting.sync.ApiError;
import accounting.sync.ApiErrorMapKt;
import actiondialog.ModalWaitDialog;
import app.activity.BaseActivity;
import app.databinding.CreateProductServiceBinding;
import app.tax.model.TaxUtils;
import app.ui.listeners.ClickListener;
import app.util2.UiUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the raw Observer type, so every value arrives as Object and each branch casts it to
 * the type its kind expects; a value of another type throws ClassCastException before any work is
 * done.
 */
public final class CreateProductServiceObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 16 have their own cases, and any other number,
     * negative or above 16, falls to the item-code error branch at the end.
     */
    public final int kind;
    /**
     * The activity every branch acts on; kind 0 also passes it as the lifecycle owner for all
     * seventeen registrations, so LiveData stops delivering to them once the activity is
     * destroyed.
     */
    public final CreateProductServiceActivity activity;

    /**
     * Each branch ends in its own return or throw, so one value never runs the work of more than
     * one branch.
     */
    @Override
    public final void onChanged(Object any) {
        switch (kind) {
        case 0:
            CreateProductServiceActivity activity = this.activity;
            Boolean isInitialized = (Boolean) any;
            CreateProductServiceActivity.Companion companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // A null emission throws NullPointerException at this check; false skips straight to
            // the return with nothing registered, so setup waits for a later true.
            Intrinsics.checkNotNullExpressionValue(isInitialized, "isInitialized");
            if (((boolean) isInitialized)) {
                CreateProductServiceViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    // Each registration re-reads activity.viewModel and throws if it is null. A
                    // second true re-adds nothing, because LiveData ignores an observer already
                    // attached with the same owner, but the toolbar steps further down run again.
                    viewModel.getSalesLedgerAccountPickerValues().observe(activity, activity.salesLedgerAccountPickerValuesObserver);
                    CreateProductServiceViewModel viewModel2 = activity.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.getPurchaseLedgerAccountPickerValues().observe(activity, activity.purchaseLedgerAccountPickerValuesObserver);
                        CreateProductServiceViewModel viewModel3 = activity.viewModel;
                        if (viewModel3 != null) {
                            viewModel3.getSalesTaxRatesPickerValues().observe(activity, activity.salesTaxRatesPickerValuesObserver);
                            CreateProductServiceViewModel viewModel4 = activity.viewModel;
                            if (viewModel4 != null) {
                                viewModel4.getPurchaseTaxRatesPickerValues().observe(activity, activity.purchaseTaxRatesPickerValuesObserver);
                                CreateProductServiceViewModel viewModel5 = activity.viewModel;
                                if (viewModel5 != null) {
                                    viewModel5.getItemTypePickerValues().observe(activity, activity.itemTypePickerValuesObserver);
                                    CreateProductServiceViewModel viewModel6 = activity.viewModel;
                                    if (viewModel6 != null) {
                                        viewModel6.getItemCodeErrorMessage().observe(activity, activity.itemCodeErrorMessageObserver);
                                        CreateProductServiceViewModel viewModel7 = activity.viewModel;
                                        if (viewModel7 != null) {
                                            viewModel7.getTaxIncludedLabel().observe(activity, activity.taxIncludedLabelObserver);
                                            CreateProductServiceViewModel viewModel8 = activity.viewModel;
                                            if (viewModel8 != null) {
                                                viewModel8.getDeleteButtonTitle().observe(activity, activity.deleteButtonTitleObserver);
                                                CreateProductServiceViewModel viewModel9 = activity.viewModel;
                                                if (viewModel9 != null) {
                                                    viewModel9.getDeleteButtonFooter().observe(activity, activity.deleteButtonFooterObserver);
                                                    CreateProductServiceViewModel viewModel10 = activity.viewModel;
                                                    if (viewModel10 != null) {
                                                        viewModel10.getUploadedProduct().observe(activity, activity.uploadedProductObserver);
                                                        CreateProductServiceViewModel viewModel11 = activity.viewModel;
                                                        if (viewModel11 != null) {
                                                            viewModel11.getUploadedService().observe(activity, activity.uploadedServiceObserver);
                                                            CreateProductServiceViewModel viewModel12 = activity.viewModel;
                                                            if (viewModel12 != null) {
                                                                viewModel12.getShowErrors().observe(activity, activity.showErrorsObserver);
                                                                CreateProductServiceViewModel viewModel13 = activity.viewModel;
                                                                if (viewModel13 != null) {
                                                                    // The product and service branches below also read
                                                                    // this upload error's current value directly with
                                                                    // getValue, so their decision does not depend on
                                                                    // whether this observer has run yet.
                                                                    viewModel13.getUploadApiError().observe(activity, activity.uploadApiErrorObserver);
                                                                    CreateProductServiceViewModel viewModel14 = activity.viewModel;
                                                                    if (viewModel14 != null) {
                                                                        viewModel14.getDeleted().observe(activity, activity.deletedObserver);
                                                                        CreateProductServiceViewModel viewModel15 = activity.viewModel;
                                                                        if (viewModel15 != null) {
                                                                            viewModel15.getDeleteApiError().observe(activity, activity.deleteApiErrorObserver);
                                                                            CreateProductServiceViewModel viewModel16 = activity.viewModel;
                                                                            if (viewModel16 != null) {
                                                                                viewModel16.getTdeError().observe(activity, activity.tdeErrorObserver);
                                                                                CreateProductServiceViewModel viewModel17 = activity.viewModel;
                                                                                if (viewModel17 != null) {
                                                                                    viewModel17.getSaveWithoutTaxesError().observe(activity, activity.saveWithoutTaxesErrorObserver);
                                                                                    // Toolbar setup begins only after all seventeen
                                                                                    // registrations, so a null binding here throws with
                                                                                    // the observers already attached.
                                                                                    CreateProductServiceBinding binding = activity.binding;
                                                                                    if (binding != null) {
                                                                                        // The title is blanked before the toolbar becomes
                                                                                        // the support action bar and is set again from
                                                                                        // isEdit a few steps later.
                                                                                        binding.toolbarView.getToolbar().setTitle("");
                                                                                        CreateProductServiceBinding binding2 = activity.binding;
                                                                                        if (binding2 != null) {
                                                                                            // After this call the activity's action bar is this
                                                                                            // toolbar, so the navigation icon, title and click
                                                                                            // handler set below apply to the bar the activity
                                                                                            // shows.
                                                                                            activity.setSupportActionBar(binding2.toolbarView.getToolbar());
                                                                                            CreateProductServiceViewModel viewModel18 = activity.viewModel;
                                                                                            if (viewModel18 != null) {
                                                                                                // isEdit is read once and drives both the navigation
                                                                                                // icon and the title, so the two always agree: edit
                                                                                                // mode gets back navigation with title_edit_item,
                                                                                                // and a new item gets close navigation with
                                                                                                // title_new_item.
                                                                                                boolean edit = viewModel18.isEdit();
                                                                                                if (edit) {
                                                                                                    CreateProductServiceBinding binding3 = activity.binding;
                                                                                                    if (binding3 != null) {
                                                                                                        UiUtilsKt.setBackNavigation(binding3.toolbarView.getToolbar());
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                } else {
                                                                                                    CreateProductServiceBinding binding4 = activity.binding;
                                                                                                    if (binding4 != null) {
                                                                                                        UiUtilsKt.setCloseNavigation(binding4.toolbarView.getToolbar());
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                }
                                                                                                CreateProductServiceBinding binding5 = activity.binding;
                                                                                                if (binding5 != null) {
                                                                                                    Toolbar toolbar = binding5.toolbarView.getToolbar();
                                                                                                    Resources resources;
                                                                                                    int titleId;
                                                                                                    if (edit) {
                                                                                                        resources = activity.getResources();
                                                                                                        titleId = R.string.title_edit_item;
                                                                                                    } else {
                                                                                                        resources = activity.getResources();
                                                                                                        titleId = R.string.title_new_item;
                                                                                                    }
                                                                                                    toolbar.setTitle(resources.getString(titleId));
                                                                                                    CreateProductServiceBinding binding6 = activity.binding;
                                                                                                    if (binding6 != null) {
                                                                                                        // The navigation click handler is attached last,
                                                                                                        // after the icon was chosen, so one handler serves
                                                                                                        // both the back and the close icon.
                                                                                                        binding6.toolbarView.getToolbar().setNavigationOnClickListener(new ClickListener(activity));
                                                                                                        return;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Reached only when the flag is false; nothing on the screen changes.
            return;
        // Kind 1 turns a string resource id into the switch field's label; each new id emitted
        // replaces the previous label text.
        case 1:
            activity = this.activity;
            Integer resId = (Integer) any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding7 = activity.binding;
            if (binding7 != null) {
                SwitchField switchField = binding7.switchField;
                // A null id throws NullPointerException here before getString is reached; the same
                // check guards kinds 2 and 3 and the default branch.
                Intrinsics.checkNotNullExpressionValue(resId, "labelId");
                String label = activity.getString(((int) resId));
                Intrinsics.checkNotNullExpressionValue(label, "getString(labelId)");
                switchField.setLabel(label);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        // Kind 2 sets the delete button's footer text from a string resource id.
        case 2:
            activity = this.activity;
            resId = (Integer) any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding8 = activity.binding;
            if (binding8 != null) {
                DeleteButton deleteButton = binding8.deleteButton;
                Intrinsics.checkNotNullExpressionValue(resId, "footer");
                String footer = activity.getString(((int) resId));
                Intrinsics.checkNotNullExpressionValue(footer, "getString(footer)");
                deleteButton.setFooter(footer);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        // Kind 3 sets the delete button's label from a string resource id, so kinds 2 and 3
        // together set both texts of the same button.
        case 3:
            activity = this.activity;
            resId = (Integer) any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding9 = activity.binding;
            if (binding9 != null) {
                DeleteButton titleButton = binding9.deleteButton;
                Intrinsics.checkNotNullExpressionValue(resId, "title");
                String title = activity.getString(((int) resId));
                Intrinsics.checkNotNullExpressionValue(title, "getString(title)");
                titleButton.setLabel(title);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        // Kind 4 handles upload errors. Checks run in order (null, token or permission error,
        // STOCK_MOVEMENT, then everything else) and the first match returns; a null value means no
        // error and leaves the screen as it is.
        case 4:
            activity = this.activity;
            ApiError apiError = (ApiError)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (apiError == null) {
                return;
            }
            else if (ApiErrorMapKt.isTokenError(apiError) || ApiErrorMapKt.isPermissionError(apiError)) {
                // Token and permission errors are passed to handleError instead of showing a
                // dialog from this branch.
                activity.handleError(apiError);
                return;
            }
            else if (apiError == ApiError.STOCK_MOVEMENT) {
                // A stock-movement error opens a retry/cancel confirm dialog, and the message is
                // formatted with the app name; the dialog can be cancelled.
                String dialogTitle = activity.getString(R.string.message_opening_stock_quantity_not_saved_title);
                Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(R.string.messa\u2026quantity_not_saved_title)");
                String dialogMessage = activity.getString(R.string.message_opening_stock_quantity_not_saved_retry, new Object[]{activity.getResources().getString(R.string.app_name)});
                Intrinsics.checkNotNullExpressionValue(dialogMessage, "getString(\n             \u2026me)\n                    )");
                UiUtilsKt.showConfirmDialog(activity, "productStockMovementDialog", dialogTitle, dialogMessage, R.string.retry, R.string.cancel, true, null);
                return;
            }
            // Every other error shows its message in a dialog tagged productUploadErrorDialog.
            UiUtilsKt.showErrorDialogWithDefaults(activity, apiError.getMessage(), "productUploadErrorDialog", null, true);
            return;
        // Kind 5 closes the screen after a delete: true returns RESULT_OK to the caller with a
        // boolean extra named delete set to true and finishes the activity; false does nothing,
        // and null throws at the check.
        case 5:
            Object activity1 = this.activity;
            Boolean deleted = (Boolean) any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(((Activity) (activity1)), "this$0");
            Intrinsics.checkNotNullExpressionValue(deleted, "deleted");
            if (((boolean) deleted)) {
                Intent intent = new Intent();
                intent.putExtra("delete", true);
                ((Activity)activity1).setResult(Activity.RESULT_OK, intent);
                ((Activity)activity1).finish();
            }
            return;
        // Kind 6 mirrors kind 4 for delete errors but has no stock-movement branch: null is
        // ignored, token or permission errors go to handleError, and any other error shows its
        // message under the tag productDeleteErrorDialog.
        case 6:
            activity1 = this.activity;
            ApiError deleteError = (ApiError)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(((BaseActivity) (activity1)), "this$0");
            if (deleteError == null) {
                return;
            }
            else if (ApiErrorMapKt.isTokenError(deleteError) || ApiErrorMapKt.isPermissionError(deleteError)) {
                ((BaseActivity)activity1).handleError(deleteError);
                return;
            }
            UiUtilsKt.showErrorDialogWithDefaults(((BaseActivity) (activity1)), deleteError.getMessage(), "productDeleteErrorDialog", null, true);
            return;
        // Kind 7 hands TDE errors to TaxUtils with the dialog tag tde_error_generic.
        case 7:
            activity1 = this.activity;
            apiError = (ApiError)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(((CreateProductServiceActivity) (activity1)), "this$0");
            // Any non-null TDE error shows the same generic dialog, whatever its content.
            if (apiError == null) {
                return;
            }
            TaxUtils.INSTANCE.showGenericTdeError(((CreateProductServiceActivity) (activity1)), "tde_error_generic");
            return;
        // Kind 8 reacts to a Boolean flag: true shows the TDE error dialog titled
        // taxes_tde_error_title_products_services under the tag tde_error_products_services; false
        // is a no-op and null throws at the check.
        case 8:
            activity = this.activity;
            Boolean error = (Boolean) any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(error, "error");
            if (((boolean) error)) {
                String errorTitle = activity.getString(R.string.taxes_tde_error_title_products_services);
                Intrinsics.checkNotNullExpressionValue(errorTitle, "getString(R.string.taxes\u2026_title_products_services)");
                TaxUtils.INSTANCE.showTdeErrorDialog(activity, errorTitle, "tde_error_products_services");
                return;
            }
            return;
        // Kind 9 drives the modal wait dialog: true shows it and false hides it, with no tracking
        // of the current state, so two true values in a row simply call show twice.
        // modalWaitDialog must be set before the first value of either kind arrives, or the branch
        // throws.
        case 9:
            activity1 = this.activity;
            Boolean show = (Boolean) any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(((CreateProductServiceActivity) (activity1)), "this$0");
            Intrinsics.checkNotNullExpressionValue(show, "show");
            if (((boolean) show)) {
                ModalWaitDialog dialogToShow = ((CreateProductServiceActivity) (activity1)).modalWaitDialog;
                if (dialogToShow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                    throw null;
                }
                dialogToShow.show();
                return;
            }
            ModalWaitDialog dialogToHide = ((CreateProductServiceActivity) activity1).modalWaitDialog;
            if (dialogToHide == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modalWaitDialog");
                throw null;
            }
            dialogToHide.hide();
            return;
        // Kinds 10 to 14 each take a list of picker options and install a fresh
        // OptionClickListener on one field. Every new list replaces the previous listener, so a
        // tap always opens the picker with the latest options. The third argument is the mode
        // OptionClickListener switches on: 3 item type, 0 sales ledger, 1 purchase ledger, 4 sales
        // tax rate, 2 purchase tax rate.
        case 10:
            activity = this.activity;
            List options = (List)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding10 = activity.binding;
            if (binding10 != null) {
                // Mode 3 makes OptionClickListener build the type picker itself, so this list's
                // elements must be Pairs whose second value is a string resource id.
                binding10.itemTypeField.setOnClickListener(new OptionClickListener(activity, options, 3));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        case 11:
            activity = this.activity;
            options = (List)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding11 = activity.binding;
            if (binding11 != null) {
                // Mode 0 opens the ledger picker with true; the purchase ledger field below uses
                // mode 1, which passes false.
                binding11.salesLedgerAccountField.setOnClickListener(new OptionClickListener(activity, options, 0));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        case 12:
            activity = this.activity;
            options = (List)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding12 = activity.binding;
            if (binding12 != null) {
                binding12.purchaseLedgerAccountField.setOnClickListener(new OptionClickListener(activity, options, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        case 13:
            activity = this.activity;
            options = (List)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding13 = activity.binding;
            if (binding13 != null) {
                // Mode 4 is not a case in OptionClickListener; it reaches that class's default
                // branch, which opens the tax-rate picker with true.
                binding13.salesTaxRateField.setOnClickListener(new OptionClickListener(activity, options, 4));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        case 14:
            activity = this.activity;
            options = (List)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CreateProductServiceBinding binding14 = activity.binding;
            if (binding14 != null) {
                // Mode 2 opens the tax-rate picker with false, the purchase counterpart of the
                // sales field above.
                binding14.purchaseTaxRateField.setOnClickListener(new OptionClickListener(activity, options, 2));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        // Kind 15 receives the uploaded Product, and a null value is ignored. The item type is set
        // from isStockItem before anything else: a stock product sets STOCK and any other product
        // sets NON_STOCK.
        case 15:
            activity = this.activity;
            Product product = (Product)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (product != null) {
                ProductServiceType productServiceType = product.isStockItem() ? ProductServiceType.STOCK : ProductServiceType.NON_STOCK;
                activity.setItemType(productServiceType);
                CreateProductServiceViewModel viewModel19 = activity.viewModel;
                if (viewModel19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // If the upload error currently holds a value, the type is still updated but
                // onItemUploaded is skipped, so this branch calls onItemUploaded only while no
                // upload error is held.
                if (viewModel19.getUploadApiError().getValue() == null) {
                    activity.onItemUploaded(product.getId());
                }
            }
            return;
        // Kind 16 is the Service counterpart of kind 15: the type is always SERVICE, and
        // onItemUploaded gets the service id under the same no-upload-error condition.
        case 16:
            Object activity2 = this.activity;
            Service service = (Service)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(((CreateProductServiceActivity) (activity2)), "this$0");
            if (service != null) {
                ((CreateProductServiceActivity)activity2).setItemType(ProductServiceType.SERVICE);
                // A missing viewModel throws here even though the service itself was non-null,
                // after setItemType has already run.
                CreateProductServiceViewModel viewModel20 = ((CreateProductServiceActivity)activity2).viewModel;
                if (viewModel20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (viewModel20.getUploadApiError().getValue() == null) {
                    ((CreateProductServiceActivity)activity2).onItemUploaded(service.getId());
                }
            }
            return;
        // The default branch serves any kind outside 0 to 16 and turns the emitted resource id
        // into the item code field's error message.
        default:
            Object activity3 = this.activity;
            Integer errorResId = (Integer)any;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(((CreateProductServiceActivity) (activity3)), "this$0");
            CreateProductServiceBinding binding15 = ((CreateProductServiceActivity)activity3).binding;
            if (binding15 != null) {
                Intrinsics.checkNotNullExpressionValue(errorResId, "errorResId");
                // Every accepted value yields a message string; a null id throws at the check
                // above instead of reaching setErrorMessage.
                binding15.itemCodeField.setErrorMessage(((CreateProductServiceActivity)activity3).getString(((int) errorResId)));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Stores kind without checking its range; the switch has only a default arm, so activity is
     * assigned for every kind.
     */
    public CreateProductServiceObserver(CreateProductServiceActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.activity = activity;
                return;
        }
    }
}
