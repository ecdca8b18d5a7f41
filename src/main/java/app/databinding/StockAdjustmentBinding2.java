/*
 * Concrete data binding for a stock adjustment screen: it maps the layout's views, observes
 * nineteen LiveData values of a StockAdjustmentViewModel and pushes their values into the views.
 * Each observed LiveData owns one bit of mDirtyFlags and one local field id. A change reaches
 * onFieldChange, which sets that bit and asks for a rebind. executeBindings then reads and applies
 * only the properties whose own bit, the view-model bit or the initial-bind bit is set. Three
 * InverseBindingListeners carry edits in the cost price, modify-by and custom reason fields back
 * into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fields.numberfield.NumberFieldKt;
import app.ui.binding.NumberFieldBindings;
import app.ui.inputfield.TextInputFieldHelper;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import app.util2.UiUtilsKt;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;

/**
 * The view fields such as stockAdjustmentCostPrice, and the viewModel field, are inherited from
 * StockAdjustmentBinding.
 */
public class StockAdjustmentBinding2 extends StockAdjustmentBinding  {

    /**
     * Maps layout view ids to slots in the array built by mapBindings, placing these four views at
     * indices 11 to 14. The constructor casts each slot to a fixed view type, so an index changed
     * here must also change there.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The view at index 11 is wrapped by InvoiceBinding.bind rather than cast, and is passed
        // on as null if mapBindings left that slot empty.
        VIEW_IDS.put(R.id.stock_adjustment_date_layout, 11);
        VIEW_IDS.put(R.id.toolbar_status_layout, 12);
        VIEW_IDS.put(R.id.stock_adjustment_item_details_header, 13);
        VIEW_IDS.put(R.id.stock_adjustment_item_adjustment_header, 14);
    }
    // listeners
    public InverseBindingListener costPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the cost price field reports an edit: reads the field's current number and
            // writes it into viewModel.costPrice, boxing the primitive double. The edit is dropped
            // when no view model is set or its costPrice LiveData is null.
            double callbackArg_0 = stockAdjustmentCostPrice.getValue();
            StockAdjustmentViewModel viewModel = StockAdjustmentBinding2.this.viewModel;
            if (viewModel != null) {
                NotifyingLiveData<Double> viewModelCostPrice = viewModel.getCostPrice();
                if (viewModelCostPrice != null) {
                    viewModelCostPrice.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow as the cost price listener, but from the modify-by field into viewModel.modifyBy,
     * the LiveData tracked by flag 18.
     */
    public InverseBindingListener modifyByListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            double callbackArg_0 = stockAdjustmentModifyBy.getValue();
            StockAdjustmentViewModel viewModel = StockAdjustmentBinding2.this.viewModel;
            if (viewModel != null) {
                NotifyingLiveData<Double> viewModelModifyBy = viewModel.getModifyBy();
                if (viewModelModifyBy != null) {
                    viewModelModifyBy.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Text counterpart of the two numeric listeners: TextInputFieldHelper.getText reads the custom
     * reason text, which is stored in viewModel.customReason (flag 3); a null view model or
     * LiveData drops the edit.
     */
    public InverseBindingListener customReasonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextInputFieldHelper.getText(stockAdjustmentCustomReason);
            StockAdjustmentViewModel viewModel = StockAdjustmentBinding2.this.viewModel;
            if (viewModel != null) {
                NotifyingLiveData<String> viewModelCustomReason = viewModel.getCustomReason();
                if (viewModelCustomReason != null) {
                    viewModelCustomReason.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Delegates with this() so the array that mapBindings builds can be handed to the private
     * constructor as an argument. Java allows no statement before this(), so the lookup has to
     * happen inside the argument list.
     */
    public StockAdjustmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of views mapBindings collects into the bindings array. Indices 0 to 14 are used
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }
    /**
     * Casts each slot of the bindings array to the view type the superclass constructor expects; a
     * slot holding a different view type throws ClassCastException here. Slot 1 is only cast to
     * clear its tag and isn't handed to the superclass.
     */
    private StockAdjustmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed on as the local field count gives one id per observed LiveData, matching
        // the registration ids 0 to 18 in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 19
            , (CurrencyField) bindings[5]
            , (TextView) bindings[6]
            , bindings[11] != null ? InvoiceBinding.bind((View) bindings[11]) : null
            , (TextView) bindings[14]
            , (ReadOnlyField) bindings[2]
            , (ReadOnlyField) bindings[3]
            , (TextView) bindings[13]
            , (NumberField) bindings[7]
            , (TextView) bindings[8]
            , (TextInputField) bindings[10]
            , (ScrollView) bindings[0]
            , (SelectField) bindings[4]
            , (SelectField) bindings[9]
            , (ToolbarStatusLayout) bindings[12]
            );
        ((LinearLayout) bindings[1]).setTag(null);
        // Each bound view's tag is reset to null once the view is held in a field; only the root
        // keeps a tag, set below.
        this.stockAdjustmentCostPrice.setTag(null);
        this.stockAdjustmentDate.setTag(null);
        this.stockAdjustmentItemCode.setTag(null);
        this.stockAdjustmentItemDescription.setTag(null);
        this.stockAdjustmentModifyBy.setTag(null);
        this.stockAdjustmentNewQuantity.setTag(null);
        this.stockAdjustmentCustomReason.setTag(null);
        this.stockAdjustmentScrollview.setTag(null);
        this.stockAdjustmentTypeField.setTag(null);
        this.stockAdjustmentType2Field.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the key the data binding library
        // uses to find an existing binding for a view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones value that mDirtyFlags gets from its field initializer, which
            // runs before this body, with only flag 20, the initial bind. Every read mask in
            // executeBindings includes 0x100000, so that single bit makes the first pass read all
            // nineteen properties and attach the listeners.
            mDirtyFlags = 0x100000L;
        }
        // requestRebind asks for a later executeBindings pass instead of applying bindings inside
        // the constructor.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change reported while this pass
        // runs therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every property in this pass comes from the
        // same model even if setViewModel runs meanwhile; when it is null, the views receive the
        // defaults below.
        StockAdjustmentViewModel viewModel = StockAdjustmentBinding2.this.viewModel;
        // Defaults used when a property can't be read: 0.0 for numbers, false for booleans, 0 for
        // string resource ids and null for text.
        double viewModelModifyByGetValue = 0.0;
        boolean commonIsTrueViewModelCostPriceError = false;
        boolean safeUnboxViewModelShowErrors = false;
        boolean viewModelShowErrors = false;
        int viewModelIncreaseByStringRes = 0;
        boolean viewModelShowCostPrice = false;
        boolean viewModelShowCustomReasonFalse = false;
        String viewModelCustomReasonGetValue = null;
        int viewModelAdjustmentTypeStringRes = 0;
        String viewModelItemCode = null;
        double commonUnboxDoubleViewModelMaxModifyValue = 0.0;
        boolean viewModelModifyByError = false;
        boolean viewModelEnableType = false;
        String viewModelCurrency = null;
        int viewModelSelectedReasonStringRes = 0;
        String viewModelNewStockQuantity = null;
        String viewModelItemDescription = null;
        String viewModelStockQuantityDisplay = null;
        double commonUnboxDoubleViewModelCostPrice = 0.0;
        boolean commonIsTrueViewModelCustomReasonError = false;
        // 0x1fffff covers flags 0 to 20, and each inner mask is one property bit plus 0x180000,
        // which is view-model bit 19 and initial-bind bit 20. For example, with only 0x40 set,
        // just the customReasonError block runs; setViewModel's 0x80000 makes every block run.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            if ((dirtyFlags & 0x180001L) != 0) {
                // read viewModel.currency
                LiveData viewModelCurrencyData = null;
                if (viewModel != null) {
                    viewModelCurrencyData = viewModel.getCurrency();
                }
                // Registers the LiveData under local field id 0, which must match case 0 of
                // onFieldChange and flag 0. Passing null, as happens with no view model, drops any
                // earlier registration for that id.
                updateLiveDataRegistration(0, viewModelCurrencyData);
                if (viewModelCurrencyData != null) {
                    viewModelCurrency = (String) viewModelCurrencyData.getValue();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                // read viewModel.costPriceError
                LiveData viewModelCostPriceError = null;
                if (viewModel != null) {
                    viewModelCostPriceError = viewModel.getCostPriceError();
                }
                updateLiveDataRegistration(1, viewModelCostPriceError);
                // The Boolean goes to UiUtilsKt.isTrue even when the LiveData is null, so a
                // missing value reaches isTrue as null instead of failing here.
                commonIsTrueViewModelCostPriceError = UiUtilsKt.isTrue(viewModelCostPriceError != null ? (Boolean) viewModelCostPriceError.getValue() : null);
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                // read viewModel.costPrice
                LiveData viewModelCostPrice = null;
                if (viewModel != null) {
                    viewModelCostPrice = viewModel.getCostPrice();
                }
                updateLiveDataRegistration(2, viewModelCostPrice);
                // costPrice holds a Double; a null LiveData hands null to unboxDouble, and the
                // resulting primitive is what the cost price field's setValue receives.
                commonUnboxDoubleViewModelCostPrice = UiUtilsKt.unboxDouble(viewModelCostPrice != null ? (Double) viewModelCostPrice.getValue() : null);
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                // read viewModel.customReason
                LiveData viewModelCustomReason = null;
                if (viewModel != null) {
                    viewModelCustomReason = viewModel.getCustomReason();
                }
                updateLiveDataRegistration(3, viewModelCustomReason);
                if (viewModelCustomReason != null) {
                    viewModelCustomReasonGetValue = (String) viewModelCustomReason.getValue();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                // read viewModel.showErrors
                LiveData viewModelShowErrorsData = null;
                if (viewModel != null) {
                    viewModelShowErrorsData = viewModel.getShowErrors();
                }
                updateLiveDataRegistration(4, viewModelShowErrorsData);
                Boolean viewModelShowErrorsGetValue = null;
                if (viewModelShowErrorsData != null) {
                    viewModelShowErrorsGetValue = (Boolean) viewModelShowErrorsData.getValue();
                }
                // showErrors is unboxed twice: ViewDataBinding.safeUnbox turns a null Boolean into
                // false for the two number fields, and isTrue supplies the value for the custom
                // reason field.
                safeUnboxViewModelShowErrors = ViewDataBinding.safeUnbox(viewModelShowErrorsGetValue);
                viewModelShowErrors = UiUtilsKt.isTrue(viewModelShowErrorsGetValue);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                // read viewModel.increaseByStringRes
                LiveData<Integer> viewModelIncreaseByStringResData = null;
                if (viewModel != null) {
                    viewModelIncreaseByStringResData = viewModel.getIncreaseByStringRes();
                }
                updateLiveDataRegistration(5, viewModelIncreaseByStringResData);
                // safeUnbox maps a null Integer to 0, so a missing string resource id reaches
                // setLabelFromResource as 0.
                viewModelIncreaseByStringRes = ViewDataBinding.safeUnbox(viewModelIncreaseByStringResData != null ? viewModelIncreaseByStringResData.getValue() : null);
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                // read viewModel.customReasonError
                LiveData viewModelCustomReasonError = null;
                if (viewModel != null) {
                    viewModelCustomReasonError = viewModel.getCustomReasonError();
                }
                updateLiveDataRegistration(6, viewModelCustomReasonError);
                commonIsTrueViewModelCustomReasonError = UiUtilsKt.isTrue(viewModelCustomReasonError != null ? (Boolean) viewModelCustomReasonError.getValue() : null);
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                // read viewModel.selectedReasonStringRes
                LiveData<Integer> viewModelSelectedReasonStringResData = null;
                if (viewModel != null) {
                    viewModelSelectedReasonStringResData = viewModel.getSelectedReasonStringRes();
                }
                updateLiveDataRegistration(7, viewModelSelectedReasonStringResData);
                viewModelSelectedReasonStringRes = ViewDataBinding.safeUnbox(viewModelSelectedReasonStringResData != null ? viewModelSelectedReasonStringResData.getValue() : null);
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                // read viewModel.newStockQuantity
                LiveData viewModelNewStockQuantityData = null;
                if (viewModel != null) {
                    viewModelNewStockQuantityData = viewModel.getNewStockQuantity();
                }
                updateLiveDataRegistration(8, viewModelNewStockQuantityData);
                if (viewModelNewStockQuantityData != null) {
                    viewModelNewStockQuantity = (String) viewModelNewStockQuantityData.getValue();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                // read viewModel.itemDescription
                LiveData viewModelItemDescriptionData = null;
                if (viewModel != null) {
                    viewModelItemDescriptionData = viewModel.getItemDescription();
                }
                updateLiveDataRegistration(9, viewModelItemDescriptionData);
                if (viewModelItemDescriptionData != null) {
                    viewModelItemDescription = (String) viewModelItemDescriptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                // read viewModel.stockQuantityDisplay
                LiveData viewModelStockQuantityDisplayData = null;
                if (viewModel != null) {
                    viewModelStockQuantityDisplayData = viewModel.getStockQuantityDisplay();
                }
                updateLiveDataRegistration(10, viewModelStockQuantityDisplayData);
                if (viewModelStockQuantityDisplayData != null) {
                    viewModelStockQuantityDisplay = (String) viewModelStockQuantityDisplayData.getValue();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                // read viewModel.adjustmentTypeStringRes
                LiveData<Integer> viewModelAdjustmentTypeStringResData = null;
                if (viewModel != null) {
                    viewModelAdjustmentTypeStringResData = viewModel.getAdjustmentTypeStringRes();
                }
                updateLiveDataRegistration(11, viewModelAdjustmentTypeStringResData);
                viewModelAdjustmentTypeStringRes = ViewDataBinding.safeUnbox(viewModelAdjustmentTypeStringResData != null ? viewModelAdjustmentTypeStringResData.getValue() : null);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                // read viewModel.itemCode
                LiveData viewModelItemCodeData = null;
                if (viewModel != null) {
                    viewModelItemCodeData = viewModel.getItemCode();
                }
                updateLiveDataRegistration(12, viewModelItemCodeData);
                if (viewModelItemCodeData != null) {
                    viewModelItemCode = (String) viewModelItemCodeData.getValue();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                // read viewModel.maxModifyValue
                LiveData viewModelMaxModifyValue = null;
                if (viewModel != null) {
                    viewModelMaxModifyValue = viewModel.getMaxModifyValue();
                }
                updateLiveDataRegistration(13, viewModelMaxModifyValue);
                // maxModifyValue becomes the modify-by field's maximum.
                commonUnboxDoubleViewModelMaxModifyValue = UiUtilsKt.unboxDouble(viewModelMaxModifyValue != null ? (Double) viewModelMaxModifyValue.getValue() : null);
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                // read viewModel.modifyByError
                LiveData viewModelModifyByErrorData = null;
                if (viewModel != null) {
                    viewModelModifyByErrorData = viewModel.getModifyByError();
                }
                updateLiveDataRegistration(14, viewModelModifyByErrorData);
                viewModelModifyByError = UiUtilsKt.isTrue(viewModelModifyByErrorData != null ? (Boolean) viewModelModifyByErrorData.getValue() : null);
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                // read viewModel.enableType
                LiveData viewModelEnableTypeData = null;
                if (viewModel != null) {
                    viewModelEnableTypeData = viewModel.getEnableType();
                }
                updateLiveDataRegistration(15, viewModelEnableTypeData);
                viewModelEnableType = UiUtilsKt.isTrue(viewModelEnableTypeData != null ? (Boolean) viewModelEnableTypeData.getValue() : null);
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                // read viewModel.showCostPrice
                LiveData viewModelShowCostPriceData = null;
                if (viewModel != null) {
                    viewModelShowCostPriceData = viewModel.getShowCostPrice();
                }
                updateLiveDataRegistration(16, viewModelShowCostPriceData);
                viewModelShowCostPrice = UiUtilsKt.isTrue(viewModelShowCostPriceData != null ? (Boolean) viewModelShowCostPriceData.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                // read viewModel.showCustomReason
                LiveData viewModelShowCustomReason = null;
                if (viewModel != null) {
                    viewModelShowCustomReason = viewModel.getShowCustomReason();
                }
                // Flag 17 is registered here, but the value stored below is negated, so it
                // describes when to hide the custom reason field.
                updateLiveDataRegistration(17, viewModelShowCustomReason);
                // read !common.isTrue(viewModel.showCustomReason.getValue())
                viewModelShowCustomReasonFalse = !UiUtilsKt.isTrue(viewModelShowCustomReason != null ? (Boolean) viewModelShowCustomReason.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                // read viewModel.modifyBy
                LiveData viewModelModifyBy = null;
                if (viewModel != null) {
                    viewModelModifyBy = viewModel.getModifyBy();
                }
                updateLiveDataRegistration(18, viewModelModifyBy);
                // modifyBy has the highest local field id, 18; its mask 0x1c0000 is 0x40000 plus
                // bits 19 and 20.
                viewModelModifyByGetValue = UiUtilsKt.unboxDouble(viewModelModifyBy != null ? (Double) viewModelModifyBy.getValue() : null);
            }
        }
        // Apply phase: each view is updated under the same mask as the read of its value, so a
        // block that was skipped during reading never writes its default into a view.
        if ((dirtyFlags & 0x180001L) != 0) {
            this.stockAdjustmentCostPrice.setCurrency(viewModelCurrency);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            this.stockAdjustmentCostPrice.setError(commonIsTrueViewModelCostPriceError);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.stockAdjustmentCostPrice, viewModelShowCostPrice);
        }
        // showErrors controls error display on all three editable fields at once.
        if ((dirtyFlags & 0x180010L) != 0) {
            this.stockAdjustmentCostPrice.setShowError(safeUnboxViewModelShowErrors);
            this.stockAdjustmentModifyBy.setShowError(safeUnboxViewModelShowErrors);
            this.stockAdjustmentCustomReason.setShowError(viewModelShowErrors);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            this.stockAdjustmentCostPrice.setValue(commonUnboxDoubleViewModelCostPrice);
        }
        // The listeners are attached only on a pass that carries flag 20, which the constructor
        // and invalidateAll set; a view model change alone does not attach them again.
        if ((dirtyFlags & 0x100000L) != 0) {
            // initial bind: install the two-way binding listeners
            NumberFieldBindings.bindOnChange(this.stockAdjustmentCostPrice, costPriceListener);
            NumberFieldBindings.bindOnChange(this.stockAdjustmentModifyBy, modifyByListener);
            TextInputFieldHelper.addTextChangedCallback(this.stockAdjustmentCustomReason, customReasonListener);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // stockQuantityDisplay is shown in the view held as stockAdjustmentDate through the
            // standard TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.stockAdjustmentDate, viewModelStockQuantityDisplay);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            this.stockAdjustmentItemCode.setText(viewModelItemCode);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            this.stockAdjustmentItemDescription.setText(viewModelItemDescription);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            this.stockAdjustmentModifyBy.setError(viewModelModifyByError);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            NumberFieldKt.setLabelFromResource(this.stockAdjustmentModifyBy, viewModelIncreaseByStringRes);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            // The maximum is set before the value below, so within one pass the modify-by field
            // receives its new limit first.
            this.stockAdjustmentModifyBy.setMaxValue(commonUnboxDoubleViewModelMaxModifyValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.stockAdjustmentModifyBy.setValue(viewModelModifyByGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setText(this.stockAdjustmentNewQuantity, viewModelNewStockQuantity);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // customReason is both written by customReasonListener and applied here, the two
            // halves of this field's two-way binding.
            TextInputFieldHelper.setText(this.stockAdjustmentCustomReason, viewModelCustomReasonGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.stockAdjustmentCustomReason.setError(commonIsTrueViewModelCustomReasonError);
        }
        // setGoneIfTrue receives the negated showCustomReason, which is true exactly when isTrue
        // reports false for it.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            UiUtilsKt.setGoneIfTrue(this.stockAdjustmentCustomReason, viewModelShowCustomReasonFalse);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            this.stockAdjustmentTypeField.setEnabled(viewModelEnableType);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // Both select fields take their text from resource ids through
            // SelectFieldKt.setTextFromResource: adjustmentTypeStringRes for the first, and
            // selectedReasonStringRes (flag 7) for the second.
            SelectFieldKt.setTextFromResource(this.stockAdjustmentTypeField, viewModelAdjustmentTypeStringRes);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            SelectFieldKt.setTextFromResource(this.stockAdjustmentType2Field, viewModelSelectedReasonStringRes);
        }
    }
    /**
     * Sets flag 19, which is part of every read mask, so the next executeBindings re-reads all
     * nineteen LiveData of the new model. Each registration id then moves from the old model's
     * LiveData to the new one's; with null, every view gets the defaults.
     */
    @Override
    public void setViewModel(@Nullable StockAdjustmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // 2 is the same variable id that setVariable accepts, so observers of that id learn the
        // view model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial-bind bit before the first pass, means executeBindings
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called with the local field id under which a LiveData was registered in executeBindings. The
     * id selects a handler, and the cast in each case must match the type registered under that
     * id. A true return tells the library to request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((NotifyingLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCostPriceError((NotifyingLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCostPrice((NotifyingLiveData<Double>) object, fieldId);
            case 3 :
                return onChangeViewModelCustomReason((NotifyingLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowErrors((NotifyingLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIncreaseByStringRes((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCustomReasonError((NotifyingLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedReasonStringRes((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelNewStockQuantity((NotifyingLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelItemDescription((NotifyingLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelStockQuantityDisplay((NotifyingLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelAdjustmentTypeStringRes((LiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelItemCode((NotifyingLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelMaxModifyValue((NotifyingLiveData<Double>) object, fieldId);
            case 14 :
                return onChangeViewModelModifyByError((NotifyingLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelEnableType((NotifyingLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelShowCostPrice((NotifyingLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelShowCustomReason((NotifyingLiveData<Boolean>) object, fieldId);
            case 18 :
                // Local field 18 is modifyBy; ids outside 0 to 18 fall through to false.
                return onChangeViewModelModifyBy((NotifyingLiveData<Double>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit, here flag 0 for currency, and only for fieldId 0, the
     * whole-value change; any other field id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelCurrency(NotifyingLiveData<String> ViewModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses the same lock as executeBindings, so this bit lands either in the
                    // snapshot being applied or in the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCostPriceError(NotifyingLiveData<Boolean> ViewModelCostPriceError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCostPrice(NotifyingLiveData<Double> ViewModelCostPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomReason(NotifyingLiveData<String> ViewModelCustomReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrors(NotifyingLiveData<Boolean> ViewModelShowErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The three string-resource properties are registered as plain LiveData<Integer>, unlike the
     * NotifyingLiveData of the others, but their handlers mark flags the same way.
     */
    private boolean onChangeViewModelIncreaseByStringRes(LiveData<Integer> ViewModelIncreaseByStringRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomReasonError(NotifyingLiveData<Boolean> ViewModelCustomReasonError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedReasonStringRes(LiveData<Integer> ViewModelSelectedReasonStringRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewStockQuantity(NotifyingLiveData<String> ViewModelNewStockQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDescription(NotifyingLiveData<String> ViewModelItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockQuantityDisplay(NotifyingLiveData<String> ViewModelStockQuantityDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdjustmentTypeStringRes(LiveData<Integer> ViewModelAdjustmentTypeStringRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemCode(NotifyingLiveData<String> ViewModelItemCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxModifyValue(NotifyingLiveData<Double> ViewModelMaxModifyValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModifyByError(NotifyingLiveData<Boolean> ViewModelModifyByError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableType(NotifyingLiveData<Boolean> ViewModelEnableType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCostPrice(NotifyingLiveData<Boolean> ViewModelShowCostPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCustomReason(NotifyingLiveData<Boolean> ViewModelShowCustomReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40000, flag 18, is the last per-property bit; bits 19 and 20 are set only by setViewModel,
     * the constructor and invalidateAll.
     */
    private boolean onChangeViewModelModifyBy(NotifyingLiveData<Double> ViewModelModifyBy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currency
        flag 1 (0x2L): viewModel.costPriceError
        flag 2 (0x4L): viewModel.costPrice
        flag 3 (0x8L): viewModel.customReason
        flag 4 (0x10L): viewModel.showErrors
        flag 5 (0x20L): viewModel.increaseByStringRes
        flag 6 (0x40L): viewModel.customReasonError
        flag 7 (0x80L): viewModel.selectedReasonStringRes
        flag 8 (0x100L): viewModel.newStockQuantity
        flag 9 (0x200L): viewModel.itemDescription
        flag 10 (0x400L): viewModel.stockQuantityDisplay
        flag 11 (0x800L): viewModel.adjustmentTypeStringRes
        flag 12 (0x1000L): viewModel.itemCode
        flag 13 (0x2000L): viewModel.maxModifyValue
        flag 14 (0x4000L): viewModel.modifyByError
        flag 15 (0x8000L): viewModel.enableType
        flag 16 (0x10000L): viewModel.showCostPrice
        flag 17 (0x20000L): viewModel.showCustomReason
        flag 18 (0x40000L): viewModel.modifyBy
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): initial bind
     flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resets the flags to only the initial-bind bit, discarding any pending property bits.
        // That bit is in every read mask, so nothing is skipped, and the two-way listeners are
        // attached again on the next pass.
        synchronized(this) {
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the view model, is accepted; any other id returns false, and a value
        // of the wrong type throws ClassCastException from the cast.
        if (variableId == 2) {
            setViewModel((StockAdjustmentViewModel) variable);
            return true;
        }
        return false;
    }
}
