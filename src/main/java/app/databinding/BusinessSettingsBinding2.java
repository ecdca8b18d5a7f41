/*
 * Data binding for the business settings screen that keeps six view-model LiveData values and
 * three form fields in sync both ways. An observed LiveData change reaches onFieldChange, which
 * sets one bit in mDirtyFlags; requestRebind later runs executeBindings, which snapshots and
 * clears the bits, re-reads only the LiveData whose masks match, and pushes values into nameField,
 * emailField and currencyField. Edits in those fields flow back through three
 * InverseBindingListener fields that write into the model's MergedLiveData. Bit 0x80 forces a full
 * pass including one-time listener setup, and bit 0x40 marks a new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.realm.livedata.MergedLiveData;
import app.ui.binding.NumberFieldBindings;
import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import app.validation2.Alphanumeric14Validator;
import app.validation2.Alphanumeric17To50Validator;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.settings.screens.businesssettings.BusinessSettingsViewModel;

public class BusinessSettingsBinding2 extends BusinessSettingsBinding {
    /**
     * Gives views that carry no binding expression the fixed slots 4, 5 and 6 of the seven-slot
     * bindings array; mapBindings fills the other slots from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootView, 4);
        sViewsWithIds.put(R.id.toolbar_status_layout, 5);
        sViewsWithIds.put(R.id.editMemberApproved, 6);
    }

    public BusinessSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns seven views indexed by slot; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BusinessSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the six LiveData registrations, slots 0 to 5, used in
        // executeBindings; slot 0 is the ScrollView root container and slots 4 to 6 follow
        // sViewsWithIds.
        super(bindingComponent, root, 6
            , (TextInputField) bindings[2]
            , (CurrencyField) bindings[3]
            , (TextInputField) bindings[1]
            , (SwitchField) bindings[6]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[0]
            , (ToolbarStatusLayout) bindings[5]
        );
        // Removes the tags mapBindings used to locate these views.
        this.nameField.setTag(null);
        this.currencyField.setTag(null);
        this.emailField.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched from the
        // root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only bit 0x80 is set: every apply mask in executeBindings includes 0x80, so the
            // first pass reads all six LiveData values and also runs the one-time listener and
            // range setup. This replaces the all-ones value from the field initializer.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is between a change notice or setViewModel and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(BusinessSettingsViewModel viewModel) {
        // Bit 0x40 is in every read mask from 0xc1 to 0xe0, so a new model makes the next pass
        // fetch and re-register all six LiveData; the one-time setup under 0x80 does not run
        // again. Property id 2 is the same id setVariable accepts.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration and each slot owns bit 1 <<
        // slot, e.g. slot 3, share capital, sets 0x8. Returning true makes the library schedule a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSiretNumber((MergedLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRcsNumber((MergedLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShareCapital((MergedLiveData<Double>) object, fieldId);
            case 4 :
                return onChangeViewModelSiretRule((LiveData<Alphanumeric14Validator>) object, fieldId);
            case 5 :
                return onChangeViewModelRcsRule((LiveData<Alphanumeric17To50Validator>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrency(LiveData<String> LiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and no bit is set. The
        // bit is set under the lock because executeBindings reads and clears the flags under the
        // same lock.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1, bit 0x2, drives the emailField text block, mask 0xc2.
     */
    private boolean onChangeViewModelSiretNumber(MergedLiveData<String> MergedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2, bit 0x4, drives the nameField text block, mask 0xc4.
     */
    private boolean onChangeViewModelRcsNumber(MergedLiveData<String> MergedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, bit 0x8, drives currencyField.setValue, mask 0xc8.
     */
    private boolean onChangeViewModelShareCapital(MergedLiveData<Double> MergedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4, bit 0x10, drives emailField validation, mask 0xd0.
     */
    private boolean onChangeViewModelSiretRule(LiveData<Alphanumeric14Validator> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5, bit 0x20, drives nameField validation, mask 0xe0.
     */
    private boolean onChangeViewModelRcsRule(LiveData<Alphanumeric17To50Validator> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change arriving while this pass runs sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Alphanumeric17To50Validator androidTypesValueOf17To50Validator = null;
        LiveData<Alphanumeric14Validator> liveDataSiretRule = null;
        java.lang.String liveDataCurrencyValue = null;
        java.lang.String androidTypesValueOfStringGeneralProvidersString17Control = null;
        Alphanumeric14Validator androidTypesValueOf14Validator = null;
        java.lang.Double liveDataShareCapitalValue = null;
        java.lang.String androidTypesValueOfStringGeneralProvidersString14Control = null;
        app.realm.livedata.MergedLiveData<java.lang.String> MergedLiveData = null;
        double androidTypesValueOfDouble17 = 0.0;
        app.realm.livedata.MergedLiveData<java.lang.String> MergedLiveData1 = null;
        LiveData<java.lang.String> LiveData1 = null;
        app.realm.livedata.MergedLiveData<java.lang.Double> MergedLiveData2 = null;
        LiveData<Alphanumeric17To50Validator> LiveData2 = null;
        // Read once so every block in this pass works on the same model.
        BusinessSettingsViewModel viewModel = this.viewModel;

        // 0xff covers all eight bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is the field's own bit plus 0x40 for a new model plus 0x80 for a full
            // refresh. Example: a currency change alone gives dirtyFlags 0x1, so only this block
            // and the setCurrency block run, since 0x1 & 0xc2 is 0 and the other fields stay
            // untouched.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null ? viewModel.getCurrency() : null
                    LiveData1 = ((viewModel) != null) ? viewModel.getCurrency() : null;
                    // Observes this LiveData in slot 0 in place of any earlier one there; when the
                    // model is null the slot gets null and the old observer is dropped.
                    updateLiveDataRegistration(0, LiveData1);

                if (LiveData1 != null) {
                    // read viewModel.getCurrency().getValue()
                    liveDataCurrencyValue = LiveData1.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null ? viewModel.getSiretNumber() : null
                    MergedLiveData1 = ((viewModel) != null) ? viewModel.getSiretNumber() : null;
                    updateLiveDataRegistration(1, MergedLiveData1);

                if (MergedLiveData1 != null) {
                    // read the current value of viewModel.getSiretNumber()
                    androidTypesValueOfStringGeneralProvidersString14Control = (java.lang.String) MergedLiveData1.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null ? viewModel.getRcsNumber() : null
                    MergedLiveData = ((viewModel) != null) ? viewModel.getRcsNumber() : null;
                    updateLiveDataRegistration(2, MergedLiveData);

                if (MergedLiveData != null) {
                    // read the current value of viewModel.getRcsNumber()
                    androidTypesValueOfStringGeneralProvidersString17Control = (java.lang.String) MergedLiveData.getValue();
                }
            }
            // liveDataShareCapitalValue stays null when the model or its LiveData is null;
            // unboxDouble turns it into the primitive double that currencyField.setValue takes.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null ? viewModel.getShareCapital() : null
                    MergedLiveData2 = ((viewModel) != null) ? viewModel.getShareCapital() : null;
                    updateLiveDataRegistration(3, MergedLiveData2);


                    // read the current value of viewModel.getShareCapital()
                    liveDataShareCapitalValue = (MergedLiveData2 != null) ? (java.lang.Double) MergedLiveData2.getValue() : null;


                    // read UiUtilsKt.unboxDouble(current value of viewModel.getShareCapital())
                    androidTypesValueOfDouble17 = UiUtilsKt.unboxDouble(liveDataShareCapitalValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null ? viewModel.getSiretRule() : null
                    liveDataSiretRule = ((viewModel) != null) ? viewModel.getSiretRule() : null;
                    updateLiveDataRegistration(4, liveDataSiretRule);

                if (liveDataSiretRule != null) {
                    // read viewModel.getSiretRule().getValue()
                    androidTypesValueOf14Validator = liveDataSiretRule.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null ? viewModel.getRcsRule() : null
                    LiveData2 = ((viewModel) != null) ? viewModel.getRcsRule() : null;
                    updateLiveDataRegistration(5, LiveData2);

                if (LiveData2 != null) {
                    // read viewModel.getRcsRule().getValue()
                    androidTypesValueOf17To50Validator = LiveData2.getValue();
                }
            }
        }
        // The RCS number text and, under mask 0xe0, the RCS rule both go to nameField; the SIRET
        // number and rule go to emailField further down.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextInputFieldHelper.setText(this.nameField, androidTypesValueOfStringGeneralProvidersString17Control);
        }
        // One-time setup, run only when bit 0x80 is set by the constructor or invalidateAll:
        // attach the three inverse listeners and bound the currency field to plus or minus
        // 999999999999.99.
        if ((dirtyFlags & 0x80L) != 0) {

            TextInputFieldHelper.addTextChangedCallback(this.nameField, rcsNumberListener);
            this.currencyField.setMaxValue(UiUtilsKt.unboxDouble(9.9999999999999E11));
            this.currencyField.setMinValue(UiUtilsKt.unboxDouble(-9.9999999999999E11));
            NumberFieldBindings.bindOnChange(this.currencyField, shareCapitalListener);
            TextInputFieldHelper.addTextChangedCallback(this.emailField, siretNumberListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.nameField.setValidation(androidTypesValueOf17To50Validator);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.currencyField.setCurrency(liveDataCurrencyValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.currencyField.setValue(androidTypesValueOfDouble17);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextInputFieldHelper.setText(this.emailField, androidTypesValueOfStringGeneralProvidersString14Control);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.emailField.setValidation(androidTypesValueOf14Validator);
        }
    }
    // Listeners
    public InverseBindingListener rcsNumberListener = new InverseBindingListener() {
        // Copies nameField's text into the model's RCS number; with no model or no LiveData the
        // edit is dropped. setValue notifies the slot 2 observer, which marks 0x4 and schedules
        // nameField to be rebound with that value.
        @Override
        public void onChange() {
            // nameField
            java.lang.String textValue = TextInputFieldHelper.getText(nameField);
            BusinessSettingsViewModel viewModel = BusinessSettingsBinding2.this.viewModel;
            if (viewModel != null) {
                MergedLiveData<java.lang.String> viewModelRcsNumber = viewModel.getRcsNumber();
                if (viewModelRcsNumber != null) {
                    viewModelRcsNumber.setValue(textValue);
                }
            }
        }
    };
    public InverseBindingListener shareCapitalListener = new InverseBindingListener() {
        // The currency field's double is stored as share capital, which fires slot 3 and marks bit
        // 0x8 for the next pass.
        @Override
        public void onChange() {
            // currencyField.getValue()
            double currencyFieldValue = currencyField.getValue();
            BusinessSettingsViewModel viewModel = BusinessSettingsBinding2.this.viewModel;
            if (viewModel != null) {
                MergedLiveData<java.lang.Double> viewModelShareCapital = viewModel.getShareCapital();
                if (viewModelShareCapital != null) {
                    viewModelShareCapital.setValue(currencyFieldValue);
                }
            }
        }
    };
    public InverseBindingListener siretNumberListener = new InverseBindingListener() {
        // emailField's text is written to the SIRET number LiveData, which fires slot 1 and marks
        // bit 0x2.
        @Override
        public void onChange() {
            // emailField
            java.lang.String textValue = TextInputFieldHelper.getText(emailField);
            BusinessSettingsViewModel viewModel = BusinessSettingsBinding2.this.viewModel;
            if (viewModel != null) {
                MergedLiveData<java.lang.String> viewModelSiretNumber = viewModel.getSiretNumber();
                if (viewModelSiretNumber != null) {
                    viewModelSiretNumber.setValue(textValue);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currency
        flag 1 (0x2L): viewModel.siretNumber
        flag 2 (0x4L): viewModel.rcsNumber
        flag 3 (0x8L): viewModel.shareCapital
        flag 4 (0x10L): viewModel.siretRule
        flag 5 (0x20L): viewModel.rcsRule
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Sets 0x80 alone rather than or-ing it in, which is enough because 0x80 is in every mask;
        // the one-time setup block runs again too.
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the view model; any other id returns false so callers know this layout has no
        // such variable.
        if (variableId == 2) {
            setViewModel((BusinessSettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
