/*
 * Keeps a product-or-service form and a CreateProductServiceViewModel in sync in both directions.
 * Each of the view model's 30 observed LiveData values owns one bit of mDirtyFlags (bits 0–29).
 * The view model reference owns bit 30, and the one-time listener setup owns bit 31.
 * onFieldChange, setViewModel and invalidateAll set bits; executeBindings takes and clears them,
 * reads only the LiveData whose bits are set and pushes those values into the widgets. Nine
 * InverseBindingListener fields carry user edits the other way, and every one of them drops the
 * edit while mViewModel is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.util2.UiUtilsKt;
import selectfield.SelectFieldKt;
import app.ui.bindings.CheckedBindingAdapter;
import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import server.NotifyingLiveData;
import app.ui.inputfield.TextInputFieldHelper;
import app.fields.numberfield.NumberFieldKt;
import app.ui.binding.NumberFieldBindings;

/**
 * The widget fields written here (costPriceField, descriptionField and the rest) and mViewModel
 * are not declared in this class. They come from CreateProductServiceBinding: the private
 * constructor's super call fills the widgets, and setViewModel fills mViewModel. Every listener
 * and binding pass reads mViewModel.
 */
public class ProductServiceBindingImpl extends CreateProductServiceBinding  {

    /**
     * Maps five layout view ids to slots 21–25 of the array that mapBindings fills. No bound
     * expression uses these views, so they are found by id rather than by a binding tag. For the
     * same reason the constructor never clears their tags. The map is static and shared by every
     * instance.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.zenvonor.accounting.R.id.toolbar_status_layout, 21);
        viewsWithIds.put(com.zenvonor.accounting.R.id.productServiceScrollView, 22);
        viewsWithIds.put(com.zenvonor.accounting.R.id.main_section_header, 23);
        viewsWithIds.put(com.zenvonor.accounting.R.id.salesDefaultsSection, 24);
        viewsWithIds.put(com.zenvonor.accounting.R.id.additionalInfoSection, 25);
    }
    // listeners
    public InverseBindingListener costPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCostPrice().getValue()
            //         is viewModel.getCostPrice().setValue((double) callbackArg_0)
            double callbackArg_0 = costPriceField.getValue();
            // mViewModel is copied to a local once, so the null check and the later getter call
            // use the same reference even if setViewModel runs in between.
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<Double> viewModelCostPrice = viewModel.getCostPrice();
                boolean viewModelCostPriceJavaLangObjectNull = (viewModelCostPrice) != (null);
                if (viewModelCostPriceJavaLangObjectNull) {
                    // If this write notifies observers, the observer registered for slot 13 sets
                    // bit 0x2000. The next pass then writes the stored value back into
                    // costPriceField.
                    viewModelCostPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads the text of customCodeField and stores it in viewModel.getDescription().
     * customCodeField is also the widget the binding pass fills from getDescription(), so the
     * description round-trips through that one field. TextInputFieldHelper.addTextChangedCallback
     * attaches this listener.
     */
    public InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDescription().getValue()
            //         is viewModel.getDescription().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextInputFieldHelper.getText(customCodeField);
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<String> viewModelDescription = viewModel.getDescription();
                boolean viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {
                    viewModelDescription.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies modifyByField's double into viewModel.getOpeningCostPrice(). In the other direction,
     * the binding pass hands the same LiveData's boxed value to modifyByField through
     * NumberFieldBindings.bindValue, so null can flow in but only a primitive flows out.
     */
    public InverseBindingListener openingCostPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOpeningCostPrice().getValue()
            //         is viewModel.getOpeningCostPrice().setValue((double) callbackArg_0)
            double callbackArg_0 = modifyByField.getValue();
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<Double> viewModelOpeningCostPrice = viewModel.getOpeningCostPrice();
                boolean viewModelOpeningCostPriceJavaLangObjectNull = (viewModelOpeningCostPrice) != (null);
                if (viewModelOpeningCostPriceJavaLangObjectNull) {
                    viewModelOpeningCostPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies quantityField's double into viewModel.getQuantityOnHand(). It pairs with slot 9,
     * which writes the nullable boxed quantity back through NumberFieldBindings.bindValue.
     */
    public InverseBindingListener quantityOnHandListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getQuantityOnHand().getValue()
            //         is viewModel.getQuantityOnHand().setValue((double) callbackArg_0)
            double callbackArg_0 = quantityField.getValue();
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<Double> viewModelQuantityOnHand = viewModel.getQuantityOnHand();
                boolean viewModelQuantityOnHandJavaLangObjectNull = (viewModelQuantityOnHand) != (null);
                if (viewModelQuantityOnHandJavaLangObjectNull) {
                    viewModelQuantityOnHand.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads descriptionField's text and stores it in viewModel.getItemCode(). The same field also
     * takes its maximum length from slot 3 and its error flag from slot 21, so all item-code state
     * sits on descriptionField.
     */
    public InverseBindingListener itemCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getItemCode().getValue()
            //         is viewModel.getItemCode().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextInputFieldHelper.getText(descriptionField);
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<String> viewModelItemCode = viewModel.getItemCode();
                boolean viewModelItemCodeJavaLangObjectNull = (viewModelItemCode) != (null);
                if (viewModelItemCodeJavaLangObjectNull) {
                    viewModelItemCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies noteField's text into viewModel.getNotes(). Slot 25 carries the stored notes back
     * into noteField.
     */
    public InverseBindingListener notesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNotes().getValue()
            //         is viewModel.getNotes().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextInputFieldHelper.getText(noteField);
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<String> viewModelNotes = viewModel.getNotes();
                boolean viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {
                    viewModelNotes.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Stores showCostPriceSwitch's checked state in viewModel.getTaxIncluded().
     * CheckedBindingAdapter.setCheckedAttrChanged attaches it, and slot 26 sets the switch's
     * checked state from the same LiveData.
     */
    public InverseBindingListener taxIncludedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTaxIncluded().getValue()
            //         is viewModel.getTaxIncluded().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = showCostPriceSwitch.getChecked();
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<Boolean> viewModelTaxIncluded = viewModel.getTaxIncluded();
                boolean viewModelTaxIncludedJavaLangObjectNull = (viewModelTaxIncluded) != (null);
                if (viewModelTaxIncludedJavaLangObjectNull) {
                    // UiUtilsKt.boxBoolean turns the primitive checked state into the Boolean that
                    // NotifyingLiveData<Boolean> holds.
                    viewModelTaxIncluded.setValue(UiUtilsKt.boxBoolean(callbackArg_0));
                }
            }
        }
    };
    /**
     * Stores showCustomReasonSwitch's checked state in viewModel.getOssUsed(), again boxed through
     * UiUtilsKt.boxBoolean. Slot 22 drives the switch's checked state, and slot 19 separately
     * drives its visibility.
     */
    public InverseBindingListener ossUsedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOssUsed().getValue()
            //         is viewModel.getOssUsed().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = showCustomReasonSwitch.getChecked();
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<Boolean> viewModelOssUsed = viewModel.getOssUsed();
                boolean viewModelOssUsedJavaLangObjectNull = (viewModelOssUsed) != (null);
                if (viewModelOssUsedJavaLangObjectNull) {
                    viewModelOssUsed.setValue(UiUtilsKt.boxBoolean(callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies salesPriceField's double into viewModel.getSalesPrice(). The binding pass sets this
     * field's currency, label and value from bits 28, 16 and 23.
     */
    public InverseBindingListener salesPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSalesPrice().getValue()
            //         is viewModel.getSalesPrice().setValue((double) callbackArg_0)
            double callbackArg_0 = salesPriceField.getValue();
            CreateProductServiceViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<Double> viewModelSalesPrice = viewModel.getSalesPrice();
                boolean viewModelSalesPriceJavaLangObjectNull = (viewModelSalesPrice) != (null);
                if (viewModelSalesPriceJavaLangObjectNull) {
                    viewModelSalesPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedSalesLedgerAccountName
        flag 1 (0x2L): viewModel.selectedItemTypeResId
        flag 2 (0x4L): viewModel.showPurchaseDefaults
        flag 3 (0x8L): viewModel.itemCodeMaxLength
        flag 4 (0x10L): viewModel.salesTaxRateEditable
        flag 5 (0x20L): viewModel.purchasesTaxRateEditable
        flag 6 (0x40L): viewModel.deleteButtonEnabled
        flag 7 (0x80L): viewModel.showPurchasesTax
        flag 8 (0x100L): viewModel.showSalesTax
        flag 9 (0x200L): viewModel.quantityOnHand
        flag 10 (0x400L): viewModel.openingCostPrice
        flag 11 (0x800L): viewModel.showRecurringContextualMessage
        flag 12 (0x1000L): viewModel.description
        flag 13 (0x2000L): viewModel.costPrice
        flag 14 (0x4000L): viewModel.showStockSection
        flag 15 (0x8000L): viewModel.itemCode
        flag 16 (0x10000L): viewModel.salesPriceLabel
        flag 17 (0x20000L): viewModel.selectedPurchasesLedgerAccountName
        flag 18 (0x40000L): viewModel.selectedSalesTaxRateName
        flag 19 (0x80000L): viewModel.showOssUsed
        flag 20 (0x100000L): viewModel.itemTypeEnabled
        flag 21 (0x200000L): viewModel.itemCodeError
        flag 22 (0x400000L): viewModel.ossUsed
        flag 23 (0x800000L): viewModel.salesPrice
        flag 24 (0x1000000L): viewModel.showTaxIncluded
        flag 25 (0x2000000L): viewModel.notes
        flag 26 (0x4000000L): viewModel.taxIncluded
        flag 27 (0x8000000L): viewModel.showDeleteButton
        flag 28 (0x10000000L): viewModel.currency
        flag 29 (0x20000000L): viewModel.selectedPurchasesTaxRateName
        flag 30 (0x40000000L): viewModel
        flag 31 (0x80000000L): initial binding (inverse listeners)
    flag mapping end*/

    public ProductServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 26 covers array indices 0–25. Index 0 is a LinearLayout, 1–20 are the views
        // with bound expressions, and 21–25 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewsWithIds));
    }
    private ProductServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 30 given to the superclass is the number of local observable slots. It matches the
        // updateLiveDataRegistration ids 0–29 in executeBindings and the cases of onFieldChange.
        // Each cast fixes which array index becomes which inherited widget field, so the indices
        // must stay in step with the order mapBindings assigns.
        super(bindingComponent, root, 30
            , (TextView) bindings[25]
            , (ContextualBanner) bindings[1]
            , (CurrencyField) bindings[14]
            , (SelectField) bindings[12]
            , (SelectField) bindings[5]
            , (TextInputField) bindings[4]
            , (CurrencyField) bindings[18]
            , (NumberField) bindings[17]
            , (TextInputField) bindings[3]
            , (SelectField) bindings[2]
            , (TextView) bindings[23]
            , (DeleteButton) bindings[20]
            , (TextInputField) bindings[19]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            , (SwitchField) bindings[8]
            , (ScrollView) bindings[22]
            , (SwitchField) bindings[9]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[10]
            , (SelectField) bindings[13]
            , (TextView) bindings[24]
            , (CurrencyField) bindings[7]
            , (SelectField) bindings[6]
            , (ToolbarStatusLayout) bindings[21]
            );
        // Clearing the tag on each bound view removes the binding marker that mapBindings looked
        // for, which frees the tag. The five id-mapped views in slots 21–25 are left as they are.
        this.contextualBanner.setTag(null);
        this.costPriceField.setTag(null);
        this.adjustmentTypeField.setTag(null);
        this.salesLedgerAccountField.setTag(null);
        this.customCodeField.setTag(null);
        this.modifyByField.setTag(null);
        this.quantityField.setTag(null);
        this.descriptionField.setTag(null);
        this.itemTypeField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameField.setTag(null);
        this.noteField.setTag(null);
        this.quantityFieldDivider.setTag(null);
        this.recurringToggle.setTag(null);
        this.showCostPriceSwitch.setTag(null);
        this.showCustomReasonSwitch.setTag(null);
        this.salesCodeField.setTag(null);
        this.salesCodeFieldDivider.setTag(null);
        this.salesOrIntakeAccountField.setTag(null);
        this.salesPriceField.setTag(null);
        this.taxRateField.setTag(null);
        // Storing this binding on the root view under R.id.dataBinding lets the binding be found
        // again from that view.
        root.setTag(com.zenvonor.accounting.R.id.dataBinding, this);
        // invalidate all: only the initial binding flag is set
        synchronized(this) {
            // Bit 31 on its own is enough to run every block in executeBindings, because every
            // read and write mask there includes 0x80000000. It is also the only bit that makes a
            // pass attach the nine inverse listeners. Assigning rather than OR-ing discards the
            // all-ones value from the field initializer.
            mDirtyFlags = 0x80000000L;
        }
        // Schedules the first executeBindings pass instead of running it here. The widgets stay
        // empty until that pass runs.
        requestRebind();
    }

    /**
     * Applies one batch of pending changes in two phases: first it reads and converts each
     * property whose bit is set, then it writes the results to the widgets. Example: a change to
     * itemCode leaves only 0x8000 set. The pass finds 0x8000 & 0xc0008000 nonzero, reads
     * getItemCode(), re-registers slot 15 and calls TextInputFieldHelper.setText on
     * descriptionField. Every other block, including the listener setup, is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the same lock that onFieldChange and
        // setViewModel use means a bit set while this pass runs is kept for the next pass, not
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass works against this single local, so a setViewModel call during the pass
        // cannot mix two view models into one batch.
        CreateProductServiceViewModel viewModel = mViewModel;
        // The String and boxed-number locals stay null when the view model or its LiveData is
        // null, and that null is what the widget receives. Every primitive local is overwritten
        // inside its own block by a UiUtilsKt conversion under the same mask as its widget write.
        // So their initial values never reach a widget.
        String viewModelSelectedSalesLedgerAccountNameGetValue = null;
        int viewModelSelectedItemTypeResIdValue = 0;
        boolean viewModelShowPurchaseDefaultsValue = false;
        int viewModelItemCodeMaxLengthValue = 0;
        boolean viewModelSalesTaxRateEditableValue = false;
        boolean viewModelPurchasesTaxRateEditableValue = false;
        boolean viewModelDeleteButtonEnabledValue = false;
        boolean viewModelShowPurchasesTaxValue = false;
        boolean viewModelShowSalesTaxValue = false;
        Double viewModelQuantityOnHandGetValue = null;
        Double viewModelOpeningCostPriceGetValue = null;
        boolean viewModelShowRecurringContextualMessageValue = false;
        String viewModelDescriptionGetValue = null;
        double viewModelCostPriceValue = 0.0;
        Boolean viewModelShowStockSectionGetValue = null;
        String viewModelItemCodeGetValue = null;
        int viewModelSalesPriceLabelValue = 0;
        String viewModelSelectedPurchasesLedgerAccountNameGetValue = null;
        String viewModelSelectedSalesTaxRateNameGetValue = null;
        int viewModelTaxRateLabelResIdValue = 0;
        boolean viewModelShowOssUsedValue = false;
        boolean viewModelItemTypeEnabledValue = false;
        boolean viewModelItemCodeErrorValue = false;
        boolean viewModelOssUsedValue = false;
        double viewModelSalesPriceValue = 0.0;
        boolean viewModelShowTaxIncludedValue = false;
        String viewModelNotesGetValue = null;
        boolean viewModelTaxIncludedValue = false;
        boolean viewModelShowDeleteButtonValue = false;
        String viewModelCurrencyGetValue = null;
        String viewModelSelectedPurchasesTaxRateNameGetValue = null;

        // Once the constructor has reset mDirtyFlags, no bit above 31 is ever set again. This
        // guard therefore skips the read phase only when nothing is pending; the write phase below
        // checks each mask again.
        if ((dirtyFlags & 0xffffffffL) != 0) {

            // Every read mask is the property's own bit plus 0xc0000000, so a new view model (bit
            // 30) or a full pass (bit 31) refreshes every property. Example: 0x40000000 &
            // 0xc0000001 is nonzero, so setViewModel alone re-reads
            // selectedSalesLedgerAccountName.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                LiveData<String> viewModelSelectedSalesLedgerAccountName = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedSalesLedgerAccountName()
                    viewModelSelectedSalesLedgerAccountName = viewModel.getSelectedSalesLedgerAccountName();
                }
                // updateLiveDataRegistration points slot 0's observer at this LiveData, or drops
                // it when the value is null. After a view model change, the old model's LiveData
                // therefore stop reporting into this binding. The slot number, the bit and the
                // onFieldChange case must all stay equal for each property.
                updateLiveDataRegistration(0, viewModelSelectedSalesLedgerAccountName);
                if (viewModelSelectedSalesLedgerAccountName != null) {
                    // read viewModel.getSelectedSalesLedgerAccountName().getValue()
                    viewModelSelectedSalesLedgerAccountNameGetValue = viewModelSelectedSalesLedgerAccountName.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000002L) != 0) {
                LiveData<Integer> viewModelSelectedItemTypeResId = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedItemTypeResId()
                    viewModelSelectedItemTypeResId = viewModel.getSelectedItemTypeResId();
                }
                // The Integer is converted inline because unboxInt is given null directly when
                // there is no LiveData. The result feeds SelectFieldKt.setTextFromResource on
                // itemTypeField.
                updateLiveDataRegistration(1, viewModelSelectedItemTypeResId);
                // read UiUtilsKt.unboxInt(viewModel.getSelectedItemTypeResId().getValue())
                viewModelSelectedItemTypeResIdValue = UiUtilsKt.unboxInt(viewModelSelectedItemTypeResId != null ? viewModelSelectedItemTypeResId.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000004L) != 0) {
                LiveData<Boolean> viewModelShowPurchaseDefaults = null;
                if (viewModel != null) {
                    // read viewModel.getShowPurchaseDefaults()
                    viewModelShowPurchaseDefaults = viewModel.getShowPurchaseDefaults();
                }
                // One value, passed through UiUtilsKt.isTrue, controls the visibility of both
                // salesCodeField and salesCodeFieldDivider, so the two always change together.
                updateLiveDataRegistration(2, viewModelShowPurchaseDefaults);
                // read UiUtilsKt.isTrue(viewModel.getShowPurchaseDefaults().getValue())
                viewModelShowPurchaseDefaultsValue = UiUtilsKt.isTrue(viewModelShowPurchaseDefaults != null ? viewModelShowPurchaseDefaults.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000008L) != 0) {
                LiveData<Integer> viewModelItemCodeMaxLength = null;
                if (viewModel != null) {
                    // read viewModel.getItemCodeMaxLength()
                    viewModelItemCodeMaxLength = viewModel.getItemCodeMaxLength();
                }
                // The converted length reaches descriptionField.setMaxLength. In the write phase
                // that call comes before the item-code text is set.
                updateLiveDataRegistration(3, viewModelItemCodeMaxLength);
                // read UiUtilsKt.unboxInt(viewModel.getItemCodeMaxLength().getValue())
                viewModelItemCodeMaxLengthValue = UiUtilsKt.unboxInt(viewModelItemCodeMaxLength != null ? viewModelItemCodeMaxLength.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000010L) != 0) {
                LiveData<Boolean> viewModelSalesTaxRateEditable = null;
                if (viewModel != null) {
                    // read viewModel.getSalesTaxRateEditable()
                    viewModelSalesTaxRateEditable = viewModel.getSalesTaxRateEditable();
                }
                // Controls whether taxRateField is enabled. The field's visibility comes
                // separately from slot 8.
                updateLiveDataRegistration(4, viewModelSalesTaxRateEditable);
                // read UiUtilsKt.isTrue(viewModel.getSalesTaxRateEditable().getValue())
                viewModelSalesTaxRateEditableValue = UiUtilsKt.isTrue(viewModelSalesTaxRateEditable != null ? viewModelSalesTaxRateEditable.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {
                LiveData<Boolean> viewModelPurchasesTaxRateEditable = null;
                if (viewModel != null) {
                    // read viewModel.getPurchasesTaxRateEditable()
                    viewModelPurchasesTaxRateEditable = viewModel.getPurchasesTaxRateEditable();
                }
                // Controls whether salesOrIntakeAccountField is enabled. Its visibility comes from
                // slot 7 and its text from slot 29.
                updateLiveDataRegistration(5, viewModelPurchasesTaxRateEditable);
                // read UiUtilsKt.isTrue(viewModel.getPurchasesTaxRateEditable().getValue())
                viewModelPurchasesTaxRateEditableValue = UiUtilsKt.isTrue(viewModelPurchasesTaxRateEditable != null ? viewModelPurchasesTaxRateEditable.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000040L) != 0) {
                LiveData<Boolean> viewModelDeleteButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getDeleteButtonEnabled()
                    viewModelDeleteButtonEnabled = viewModel.getDeleteButtonEnabled();
                }
                // The value goes to UiUtilsKt.setDeleteButtonEnabled on nameField. Slot 27
                // controls the same view's visibility on its own bit, so each can change without
                // the other.
                updateLiveDataRegistration(6, viewModelDeleteButtonEnabled);
                // read UiUtilsKt.isTrue(viewModel.getDeleteButtonEnabled().getValue())
                viewModelDeleteButtonEnabledValue = UiUtilsKt.isTrue(viewModelDeleteButtonEnabled != null ? viewModelDeleteButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000080L) != 0) {
                LiveData<Boolean> viewModelShowPurchasesTax = null;
                if (viewModel != null) {
                    // read viewModel.getShowPurchasesTax()
                    viewModelShowPurchasesTax = viewModel.getShowPurchasesTax();
                }
                // Controls the visibility of salesOrIntakeAccountField only.
                updateLiveDataRegistration(7, viewModelShowPurchasesTax);
                // read UiUtilsKt.isTrue(viewModel.getShowPurchasesTax().getValue())
                viewModelShowPurchasesTaxValue = UiUtilsKt.isTrue(viewModelShowPurchasesTax != null ? viewModelShowPurchasesTax.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                LiveData<Boolean> viewModelShowSalesTax = null;
                if (viewModel != null) {
                    // read viewModel.getShowSalesTax()
                    viewModelShowSalesTax = viewModel.getShowSalesTax();
                }
                // Controls the visibility of taxRateField only.
                updateLiveDataRegistration(8, viewModelShowSalesTax);
                // read UiUtilsKt.isTrue(viewModel.getShowSalesTax().getValue())
                viewModelShowSalesTaxValue = UiUtilsKt.isTrue(viewModelShowSalesTax != null ? viewModelShowSalesTax.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {
                LiveData<Double> viewModelQuantityOnHand = null;
                if (viewModel != null) {
                    // read viewModel.getQuantityOnHand()
                    viewModelQuantityOnHand = viewModel.getQuantityOnHand();
                }
                // The quantity stays a boxed Double that may be null and goes as-is to
                // NumberFieldBindings.bindValue. By contrast, costPrice and salesPrice are unboxed
                // to primitive doubles before reaching their fields.
                updateLiveDataRegistration(9, viewModelQuantityOnHand);
                if (viewModelQuantityOnHand != null) {
                    // read viewModel.getQuantityOnHand().getValue()
                    viewModelQuantityOnHandGetValue = viewModelQuantityOnHand.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                LiveData<Double> viewModelOpeningCostPrice = null;
                if (viewModel != null) {
                    // read viewModel.getOpeningCostPrice()
                    viewModelOpeningCostPrice = viewModel.getOpeningCostPrice();
                }
                // The opening cost price, like the quantity, stays boxed and may be null. It goes
                // to modifyByField through NumberFieldBindings.bindValue.
                updateLiveDataRegistration(10, viewModelOpeningCostPrice);
                if (viewModelOpeningCostPrice != null) {
                    // read viewModel.getOpeningCostPrice().getValue()
                    viewModelOpeningCostPriceGetValue = viewModelOpeningCostPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                LiveData<Boolean> viewModelShowRecurringContextualMessage = null;
                if (viewModel != null) {
                    // read viewModel.getShowRecurringContextualMessage()
                    viewModelShowRecurringContextualMessage = viewModel.getShowRecurringContextualMessage();
                }
                // Converted with isTrue and used only for the visibility of contextualBanner.
                updateLiveDataRegistration(11, viewModelShowRecurringContextualMessage);
                // read UiUtilsKt.isTrue(viewModel.getShowRecurringContextualMessage().getValue())
                viewModelShowRecurringContextualMessageValue = UiUtilsKt.isTrue(viewModelShowRecurringContextualMessage != null ? viewModelShowRecurringContextualMessage.getValue() : null);
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                LiveData<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                }
                // The description text goes to customCodeField, the same widget
                // descriptionListener reads back.
                updateLiveDataRegistration(12, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.getDescription().getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {
                LiveData<Double> viewModelCostPrice = null;
                if (viewModel != null) {
                    // read viewModel.getCostPrice()
                    viewModelCostPrice = viewModel.getCostPrice();
                }
                // UiUtilsKt.unboxDouble turns the stored Double into the primitive that
                // costPriceField.setValue takes. A missing cost price therefore reaches the field
                // as whatever unboxDouble returns for null, not as null.
                updateLiveDataRegistration(13, viewModelCostPrice);
                // read UiUtilsKt.unboxDouble(viewModel.getCostPrice().getValue())
                viewModelCostPriceValue = UiUtilsKt.unboxDouble(viewModelCostPrice != null ? viewModelCostPrice.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004000L) != 0) {
                LiveData<Boolean> viewModelShowStockSection = null;
                if (viewModel != null) {
                    // read viewModel.getShowStockSection()
                    viewModelShowStockSection = viewModel.getShowStockSection();
                }
                // Unlike the other flags, this one is kept as a nullable Boolean without isTrue.
                // It is passed unchanged to setVisibleIfTrue for both quantityFieldDivider and
                // recurringToggle.
                updateLiveDataRegistration(14, viewModelShowStockSection);
                if (viewModelShowStockSection != null) {
                    // read viewModel.getShowStockSection().getValue()
                    viewModelShowStockSectionGetValue = viewModelShowStockSection.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008000L) != 0) {
                LiveData<String> viewModelItemCode = null;
                if (viewModel != null) {
                    // read viewModel.getItemCode()
                    viewModelItemCode = viewModel.getItemCode();
                }
                // The item code goes to descriptionField as text. descriptionField's inverse
                // listener writes edits back to this same LiveData.
                updateLiveDataRegistration(15, viewModelItemCode);
                if (viewModelItemCode != null) {
                    // read viewModel.getItemCode().getValue()
                    viewModelItemCodeGetValue = viewModelItemCode.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010000L) != 0) {
                LiveData<Integer> viewModelSalesPriceLabel = null;
                if (viewModel != null) {
                    // read viewModel.getSalesPriceLabel()
                    viewModelSalesPriceLabel = viewModel.getSalesPriceLabel();
                }
                // The Integer label is converted with unboxInt and applied through
                // NumberFieldKt.setLabelFromResource on salesPriceField, ahead of that field's
                // value.
                updateLiveDataRegistration(16, viewModelSalesPriceLabel);
                // read UiUtilsKt.unboxInt(viewModel.getSalesPriceLabel().getValue())
                viewModelSalesPriceLabelValue = UiUtilsKt.unboxInt(viewModelSalesPriceLabel != null ? viewModelSalesPriceLabel.getValue() : null);
            }
            if ((dirtyFlags & 0xc0020000L) != 0) {
                LiveData<String> viewModelSelectedPurchasesLedgerAccountName = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedPurchasesLedgerAccountName()
                    viewModelSelectedPurchasesLedgerAccountName = viewModel.getSelectedPurchasesLedgerAccountName();
                }
                // The purchases ledger account name is shown in adjustmentTypeField through
                // SelectFieldKt.setTextFromString.
                updateLiveDataRegistration(17, viewModelSelectedPurchasesLedgerAccountName);
                if (viewModelSelectedPurchasesLedgerAccountName != null) {
                    // read viewModel.getSelectedPurchasesLedgerAccountName().getValue()
                    viewModelSelectedPurchasesLedgerAccountNameGetValue = viewModelSelectedPurchasesLedgerAccountName.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040000L) != 0) {
                LiveData<String> viewModelSelectedSalesTaxRateName = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedSalesTaxRateName()
                    viewModelSelectedSalesTaxRateName = viewModel.getSelectedSalesTaxRateName();
                }
                // The sales tax rate name is shown in taxRateField. That field's enabled state
                // comes from slot 4 and its visibility from slot 8.
                updateLiveDataRegistration(18, viewModelSelectedSalesTaxRateName);
                if (viewModelSelectedSalesTaxRateName != null) {
                    // read viewModel.getSelectedSalesTaxRateName().getValue()
                    viewModelSelectedSalesTaxRateNameGetValue = viewModelSelectedSalesTaxRateName.getValue();
                }
            }
            // taxRateLabelResId is a plain method call, not LiveData, so it has no dirty bit and
            // no observer. Its mask holds only bits 30 and 31, so the label is re-read only for a
            // new view model or a full pass. Later view model state changes never refresh it.
            if ((dirtyFlags & 0xc0000000L) != 0) {
                // read UiUtilsKt.unboxInt(viewModel.taxRateLabelResId())
                viewModelTaxRateLabelResIdValue = UiUtilsKt.unboxInt(viewModel != null ? viewModel.taxRateLabelResId() : 0);
            }
            if ((dirtyFlags & 0xc0080000L) != 0) {
                LiveData<Boolean> viewModelShowOssUsed = null;
                if (viewModel != null) {
                    // read viewModel.getShowOssUsed()
                    viewModelShowOssUsed = viewModel.getShowOssUsed();
                }
                // Controls the visibility of showCustomReasonSwitch. The switch's checked state
                // comes separately from slot 22.
                updateLiveDataRegistration(19, viewModelShowOssUsed);
                // read UiUtilsKt.isTrue(viewModel.getShowOssUsed().getValue())
                viewModelShowOssUsedValue = UiUtilsKt.isTrue(viewModelShowOssUsed != null ? viewModelShowOssUsed.getValue() : null);
            }
            if ((dirtyFlags & 0xc0100000L) != 0) {
                LiveData<Boolean> viewModelItemTypeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.getItemTypeEnabled()
                    viewModelItemTypeEnabled = viewModel.getItemTypeEnabled();
                }
                // Controls whether itemTypeField is enabled. Its text comes from slot 1.
                updateLiveDataRegistration(20, viewModelItemTypeEnabled);
                // read UiUtilsKt.isTrue(viewModel.getItemTypeEnabled().getValue())
                viewModelItemTypeEnabledValue = UiUtilsKt.isTrue(viewModelItemTypeEnabled != null ? viewModelItemTypeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {
                LiveData<Boolean> viewModelItemCodeError = null;
                if (viewModel != null) {
                    // read viewModel.getItemCodeError()
                    viewModelItemCodeError = viewModel.getItemCodeError();
                }
                // The boolean goes to descriptionField.setError. It is the third property, after
                // max length and text, bound to that field.
                updateLiveDataRegistration(21, viewModelItemCodeError);
                // read UiUtilsKt.isTrue(viewModel.getItemCodeError().getValue())
                viewModelItemCodeErrorValue = UiUtilsKt.isTrue(viewModelItemCodeError != null ? viewModelItemCodeError.getValue() : null);
            }
            if ((dirtyFlags & 0xc0400000L) != 0) {
                LiveData<Boolean> viewModelOssUsed = null;
                if (viewModel != null) {
                    // read viewModel.getOssUsed()
                    viewModelOssUsed = viewModel.getOssUsed();
                }
                // Sets showCustomReasonSwitch's checked state. It pairs with ossUsedListener,
                // which writes the switch back to this LiveData.
                updateLiveDataRegistration(22, viewModelOssUsed);
                // read UiUtilsKt.isTrue(viewModel.getOssUsed().getValue())
                viewModelOssUsedValue = UiUtilsKt.isTrue(viewModelOssUsed != null ? viewModelOssUsed.getValue() : null);
            }
            if ((dirtyFlags & 0xc0800000L) != 0) {
                LiveData<Double> viewModelSalesPrice = null;
                if (viewModel != null) {
                    // read viewModel.getSalesPrice()
                    viewModelSalesPrice = viewModel.getSalesPrice();
                }
                // The sales price is unboxed to a primitive double for salesPriceField.setValue,
                // matching how costPrice is handled.
                updateLiveDataRegistration(23, viewModelSalesPrice);
                // read UiUtilsKt.unboxDouble(viewModel.getSalesPrice().getValue())
                viewModelSalesPriceValue = UiUtilsKt.unboxDouble(viewModelSalesPrice != null ? viewModelSalesPrice.getValue() : null);
            }
            if ((dirtyFlags & 0xc1000000L) != 0) {
                LiveData<Boolean> viewModelShowTaxIncluded = null;
                if (viewModel != null) {
                    // read viewModel.getShowTaxIncluded()
                    viewModelShowTaxIncluded = viewModel.getShowTaxIncluded();
                }
                // Controls the visibility of showCostPriceSwitch. The switch's checked state comes
                // from slot 26.
                updateLiveDataRegistration(24, viewModelShowTaxIncluded);
                // read UiUtilsKt.isTrue(viewModel.getShowTaxIncluded().getValue())
                viewModelShowTaxIncludedValue = UiUtilsKt.isTrue(viewModelShowTaxIncluded != null ? viewModelShowTaxIncluded.getValue() : null);
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {
                LiveData<String> viewModelNotes = null;
                if (viewModel != null) {
                    // read viewModel.getNotes()
                    viewModelNotes = viewModel.getNotes();
                }
                // The notes text goes to noteField, the field notesListener reads.
                updateLiveDataRegistration(25, viewModelNotes);
                if (viewModelNotes != null) {
                    // read viewModel.getNotes().getValue()
                    viewModelNotesGetValue = viewModelNotes.getValue();
                }
            }
            if ((dirtyFlags & 0xc4000000L) != 0) {
                LiveData<Boolean> viewModelTaxIncluded = null;
                if (viewModel != null) {
                    // read viewModel.getTaxIncluded()
                    viewModelTaxIncluded = viewModel.getTaxIncluded();
                }
                // Sets showCostPriceSwitch's checked state. taxIncludedListener carries the switch
                // back to this same LiveData.
                updateLiveDataRegistration(26, viewModelTaxIncluded);
                // read UiUtilsKt.isTrue(viewModel.getTaxIncluded().getValue())
                viewModelTaxIncludedValue = UiUtilsKt.isTrue(viewModelTaxIncluded != null ? viewModelTaxIncluded.getValue() : null);
            }
            if ((dirtyFlags & 0xc8000000L) != 0) {
                LiveData<Boolean> viewModelShowDeleteButton = null;
                if (viewModel != null) {
                    // read viewModel.getShowDeleteButton()
                    viewModelShowDeleteButton = viewModel.getShowDeleteButton();
                }
                // Controls nameField's visibility, separate from the enabled state that slot 6
                // controls.
                updateLiveDataRegistration(27, viewModelShowDeleteButton);
                // read UiUtilsKt.isTrue(viewModel.getShowDeleteButton().getValue())
                viewModelShowDeleteButtonValue = UiUtilsKt.isTrue(viewModelShowDeleteButton != null ? viewModelShowDeleteButton.getValue() : null);
            }
            // The mask is bit 28 plus bits 30 and 31: 0x10000000 | 0xc0000000 = 0xd0000000.
            // Because bit 28 sits in the top hex digit, the mask starts with d instead of c.
            if ((dirtyFlags & 0xd0000000L) != 0) {
                LiveData<String> viewModelCurrency = null;
                if (viewModel != null) {
                    // read viewModel.getCurrency()
                    viewModelCurrency = viewModel.getCurrency();
                }
                // One currency string is shared by all three currency widgets in the write phase.
                updateLiveDataRegistration(28, viewModelCurrency);
                if (viewModelCurrency != null) {
                    // read viewModel.getCurrency().getValue()
                    viewModelCurrencyGetValue = viewModelCurrency.getValue();
                }
            }
            // The mask is bit 29 plus bits 30 and 31: 0x20000000 | 0xc0000000 = 0xe0000000. The
            // value becomes salesOrIntakeAccountField's text.
            if ((dirtyFlags & 0xe0000000L) != 0) {
                LiveData<String> viewModelSelectedPurchasesTaxRateName = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedPurchasesTaxRateName()
                    viewModelSelectedPurchasesTaxRateName = viewModel.getSelectedPurchasesTaxRateName();
                }
                updateLiveDataRegistration(29, viewModelSelectedPurchasesTaxRateName);
                if (viewModelSelectedPurchasesTaxRateName != null) {
                    // read viewModel.getSelectedPurchasesTaxRateName().getValue()
                    viewModelSelectedPurchasesTaxRateNameGetValue = viewModelSelectedPurchasesTaxRateName.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0000800L) != 0) {
            // Each widget write below uses exactly the mask of the read that produced its value. A
            // widget is therefore touched only when its local was freshly computed in this pass.
            UiUtilsKt.setVisibleIfTrue(this.contextualBanner, viewModelShowRecurringContextualMessageValue);
        }
        if ((dirtyFlags & 0xd0000000L) != 0) {
            // The currency reaches costPriceField, modifyByField and salesPriceField before their
            // value writes further down in the same pass.
            this.costPriceField.setCurrency(viewModelCurrencyGetValue);
            this.modifyByField.setCurrency(viewModelCurrencyGetValue);
            this.salesPriceField.setCurrency(viewModelCurrencyGetValue);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {
            // The cost price is written on its own bit, so a currency change alone leaves the
            // field's value untouched.
            this.costPriceField.setValue(viewModelCostPriceValue);
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            // Only bit 31 selects this block, so the nine inverse listeners are attached on the
            // first pass and after invalidateAll, but not on a view model change. The listeners
            // read mViewModel when they fire, so they follow later setViewModel calls without
            // being attached again.
            NumberFieldBindings.bindOnChange(this.costPriceField, costPriceListener);
            TextInputFieldHelper.addTextChangedCallback(this.customCodeField, descriptionListener);
            NumberFieldBindings.bindOnChange(this.modifyByField, openingCostPriceListener);
            NumberFieldBindings.bindOnChange(this.quantityField, quantityOnHandListener);
            TextInputFieldHelper.addTextChangedCallback(this.descriptionField, itemCodeListener);
            TextInputFieldHelper.addTextChangedCallback(this.noteField, notesListener);
            CheckedBindingAdapter.setCheckedAttrChanged(this.showCostPriceSwitch, taxIncludedListener);
            CheckedBindingAdapter.setCheckedAttrChanged(this.showCustomReasonSwitch, ossUsedListener);
            NumberFieldBindings.bindOnChange(this.salesPriceField, salesPriceListener);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            // adjustmentTypeField shows selectedPurchasesLedgerAccountName. A null name is passed
            // through as null.
            SelectFieldKt.setTextFromString(this.adjustmentTypeField, viewModelSelectedPurchasesLedgerAccountNameGetValue);
        }
        if ((dirtyFlags & 0xc0000001L) != 0) {
            // salesLedgerAccountField shows selectedSalesLedgerAccountName from slot 0.
            SelectFieldKt.setTextFromString(this.salesLedgerAccountField, viewModelSelectedSalesLedgerAccountNameGetValue);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            // customCodeField receives the description. It is null when the view model or its
            // LiveData is null.
            TextInputFieldHelper.setText(this.customCodeField, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            // NumberFieldBindings.bindValue receives the boxed opening cost price and accepts
            // null.
            NumberFieldBindings.bindValue(this.modifyByField, viewModelOpeningCostPriceGetValue);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            // quantityField receives the boxed quantity on hand in the same way, on bit 9 alone.
            NumberFieldBindings.bindValue(this.quantityField, viewModelQuantityOnHandGetValue);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            // Runs ahead of the item-code text on the same field within a pass.
            this.descriptionField.setMaxLength(viewModelItemCodeMaxLengthValue);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextInputFieldHelper.setText(this.descriptionField, viewModelItemCodeGetValue);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            // The error flag has its own bit 21, so validation can change without rewriting the
            // item-code text.
            this.descriptionField.setError(viewModelItemCodeErrorValue);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            // itemTypeField's text is set from a resource id on bit 1. Enabling is separate, on
            // bit 20.
            SelectFieldKt.setTextFromResource(this.itemTypeField, viewModelSelectedItemTypeResIdValue);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {
            this.itemTypeField.setEnabled(viewModelItemTypeEnabledValue);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            // nameField's enabled state and visibility come from bits 6 and 27, so either one can
            // change alone.
            UiUtilsKt.setDeleteButtonEnabled(this.nameField, viewModelDeleteButtonEnabledValue);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.nameField, viewModelShowDeleteButtonValue);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            TextInputFieldHelper.setText(this.noteField, viewModelNotesGetValue);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            // Both views share one showStockSection value and always appear or disappear together.
            UiUtilsKt.setVisibleIfTrue(this.quantityFieldDivider, viewModelShowStockSectionGetValue);
            UiUtilsKt.setVisibleIfTrue(this.recurringToggle, viewModelShowStockSectionGetValue);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {
            // Bits 26 and 24 set showCostPriceSwitch's checked state and its visibility
            // independently.
            CheckedBindingAdapter.setChecked(this.showCostPriceSwitch, viewModelTaxIncludedValue);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.showCostPriceSwitch, viewModelShowTaxIncludedValue);
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {
            // Bits 22 and 19 do the same for showCustomReasonSwitch.
            CheckedBindingAdapter.setChecked(this.showCustomReasonSwitch, viewModelOssUsedValue);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.showCustomReasonSwitch, viewModelShowOssUsedValue);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {
            // salesCodeField and its divider share the bit 2 value.
            UiUtilsKt.setVisibleIfTrue(this.salesCodeField, viewModelShowPurchaseDefaultsValue);
            UiUtilsKt.setVisibleIfTrue(this.salesCodeFieldDivider, viewModelShowPurchaseDefaultsValue);
        }
        if ((dirtyFlags & 0xe0000000L) != 0) {
            // salesOrIntakeAccountField takes its text, enabled state and visibility from bits 29,
            // 5 and 7. Its label comes from the view-model-only block below.
            SelectFieldKt.setTextFromString(this.salesOrIntakeAccountField, viewModelSelectedPurchasesTaxRateNameGetValue);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            this.salesOrIntakeAccountField.setEnabled(viewModelPurchasesTaxRateEditableValue);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.salesOrIntakeAccountField, viewModelShowPurchasesTaxValue);
        }
        if ((dirtyFlags & 0xc0000000L) != 0) {
            // Both tax rate fields get the same label resource. Only a new view model or a full
            // pass changes it.
            SelectFieldKt.setLabelFromResource(this.salesOrIntakeAccountField, viewModelTaxRateLabelResIdValue);
            SelectFieldKt.setLabelFromResource(this.taxRateField, viewModelTaxRateLabelResIdValue);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            // The label is applied before the value on salesPriceField, from separate bits 16 and
            // 23.
            NumberFieldKt.setLabelFromResource(this.salesPriceField, viewModelSalesPriceLabelValue);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            this.salesPriceField.setValue(viewModelSalesPriceValue);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            // taxRateField takes its text, enabled state and visibility from bits 18, 4 and 8.
            SelectFieldKt.setTextFromString(this.taxRateField, viewModelSelectedSalesTaxRateNameGetValue);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            this.taxRateField.setEnabled(viewModelSalesTaxRateEditableValue);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.taxRateField, viewModelShowSalesTaxValue);
        }
    }

    /**
     * Any set bit counts as pending, including bit 31 alone after invalidateAll. executeBindings
     * clears every bit at its start, so this returns false once a pass has begun, unless a new
     * change arrives.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Called for the observer in slot localFieldId. Only fieldId 0 is handled, and it sets bit 1L
     * << localFieldId: slot 13 sets 0x2000 (costPrice), and slot 28 sets 0x10000000 (currency).
     * Any other fieldId, or a slot outside 0–29, returns false. The method only records the bit;
     * starting a pass is left to its caller.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    // The OR runs under the lock executeBindings uses for its snapshot. A bit set
                    // during a pass is either taken by that pass or kept for the next one.
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Index 11 is showRecurringContextualMessage, which is cast to LiveData rather than
            // NotifyingLiveData. The cast is unused, so only the bit matters.
            case 11: {
                LiveData<?> changed = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slot 13 is costPrice. Bit 0x2000 refreshes only costPriceField's value, not its
            // currency.
            case 13: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 17: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 18: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 19: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 20: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 21: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 22: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 23: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 24: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 25: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 26: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slot 27 is showDeleteButton. Bit 0x8000000 falls under mask 0xc8000000, which
            // touches only nameField's visibility.
            case 27: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slot 28 is currency. Bit 0x10000000 matches mask 0xd0000000, so all three currency
            // fields are updated in the next pass.
            case 28: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slot 29 sets 0x20000000, which matches mask 0xe0000000 and rewrites
            // salesOrIntakeAccountField's text.
            case 29: {
                NotifyingLiveData<?> changed = (NotifyingLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // The constructor declared 30 slots, and executeBindings registers only ids 0–29, so
            // any other slot is reported as unhandled.
            default:
                return false;
        }
    }

    /**
     * Bit 30 is in every read mask, so the next pass re-reads every LiveData of the new model and
     * re-registers each slot. Passing null therefore unregisters all thirty slots and writes null
     * or converted defaults into the widgets. Bit 31 is not set, so listeners are not attached
     * again. notifyPropertyChanged(1) reports the same variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(CreateProductServiceViewModel viewModel) {
        mViewModel = viewModel;
        // mViewModel is assigned before the lock, but bit 30 is set under it, so a pass that
        // snapshots the bit also reads the new reference.
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Replaces all bits rather than adding to them, which loses nothing because bit 31 matches
     * every mask. Unlike setViewModel, it also makes the next pass attach the nine inverse
     * listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80000000L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 1, the id setViewModel notifies, and returns false for any other
     * id. A non-null value of another type makes the cast throw ClassCastException; null passes
     * through to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setViewModel((CreateProductServiceViewModel) variable);
            return true;
        }
        return false;
    }
}
