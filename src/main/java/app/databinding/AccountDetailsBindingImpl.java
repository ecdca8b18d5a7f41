/*
 * Keeps the account detail views in step with the view model's ten LiveData values through a
 * twelve-bit dirty mask. Changes come in through setViewModel (bit 0x400), onFieldChange (one bit
 * per LiveData slot 0 to 9), or invalidateAll and the constructor (0x800). Each of these sets a
 * bit under the object lock and asks for a rebind. executeBindings then takes and clears the mask,
 * re-reads and re-observes only the LiveData whose own bit or a shared bit is set, and pushes text
 * and visibility into the read-only fields. setVariable routes the generic variable id 2 to
 * setViewModel.
 */
package app.databinding;

import app.util2.UiUtilsKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.R;

import server.NotifyingLiveData;

public class AccountDetailsBindingImpl extends AccountDetailsBinding {

    /**
     * Maps the layout ids of views that have no binding tag to bindings-array slots 7 to 11. Slots
     * 0 to 6 are left for mapBindings to find by tag.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar_status_layout, 7);
        sViewIds.put(com.zenvonor.accounting.R.id.scrollView, 8);
        sViewIds.put(R.id.detailFields, 9);
        sViewIds.put(R.id.account_details_balance, 10);
        sViewIds.put(R.id.notEditable, 11);
    }

    /**
     * mapBindings walks the inflated tree into a 12-slot array, one slot per index the private
     * constructor reads; the null argument means no included layouts are mapped.
     */
    public AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIds));
    }
    private AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData slots used by onFieldChange and updateLiveDataRegistration.
        // The casts pick views by slot, for example bindings[1] becomes numberField and
        // bindings[3] ibanField, so this order must match sViewIds and the layout tags.
        super(bindingComponent, root, 10
            , (com.zenvonor.accounting.screens.views.TotalBalanceField) bindings[10]
            , (com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField) bindings[4]
            , (com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField) bindings[5]
            , (com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField) bindings[3]
            , (com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField) bindings[1]
            , (com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField) bindings[2]
            , (com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[8]
            , (com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views and the root layout.
        this.bicField.setTag(null);
        this.defaultValueField.setTag(null);
        this.ibanField.setTag(null);
        this.numberField.setTag(null);
        this.typeField.setTag(null);
        this.accountStatusField.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view, as
        // DataBindingUtil.getBinding does.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones field initializer with the initial-binding bit alone. Because
        // 0x800 is in every mask that executeBindings tests, the first pass reads and applies
        // every value.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, whether it comes from a LiveData change, a new view
        // model or the initial bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.zenvonor.accounting.account.screens.details.AccountsViewModel ViewModel) {
        // Bit 0x400 is part of every mask in executeBindings, so a new view model makes all ten
        // LiveData be looked up and re-registered, which replaces the observers on the old model's
        // values. notifyPropertyChanged uses id 2, the same id that setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot 0 is number, slot
        // 1 is showNumber, and so on up to slot 9, which is type. Any other slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((NotifyingLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowNumber((NotifyingLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShowBic((NotifyingLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDefaultValue((NotifyingLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelAccountStatus((NotifyingLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowIban((NotifyingLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelBic((NotifyingLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelShowDefaultSection((NotifyingLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelIban((NotifyingLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelType((NotifyingLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(NotifyingLiveData ViewModelNumber, int fieldId) {
        // Only fieldId 0, the id the binding library reports for a whole-value change of an
        // observed LiveData, sets the bit. Returning true asks the base class to schedule
        // executeBindings. The nine handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNumber(NotifyingLiveData ViewModelShowNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBic(NotifyingLiveData ViewModelShowBic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultValue(NotifyingLiveData ViewModelDefaultValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountStatus(NotifyingLiveData ViewModelAccountStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIban(NotifyingLiveData ViewModelShowIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBic(NotifyingLiveData ViewModelBic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDefaultSection(NotifyingLiveData ViewModelShowDefaultSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIban(NotifyingLiveData ViewModelIban, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(NotifyingLiveData ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the mask in one locked step. A change that arrives while the views are
        // being updated therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, false or 0. When viewModel or a LiveData is null, the
        // LiveData and raw value stay null and are still passed on to the helpers and the views.
        int viewModelAccountStatusInt = 0;
        java.lang.Integer viewModelAccountStatusGetValue = null;
        boolean viewModelShowIbanInt = false;
        java.lang.Boolean viewModelShowIbanGetValue = null;
        java.lang.String viewModelNumberString = null;
        java.lang.String viewModelBicString = null;
        com.zenvonor.accounting.account.screens.details.AccountsViewModel viewModel = mViewModel;
        java.lang.String viewModelIbanString = null;
        boolean viewModelShowNumberInt = false;
        java.lang.Boolean viewModelShowNumberGetValue = null;
        int viewModelDefaultValueInt = 0;
        java.lang.Integer viewModelDefaultValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAccountStatus = null;
        boolean viewModelShowBicInt = false;
        java.lang.Boolean viewModelShowBicGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBic = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNumber = null;
        boolean viewModelShowDefaultSectionInt = false;
        java.lang.Boolean viewModelShowDefaultSectionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelType = null;
        java.lang.String viewModelTypeString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowIban = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDefaultValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIban = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDefaultSection = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBic = null;

        // 0xfff covers all twelve bits. Each inner test combines 0xc00 (initial binding plus view
        // model) with one LiveData bit. For example, 0xc01 = 0x800 | 0x400 | 0x1, so number is
        // re-read on the first pass, on a new view model, or when the number LiveData changes.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                    }
                    // Points slot 0's observer at the current LiveData, or detaches it when that
                    // is null, so later changes to number arrive as onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.number.getValue()
                        viewModelNumberString = viewModelNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showNumber
                        viewModelShowNumber = viewModel.getShowNumber();
                    }
                    updateLiveDataRegistration(1, viewModelShowNumber);


                    if (viewModelShowNumber != null) {
                        // read viewModel.showNumber.getValue()
                        viewModelShowNumberGetValue = viewModelShowNumber.getValue();
                    }
                    // The Boolean value goes through isTrue to produce the primitive flag that is
                    // later handed to setVisibleIfTrue.
                    viewModelShowNumberInt = app.util2.UiUtilsKt.isTrue(viewModelShowNumberGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBic
                        viewModelShowBic = viewModel.getShowBic();
                    }
                    updateLiveDataRegistration(2, viewModelShowBic);


                    if (viewModelShowBic != null) {
                        // read viewModel.showBic.getValue()
                        viewModelShowBicGetValue = viewModelShowBic.getValue();
                    }
                    viewModelShowBicInt = app.util2.UiUtilsKt.isTrue(viewModelShowBicGetValue);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.defaultValue
                        viewModelDefaultValue = viewModel.getDefaultValue();
                    }
                    updateLiveDataRegistration(3, viewModelDefaultValue);


                    if (viewModelDefaultValue != null) {
                        // read viewModel.defaultValue.getValue()
                        viewModelDefaultValueGetValue = viewModelDefaultValue.getValue();
                    }
                    // orZero turns the Integer into an int, which is later used as a string
                    // resource id for the default value field.
                    viewModelDefaultValueInt = app.util2.UiUtilsKt.orZero(viewModelDefaultValueGetValue);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountStatus
                        viewModelAccountStatus = viewModel.getAccountStatus();
                    }
                    updateLiveDataRegistration(4, viewModelAccountStatus);


                    if (viewModelAccountStatus != null) {
                        // read viewModel.accountStatus.getValue()
                        viewModelAccountStatusGetValue = viewModelAccountStatus.getValue();
                    }
                    viewModelAccountStatusInt = app.util2.UiUtilsKt.orZero(viewModelAccountStatusGetValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showIban
                        viewModelShowIban = viewModel.getShowIban();
                    }
                    updateLiveDataRegistration(5, viewModelShowIban);


                    if (viewModelShowIban != null) {
                        // read viewModel.showIban.getValue()
                        viewModelShowIbanGetValue = viewModelShowIban.getValue();
                    }
                    viewModelShowIbanInt = app.util2.UiUtilsKt.isTrue(viewModelShowIbanGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bic
                        viewModelBic = viewModel.getBic();
                    }
                    updateLiveDataRegistration(6, viewModelBic);


                    if (viewModelBic != null) {
                        // read viewModel.bic.getValue()
                        viewModelBicString = viewModelBic.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDefaultSection
                        viewModelShowDefaultSection = viewModel.getShowDefaultSection();
                    }
                    updateLiveDataRegistration(7, viewModelShowDefaultSection);


                    if (viewModelShowDefaultSection != null) {
                        // read viewModel.showDefaultSection.getValue()
                        viewModelShowDefaultSectionGetValue = viewModelShowDefaultSection.getValue();
                    }
                    viewModelShowDefaultSectionInt = app.util2.UiUtilsKt.isTrue(viewModelShowDefaultSectionGetValue);
            }
            // The iban and type bits fall in the same hex digit as 0xc00. That is why their masks
            // read 0xd00 (0x800 | 0x400 | 0x100) and 0xe00 (0x800 | 0x400 | 0x200).
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iban
                        viewModelIban = viewModel.getIban();
                    }
                    updateLiveDataRegistration(8, viewModelIban);


                    if (viewModelIban != null) {
                        // read viewModel.iban.getValue()
                        viewModelIbanString = viewModelIban.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateLiveDataRegistration(9, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.getValue()
                        viewModelTypeString = viewModelType.getValue();
                    }
            }
        }
        // View updates use the same masks as the reads, so a view is touched only when its value
        // was just read. For example, when only iban changes the mask is 0x100. 0xd00 matches, so
        // ibanField gets new text, but 0xc20 does not, so its visibility is left alone.
        if ((dirtyFlags & 0xc40L) != 0) {
            adapters.TextViewBindingAdapters.setText(this.bicField, viewModelBicString);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            app.util2.UiUtilsKt.setVisibleIfTrue(this.bicField, viewModelShowBicInt);
        }
        // Context.getString throws Resources.NotFoundException when the id names no string
        // resource.
        if ((dirtyFlags & 0xc08L) != 0) {
            // the value is a string resource id
            this.defaultValueField.setText(this.defaultValueField.getContext().getString(viewModelDefaultValueInt));
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            app.util2.UiUtilsKt.setVisibleIfTrue(this.defaultValueField, viewModelShowDefaultSectionInt);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            adapters.TextViewBindingAdapters.setText(this.ibanField, viewModelIbanString);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            app.util2.UiUtilsKt.setVisibleIfTrue(this.ibanField, viewModelShowIbanInt);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            adapters.TextViewBindingAdapters.setText(this.numberField, viewModelNumberString);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            app.util2.UiUtilsKt.setVisibleIfTrue(this.numberField, viewModelShowNumberInt);
        }
        // typeField gets text only, with no visibility binding. balanceField, notEditableLabel and
        // toolbarStatus are not touched by this method.
        if ((dirtyFlags & 0xe00L) != 0) {
            adapters.TextViewBindingAdapters.setText(this.typeField, viewModelTypeString);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // the value is a string resource id
            this.accountStatusField.setText(this.accountStatusField.getContext().getString(viewModelAccountStatusInt));
        }
    }
    /**
     * Starts with all 64 bits set, though only the low twelve are ever tested. The constructor
     * overwrites it with 0x800 before the first rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel.showNumber
        flag 2 (0x4L): viewModel.showBic
        flag 3 (0x8L): viewModel.defaultValue
        flag 4 (0x10L): viewModel.accountStatus
        flag 5 (0x20L): viewModel.showIban
        flag 6 (0x40L): viewModel.bic
        flag 7 (0x80L): viewModel.showDefaultSection
        flag 8 (0x100L): viewModel.iban
        flag 9 (0x200L): viewModel.type
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough, because 0x800 alone satisfies every mask in
        // executeBindings, so all ten values are re-read and every bound view is refreshed.
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the view model. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (variableId == 2) {
            setViewModel((com.zenvonor.accounting.account.screens.details.AccountsViewModel) variable);
            return true;
        }
        return false;
    }
}
