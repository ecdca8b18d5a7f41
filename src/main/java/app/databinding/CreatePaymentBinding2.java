/*
 * Keeps a payment-creation screen's views in step with a CreatePaymentViewModel through androidx
 * data binding. Each observable LiveData on the view model has one bit in mDirtyFlags, plus a bit
 * for the view model itself and a bit for the first pass. onFieldChange and setViewModel only set
 * bits and request a rebind. executeBindings later takes and clears the bits, re-reads the
 * matching LiveData, and pushes the values into the views. Three InverseBindingListener fields
 * carry edits from the amount, fee and reference fields back into the view model's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.NumberFieldBindings;
import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentViewModel;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;

/**
 * Every read and write of mDirtyFlags is wrapped in synchronized(this), so observer callbacks and
 * the binding pass can run on different threads without losing bits.
 */
public class CreatePaymentBinding2 extends CreatePaymentBinding {

    /**
     * Views that have an id but no expression bound to them are given fixed slots 9 to 11 in the
     * bindings array. The tagged views fill slots 0 to 8, which is why mapBindings is asked for 12
     * slots.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.toolbarStatusLayout, 9);
        VIEW_INDEX_MAP.put(R.id.paymentScrollView, 10);
        VIEW_INDEX_MAP.put(R.id.fakeViewFocus, 11);
    }

    public CreatePaymentBinding2(DataBindingComponent bindingComponent, View root) {
        // Looks up every bound view under root once, then hands the resulting array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_INDEX_MAP));
    }
    private CreatePaymentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed here is the number of observable local fields, ids 0 to 13 in
        // onFieldChange. The casts must keep this exact slot order, because the superclass assigns
        // the views positionally.
        super(bindingComponent, root, 14
            , (com.zenvonor.accounting.attachments.screens.views.AttachmentsView) bindings[7]
            , (com.zenvonor.accounting.screens.views.selectfield.SelectField) bindings[5]
            , (com.zenvonor.accounting.screens.views.currencyfield.CurrencyField) bindings[1]
            , (com.zenvonor.accounting.screens.views.selectfield.SelectField) bindings[4]
            , (com.zenvonor.accounting.screens.views.currencyfield.CurrencyField) bindings[2]
            , (com.zenvonor.accounting.screens.views.selectfield.SelectField) bindings[6]
            , (com.zenvonor.accounting.screens.views.inputfield.TextInputField) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zenvonor.accounting.screens.views.delete.DeleteButton) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.ScrollView) bindings[10]
            , (com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout) bindings[9]
            );
        // Clears the tags that the layout used to locate these views, so the views carry no
        // binding markers after setup.
        this.attachmentsView.setTag(null);
        this.typeField.setTag(null);
        this.amountField.setTag(null);
        this.accountField.setTag(null);
        this.feeField.setTag(null);
        this.methodField.setTag(null);
        this.referenceField.setTag(null);
        this.dateLayout.setTag(null);
        this.deleteButton.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the initial-binding bit is set, but every block in executeBindings tests that
            // bit too, so the first pass reads and applies all fields. For example, 0x8000 &
            // 0xc001 is nonzero.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings, including the bit set by
            // the constructor and the bit set by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CreatePaymentViewModel ViewModel) {
        // The reference is stored before the bit is raised, so the next pass reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 14 (0x4000) is part of every field mask in executeBindings. A new view model
            // therefore makes each LiveData be fetched again and re-registered.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that the variable with id 2 changed; setVariable uses
        // the same id.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case casts to the LiveData type registered in that slot. An unknown id returns false and
        // dirties nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateLabel((NotifyingLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEditableAmount((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountError((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDiscount((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDiscount((NotifyingLiveData<java.lang.Double>) object, fieldId);
            case 5 :
                return onChangeViewModelAccountLabel((NotifyingLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelAccountName((NotifyingLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowDeleteButton((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAmount((NotifyingLiveData<java.lang.Double>) object, fieldId);
            case 9 :
                return onChangeViewModelPaymentMethodName((NotifyingLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowAddAttachment((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelAmountError((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelReference((NotifyingLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelCurrencyCode((NotifyingLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0, the whole-value notification, marks the field dirty and returns true.
     * Any other fieldId is ignored. The same shape repeats below, with bit n for local field n.
     */
    private boolean onChangeViewModelDateLabel(NotifyingLiveData<java.lang.Integer> ViewModelDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Takes a plain LiveData rather than NotifyingLiveData, matching the type registered in slot
     * 1. It raises bit 0x2, which drives whether amountField is enabled.
     */
    private boolean onChangeViewModelEditableAmount(LiveData<java.lang.Boolean> ViewModelEditableAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountError(NotifyingLiveData<java.lang.Boolean> ViewModelDiscountError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDiscount(NotifyingLiveData<java.lang.Boolean> ViewModelShowDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(NotifyingLiveData<java.lang.Double> ViewModelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountLabel(NotifyingLiveData<java.lang.Integer> ViewModelAccountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountName(NotifyingLiveData<java.lang.String> ViewModelAccountName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDeleteButton(NotifyingLiveData<java.lang.Boolean> ViewModelShowDeleteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to viewModelAmount being re-read and passed to amountField.setValue.
     */
    private boolean onChangeViewModelAmount(NotifyingLiveData<java.lang.Double> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodName(NotifyingLiveData<java.lang.String> ViewModelPaymentMethodName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddAttachment(NotifyingLiveData<java.lang.Boolean> ViewModelShowAddAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountError(NotifyingLiveData<java.lang.Boolean> ViewModelAmountError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReference(NotifyingLiveData<java.lang.String> ViewModelReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is the only field bit in mask 0xe000, whose result feeds the currency of both
     * amountField and feeField.
     */
    private boolean onChangeViewModelCurrencyCode(NotifyingLiveData<java.lang.String> ViewModelCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock before any view work. A change that
        // arrives during this pass then sets a fresh bit and schedules another pass instead of
        // being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. The whole pass then uses one consistent
        // instance even if setViewModel runs meanwhile.
        CreatePaymentViewModel viewModel = mViewModel;
        NotifyingLiveData<java.lang.Integer> viewModelDateLabel = null;
        int viewModelDateLabelGetValue = 0;
        LiveData<java.lang.Boolean> viewModelEditableAmount = null;
        boolean viewModelEditableAmountGetValue = false;
        NotifyingLiveData<java.lang.Boolean> viewModelDiscountError = null;
        boolean viewModelDiscountErrorGetValue = false;
        NotifyingLiveData<java.lang.Boolean> viewModelShowDiscount = null;
        boolean viewModelShowDiscountGetValue = false;
        NotifyingLiveData<java.lang.Double> viewModelDiscount = null;
        double viewModelDiscountGetValue = 0;
        NotifyingLiveData<java.lang.Integer> viewModelAccountLabel = null;
        int viewModelAccountLabelGetValue = 0;
        NotifyingLiveData<java.lang.String> viewModelAccountName = null;
        java.lang.String viewModelAccountNameGetValue = null;
        NotifyingLiveData<java.lang.Boolean> viewModelShowDeleteButton = null;
        java.lang.Boolean viewModelShowDeleteButtonGetValue = null;
        NotifyingLiveData<java.lang.Double> viewModelAmount = null;
        double viewModelAmountGetValue = 0;
        NotifyingLiveData<java.lang.String> viewModelPaymentMethodName = null;
        java.lang.String viewModelPaymentMethodNameGetValue = null;
        NotifyingLiveData<java.lang.Boolean> viewModelShowAddAttachment = null;
        boolean viewModelShowAddAttachmentGetValue = false;
        NotifyingLiveData<java.lang.Boolean> viewModelAmountError = null;
        boolean viewModelAmountErrorGetValue = false;
        NotifyingLiveData<java.lang.String> viewModelReference = null;
        java.lang.String viewModelReferenceGetValue = null;
        NotifyingLiveData<java.lang.String> viewModelCurrencyCode = null;
        java.lang.String viewModelCurrencyCodeGetValue = null;

        // 0xffff covers all sixteen defined bits. With none set, no LiveData is touched and only
        // the apply section's own mask tests run.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each mask is the field bit plus 0x4000 (view model) plus 0x8000 (initial). For
            // example, dirtyFlags 0x1 matches here, 0xc001 & 0x1 = 0x1, but it matches no other
            // field block.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLabel
                        viewModelDateLabel = viewModel.getDateLabel();
                    }
                    // Swaps the observer in slot 0 to the LiveData just read, or drops it when the
                    // view model or its LiveData is null. Later changes then arrive at
                    // onFieldChange as local field 0.
                    updateLiveDataRegistration(0, viewModelDateLabel);

                    // read viewModel.dateLabel.getValue()
                    viewModelDateLabelGetValue = UiUtilsKt.unboxInt(viewModelDateLabel != null ? viewModelDateLabel.getValue() : null);
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editableAmount
                        viewModelEditableAmount = viewModel.getEditableAmount();
                    }
                    // Registration in slot 1 is what routes editableAmount changes to
                    // onChangeViewModelEditableAmount.
                    updateLiveDataRegistration(1, viewModelEditableAmount);

                    // read viewModel.editableAmount.getValue()
                    viewModelEditableAmountGetValue = UiUtilsKt.isTrue(viewModelEditableAmount != null ? viewModelEditableAmount.getValue() : null);
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountError
                        viewModelDiscountError = viewModel.getDiscountError();
                    }
                    updateLiveDataRegistration(2, viewModelDiscountError);

                    // read viewModel.discountError.getValue()
                    viewModelDiscountErrorGetValue = UiUtilsKt.isTrue(viewModelDiscountError != null ? viewModelDiscountError.getValue() : null);
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDiscount
                        viewModelShowDiscount = viewModel.getShowDiscount();
                    }
                    updateLiveDataRegistration(3, viewModelShowDiscount);

                    // read viewModel.showDiscount.getValue()
                    viewModelShowDiscountGetValue = UiUtilsKt.isTrue(viewModelShowDiscount != null ? viewModelShowDiscount.getValue() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.getDiscount();
                    }
                    // After a new view model is set, the old discount LiveData is no longer
                    // observed once this call swaps the slot.
                    updateLiveDataRegistration(4, viewModelDiscount);

                    // read viewModel.discount.getValue()
                    viewModelDiscountGetValue = UiUtilsKt.unboxDouble(viewModelDiscount != null ? viewModelDiscount.getValue() : null);
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountLabel
                        viewModelAccountLabel = viewModel.getAccountLabel();
                    }
                    updateLiveDataRegistration(5, viewModelAccountLabel);

                    // read viewModel.accountLabel.getValue()
                    viewModelAccountLabelGetValue = UiUtilsKt.unboxInt(viewModelAccountLabel != null ? viewModelAccountLabel.getValue() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountName = viewModel.getAccountName();
                    }
                    updateLiveDataRegistration(6, viewModelAccountName);

                    // When the LiveData is missing, the account name stays null and is passed to
                    // typeField as null.
                    if(viewModelAccountName != null) {
                        // read viewModel.accountName.getValue()
                        viewModelAccountNameGetValue = viewModelAccountName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDeleteButton
                        viewModelShowDeleteButton = viewModel.getShowDeleteButton();
                    }
                    updateLiveDataRegistration(7, viewModelShowDeleteButton);

                    // Kept as a boxed Boolean, so a missing LiveData or an unset value reaches
                    // setVisibleIfTrue as null rather than false.
                    if(viewModelShowDeleteButton != null) {
                        // read viewModel.showDeleteButton.getValue()
                        viewModelShowDeleteButtonGetValue = viewModelShowDeleteButton.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    // Slot 8 carries the amount, which the amount listener also writes to, so
                    // edits from the field come back through this registration.
                    updateLiveDataRegistration(8, viewModelAmount);

                    // read viewModel.amount.getValue()
                    viewModelAmountGetValue = UiUtilsKt.unboxDouble(viewModelAmount != null ? viewModelAmount.getValue() : null);
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethodName
                        viewModelPaymentMethodName = viewModel.getPaymentMethodName();
                    }
                    updateLiveDataRegistration(9, viewModelPaymentMethodName);

                    if(viewModelPaymentMethodName != null) {
                        // read viewModel.paymentMethodName.getValue()
                        viewModelPaymentMethodNameGetValue = viewModelPaymentMethodName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAddAttachment
                        viewModelShowAddAttachment = viewModel.getShowAddAttachment();
                    }
                    // Slot 10 is for showAddAttachment, whose value sets the attachments view's
                    // add option.
                    updateLiveDataRegistration(10, viewModelShowAddAttachment);

                    // read viewModel.showAddAttachment.getValue()
                    viewModelShowAddAttachmentGetValue = UiUtilsKt.isTrue(viewModelShowAddAttachment != null ? viewModelShowAddAttachment.getValue() : null);
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountError
                        viewModelAmountError = viewModel.getAmountError();
                    }
                    updateLiveDataRegistration(11, viewModelAmountError);

                    // read viewModel.amountError.getValue()
                    viewModelAmountErrorGetValue = UiUtilsKt.isTrue(viewModelAmountError != null ? viewModelAmountError.getValue() : null);
            }
            // 0xd000 is 0x1000 (reference) plus 0x4000 plus 0x8000. For example, dirtyFlags 0x1000
            // gives 0x1000 & 0xd000 = 0x1000, so only the reference is re-read.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reference
                        viewModelReference = viewModel.getReference();
                    }
                    updateLiveDataRegistration(12, viewModelReference);

                    if(viewModelReference != null) {
                        // read viewModel.reference.getValue()
                        viewModelReferenceGetValue = viewModelReference.getValue();
                    }
            }
            // 0xe000 combines the currencyCode bit 0x2000 with the view-model and initial bits.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currencyCode
                        viewModelCurrencyCode = viewModel.getCurrencyCode();
                    }
                    updateLiveDataRegistration(13, viewModelCurrencyCode);

                    if(viewModelCurrencyCode != null) {
                        // read viewModel.currencyCode.getValue()
                        viewModelCurrencyCodeGetValue = viewModelCurrencyCode.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc400L) != 0) {
            // From here each view update is guarded by the same mask as the read that produced its
            // value. A value is therefore never applied when its block above was skipped and its
            // local still holds the default.
            this.attachmentsView.setShowAddOption(viewModelShowAddAttachmentGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // typeField gets its text from the account name, and its label from the account label
            // just below. The two are driven by separate bits 0x40 and 0x20.
            SelectFieldKt.setTextFromString(this.typeField, viewModelAccountNameGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            SelectFieldKt.setLabelFromResource(this.typeField, viewModelAccountLabelGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // The enabled state comes from editableAmount through UiUtilsKt.isTrue.
            this.amountField.setEnabled(viewModelEditableAmountGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // One currency code feeds both money fields, so they change currency together in the
            // same pass.
            this.amountField.setCurrency(viewModelCurrencyCodeGetValue);
            this.feeField.setCurrency(viewModelCurrencyCodeGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // The amount field's error state follows amountError, bit 0x800, independently of its
            // value.
            this.amountField.setError(viewModelAmountErrorGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.amountField.setValue(viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The listeners are attached only when bit 0x8000 is set, which happens in the
            // constructor and invalidateAll. A rebind caused by a field or view model change does
            // not attach them again.
            NumberFieldBindings.bindOnChange(this.amountField, amountChangedListener);
            NumberFieldBindings.bindOnChange(this.feeField, discountChangedListener);
            TextInputFieldHelper.addTextChangedCallback(this.referenceField, referenceChangedListener);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // accountField takes its label resource from dateLabel, slot 0.
            SelectFieldKt.setLabelFromResource(this.accountField, viewModelDateLabelGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // feeField shows the discount error, and its visibility, value and currency come from
            // showDiscount, discount and currencyCode.
            this.feeField.setError(viewModelDiscountErrorGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // The fee field's visibility follows showDiscount through UiUtilsKt.setVisibleIfTrue.
            UiUtilsKt.setVisibleIfTrue(this.feeField, viewModelShowDiscountGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.feeField.setValue(viewModelDiscountGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // methodField shows the payment method name, which is null when the LiveData is
            // missing.
            SelectFieldKt.setTextFromString(this.methodField, viewModelPaymentMethodNameGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Sets the reference text through TextInputFieldHelper, the same helper whose getText
            // the reference listener reads.
            TextInputFieldHelper.setText(this.referenceField, viewModelReferenceGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The delete button's visibility follows the boxed showDeleteButton value.
            UiUtilsKt.setVisibleIfTrue(this.deleteButton, viewModelShowDeleteButtonGetValue);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener amountChangedListener = new InverseBindingListener() {
        // Fired through NumberFieldBindings.bindOnChange when amountField changes. It reads the
        // field's current number and stores it in the view model's amount LiveData.
        @Override
        public void onChange() {
            // The value is read first, so it is taken even when no view model is bound. It is then
            // dropped in that case.
            double callbackArg0 = amountField.getValue();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAmount()
            NotifyingLiveData<java.lang.Double> viewModelAmount = null;
            // viewModel
            CreatePaymentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Nothing is written unless both the view model and its amount LiveData are non-null.
            if (viewModelJavaLangObjectNull) {

                viewModelAmount = viewModel.getAmount();

                viewModelJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelAmount.setValue(((double) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Hooked to feeField, but it writes into the view model's discount LiveData, the same LiveData
     * that executeBindings reads to set feeField's value.
     */
    public InverseBindingListener discountChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the current mViewModel at call time, not the one present when the listener was
            // attached.
            double callbackArg0 = feeField.getValue();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDiscount()
            NotifyingLiveData<java.lang.Double> viewModelDiscount = null;
            // viewModel
            CreatePaymentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDiscount = viewModel.getDiscount();

                viewModelJavaLangObjectNull = (viewModelDiscount) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelDiscount.setValue(((double) (callbackArg0)));
                }
            }
        }
    };
    public InverseBindingListener referenceChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the reference text through TextInputFieldHelper and, when the view model and
            // its reference LiveData exist, stores it there unchanged, null included.
            java.lang.String callbackArg0 = TextInputFieldHelper.getText(referenceField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getReference()
            NotifyingLiveData<java.lang.String> viewModelReference = null;
            // viewModel
            CreatePaymentViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelReference = viewModel.getReference();

                viewModelJavaLangObjectNull = (viewModelReference) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelReference.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateLabel
        flag 1 (0x2L): viewModel.editableAmount
        flag 2 (0x4L): viewModel.discountError
        flag 3 (0x8L): viewModel.showDiscount
        flag 4 (0x10L): viewModel.discount
        flag 5 (0x20L): viewModel.accountLabel
        flag 6 (0x40L): viewModel.accountName
        flag 7 (0x80L): viewModel.showDeleteButton
        flag 8 (0x100L): viewModel.amount
        flag 9 (0x200L): viewModel.paymentMethodName
        flag 10 (0x400L): viewModel.showAddAttachment
        flag 11 (0x800L): viewModel.amountError
        flag 12 (0x1000L): viewModel.reference
        flag 13 (0x2000L): viewModel.currencyCode
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with the initial-binding bit. Because 0x8000 is in every mask,
        // the next pass re-reads and re-applies every field and attaches the listeners again.
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the view model, is accepted. Any other id returns false and leaves
        // the binding unchanged.
        if (variableId == 2) {
            setViewModel((CreatePaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
