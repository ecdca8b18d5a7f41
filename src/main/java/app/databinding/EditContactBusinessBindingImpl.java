/*
 * Binds the business-contact edit screen's views both ways to an EditContactBusinessViewModel.
 * Twenty-one LiveData values flow into switches and into number, currency, text, select and
 * VAT-number fields, and user edits flow back through nine InverseBindingListener fields. Changes
 * are tracked as bits in mDirtyFlags: each observed LiveData owns one bit, a new view model sets
 * another, and a full-bind bit drives the first pass. onFieldChange and setViewModel only set bits
 * and request a rebind, while executeBindings later takes and clears the bits, re-reads only the
 * affected LiveData, re-registers their observers and writes only the matching views.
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
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.NumberFieldBindings;
import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;
import app.ui.bindings.CheckedBindingAdapter;
import textwatcher.SearchTextWatcher;

import com.zenvonor.accounting.contacts.screens.create.business.EditContactBusinessViewModel;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField;

/**
 * The view fields used here (primarySwitch, nameField, vatNumberField and the rest) live in
 * BusinessContactBindingBase and are filled by the private constructor. Only mboundView7, a text
 * view with no field in the base class, is declared here.
 */
public class EditContactBusinessBindingImpl extends app.databinding.BusinessContactBindingBase  {

