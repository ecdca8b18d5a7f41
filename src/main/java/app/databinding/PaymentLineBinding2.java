/*
 * Keeps a payment line screen's views in step with a view model that exposes seven observable
 * values, and writes user edits of amount and details back to it. Each observable has its own bit
 * in dirtyFlags: 0x1 currency, 0x2 details, 0x4 taxRateEditable, 0x8 amount, 0x10 ledgerAccount,
 * 0x20 taxRate and 0x40 showTax. Bit 0x80 marks a new view model and 0x100 a full invalidation.
 * Change callbacks arrive through onFieldChange and set these bits, while setViewModel and
 * invalidateAll request a rebind. executeBindings then takes the flags, reads only the values
 * whose bits are set, re-registers observers and updates the matching views.
 */
package app.databinding;

import selectfield.SelectFieldKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.transactions.screens.paymentline.PaymentLineViewModel;

import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import server.NotifyingLiveData;

public class PaymentLineBinding2 extends PaymentLineBinding {

    /**
     * Gives the toolbar status view slot 5 of the bindings array so mapBindings can find it by id;
     * slots 0 to 4 are filled from the view tags that the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_status_layout, 5);
    }

    // listeners
    public InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the currency field's number into viewModel.amount. Nothing is written when
            // there is no view model or its amount LiveData is null.
            double viewData = currencyField.getValue();
            // Reads the field once into a local, so the null check and the write use the same view
            // model even if setViewModel swaps it in between.
            PaymentLineViewModel viewModelValue = viewModel;
            if ((viewModelValue != null)
               ) {
                NotifyingLiveData<Double> amount = viewModelValue.getAmount();
                boolean isHasAmountPresent = amount != null;
                if (isHasAmountPresent) {
                    amount.setValue(viewData);
                }
            }
        }
    };
    public InverseBindingListener detailsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the amount listener, but for the text field's content, which goes into
            // viewModel.details.
            String viewData = TextInputFieldHelper.getText(textInputField);
            PaymentLineViewModel viewModelValue = viewModel;
            if ((viewModelValue != null)
               ) {
                NotifyingLiveData<String> details = viewModelValue.getDetails();
                boolean isHasDetailsPresent = details != null;
                if (isHasDetailsPresent) {
                    details.setValue(viewData);
                }
            }
        }
    };

    // Bits of the bindings that still need to be executed
    public long dirtyFlags = -1;

    public PaymentLineBinding2(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of view slots, indices 0 to 5, that mapBindings fills before the
        // private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PaymentLineBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, local field ids 0 to 6, used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (CurrencyField) bindings[2]
            , (SelectField) bindings[3]
            , (TextInputField) bindings[1]
            , (ScrollView) bindings[0]
            , (SelectField) bindings[4]
            , (ToolbarStatusLayout) bindings[5]
            );

        this.currencyField.setTag(null);
        this.selectField.setTag(null);
        this.textInputField.setTag(null);
        this.linesLayout.setTag(null);
        this.secondSelectField.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, which also attaches the two inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 rather than ORing it is enough, because every mask in
                // executeBindings includes 0x100. For example, 0x181 & 0x100 is nonzero, so all
                // seven values are re-read.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including right after construction until
            // the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2, the view model, is accepted; any other id returns false so the caller knows
        // the variable was not taken.
        switch (variableId) {
            // viewModel property id
            case 2 :
                setViewModel((PaymentLineViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PaymentLineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every per-value mask (0x181 through 0x1c0), so a new view model
            // re-reads all seven values. It is not part of 0x100, so the listeners are not
            // attached again.
            dirtyFlags |= 0x80L;
        }
        // viewModel property id
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot passed to updateLiveDataRegistration in
        // executeBindings. For example, slot 3 is the amount LiveData and maps to bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((NotifyingLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetails((NotifyingLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTaxRateEditable((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((NotifyingLiveData<Double>) object, fieldId);
            case 4 :
                return onChangeViewModelLedgerAccount((NotifyingLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTaxRate((NotifyingLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowTax((NotifyingLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole object changed
    private boolean onChangeViewModelAmount(NotifyingLiveData<Double> ViewModelAmount, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks amount dirty and returns true; any
        // other fieldId returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(NotifyingLiveData<String> ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Details changes set 0x2, which executeBindings tests with mask 0x182.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxRateEditable(NotifyingLiveData<Boolean> ViewModelTaxRateEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x4, which drives only the enabled state of the second select field.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrency(NotifyingLiveData<String> ViewModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x1; under mask 0x181 this updates only the currency shown in the
                    // currency field.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLedgerAccount(NotifyingLiveData<String> ViewModelLedgerAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x10, which re-reads the ledger account shown in the first select
                    // field.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxRate(NotifyingLiveData<String> ViewModelTaxRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x20, which re-reads the tax rate text of the second select field.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTax(NotifyingLiveData<Boolean> ViewModelShowTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x40, which re-reads only the visibility value of the second select
                    // field.
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelDetailsValue = null;
        NotifyingLiveData<java.lang.String> viewModelDetails = null;
        String viewModelCurrencyValue = null;
        boolean viewModelTaxRateEditableBoolean = false;
        NotifyingLiveData<java.lang.String> viewModelTaxRate = null;
        NotifyingLiveData<java.lang.Boolean> viewModelTaxRateEditable = null;
        java.lang.Boolean viewModelShowTaxValue = null;
        String viewModelLedgerAccountValue = null;
        NotifyingLiveData<java.lang.Double> viewModelAmount = null;
        com.zenvonor.accounting.transactions.screens.paymentline.PaymentLineViewModel viewModel = this.viewModel;
        NotifyingLiveData<java.lang.String> viewModelCurrency = null;
        java.lang.Double viewModelAmountValue = null;
        NotifyingLiveData<java.lang.Boolean> viewModelShowTax = null;
        NotifyingLiveData<java.lang.String> viewModelLedgerAccount = null;
        java.lang.String viewModelTaxRateValue = null;
        java.lang.Boolean viewModelTaxRateEditableValue = null;

        // 0x1ff covers all nine bits: the seven values, the new view model bit and the full
        // invalidation bit.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the currency bit 0x1 plus 0x80 and 0x100, so currency is re-read when it
            // changes, when the view model changes, or on a full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currency
                        viewModelCurrency = viewModel.getCurrency();
                    }
                    // Registration runs even when the LiveData is null. With no view model, it
                    // drops the observer on any LiveData that was registered before.
                    updateLiveDataRegistration(0, viewModelCurrency);


                    if (viewModelCurrency != null) {
                        // read ViewModel.currency.getValue()
                        viewModelCurrencyValue = viewModelCurrency.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.details
                        viewModelDetails = viewModel.getDetails();
                    }
                    updateLiveDataRegistration(1, viewModelDetails);


                    if (viewModelDetails != null) {
                        // read ViewModel.details.getValue()
                        viewModelDetailsValue = viewModelDetails.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taxRateEditable
                        viewModelTaxRateEditable = viewModel.getTaxRateEditable();
                    }
                    updateLiveDataRegistration(2, viewModelTaxRateEditable);


                    if (viewModelTaxRateEditable != null) {
                        // read ViewModel.taxRateEditable.getValue()
                        viewModelTaxRateEditableValue = viewModelTaxRateEditable.getValue();
                    }


                    // read UiUtilsKt.isTrue(ViewModel.taxRateEditable.getValue())
                    viewModelTaxRateEditableBoolean = UiUtilsKt.isTrue(viewModelTaxRateEditableValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(3, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read ViewModel.amount.getValue()
                        viewModelAmountValue = viewModelAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.ledgerAccount
                        viewModelLedgerAccount = viewModel.getLedgerAccount();
                    }
                    updateLiveDataRegistration(4, viewModelLedgerAccount);


                    if (viewModelLedgerAccount != null) {
                        // read ViewModel.ledgerAccount.getValue()
                        viewModelLedgerAccountValue = viewModelLedgerAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.taxRate
                        viewModelTaxRate = viewModel.getTaxRate();
                    }
                    updateLiveDataRegistration(5, viewModelTaxRate);


                    if (viewModelTaxRate != null) {
                        // read ViewModel.taxRate.getValue()
                        viewModelTaxRateValue = viewModelTaxRate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showTax
                        viewModelShowTax = viewModel.getShowTax();
                    }
                    updateLiveDataRegistration(6, viewModelShowTax);


                    if (viewModelShowTax != null) {
                        // read ViewModel.showTax.getValue()
                        viewModelShowTaxValue = viewModelShowTax.getValue();
                    }
            }
        }
        // Every view write is guarded by the same mask as its read, so a local that stayed null
        // because its read was skipped is never pushed into a view.
        if ((dirtyFlags & 0x181L) != 0) {

            this.currencyField.setCurrency(viewModelCurrencyValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            app.ui.binding.NumberFieldBindings.bindValue(this.currencyField, viewModelAmountValue);
        }
        // The listeners are attached only when 0x100 is set, which means after construction or
        // after a later invalidateAll, not on ordinary value changes.
        if ((dirtyFlags & 0x100L) != 0) {

            app.ui.binding.NumberFieldBindings.bindOnChange(this.currencyField, amountListener);
            app.ui.inputfield.TextInputFieldHelper.addTextChangedCallback(this.textInputField, detailsListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The ledger account goes to the first select field; the tax rate, its editability and
            // its visibility all go to the second one.
            selectfield.SelectFieldKt.setTextFromString(this.selectField, viewModelLedgerAccountValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            app.ui.inputfield.TextInputFieldHelper.setText(this.textInputField, viewModelDetailsValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Driven by taxRateEditable alone (bit 0x4), independently of the tax rate text and
            // its visibility.
            this.secondSelectField.setEnabled(viewModelTaxRateEditableBoolean);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            selectfield.SelectFieldKt.setTextFromString(this.secondSelectField, viewModelTaxRateValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The Boolean is passed on as read, so a null showTax value reaches setVisibleIfTrue
            // unchanged.
            app.util2.UiUtilsKt.setVisibleIfTrue(this.secondSelectField, viewModelShowTaxValue);
        }
    }
}
