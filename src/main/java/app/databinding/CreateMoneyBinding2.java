/*
 * Connects a CreateMoneyViewModel to the views of a money-entry layout through Android data
 * binding, in both directions. The constructor captures the views, sets the initial-binding flag
 * and requests a rebind. Each of 31 observed LiveData values owns one bit of the shared dirtyFlags
 * word, which onFieldChange sets when that value changes; setViewModel sets bit 31 and
 * invalidateAll sets bit 32. executeBindings takes and clears the flags under the object lock,
 * reads from the view model only the values whose bits are set, re-registers their observers and
 * pushes the values into the views. Four inverse listeners, attached on an initial-binding pass,
 * carry user edits of the two currency fields and the two text inputs back into the matching
 * LiveData.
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

import app.ui.binding.NumberFieldBindings;
import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import com.zenvonor.accounting.attachments.screens.views.AttachmentsView;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyViewModel;
import com.zenvonor.accounting.transactions.screens.views.EditPaymentLinesView;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;

public class CreateMoneyBinding2 extends CreateMoneyBinding
{
    
    /**
     * Maps the ids of five views to their slots 18 to 22 in the array that mapBindings fills, so
     * mapBindings can place them by id. These slot numbers must agree with the indexes the private
     * constructor reads; for example, contextualBanner goes to slot 19 and is cast from views[19].
     */
    public static final SparseIntArray viewIdIndexes =
            new SparseIntArray();
    static
    {
        // The values 18 to 22 follow the slots 0 to 17 that the constructor later untags, giving
        // 23 slots in all, which is the size passed to mapBindings.
        viewIdIndexes.put(com.zenvonor.accounting.R.id.toolbarStatusLayout, 18);
        viewIdIndexes.put(com.zenvonor.accounting.R.id.contextualBanner, 19);
        viewIdIndexes.put(com.zenvonor.accounting.R.id.moneyScrollView, 20);
        viewIdIndexes.put(com.zenvonor.accounting.R.id.fakeViewFocus, 21);
        viewIdIndexes.put(com.zenvonor.accounting.R.id.addNewLine, 22);
    }

    /**
     * Public entry point. mapBindings walks the view tree under root and returns an array of 23
     * slots, indexes 0 to 22. That array goes straight to the private constructor, so each view is
     * looked up only once.
     */
    public CreateMoneyBinding2(DataBindingComponent bindings,
                               View root)
    {
        this(bindings,
                root,
                ViewDataBinding.mapBindings(bindings, root, 23, null, viewIdIndexes));
    }

    // the views are looked up once and handed to the superclass constructor
    private CreateMoneyBinding2(DataBindingComponent bindings,
                                View root,
                                Object[] views)
    {
        // 31 is the count of observable local fields, one for each registration id 0 to 30 that
        // executeBindings uses and onFieldChange dispatches. Every slot 0 to 22 is consumed here,
        // but slot order is not argument order: views[14] becomes firstSelectField and views[22]
        // the DetailsButton. A cast that does not match the view class in the layout fails with a
        // ClassCastException during construction.
        super(bindings,
                root,
                31,
                (SelectField) views[14],
                (SelectField) views[13],
                (DetailsButton) views[22],
                (CurrencyField) views[1],
                (AttachmentsView) views[16],
                (AttachFieldView) views[2],
                (ContextualBanner) views[19],
                (SelectField) views[9],
                (SelectField) views[4],
                (DeleteButton) views[17],
                (View) views[21],
                (CurrencyField) views[8],
                (ScrollView) views[20],
                (EditPaymentLinesView) views[11],
                (LinearLayout) views[5],
                (SelectField) views[15],
                (TextInputField) views[12],
                (LinearLayout) views[0],
                (LinearLayout) views[6],
                (SelectField) views[10],
                (SelectField) views[3],
                (TextInputField) views[7],
                (ToolbarStatusLayout) views[18]);
        // The eighteen views from slots 0 to 17 have their plain tag reset to null once captured.
        // The id-mapped views in slots 18 to 22 are left untouched here.
        this.firstSelectField.setTag(null);
        this.secondSelectField.setTag(null);
        this.currencyField.setTag(null);
        this.attachmentsView.setTag(null);
        this.attachField.setTag(null);
        this.thirdSelectField.setTag(null);
        this.fourthSelectField.setTag(null);
        this.deleteButton2.setTag(null);
        this.secondCurrencyField.setTag(null);
        this.paymentLinesView.setTag(null);
        this.linesLayout.setTag(null);
        this.fifthSelectField.setTag(null);
        this.firstTextInput.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.sixthSelectField.setTag(null);
        this.seventhSelectField.setTag(null);
        this.secondTextInput.setTag(null);
        // Storing the binding on root under the dataBinding tag id lets the data binding library
        // recover this binding from the root view later.
        root.setTag(com.zenvonor.accounting.R.id.dataBinding, this);
        // This replaces the all-ones value from the field initializer with only bit 32. Every
        // refresh mask in executeBindings includes bit 32, so this single bit still makes the
        // first pass read and apply every value. It is also the bit that attaches the four change
        // listeners.
        synchronized (this)
        {
            this.dirtyFlags = 0x100000000L;
        }
        // Asks the library to schedule a binding pass. The views keep their layout values until
        // executeBindings runs.
        requestRebind();
    }
    
    /**
     * Reports pending work only from this binding's own dirtyFlags, read under the same lock its
     * writers use. Any nonzero bit counts, including bit 31 from setViewModel and bit 32 from
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Receives the registration id that executeBindings gave a LiveData. The cases 0 to 30 must
     * stay in step with those updateLiveDataRegistration ids; case 5, for instance, must be the id
     * under which showErrors was registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModelDateLabel((LiveData<Integer>) object,
                        fieldId);
            case 1:
                return onChangeViewModelShowPaymentDetails((LiveData<Boolean>) object,
                        fieldId);
            case 2:
                return onChangeViewModelShowMultiLines((NotifyingLiveData<Boolean>) object,
                        fieldId);
            case 3:
                return onChangeViewModelSelectCustomerTitle((LiveData<Integer>) object,
                        fieldId);
            case 4:
                return onChangeViewModelShowContact((LiveData<Boolean>) object,
                        fieldId);
            case 5:
                return onChangeViewModelShowErrors((NotifyingLiveData<Boolean>) object,
                        fieldId);
            case 6:
                return onChangeViewModelShowSourceAccount((LiveData<Boolean>) object,
                        fieldId);
            case 7:
                return onChangeViewModelShowLedgerAccount((LiveData<Boolean>) object,
                        fieldId);
            case 8:
                return onChangeViewModelDetails((NotifyingLiveData<String>) object,
                        fieldId);
            case 9:
                return onChangeViewModelShowDetails((LiveData<Boolean>) object,
                        fieldId);
            case 10:
                return onChangeViewModelTotalAmount((NotifyingLiveData<Double>) object,
                        fieldId);
            case 11:
                return onChangeViewModelTaxRateEditable((NotifyingLiveData<Boolean>) object,
                        fieldId);
            case 12:
                return onChangeViewModelShowDestAccount((LiveData<Boolean>) object,
                        fieldId);
            case 13:
                return onChangeViewModelPaymentMethodName((NotifyingLiveData<String>) object,
                        fieldId);
            case 14:
                return onChangeViewModelReference((NotifyingLiveData<String>) object,
                        fieldId);
            case 15:
                return onChangeViewModelTaxRateLabel((LiveData<Integer>) object,
                        fieldId);
            case 16:
                return onChangeViewModelTotalEditable((NotifyingLiveData<Boolean>) object,
                        fieldId);
            case 17:
                return onChangeViewModelLedgerAccountName((NotifyingLiveData<String>) object,
                        fieldId);
            case 18:
                return onChangeViewModelAccountDestName((NotifyingLiveData<String>) object,
                        fieldId);
            case 19:
                return onChangeViewModelLineAmount((NotifyingLiveData<Double>) object,
                        fieldId);
            case 20:
                return onChangeViewModelTaxRateName((NotifyingLiveData<String>) object,
                        fieldId);
            case 21:
                return onChangeViewModelShowPaymentMethod((LiveData<Boolean>) object,
                        fieldId);
            case 22:
                return onChangeViewModelAccountSourceName((NotifyingLiveData<String>) object,
                        fieldId);
            case 23:
                return onChangeViewModelShowDeleteButton((LiveData<Boolean>) object,
                        fieldId);
            case 24:
                return onChangeViewModelShowAttachments((LiveData<Boolean>) object,
                        fieldId);
            case 25:
                return onChangeViewModelShowAddAttachment((NotifyingLiveData<Boolean>) object,
                        fieldId);
            case 26:
                return onChangeViewModelAmountError((NotifyingLiveData<Boolean>) object,
                        fieldId);
            case 27:
                return onChangeViewModelShowTaxesForSection((LiveData<Boolean>) object,
                        fieldId);
            case 28:
                return onChangeViewModelRegionName((NotifyingLiveData<String>) object,
                        fieldId);
            case 29:
                return onChangeViewModelCurrencyCode((NotifyingLiveData<String>) object,
                        fieldId);
            case 30:
                return onChangeViewModelShowTax((LiveData<Boolean>) object,
                        fieldId);
        }
        // Any id outside 0 to 30 marks nothing. A false result tells the library that no rebind is
        // needed for this notification.
        return false;
    }
    
    /**
     * Handles registration id 0. Only fieldId 0, the id with which a LiveData change is reported,
     * sets bit 0 (0x1), so executeBindings rereads dateLabel and reapplies fourthSelectField's
     * label. The changed object itself is not examined, because the pass fetches the value again
     * from the view model. Returning true makes the library request a rebind.
     */
    private boolean onChangeViewModelDateLabel(LiveData<Integer> ViewModelDateLabel,
                                               int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 1: bit 0x2 makes the next pass reread showPaymentDetails and reapply linesLayout's
     * visibility. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelShowPaymentDetails(LiveData<Boolean> ViewModelShowPaymentDetails,
                                                        int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 2: bit 0x4 triggers the paired visibility update, where one boolean drives both
     * paymentLinesView and secondContainer.
     */
    private boolean onChangeViewModelShowMultiLines(NotifyingLiveData<Boolean> ViewModelShowMultiLines,
                                                    int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 3: bit 0x8 makes the next pass resolve attachField's title string again from the resource
     * id the LiveData holds.
     */
    private boolean onChangeViewModelSelectCustomerTitle(LiveData<Integer> ViewModelSelectCustomerTitle,
                                                         int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 4: bit 0x10 reapplies attachField's visibility only. Its title is refreshed separately
     * through id 3.
     */
    private boolean onChangeViewModelShowContact(LiveData<Boolean> ViewModelShowContact,
                                                 int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 5: bit 0x20 refreshes only currencyField.setShowError. The error state fed by id 26 is
     * left as it was.
     */
    private boolean onChangeViewModelShowErrors(NotifyingLiveData<Boolean> ViewModelShowErrors,
                                                int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 6: bit 0x40 reapplies secondSelectField's visibility. Its text depends on id 22.
     */
    private boolean onChangeViewModelShowSourceAccount(LiveData<Boolean> ViewModelShowSourceAccount,
                                                       int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 7: bit 0x80 reapplies thirdSelectField's visibility. Its text depends on id 17.
     */
    private boolean onChangeViewModelShowLedgerAccount(LiveData<Boolean> ViewModelShowLedgerAccount,
                                                       int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 8: bit 0x100 rewrites secondTextInput's text. This is the same LiveData that
     * detailsListener writes to, so user edits can come back through here.
     */
    private boolean onChangeViewModelDetails(NotifyingLiveData<String> ViewModelDetails,
                                             int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 9: bit 0x200 reapplies secondTextInput's visibility without touching its text.
     */
    private boolean onChangeViewModelShowDetails(LiveData<Boolean> ViewModelShowDetails,
                                                 int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 10: bit 0x400 pushes totalAmount into currencyField.setValue. totalAmountListener writes
     * this LiveData when the field is edited.
     */
    private boolean onChangeViewModelTotalAmount(NotifyingLiveData<Double> ViewModelTotalAmount,
                                                 int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 11: bit 0x800 reapplies sixthSelectField's enabled state, one of that field's four
     * separately flagged inputs.
     */
    private boolean onChangeViewModelTaxRateEditable(NotifyingLiveData<Boolean> ViewModelTaxRateEditable,
                                                     int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 12: bit 0x1000 reapplies firstSelectField's visibility. Its text depends on id 18.
     */
    private boolean onChangeViewModelShowDestAccount(LiveData<Boolean> ViewModelShowDestAccount,
                                                     int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 13: bit 0x2000 rewrites fifthSelectField's text from the payment method name string.
     */
    private boolean onChangeViewModelPaymentMethodName(NotifyingLiveData<String> ViewModelPaymentMethodName,
                                                       int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 14: bit 0x4000 rewrites firstTextInput's text. This LiveData is also the target of
     * referenceListener.
     */
    private boolean onChangeViewModelReference(NotifyingLiveData<String> ViewModelReference,
                                               int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 15: bit 0x8000 re-resolves sixthSelectField's label from the Integer resource id the
     * LiveData holds.
     */
    private boolean onChangeViewModelTaxRateLabel(LiveData<Integer> ViewModelTaxRateLabel,
                                                  int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 16: bit 0x10000 reapplies currencyField's enabled state, independently of its value,
     * currency and error inputs.
     */
    private boolean onChangeViewModelTotalEditable(NotifyingLiveData<Boolean> ViewModelTotalEditable,
                                                   int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 17: bit 0x20000 rewrites thirdSelectField's text. Visibility for the same field comes
     * from id 7.
     */
    private boolean onChangeViewModelLedgerAccountName(NotifyingLiveData<String> ViewModelLedgerAccountName,
                                                       int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 18: bit 0x40000 rewrites firstSelectField's text. Visibility for the same field comes
     * from id 12.
     */
    private boolean onChangeViewModelAccountDestName(NotifyingLiveData<String> ViewModelAccountDestName,
                                                     int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 19: bit 0x80000 pushes lineAmount into secondCurrencyField. lineAmountListener writes
     * this LiveData when that field is edited.
     */
    private boolean onChangeViewModelLineAmount(NotifyingLiveData<Double> ViewModelLineAmount,
                                                int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 20: bit 0x100000 rewrites sixthSelectField's text. The label comes from id 15, enabled
     * state from id 11 and visibility from id 30.
     */
    private boolean onChangeViewModelTaxRateName(NotifyingLiveData<String> ViewModelTaxRateName,
                                                 int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 21: bit 0x200000 reapplies fifthSelectField's visibility. Its text comes from id 13.
     */
    private boolean onChangeViewModelShowPaymentMethod(LiveData<Boolean> ViewModelShowPaymentMethod,
                                                       int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 22: bit 0x400000 rewrites secondSelectField's text. Its visibility comes from id 6.
     */
    private boolean onChangeViewModelAccountSourceName(NotifyingLiveData<String> ViewModelAccountSourceName,
                                                       int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 23: bit 0x800000 reapplies deleteButton2's visibility, the only binding that
     * deleteButton2 has.
     */
    private boolean onChangeViewModelShowDeleteButton(LiveData<Boolean> ViewModelShowDeleteButton,
                                                      int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 24: bit 0x1000000 reapplies attachmentsView's visibility. Whether it offers adding comes
     * from id 25.
     */
    private boolean onChangeViewModelShowAttachments(LiveData<Boolean> ViewModelShowAttachments,
                                                     int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 25: bit 0x2000000 calls attachmentsView.setShowAddOption with the new boolean on the next
     * pass.
     */
    private boolean onChangeViewModelShowAddAttachment(NotifyingLiveData<Boolean> ViewModelShowAddAttachment,
                                                       int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 26: bit 0x4000000 calls currencyField.setError. It is independent of setShowError, which
     * is driven by id 5.
     */
    private boolean onChangeViewModelAmountError(NotifyingLiveData<Boolean> ViewModelAmountError,
                                                 int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 27: bit 0x8000000 reapplies seventhSelectField's visibility. Its text comes from id 28.
     */
    private boolean onChangeViewModelShowTaxesForSection(LiveData<Boolean> ViewModelShowTaxesForSection,
                                                         int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 28: bit 0x10000000 rewrites seventhSelectField's text from the region name string.
     */
    private boolean onChangeViewModelRegionName(NotifyingLiveData<String> ViewModelRegionName,
                                                int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 29: bit 0x20000000 resets the currency on both currency fields from a single read.
     */
    private boolean onChangeViewModelCurrencyCode(NotifyingLiveData<String> ViewModelCurrencyCode,
                                                  int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Id 30: bit 0x40000000 is the highest value bit. The two bits above it belong to the view
     * model (31) and the initial binding (32), which no LiveData sets.
     */
    private boolean onChangeViewModelShowTax(LiveData<Boolean> ViewModelShowTax,
                                             int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    
    
    /**
     * Runs the binding pass that requestRebind schedules, in two phases. First, for each dirty
     * group, it fetches the LiveData from the view model, re-registers it under its id and unboxes
     * its value into a local. Then it writes those locals into the views, gating each write by the
     * same mask as its read.
     */
    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // sets a fresh bit in the field and is handled by the next pass instead of being lost.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so that every getter in this pass works on the same view model even if
        // setViewModel replaces the field in the meantime.
        CreateMoneyViewModel ViewModel = this.viewModel;
        // Starting values for the locals. A local whose group is not dirty keeps this value, but
        // the matching view write uses the same mask, so the value never reaches a view. String
        // locals also stay null when the view model or its LiveData is null.
        java.lang.String ViewModelDetailsGetValue = null;
        int ViewModelTaxRateLabelGetValue = 0;
        int ViewModelDateLabelGetValue = 0;
        int ViewModelSelectCustomerTitleGetValue = 0;
        java.lang.String ViewModelPaymentMethodNameGetValue = null;
        boolean ViewModelShowLedgerAccountUnboxBoolean = false;
        boolean ViewModelShowPaymentMethodUnboxBoolean = false;
        boolean ViewModelShowTaxesForSectionUnboxBoolean = false;
        double ViewModelTotalAmountUnboxDouble = 0.0;
        boolean ViewModelShowErrorsUnboxBoolean = false;
        double ViewModelLineAmountUnboxDouble = 0.0;
        java.lang.String ViewModelAccountSourceNameGetValue = null;
        java.lang.String ViewModelTaxRateNameGetValue = null;
        boolean ViewModelShowTaxUnboxBoolean = false;
        java.lang.String ViewModelRegionNameGetValue = null;
        boolean ViewModelShowAddAttachmentUnboxBoolean = false;
        java.lang.String ViewModelCurrencyCodeGetValue = null;
        boolean ViewModelShowContactUnboxBoolean = false;
        boolean ViewModelShowMultiLinesUnboxBoolean = false;
        java.lang.String ViewModelReferenceGetValue = null;
        java.lang.String ViewModelAccountDestNameGetValue = null;
        boolean ViewModelShowDeleteButtonUnboxBoolean = false;
        int ViewModelReferenceMaxLength = 0;
        boolean ViewModelShowDetailsUnboxBoolean = false;
        boolean ViewModelTaxRateEditableUnboxBoolean = false;
        boolean ViewModelShowAttachmentsUnboxBoolean = false;
        boolean ViewModelShowSourceAccountUnboxBoolean = false;
        boolean ViewModelShowDestAccountUnboxBoolean = false;
        boolean ViewModelTotalEditableUnboxBoolean = false;
        java.lang.String ViewModelLedgerAccountNameGetValue = null;
        boolean ViewModelShowPaymentDetailsUnboxBoolean = false;
        boolean ViewModelAmountErrorUnboxBoolean = false;
        
        // 0x1ffffffffL covers bits 0 to 32, every flag this class defines, so an empty snapshot
        // skips the whole read phase. The write phase below needs no such guard, because each of
        // its masks is a subset of these bits.
        if ((dirtyFlags & 0x1ffffffffL) != 0)
        {
            // Each mask is one value bit plus 0x180000000, that is, bit 31 (view model replaced)
            // and bit 32 (full refresh). For example, 0x180000001 = 0x100000000 + 0x80000000 +
            // 0x1, so dateLabel is reread when it changed, when a new view model is set, or after
            // invalidateAll.
            if ((dirtyFlags & 0x180000001L) != 0)
            {
                LiveData<Integer> ViewModelDateLabel = null;
                if (ViewModel != null)
                {
                    ViewModelDateLabel = ViewModel.getDateLabel();
                }
                // Registering under id 0 moves the observer to whatever LiveData the current view
                // model returns, or drops it when that is null. This id is what onFieldChange
                // later receives, so it must match case 0 there.
                updateLiveDataRegistration(0, ViewModelDateLabel);
                // The Integer read here is later handed to SelectFieldKt.setLabelFromRes for
                // fourthSelectField.
                ViewModelDateLabelGetValue =
                        UiUtilsKt.safeUnboxInt(ViewModelDateLabel != null ? ViewModelDateLabel.getValue() : null);
            }
            if ((dirtyFlags & 0x180000002L) != 0)
            {
                LiveData<Boolean> ViewModelShowPaymentDetails = null;
                if (ViewModel != null)
                {
                    ViewModelShowPaymentDetails = ViewModel.getShowPaymentDetails();
                }
                updateLiveDataRegistration(1, ViewModelShowPaymentDetails);
                ViewModelShowPaymentDetailsUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowPaymentDetails != null ? ViewModelShowPaymentDetails.getValue() : null);
            }
            if ((dirtyFlags & 0x180000004L) != 0)
            {
                NotifyingLiveData<Boolean> ViewModelShowMultiLines = null;
                if (ViewModel != null)
                {
                    ViewModelShowMultiLines = ViewModel.getShowMultiLines();
                }
                updateLiveDataRegistration(2, ViewModelShowMultiLines);
                // One boolean feeds two views below: setVisibleIfTrue on paymentLinesView and
                // setGoneIfTrue on secondContainer.
                ViewModelShowMultiLinesUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowMultiLines != null ? ViewModelShowMultiLines.getValue() : null);
            }
            if ((dirtyFlags & 0x180000008L) != 0)
            {
                LiveData<Integer> ViewModelSelectCustomerTitle = null;
                if (ViewModel != null)
                {
                    ViewModelSelectCustomerTitle = ViewModel.getSelectCustomerTitle();
                }
                updateLiveDataRegistration(3, ViewModelSelectCustomerTitle);
                // This value ends up in getString on attachField's context, which throws
                // Resources.NotFoundException for an id that is not a string resource. It must
                // therefore name one whenever the title is applied.
                ViewModelSelectCustomerTitleGetValue =
                        UiUtilsKt.safeUnboxInt(ViewModelSelectCustomerTitle != null ? ViewModelSelectCustomerTitle.getValue() : null);
            }
            if ((dirtyFlags & 0x180000010L) != 0)
            {
                LiveData<Boolean> ViewModelShowContact = null;
                if (ViewModel != null)
                {
                    ViewModelShowContact = ViewModel.getShowContact();
                }
                updateLiveDataRegistration(4, ViewModelShowContact);
                ViewModelShowContactUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowContact != null ? ViewModelShowContact.getValue() : null);
            }
            if ((dirtyFlags & 0x180000020L) != 0)
            {
                NotifyingLiveData<Boolean> ViewModelShowErrors = null;
                if (ViewModel != null)
                {
                    ViewModelShowErrors = ViewModel.getShowErrors();
                }
                updateLiveDataRegistration(5, ViewModelShowErrors);
                // showErrors and amountError (id 26) feed two separate currencyField setters, each
                // refreshed only by its own bit.
                ViewModelShowErrorsUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowErrors != null ? ViewModelShowErrors.getValue() : null);
            }
            if ((dirtyFlags & 0x180000040L) != 0)
            {
                LiveData<Boolean> ViewModelShowSourceAccount = null;
                if (ViewModel != null)
                {
                    ViewModelShowSourceAccount = ViewModel.getShowSourceAccount();
                }
                updateLiveDataRegistration(6, ViewModelShowSourceAccount);
                ViewModelShowSourceAccountUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowSourceAccount != null ? ViewModelShowSourceAccount.getValue() : null);
            }
            if ((dirtyFlags & 0x180000080L) != 0)
            {
                LiveData<Boolean> ViewModelShowLedgerAccount = null;
                if (ViewModel != null)
                {
                    ViewModelShowLedgerAccount = ViewModel.getShowLedgerAccount();
                }
                updateLiveDataRegistration(7, ViewModelShowLedgerAccount);
                ViewModelShowLedgerAccountUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowLedgerAccount != null ? ViewModelShowLedgerAccount.getValue() : null);
            }
            // referenceMaxLength comes from a plain getter, not a LiveData, so it has no bit of
            // its own and no registration. It is reread only when bit 31 or 32 is set, so a later
            // change inside the same view model is not picked up until setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x180000000L) != 0)
            {
                if (ViewModel != null)
                {
                    ViewModelReferenceMaxLength =
                            ViewModel.getReferenceMaxLength();
                }
            }
            if ((dirtyFlags & 0x180000100L) != 0)
            {
                NotifyingLiveData<String> ViewModelDetails = null;
                if (ViewModel != null)
                {
                    ViewModelDetails = ViewModel.getDetails();
                }
                updateLiveDataRegistration(8, ViewModelDetails);
                // String groups skip unboxing and pass the raw value on, so both a null LiveData
                // and a null value reach the view as null.
                if (ViewModelDetails != null)
                {
                    ViewModelDetailsGetValue =
                            ViewModelDetails.getValue();
                }
            }
            if ((dirtyFlags & 0x180000200L) != 0)
            {
                LiveData<Boolean> ViewModelShowDetails = null;
                if (ViewModel != null)
                {
                    ViewModelShowDetails = ViewModel.getShowDetails();
                }
                updateLiveDataRegistration(9, ViewModelShowDetails);
                ViewModelShowDetailsUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowDetails != null ? ViewModelShowDetails.getValue() : null);
            }
            if ((dirtyFlags & 0x180000400L) != 0)
            {
                NotifyingLiveData<Double> ViewModelTotalAmount = null;
                if (ViewModel != null)
                {
                    ViewModelTotalAmount = ViewModel.getTotalAmount();
                }
                updateLiveDataRegistration(10, ViewModelTotalAmount);
                // totalAmount is registered here and also written by totalAmountListener, so an
                // edit in currencyField can return through onFieldChange as bit 10 and be applied
                // again by setValue.
                ViewModelTotalAmountUnboxDouble =
                        UiUtilsKt.safeUnboxDouble(ViewModelTotalAmount != null ? ViewModelTotalAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x180000800L) != 0)
            {
                NotifyingLiveData<Boolean> ViewModelTaxRateEditable = null;
                if (ViewModel != null)
                {
                    ViewModelTaxRateEditable = ViewModel.getTaxRateEditable();
                }
                updateLiveDataRegistration(11, ViewModelTaxRateEditable);
                ViewModelTaxRateEditableUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelTaxRateEditable != null ? ViewModelTaxRateEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x180001000L) != 0)
            {
                LiveData<Boolean> ViewModelShowDestAccount = null;
                if (ViewModel != null)
                {
                    ViewModelShowDestAccount = ViewModel.getShowDestAccount();
                }
                updateLiveDataRegistration(12, ViewModelShowDestAccount);
                ViewModelShowDestAccountUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowDestAccount != null ? ViewModelShowDestAccount.getValue() : null);
            }
            if ((dirtyFlags & 0x180002000L) != 0)
            {
                NotifyingLiveData<String> ViewModelPaymentMethodName = null;
                if (ViewModel != null)
                {
                    ViewModelPaymentMethodName = ViewModel.getPaymentMethodName();
                }
                updateLiveDataRegistration(13, ViewModelPaymentMethodName);
                if (ViewModelPaymentMethodName != null)
                {
                    ViewModelPaymentMethodNameGetValue =
                            ViewModelPaymentMethodName.getValue();
                }
            }
            if ((dirtyFlags & 0x180004000L) != 0)
            {
                NotifyingLiveData<String> ViewModelReference = null;
                if (ViewModel != null)
                {
                    ViewModelReference = ViewModel.getReference();
                }
                updateLiveDataRegistration(14, ViewModelReference);
                if (ViewModelReference != null)
                {
                    ViewModelReferenceGetValue =
                            ViewModelReference.getValue();
                }
            }
            if ((dirtyFlags & 0x180008000L) != 0)
            {
                LiveData<Integer> ViewModelTaxRateLabel = null;
                if (ViewModel != null)
                {
                    ViewModelTaxRateLabel = ViewModel.getTaxRateLabel();
                }
                updateLiveDataRegistration(15, ViewModelTaxRateLabel);
                ViewModelTaxRateLabelGetValue =
                        UiUtilsKt.safeUnboxInt(ViewModelTaxRateLabel != null ? ViewModelTaxRateLabel.getValue() : null);
            }
            if ((dirtyFlags & 0x180010000L) != 0)
            {
                NotifyingLiveData<Boolean> ViewModelTotalEditable = null;
                if (ViewModel != null)
                {
                    ViewModelTotalEditable = ViewModel.getTotalEditable();
                }
                updateLiveDataRegistration(16, ViewModelTotalEditable);
                ViewModelTotalEditableUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelTotalEditable != null ? ViewModelTotalEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x180020000L) != 0)
            {
                NotifyingLiveData<String> ViewModelLedgerAccountName = null;
                if (ViewModel != null)
                {
                    ViewModelLedgerAccountName = ViewModel.getLedgerAccountName();
                }
                updateLiveDataRegistration(17, ViewModelLedgerAccountName);
                if (ViewModelLedgerAccountName != null)
                {
                    ViewModelLedgerAccountNameGetValue =
                            ViewModelLedgerAccountName.getValue();
                }
            }
            if ((dirtyFlags & 0x180040000L) != 0)
            {
                NotifyingLiveData<String> ViewModelAccountDestName = null;
                if (ViewModel != null)
                {
                    ViewModelAccountDestName = ViewModel.getAccountDestName();
                }
                updateLiveDataRegistration(18, ViewModelAccountDestName);
                if (ViewModelAccountDestName != null)
                {
                    ViewModelAccountDestNameGetValue =
                            ViewModelAccountDestName.getValue();
                }
            }
            if ((dirtyFlags & 0x180080000L) != 0)
            {
                NotifyingLiveData<Double> ViewModelLineAmount = null;
                if (ViewModel != null)
                {
                    ViewModelLineAmount = ViewModel.getLineAmount();
                }
                updateLiveDataRegistration(19, ViewModelLineAmount);
                // lineAmount mirrors totalAmount, but for secondCurrencyField, under id 19 and bit
                // 0x80000.
                ViewModelLineAmountUnboxDouble =
                        UiUtilsKt.safeUnboxDouble(ViewModelLineAmount != null ? ViewModelLineAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x180100000L) != 0)
            {
                NotifyingLiveData<String> ViewModelTaxRateName = null;
                if (ViewModel != null)
                {
                    ViewModelTaxRateName = ViewModel.getTaxRateName();
                }
                updateLiveDataRegistration(20, ViewModelTaxRateName);
                if (ViewModelTaxRateName != null)
                {
                    ViewModelTaxRateNameGetValue =
                            ViewModelTaxRateName.getValue();
                }
            }
            if ((dirtyFlags & 0x180200000L) != 0)
            {
                LiveData<Boolean> ViewModelShowPaymentMethod = null;
                if (ViewModel != null)
                {
                    ViewModelShowPaymentMethod = ViewModel.getShowPaymentMethod();
                }
                updateLiveDataRegistration(21, ViewModelShowPaymentMethod);
                ViewModelShowPaymentMethodUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowPaymentMethod != null ? ViewModelShowPaymentMethod.getValue() : null);
            }
            if ((dirtyFlags & 0x180400000L) != 0)
            {
                NotifyingLiveData<String> ViewModelAccountSourceName = null;
                if (ViewModel != null)
                {
                    ViewModelAccountSourceName = ViewModel.getAccountSourceName();
                }
                updateLiveDataRegistration(22, ViewModelAccountSourceName);
                if (ViewModelAccountSourceName != null)
                {
                    ViewModelAccountSourceNameGetValue =
                            ViewModelAccountSourceName.getValue();
                }
            }
            if ((dirtyFlags & 0x180800000L) != 0)
            {
                LiveData<Boolean> ViewModelShowDeleteButton = null;
                if (ViewModel != null)
                {
                    ViewModelShowDeleteButton = ViewModel.getShowDeleteButton();
                }
                updateLiveDataRegistration(23, ViewModelShowDeleteButton);
                ViewModelShowDeleteButtonUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowDeleteButton != null ? ViewModelShowDeleteButton.getValue() : null);
            }
            if ((dirtyFlags & 0x181000000L) != 0)
            {
                LiveData<Boolean> ViewModelShowAttachments = null;
                if (ViewModel != null)
                {
                    ViewModelShowAttachments = ViewModel.getShowAttachments();
                }
                updateLiveDataRegistration(24, ViewModelShowAttachments);
                ViewModelShowAttachmentsUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowAttachments != null ? ViewModelShowAttachments.getValue() : null);
            }
            if ((dirtyFlags & 0x182000000L) != 0)
            {
                NotifyingLiveData<Boolean> ViewModelShowAddAttachment = null;
                if (ViewModel != null)
                {
                    ViewModelShowAddAttachment = ViewModel.getShowAddAttachment();
                }
                updateLiveDataRegistration(25, ViewModelShowAddAttachment);
                ViewModelShowAddAttachmentUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowAddAttachment != null ? ViewModelShowAddAttachment.getValue() : null);
            }
            if ((dirtyFlags & 0x184000000L) != 0)
            {
                NotifyingLiveData<Boolean> ViewModelAmountError = null;
                if (ViewModel != null)
                {
                    ViewModelAmountError = ViewModel.getAmountError();
                }
                updateLiveDataRegistration(26, ViewModelAmountError);
                ViewModelAmountErrorUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelAmountError != null ? ViewModelAmountError.getValue() : null);
            }
            if ((dirtyFlags & 0x188000000L) != 0)
            {
                LiveData<Boolean> ViewModelShowTaxesForSection = null;
                if (ViewModel != null)
                {
                    ViewModelShowTaxesForSection = ViewModel.getShowTaxesForSection();
                }
                updateLiveDataRegistration(27, ViewModelShowTaxesForSection);
                ViewModelShowTaxesForSectionUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowTaxesForSection != null ? ViewModelShowTaxesForSection.getValue() : null);
            }
            if ((dirtyFlags & 0x190000000L) != 0)
            {
                NotifyingLiveData<String> ViewModelRegionName = null;
                if (ViewModel != null)
                {
                    ViewModelRegionName = ViewModel.getRegionName();
                }
                updateLiveDataRegistration(28, ViewModelRegionName);
                if (ViewModelRegionName != null)
                {
                    ViewModelRegionNameGetValue =
                            ViewModelRegionName.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0000000L) != 0)
            {
                NotifyingLiveData<String> ViewModelCurrencyCode = null;
                if (ViewModel != null)
                {
                    ViewModelCurrencyCode = ViewModel.getCurrencyCode();
                }
                // currencyCode is shared: its one bit (29) refreshes the currency of both currency
                // fields.
                updateLiveDataRegistration(29, ViewModelCurrencyCode);
                if (ViewModelCurrencyCode != null)
                {
                    ViewModelCurrencyCodeGetValue =
                            ViewModelCurrencyCode.getValue();
                }
            }
            // Mask 0x1c0000000 is 0x40000000 + 0x80000000 + 0x100000000, showTax's own bit plus
            // the view-model and full-refresh bits.
            if ((dirtyFlags & 0x1c0000000L) != 0)
            {
                LiveData<Boolean> ViewModelShowTax = null;
                if (ViewModel != null)
                {
                    ViewModelShowTax = ViewModel.getShowTax();
                }
                updateLiveDataRegistration(30, ViewModelShowTax);
                ViewModelShowTaxUnboxBoolean =
                        UiUtilsKt.safeUnboxBoolean(ViewModelShowTax != null ? ViewModelShowTax.getValue() : null);
            }
        }
        // Write phase. Views are touched only for groups whose bits were set, so an unchanged
        // value is not pushed again. The order of writes follows the view fields, not the flag
        // numbers.
        if ((dirtyFlags & 0x180040000L) != 0)
        {
            SelectFieldKt.setTextFromString(this.firstSelectField, ViewModelAccountDestNameGetValue);
        }
        if ((dirtyFlags & 0x180001000L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.firstSelectField, ViewModelShowDestAccountUnboxBoolean);
        }
        if ((dirtyFlags & 0x180400000L) != 0)
        {
            SelectFieldKt.setTextFromString(this.secondSelectField, ViewModelAccountSourceNameGetValue);
        }
        if ((dirtyFlags & 0x180000040L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.secondSelectField, ViewModelShowSourceAccountUnboxBoolean);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0)
        {
            // Both fields take the same string from one read, so after any pass that refreshes bit
            // 29 they hold the same currency code.
            this.currencyField.setCurrency(ViewModelCurrencyCodeGetValue);
            this.secondCurrencyField.setCurrency(ViewModelCurrencyCodeGetValue);
        }
        // currencyField takes five separately flagged inputs: currency (29), enabled (16), error
        // (26), show-error (5) and value (10). Only the ones whose bits are set change on a pass.
        if ((dirtyFlags & 0x180010000L) != 0)
        {
            this.currencyField.setEnabled(ViewModelTotalEditableUnboxBoolean);
        }
        if ((dirtyFlags & 0x184000000L) != 0)
        {
            this.currencyField.setError(ViewModelAmountErrorUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000020L) != 0)
        {
            this.currencyField.setShowError(ViewModelShowErrorsUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000400L) != 0)
        {
            this.currencyField.setValue(ViewModelTotalAmountUnboxDouble);
        }
        // Bit 32 alone gates listener attachment. The four inverse listeners are hooked up on the
        // constructor's first pass and on any pass after invalidateAll, but never because of a
        // value or view-model change.
        if ((dirtyFlags & 0x100000000L) != 0)
        {
            NumberFieldBindings.bindOnChange(this.currencyField, totalAmountListener);
            NumberFieldBindings.bindOnChange(this.secondCurrencyField, lineAmountListener);
            TextInputFieldHelper.addTextChangedCallback(this.firstTextInput, referenceListener);
            TextInputFieldHelper.addTextChangedCallback(this.secondTextInput, detailsListener);
        }
        if ((dirtyFlags & 0x181000000L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.attachmentsView, ViewModelShowAttachmentsUnboxBoolean);
        }
        if ((dirtyFlags & 0x182000000L) != 0)
        {
            this.attachmentsView.setShowAddOption(ViewModelShowAddAttachmentUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000010L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.attachField, ViewModelShowContactUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000008L) != 0)
        {
            // The local copy of the field supplies both the target view and the Context used to
            // resolve the title resource.
            AttachFieldView attachField = this.attachField;
            attachField.setTitle(attachField.getContext().getString(ViewModelSelectCustomerTitleGetValue));
        }
        if ((dirtyFlags & 0x180020000L) != 0)
        {
            SelectFieldKt.setTextFromString(this.thirdSelectField, ViewModelLedgerAccountNameGetValue);
        }
        if ((dirtyFlags & 0x180000080L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.thirdSelectField, ViewModelShowLedgerAccountUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000001L) != 0)
        {
            // The Integer read from dateLabel is passed as a resource id, not as display text.
            SelectFieldKt.setLabelFromRes(this.fourthSelectField, ViewModelDateLabelGetValue);
        }
        if ((dirtyFlags & 0x180800000L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.deleteButton2, ViewModelShowDeleteButtonUnboxBoolean);
        }
        if ((dirtyFlags & 0x180080000L) != 0)
        {
            this.secondCurrencyField.setValue(ViewModelLineAmountUnboxDouble);
        }
        if ((dirtyFlags & 0x180000004L) != 0)
        {
            // The same boolean goes to setVisibleIfTrue for paymentLinesView and to setGoneIfTrue
            // for secondContainer, so the two views are driven from one value in opposite senses.
            UiUtilsKt.setVisibleIfTrue(this.paymentLinesView, ViewModelShowMultiLinesUnboxBoolean);
            UiUtilsKt.setGoneIfTrue(this.secondContainer, ViewModelShowMultiLinesUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000002L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.linesLayout, ViewModelShowPaymentDetailsUnboxBoolean);
        }
        if ((dirtyFlags & 0x180002000L) != 0)
        {
            SelectFieldKt.setTextFromString(this.fifthSelectField, ViewModelPaymentMethodNameGetValue);
        }
        if ((dirtyFlags & 0x180200000L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.fifthSelectField, ViewModelShowPaymentMethodUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000000L) != 0)
        {
            // Runs before the reference text block below, so on a pass where both are dirty the
            // length limit is already set when the text is written.
            this.firstTextInput.setMaxLength(ViewModelReferenceMaxLength);
        }
        if ((dirtyFlags & 0x180004000L) != 0)
        {
            // firstTextInput is both written here and read by referenceListener, which stores user
            // edits into the same reference LiveData.
            TextInputFieldHelper.setText(this.firstTextInput, ViewModelReferenceGetValue);
        }
        if ((dirtyFlags & 0x180000800L) != 0)
        {
            // sixthSelectField is driven by four bits: enabled (11), text (20), visibility (30)
            // and label (15). Each is applied in its own block.
            this.sixthSelectField.setEnabled(ViewModelTaxRateEditableUnboxBoolean);
        }
        if ((dirtyFlags & 0x180100000L) != 0)
        {
            SelectFieldKt.setTextFromString(this.sixthSelectField, ViewModelTaxRateNameGetValue);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.sixthSelectField, ViewModelShowTaxUnboxBoolean);
        }
        if ((dirtyFlags & 0x180008000L) != 0)
        {
            SelectFieldKt.setLabelFromRes(this.sixthSelectField, ViewModelTaxRateLabelGetValue);
        }
        if ((dirtyFlags & 0x190000000L) != 0)
        {
            SelectFieldKt.setTextFromString(this.seventhSelectField, ViewModelRegionNameGetValue);
        }
        if ((dirtyFlags & 0x188000000L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.seventhSelectField, ViewModelShowTaxesForSectionUnboxBoolean);
        }
        if ((dirtyFlags & 0x180000100L) != 0)
        {
            // secondTextInput's text comes from details and its visibility from showDetails;
            // detailsListener writes edits back into details.
            TextInputFieldHelper.setText(this.secondTextInput, ViewModelDetailsGetValue);
        }
        if ((dirtyFlags & 0x180000200L) != 0)
        {
            UiUtilsKt.setVisibleIfTrue(this.secondTextInput, ViewModelShowDetailsUnboxBoolean);
        }
    }
    // inverse binding listeners: write edited view values back into the view model

    public InverseBindingListener totalAmountListener = new InverseBindingListener() {
        // Inverse binding for currencyField. It reads the amount the view now holds and stores it
        // in viewModel.totalAmount. It is attached through NumberFieldBindings.bindOnChange on a
        // pass with bit 32 set, and does nothing while there is no view model or no totalAmount
        // LiveData.
        @Override
        public void onChange() {
            double value = CreateMoneyBinding2.this.currencyField.getValue();
            
            CreateMoneyViewModel viewModel = CreateMoneyBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.totalAmount != null
            boolean viewModelTotalAmountValueJavaLangObjectNull = false;
            // viewModel.totalAmount
            NotifyingLiveData<Double> viewModelTotalAmount = null;
            
            // Two-step null check. The LiveData is fetched only when a view model is present and
            // written only if it is non-null, so a null at either level simply drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTotalAmount = viewModel.getTotalAmount();
                
                viewModelTotalAmountValueJavaLangObjectNull = (viewModelTotalAmount) != (null);
            }
            
            if (viewModelTotalAmountValueJavaLangObjectNull) {
                // If this LiveData notifies its observers, the registration made under id 10 marks
                // bit 10, and the next pass writes the value back into currencyField.
                viewModelTotalAmount.setValue(value);
            }
        }
    }
    ;

    public InverseBindingListener lineAmountListener = new InverseBindingListener() {
        // Inverse binding for secondCurrencyField. It stores the field's value into
        // viewModel.lineAmount, the LiveData registered under id 19, following the same two-level
        // null check as totalAmountListener.
        @Override
        public void onChange() {
            double value = CreateMoneyBinding2.this.secondCurrencyField.getValue();
            
            CreateMoneyViewModel viewModel = CreateMoneyBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lineAmount != null
            boolean viewModelLineAmountValueJavaLangObjectNull = false;
            // viewModel.lineAmount
            NotifyingLiveData<Double> viewModelLineAmount = null;
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelLineAmount = viewModel.getLineAmount();
                
                viewModelLineAmountValueJavaLangObjectNull = (viewModelLineAmount) != (null);
            }
            
            if (viewModelLineAmountValueJavaLangObjectNull) {
                viewModelLineAmount.setValue(value);
            }
        }
    }
    ;

    public InverseBindingListener referenceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text is read through TextInputFieldHelper.getText from firstTextInput, the view this
            // listener is attached to by addTextChangedCallback.
            java.lang.String textString = TextInputFieldHelper.getText(CreateMoneyBinding2.this.firstTextInput);
            
            CreateMoneyViewModel viewModel = CreateMoneyBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.reference != null
            boolean viewModelReferenceValueJavaLangObjectNull = false;
            // viewModel.reference
            NotifyingLiveData<java.lang.String> viewModelReference = null;
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelReference = viewModel.getReference();
                
                viewModelReferenceValueJavaLangObjectNull = (viewModelReference) != (null);
            }
            
            if (viewModelReferenceValueJavaLangObjectNull) {
                // Stores the edited text into reference, which executeBindings observes under id
                // 14 and writes back into firstTextInput.
                viewModelReference.setValue(textString);
            }
        }
    }
    ;

    public InverseBindingListener detailsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads secondTextInput, the view to which addTextChangedCallback attaches this
            // listener on an initial-binding pass.
            java.lang.String textString = TextInputFieldHelper.getText(CreateMoneyBinding2.this.secondTextInput);
            
            CreateMoneyViewModel viewModel = CreateMoneyBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.details != null
            boolean viewModelDetailsValueJavaLangObjectNull = false;
            // viewModel.details
            NotifyingLiveData<java.lang.String> viewModelDetails = null;
            
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDetails = viewModel.getDetails();
                
                viewModelDetailsValueJavaLangObjectNull = (viewModelDetails) != (null);
            }
            
            if (viewModelDetailsValueJavaLangObjectNull) {
                // Stores the edited text into details, the LiveData observed under id 8 that also
                // drives secondTextInput's text.
                viewModelDetails.setValue(textString);
            }
        }
    }
    ;
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateLabel
        flag 1 (0x2L): viewModel.showPaymentDetails
        flag 2 (0x4L): viewModel.showMultiLines
        flag 3 (0x8L): viewModel.selectCustomerTitle
        flag 4 (0x10L): viewModel.showContact
        flag 5 (0x20L): viewModel.showErrors
        flag 6 (0x40L): viewModel.showSourceAccount
        flag 7 (0x80L): viewModel.showLedgerAccount
        flag 8 (0x100L): viewModel.details
        flag 9 (0x200L): viewModel.showDetails
        flag 10 (0x400L): viewModel.totalAmount
        flag 11 (0x800L): viewModel.taxRateEditable
        flag 12 (0x1000L): viewModel.showDestAccount
        flag 13 (0x2000L): viewModel.paymentMethodName
        flag 14 (0x4000L): viewModel.reference
        flag 15 (0x8000L): viewModel.taxRateLabel
        flag 16 (0x10000L): viewModel.totalEditable
        flag 17 (0x20000L): viewModel.ledgerAccountName
        flag 18 (0x40000L): viewModel.accountDestName
        flag 19 (0x80000L): viewModel.lineAmount
        flag 20 (0x100000L): viewModel.taxRateName
        flag 21 (0x200000L): viewModel.showPaymentMethod
        flag 22 (0x400000L): viewModel.accountSourceName
        flag 23 (0x800000L): viewModel.showDeleteButton
        flag 24 (0x1000000L): viewModel.showAttachments
        flag 25 (0x2000000L): viewModel.showAddAttachment
        flag 26 (0x4000000L): viewModel.amountError
        flag 27 (0x8000000L): viewModel.showTaxesForSection
        flag 28 (0x10000000L): viewModel.regionName
        flag 29 (0x20000000L): viewModel.currencyCode
        flag 30 (0x40000000L): viewModel.showTax
        flag 31 (0x80000000L): viewModel
        flag 32 (0x100000000L): initial binding
    flag mapping end*/

    @Override
    public void setViewModel(CreateMoneyViewModel ViewModel)
    {
        // The field is assigned outside the lock; only the flag update is synchronized. Bit 31
        // makes the next pass fetch every LiveData again from the new object and re-register all
        // 31 ids, which moves observation off the previous view model and rereads
        // referenceMaxLength.
        this.viewModel = ViewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x80000000L;
        }
        // Property id 2 is the same id that setVariable accepts for the view model. Notifying it
        // lets observers of this binding learn that the variable changed before the rebind is
        // requested.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Overwrites the flags with bit 32 instead of adding to them. Nothing is lost, because bit 32
     * is part of every refresh mask, so the next pass rereads and reapplies every value and also
     * attaches the change listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    /**
     * Generic setter used by the library. Only id 2 is accepted; it is routed to setViewModel
     * through a cast that throws ClassCastException for any other type. Any other id returns
     * false, reporting that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((CreateMoneyViewModel) variable);
            return true;
        }
        return false;
    }
}