    /**
     * Maps three layout ids to binding slots 18, 19 and 20. mapBindings then places those views
     * (toolbar status layout, scroll view, payment terms header) at these indexes, so the
     * constructor can cast bindings[18], bindings[19] and bindings[20] even though no expression
     * targets them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenvonor.accounting.R.id.toolbar_status_layout, 18);
        sViewsWithIds.put(com.zenvonor.accounting.R.id.scrollView, 19);
        sViewsWithIds.put(com.zenvonor.accounting.R.id.edit_contact_business_payment_terms_header, 20);
    }
    // views
    public final TextView mboundView7;
    /**
     * One bit per concern. Bits 0x1 through 0x100000 match observer slots 0 to 20 (slot n is bit 1
     * << n, e.g. slot 12 for currency is 0x1000), 0x200000 means the view model variable changed,
     * and 0x400000 requests a full bind. It starts as -1 (all bits set) until the constructor
     * narrows it. Every read and write of it happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // listeners
    public InverseBindingListener cisRegisteredListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = primarySwitch.getChecked();
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsContactCisRegistered = viewModel.isContactCisRegistered();
                if (viewModelIsContactCisRegistered != null) {
                    viewModelIsContactCisRegistered.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies secondarySwitch's checked state into isDomesticReverseCharge. Whether the user can
     * toggle the switch at all depends on domesticReverseChargeEnabled, which executeBindings
     * applies through setEnabled.
     */
    public InverseBindingListener domesticReverseChargeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = secondarySwitch.getChecked();
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<Boolean> viewModelIsDomesticReverseCharge = viewModel.isDomesticReverseCharge();
                if (viewModelIsDomesticReverseCharge != null) {
                    viewModelIsDomesticReverseCharge.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies numberField's double value into the creditDays LiveData. The same LiveData feeds
     * numberField.setValue back in executeBindings when its bit 0x400 is set.
     */
    public InverseBindingListener creditDaysListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            double callbackArg_0 = numberField.getValue();
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Double> viewModelGetCreditDays = viewModel.getCreditDays();
                if (viewModelGetCreditDays != null) {
                    viewModelGetCreditDays.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads the text of nameField, which this binding uses for terms and conditions, and stores it
     * in getTermsAndConditions(). executeBindings writes that LiveData back into the same
     * nameField.
     */
    public InverseBindingListener termsAndConditionsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextInputFieldHelper.getText(nameField);
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelGetTermsAndConditions = viewModel.getTermsAndConditions();
                if (viewModelGetTermsAndConditions != null) {
                    viewModelGetTermsAndConditions.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies currencyField's value into creditLimit. The value the user can enter is capped by the
     * setMaxValue call made in the full-bind block, before this listener is attached.
     */
    public InverseBindingListener creditLimitListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            double callbackArg_0 = currencyField.getValue();
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Double> viewModelGetCreditLimit = viewModel.getCreditLimit();
                if (viewModelGetCreditLimit != null) {
                    viewModelGetCreditLimit.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies tertiarySwitch's checked state into isImporter. The switch's visibility follows
     * hideImporter and its enabled state follows importerEnabled.
     */
    public InverseBindingListener importerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = tertiarySwitch.getChecked();
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<Boolean> viewModelIsImporter = viewModel.isImporter();
                if (viewModelIsImporter != null) {
                    viewModelIsImporter.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reads the text of vatField, which this binding uses for notes, and stores it in getNotes().
     * getNotes() in turn is written back into vatField when bit 0x40000 is set.
     */
    public InverseBindingListener notesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextInputFieldHelper.getText(vatField);
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelGetNotes = viewModel.getNotes();
                if (viewModelGetNotes != null) {
                    viewModelGetNotes.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies quaternarySwitch's checked state into isRecargo. The same switch is enabled or
     * disabled by the fieldDisplay's enableRecargoField.
     */
    public InverseBindingListener recargoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = quaternarySwitch.getChecked();
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsRecargo = viewModel.isRecargo();
                if (viewModelIsRecargo != null) {
                    viewModelIsRecargo.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the VAT number typed into vatNumberField into getTaxNumber(). Unlike the other
     * listeners, it is not set as a single listener: executeBindings wraps it in a
     * SearchTextWatcher and adds that watcher to the field.
     */
    public InverseBindingListener vatNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = vatNumberField.getVatNumber();
            // localize variables for thread safety
            EditContactBusinessViewModel viewModel = mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<String> viewModelGetTaxNumber = viewModel.getTaxNumber();
                if (viewModelGetTaxNumber != null) {
                    viewModelGetTaxNumber.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 21-slot array. Tagged views go to their
     * tag's index, and the ids in sViewsWithIds go to slots 18 to 20; slot 0 holds the root
     * LinearLayout.
     */
    public EditContactBusinessBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, null, sViewsWithIds));
    }
    /**
     * The 21 passed to super is the number of LiveData observer slots (0 to 20 in onFieldChange),
     * separate from the 21 view slots used above. The casts must follow the base constructor's
     * parameter order, so moving a view in the layout means changing the index here as well.
     */
    private EditContactBusinessBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 21
            , (ReadOnlyField) bindings[10]
            , (SwitchField) bindings[9]
            , (LinearLayout) bindings[8]
            , (SwitchField) bindings[6]
            , (NumberField) bindings[15]
            , (TextInputField) bindings[16]
            , (TextView) bindings[20]
            , (CurrencyField) bindings[14]
            , (TextView) bindings[5]
            , (SwitchField) bindings[4]
            , (TextInputField) bindings[17]
            , (TextView) bindings[13]
            , (SwitchField) bindings[12]
            , (SelectField) bindings[1]
            , (SelectField) bindings[2]
            , (ScrollView) bindings[19]
            , (SelectField) bindings[11]
            , (ToolbarStatusLayout) bindings[18]
            , (VatNumberField) bindings[3]
            );
        // mboundView7 sits at slot 7 and is kept here because the base class has no field for it.
        // It is shown or hidden by hideDomesticReverseChargeText.
        this.mboundView7 = (TextView) bindings[7];
        // Clears the tags that mapBindings used to find each bound view, so these tags no longer
        // hold layout-internal values.
        this.mboundView7.setTag(null);
        this.readOnlyField.setTag(null);
        this.primarySwitch.setTag(null);
        this.containerLayout.setTag(null);
        this.secondarySwitch.setTag(null);
        this.numberField.setTag(null);
        this.nameField.setTag(null);
        this.currencyField.setTag(null);
        this.titleView.setTag(null);
        this.tertiarySwitch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.vatField.setTag(null);
        this.subtitleView.setTag(null);
        this.quaternarySwitch.setTag(null);
        this.firstSelectField.setTag(null);
        this.secondSelectField.setTag(null);
        this.thirdSelectField.setTag(null);
        this.vatNumberField.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up again from the root view.
        root.setTag(com.zenvonor.accounting.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the initial -1 with only the full-bind bit. Every read mask in
                // executeBindings includes 0x400000, so the first pass still reads every LiveData
                // and also attaches all listeners.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings, including right
        // after construction, when 0x400000 is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EditContactBusinessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Property id 2 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCisDeductionRate((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCis((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCisDeductionRate((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsImporter((NotifyingLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsTaxNumberRequired((NotifyingLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTaxNumber((NotifyingLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelCreditLimit((MutableLiveData<Double>) object, fieldId);
            case 7 :
                return onChangeViewModelDomesticReverseChargeEnabled((NotifyingLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelImporterEnabled((NotifyingLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsContactCisRegistered((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelCreditDays((MutableLiveData<Double>) object, fieldId);
            case 11 :
                return onChangeViewModelTermsAndConditions((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelCurrency((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelMainCountryId((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsDomesticReverseCharge((NotifyingLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelSalesTaxRateName((LiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelFieldDisplay((MutableLiveData<EditContactBusinessViewModel.DetailsFieldDisplay>) object, fieldId);
            case 17 :
                return onChangeViewModelRecargo((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelNotes((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeViewModelSalesPriceTypeName((LiveData<String>) object, fieldId);
            case 20 :
                return onChangeViewModelTaxCalculationName((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed object's value itself changed; this sets bit 0x1 and returns
     * true so that a rebind follows. Any other fieldId is ignored and returns false. Each handler
     * below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelShowCisDeductionRate(LiveData<Boolean> ViewModelShowCisDeductionRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCis(LiveData<Boolean> ViewModelShowCis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCisDeductionRate(MutableLiveData<String> ViewModelCisDeductionRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImporter(NotifyingLiveData<Boolean> ViewModelIsImporter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTaxNumberRequired(NotifyingLiveData<Boolean> ViewModelIsTaxNumberRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxNumber(NotifyingLiveData<String> ViewModelTaxNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditLimit(MutableLiveData<Double> ViewModelCreditLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDomesticReverseChargeEnabled(NotifyingLiveData<Boolean> ViewModelDomesticReverseChargeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImporterEnabled(NotifyingLiveData<Boolean> ViewModelImporterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContactCisRegistered(MutableLiveData<Boolean> ViewModelIsContactCisRegistered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditDays(MutableLiveData<Double> ViewModelCreditDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAndConditions(MutableLiveData<String> ViewModelTermsAndConditions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrency(MutableLiveData<String> ViewModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainCountryId(MutableLiveData<String> ViewModelMainCountryId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDomesticReverseCharge(NotifyingLiveData<Boolean> ViewModelIsDomesticReverseCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalesTaxRateName(LiveData<String> ViewModelSalesTaxRateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 covers the DetailsFieldDisplay object, which alone drives the visibility of
     * thirteen views and the enabled state of quaternarySwitch. One change here re-evaluates all
     * of them in a single block.
     */
    private boolean onChangeViewModelFieldDisplay(MutableLiveData<EditContactBusinessViewModel.DetailsFieldDisplay> ViewModelFieldDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecargo(MutableLiveData<Boolean> ViewModelRecargo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotes(MutableLiveData<String> ViewModelNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSalesPriceTypeName(LiveData<String> ViewModelSalesPriceTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxCalculationName(LiveData<Integer> ViewModelTaxCalculationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditContactBusinessViewModel viewModel = mViewModel;
        // These defaults are what views receive when the view model or a LiveData is null, or when
        // a block is skipped. A skipped block's value is never written, because the write uses the
        // same mask as the read.
        Boolean viewModelShowCisDeductionRateGetValue = null;
        Boolean viewModelShowCisGetValue = null;
        String viewModelCisDeductionRateGetValue = null;
        boolean viewModelIsImporterGetValue = false;
        boolean viewModelIsTaxNumberRequiredGetValue = false;
        String viewModelTaxNumberGetValue = null;
        double viewModelCreditLimitGetValue = 0.0;
        boolean viewModelDomesticReverseChargeEnabledGetValue = false;
        boolean viewModelImporterEnabledGetValue = false;
        boolean viewModelIsContactCisRegisteredGetValue = false;
        double viewModelCreditDaysGetValue = 0.0;
        String viewModelTermsAndConditionsGetValue = null;
        String viewModelCurrencyGetValue = null;
        String viewModelMainCountryIdGetValue = null;
        boolean viewModelIsDomesticReverseChargeGetValue = false;
        String viewModelSalesTaxRateNameGetValue = null;
        boolean showTaxCalculation = false;
        boolean hidePrice = false;
        boolean hideTaxNumber = false;
        boolean hideDomesticReverseChargeText = false;
        boolean enableRecargo = false;
        boolean hideRecargo = false;
        boolean hideTerms = false;
        boolean hideDomesticReverseCharge = false;
        boolean hideImporter = false;
        boolean hideCreditLimit = false;
        boolean hideTaxRate = false;
        boolean viewModelRecargoGetValue = false;
        String viewModelNotesGetValue = null;
        String viewModelSalesPriceTypeNameGetValue = null;
        int viewModelTaxCalculationNameGetValue = 0;

        // 0x7fffff covers all 23 bits in use. If none are set, every read is skipped, and the
        // write section below finds no matching masks either.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            // Each read tests its own bit plus 0x600000. For example, 0x600001 is 0x400000 |
            // 0x200000 | 0x1, so showCisDeductionRate is re-read on a full bind, on a new view
            // model, or when it changes itself.
            if ((dirtyFlags & 0x600001L) != 0) {
                LiveData<Boolean> viewModelShowCisDeductionRate = null;
                if (viewModel != null) {
                    // read viewModel.showCisDeductionRate
                    viewModelShowCisDeductionRate = viewModel.getShowCisDeductionRate();
                }
                // Points observer slot 0 at this LiveData (or clears it when null), so its later
                // changes reach onFieldChange as id 0. It runs even when the view model is null,
                // which drops the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelShowCisDeductionRate);
                if (viewModelShowCisDeductionRate != null) {
                    viewModelShowCisDeductionRateGetValue = viewModelShowCisDeductionRate.getValue();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                LiveData<Boolean> viewModelShowCis = null;
                if (viewModel != null) {
                    // read viewModel.showCis
                    viewModelShowCis = viewModel.getShowCis();
                }
                updateLiveDataRegistration(1, viewModelShowCis);
                if (viewModelShowCis != null) {
                    viewModelShowCisGetValue = viewModelShowCis.getValue();
                }
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                LiveData<String> viewModelCisDeductionRate = null;
                if (viewModel != null) {
                    // read viewModel.cisDeductionRate
                    viewModelCisDeductionRate = viewModel.getCisDeductionRate();
                }
                updateLiveDataRegistration(2, viewModelCisDeductionRate);
                if (viewModelCisDeductionRate != null) {
                    viewModelCisDeductionRateGetValue = viewModelCisDeductionRate.getValue();
                }
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                LiveData<Boolean> viewModelIsImporter = null;
                if (viewModel != null) {
                    // read viewModel.isImporter
                    viewModelIsImporter = viewModel.isImporter();
                }
                updateLiveDataRegistration(3, viewModelIsImporter);
                // safeUnbox turns a null Boolean into false, so the importer switch shows
                // unchecked when there is no value yet.
                viewModelIsImporterGetValue = ViewDataBinding.safeUnbox(viewModelIsImporter != null ? viewModelIsImporter.getValue() : null);
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                LiveData<Boolean> viewModelIsTaxNumberRequired = null;
                if (viewModel != null) {
                    // read viewModel.isTaxNumberRequired
                    viewModelIsTaxNumberRequired = viewModel.isTaxNumberRequired();
                }
                updateLiveDataRegistration(4, viewModelIsTaxNumberRequired);
                // The result feeds vatNumberField.setRequired, which is applied only when bit 0x10
                // or a view-model/full-bind bit is set.
                viewModelIsTaxNumberRequiredGetValue = UiUtilsKt.isTrue(viewModelIsTaxNumberRequired != null ? viewModelIsTaxNumberRequired.getValue() : null);
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                LiveData<String> viewModelTaxNumber = null;
                if (viewModel != null) {
                    // read viewModel.taxNumber
                    viewModelTaxNumber = viewModel.getTaxNumber();
                }
                updateLiveDataRegistration(5, viewModelTaxNumber);
                if (viewModelTaxNumber != null) {
                    viewModelTaxNumberGetValue = viewModelTaxNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                LiveData<Double> viewModelCreditLimit = null;
                if (viewModel != null) {
                    // read viewModel.creditLimit
                    viewModelCreditLimit = viewModel.getCreditLimit();
                }
                updateLiveDataRegistration(6, viewModelCreditLimit);
                // Converts the boxed creditLimit into the primitive double that
                // currencyField.setValue takes.
                viewModelCreditLimitGetValue = UiUtilsKt.unboxDouble(viewModelCreditLimit != null ? viewModelCreditLimit.getValue() : null);
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                LiveData<Boolean> viewModelDomesticReverseChargeEnabled = null;
                if (viewModel != null) {
                    // read viewModel.domesticReverseChargeEnabled
                    viewModelDomesticReverseChargeEnabled = viewModel.getDomesticReverseChargeEnabled();
                }
                updateLiveDataRegistration(7, viewModelDomesticReverseChargeEnabled);
                viewModelDomesticReverseChargeEnabledGetValue = UiUtilsKt.isTrue(viewModelDomesticReverseChargeEnabled != null ? viewModelDomesticReverseChargeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                LiveData<Boolean> viewModelImporterEnabled = null;
                if (viewModel != null) {
                    // read viewModel.importerEnabled
                    viewModelImporterEnabled = viewModel.getImporterEnabled();
                }
                updateLiveDataRegistration(8, viewModelImporterEnabled);
                viewModelImporterEnabledGetValue = UiUtilsKt.isTrue(viewModelImporterEnabled != null ? viewModelImporterEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x600200L) != 0) {
                LiveData<Boolean> viewModelIsContactCisRegistered = null;
                if (viewModel != null) {
                    // read viewModel.isContactCisRegistered
                    viewModelIsContactCisRegistered = viewModel.isContactCisRegistered();
                }
                updateLiveDataRegistration(9, viewModelIsContactCisRegistered);
                viewModelIsContactCisRegisteredGetValue = ViewDataBinding.safeUnbox(viewModelIsContactCisRegistered != null ? viewModelIsContactCisRegistered.getValue() : null);
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                LiveData<Double> viewModelCreditDays = null;
                if (viewModel != null) {
                    // read viewModel.creditDays
                    viewModelCreditDays = viewModel.getCreditDays();
                }
                updateLiveDataRegistration(10, viewModelCreditDays);
                viewModelCreditDaysGetValue = UiUtilsKt.unboxDouble(viewModelCreditDays != null ? viewModelCreditDays.getValue() : null);
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                LiveData<String> viewModelTermsAndConditions = null;
                if (viewModel != null) {
                    // read viewModel.termsAndConditions
                    viewModelTermsAndConditions = viewModel.getTermsAndConditions();
                }
                updateLiveDataRegistration(11, viewModelTermsAndConditions);
                if (viewModelTermsAndConditions != null) {
                    viewModelTermsAndConditionsGetValue = viewModelTermsAndConditions.getValue();
                }
            }
            if ((dirtyFlags & 0x601000L) != 0) {
                LiveData<String> viewModelCurrency = null;
                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.getCurrency();
                }
                updateLiveDataRegistration(12, viewModelCurrency);
                if (viewModelCurrency != null) {
                    viewModelCurrencyGetValue = viewModelCurrency.getValue();
                }
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                LiveData<String> viewModelMainCountryId = null;
                if (viewModel != null) {
                    // read viewModel.mainCountryId
                    viewModelMainCountryId = viewModel.getMainCountryId();
                }
                updateLiveDataRegistration(13, viewModelMainCountryId);
                if (viewModelMainCountryId != null) {
                    viewModelMainCountryIdGetValue = viewModelMainCountryId.getValue();
                }
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                LiveData<Boolean> viewModelIsDomesticReverseCharge = null;
                if (viewModel != null) {
                    // read viewModel.isDomesticReverseCharge
                    viewModelIsDomesticReverseCharge = viewModel.isDomesticReverseCharge();
                }
                updateLiveDataRegistration(14, viewModelIsDomesticReverseCharge);
                // Like the other switch values, a missing value unboxes to false and leaves
                // secondarySwitch unchecked.
                viewModelIsDomesticReverseChargeGetValue = ViewDataBinding.safeUnbox(viewModelIsDomesticReverseCharge != null ? viewModelIsDomesticReverseCharge.getValue() : null);
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                LiveData<String> viewModelSalesTaxRateName = null;
                if (viewModel != null) {
                    // read viewModel.salesTaxRateName
                    viewModelSalesTaxRateName = viewModel.getSalesTaxRateName();
                }
                updateLiveDataRegistration(15, viewModelSalesTaxRateName);
                if (viewModelSalesTaxRateName != null) {
                    viewModelSalesTaxRateNameGetValue = viewModelSalesTaxRateName.getValue();
                }
            }
            // Turns one DetailsFieldDisplay value into the show/hide flags used for visibility. If
            // the object is null, every show field stays false. hidePrice, hideTaxNumber,
            // hideDomesticReverseChargeText and hideTaxRate then become true, and
            // showTaxCalculation stays false, so thirdSelectField is not made visible.
            if ((dirtyFlags & 0x610000L) != 0) {
                LiveData<EditContactBusinessViewModel.DetailsFieldDisplay> viewModelFieldDisplay = null;
                if (viewModel != null) {
                    // read viewModel.fieldDisplay
                    viewModelFieldDisplay = viewModel.getFieldDisplay();
                }
                updateLiveDataRegistration(16, viewModelFieldDisplay);
                EditContactBusinessViewModel.DetailsFieldDisplay viewModelFieldDisplayGetValue = null;
                if (viewModelFieldDisplay != null) {
                    viewModelFieldDisplayGetValue = viewModelFieldDisplay.getValue();
                }
                boolean viewModelFieldDisplayShowRecargo = false;
                boolean viewModelFieldDisplayEnableRecargoField = false;
                boolean viewModelFieldDisplayShowTaxRateField = false;
                boolean viewModelFieldDisplayShowTaxNumber = false;
                boolean viewModelFieldDisplayShowPrice = false;
                boolean viewModelFieldDisplayShowTerms = false;
                boolean viewModelFieldDisplayShowCreditLimit = false;
                boolean viewModelFieldDisplayShowImporterField = false;
                boolean viewModelFieldDisplayShowDomesticReverseCharge = false;
                if (viewModelFieldDisplayGetValue != null) {
                    viewModelFieldDisplayShowRecargo = viewModelFieldDisplayGetValue.showRecargo;
                    viewModelFieldDisplayShowCreditLimit = viewModelFieldDisplayGetValue.showCreditLimit;
                    showTaxCalculation = viewModelFieldDisplayGetValue.showTaxCalculationField;
                    viewModelFieldDisplayShowPrice = viewModelFieldDisplayGetValue.showPrice;
                    viewModelFieldDisplayShowTaxNumber = viewModelFieldDisplayGetValue.showTaxNumber;
                    viewModelFieldDisplayShowTerms = viewModelFieldDisplayGetValue.showTerms;
                    viewModelFieldDisplayShowDomesticReverseCharge = viewModelFieldDisplayGetValue.showDomesticReverseCharge;
                    viewModelFieldDisplayShowImporterField = viewModelFieldDisplayGetValue.showImporterField;
                    viewModelFieldDisplayEnableRecargoField = viewModelFieldDisplayGetValue.enableRecargoField;
                    viewModelFieldDisplayShowTaxRateField = viewModelFieldDisplayGetValue.showTaxRateField;
                }
                boolean showRecargo = UiUtilsKt.isTrue(viewModelFieldDisplayShowRecargo);
                boolean showCreditLimit = UiUtilsKt.isTrue(viewModelFieldDisplayShowCreditLimit);
                // hidePrice, hideTaxNumber, hideDomesticReverseChargeText and hideTaxRate negate
                // the raw fields directly. The recargo, credit limit, terms, domestic reverse
                // charge and importer flags go through UiUtilsKt.isTrue first.
                hidePrice = !viewModelFieldDisplayShowPrice;
                hideTaxNumber = !viewModelFieldDisplayShowTaxNumber;
                boolean showTerms = UiUtilsKt.isTrue(viewModelFieldDisplayShowTerms);
                boolean showDomesticReverseCharge = UiUtilsKt.isTrue(viewModelFieldDisplayShowDomesticReverseCharge);
                // Both this flag and hideDomesticReverseCharge come from the same
                // showDomesticReverseCharge field. This one controls mboundView7, and the other
                // controls secondarySwitch.
                hideDomesticReverseChargeText = !viewModelFieldDisplayShowDomesticReverseCharge;
                boolean showImporter = UiUtilsKt.isTrue(viewModelFieldDisplayShowImporterField);
                enableRecargo = UiUtilsKt.isTrue(viewModelFieldDisplayEnableRecargoField);
                hideTaxRate = !viewModelFieldDisplayShowTaxRateField;
                hideRecargo = !showRecargo;
                hideCreditLimit = !showCreditLimit;
                hideTerms = !showTerms;
                hideDomesticReverseCharge = !showDomesticReverseCharge;
                hideImporter = !showImporter;
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                LiveData<Boolean> viewModelRecargo = null;
                if (viewModel != null) {
                    // read viewModel.recargo
                    viewModelRecargo = viewModel.isRecargo();
                }
                updateLiveDataRegistration(17, viewModelRecargo);
                viewModelRecargoGetValue = ViewDataBinding.safeUnbox(viewModelRecargo != null ? viewModelRecargo.getValue() : null);
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                LiveData<String> viewModelNotes = null;
                if (viewModel != null) {
                    // read viewModel.notes
                    viewModelNotes = viewModel.getNotes();
                }
                updateLiveDataRegistration(18, viewModelNotes);
                if (viewModelNotes != null) {
                    viewModelNotesGetValue = viewModelNotes.getValue();
                }
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                LiveData<String> viewModelSalesPriceTypeName = null;
                if (viewModel != null) {
                    // read viewModel.salesPriceTypeName
                    viewModelSalesPriceTypeName = viewModel.getSalesPriceTypeName();
                }
                updateLiveDataRegistration(19, viewModelSalesPriceTypeName);
                if (viewModelSalesPriceTypeName != null) {
                    viewModelSalesPriceTypeNameGetValue = viewModelSalesPriceTypeName.getValue();
                }
            }
            if ((dirtyFlags & 0x700000L) != 0) {
                LiveData<Integer> viewModelTaxCalculationName = null;
                if (viewModel != null) {
                    // read viewModel.taxCalculationName
                    viewModelTaxCalculationName = viewModel.getTaxCalculationName();
                }
                updateLiveDataRegistration(20, viewModelTaxCalculationName);
                // taxCalculationName holds an Integer, not a string. The unboxed value is later
                // handed to setTextFromResource for thirdSelectField.
                viewModelTaxCalculationNameGetValue = UiUtilsKt.unboxInt(viewModelTaxCalculationName != null ? viewModelTaxCalculationName.getValue() : null);
            }
        }
        // The write phase tests the same masks as the read phase, so a view is written only when
        // the value it shows was re-read in this pass.
        if ((dirtyFlags & 0x600001L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.readOnlyField, viewModelShowCisDeductionRateGetValue);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            this.readOnlyField.setText(viewModelCisDeductionRateGetValue);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            CheckedBindingAdapter.setChecked(this.primarySwitch, viewModelIsContactCisRegisteredGetValue);
        }
        // Runs only when the full-bind bit is set, which happens at construction and after
        // invalidateAll. Listeners are therefore attached once per full bind, and a new view model
        // reuses the listeners already attached, since each one reads mViewModel when it fires.
        if ((dirtyFlags & 0x400000L) != 0) {
            CheckedBindingAdapter.setCheckedChangedListener(this.primarySwitch, cisRegisteredListener);
            CheckedBindingAdapter.setCheckedChangedListener(this.secondarySwitch, domesticReverseChargeListener);
            NumberFieldBindings.setValueChangedListener(this.numberField, creditDaysListener);
            TextInputFieldHelper.addTextChangedCallback(this.nameField, termsAndConditionsListener);
            // Sets the currency field's upper bound to 9.9999999999999E11, passed through
            // unboxDouble. This happens before creditLimitListener is attached.
            this.currencyField.setMaxValue(UiUtilsKt.unboxDouble(9.9999999999999E11));
            NumberFieldBindings.setValueChangedListener(this.currencyField, creditLimitListener);
            CheckedBindingAdapter.setCheckedChangedListener(this.tertiarySwitch, importerListener);
            TextInputFieldHelper.addTextChangedCallback(this.vatField, notesListener);
            CheckedBindingAdapter.setCheckedChangedListener(this.quaternarySwitch, recargoListener);
            // localize variables for thread safety
            VatNumberField vatNumberFieldView = this.vatNumberField;
            InverseBindingListener vatNumberFieldVatNumberListener = vatNumberListener;
            // vatNumberListener is a public, non-final field, so it is re-read into a local and
            // checked before being wrapped in a SearchTextWatcher.
            if (vatNumberFieldVatNumberListener != null) {
                vatNumberFieldView.addTextWatcher(new SearchTextWatcher(vatNumberFieldVatNumberListener));
            }
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            // containerLayout's visibility follows showCis, independently of the fieldDisplay
            // flags that control the other sections.
            UiUtilsKt.setVisibleIfTrue(this.containerLayout, viewModelShowCisGetValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            // The checked state of secondarySwitch comes from isDomesticReverseCharge. Its enabled
            // state is set separately from domesticReverseChargeEnabled just below.
            CheckedBindingAdapter.setChecked(this.secondarySwitch, viewModelIsDomesticReverseChargeGetValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            this.secondarySwitch.setEnabled(viewModelDomesticReverseChargeEnabledGetValue);
        }
        // All fieldDisplay-driven visibility is applied together. titleView and tertiarySwitch
        // share hideImporter, and subtitleView and quaternarySwitch share hideRecargo.
        // thirdSelectField is the only one driven by a show flag through setVisibleIfTrue rather
        // than by a hide flag.
        if ((dirtyFlags & 0x610000L) != 0) {
            UiUtilsKt.setGoneIfTrue(this.secondarySwitch, hideDomesticReverseCharge);
            UiUtilsKt.setGoneIfTrue(this.nameField, hideTerms);
            UiUtilsKt.setGoneIfTrue(this.currencyField, hideCreditLimit);
            UiUtilsKt.setGoneIfTrue(this.titleView, hideImporter);
            UiUtilsKt.setGoneIfTrue(this.tertiarySwitch, hideImporter);
            UiUtilsKt.setGoneIfTrue(this.mboundView7, hideDomesticReverseChargeText);
            UiUtilsKt.setGoneIfTrue(this.subtitleView, hideRecargo);
            // Whether recargo can be edited comes from fieldDisplay, while its checked state comes
            // from the separate recargo LiveData at bit 0x20000.
            this.quaternarySwitch.setEnabled(enableRecargo);
            UiUtilsKt.setGoneIfTrue(this.quaternarySwitch, hideRecargo);
            UiUtilsKt.setGoneIfTrue(this.firstSelectField, hidePrice);
            UiUtilsKt.setGoneIfTrue(this.secondSelectField, hideTaxRate);
            UiUtilsKt.setVisibleIfTrue(this.thirdSelectField, showTaxCalculation);
            UiUtilsKt.setGoneIfTrue(this.vatNumberField, hideTaxNumber);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            this.numberField.setValue(viewModelCreditDaysGetValue);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            TextInputFieldHelper.setText(this.nameField, viewModelTermsAndConditionsGetValue);
        }
        // On a full bind or a new view model, the currency code is applied to currencyField before
        // its credit limit value is written below.
        if ((dirtyFlags & 0x601000L) != 0) {
            this.currencyField.setCurrency(viewModelCurrencyGetValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            this.currencyField.setValue(viewModelCreditLimitGetValue);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            CheckedBindingAdapter.setChecked(this.tertiarySwitch, viewModelIsImporterGetValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            this.tertiarySwitch.setEnabled(viewModelImporterEnabledGetValue);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            TextInputFieldHelper.setText(this.vatField, viewModelNotesGetValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            CheckedBindingAdapter.setChecked(this.quaternarySwitch, viewModelRecargoGetValue);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // The first two select fields take plain display strings: the sales price type name
            // and the sales tax rate name.
            SelectFieldKt.setTextFromString(this.firstSelectField, viewModelSalesPriceTypeNameGetValue);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            SelectFieldKt.setTextFromString(this.secondSelectField, viewModelSalesTaxRateNameGetValue);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            // The third select field takes an int and sets its text from that value as a resource
            // id.
            SelectFieldKt.setTextFromResource(this.thirdSelectField, viewModelTaxCalculationNameGetValue);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            // On a full bind, the required flag and the VAT country are applied to vatNumberField
            // before the number itself is set.
            this.vatNumberField.setRequired(viewModelIsTaxNumberRequiredGetValue);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            this.vatNumberField.setVatCountry(viewModelMainCountryIdGetValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            this.vatNumberField.setVatNumber(viewModelTaxNumberGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with only the full-bind bit rather than OR-ing it in. That is enough,
        // because every read mask includes 0x400000, so every LiveData is re-read and the listener
        // block runs again.
        synchronized(this) {
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the view model, cast without a check, so passing any other type throws
        // ClassCastException. Other ids return false to show that this binding has no such
        // variable.
        if (variableId == 2) {
            setViewModel((EditContactBusinessViewModel) variable);
            return true;
        }
        return false;
    }
}
