/*
 * Binds the views of a document-creation form to a CreateDocumentViewModel and keeps the two in
 * step in both directions. The constructor collects the views from the inflated layout, sets the
 * full-rebind bit in mDirtyFlags and requests a rebind. Each LiveData change arrives in
 * onFieldChange, which sets one bit per observed value. executeBindings takes and clears those
 * bits under the object lock, re-reads and re-observes the LiveData its bits cover, and pushes the
 * values into the views that depend on them. The InverseBindingListener fields carry user edits of
 * text fields and switches back into the view model's NotifyingLiveData.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.breakdown.TotalBreakDownData;
import app.ui.attachfield.AttachFieldBindingAdapter;
import app.ui.bindings.CheckedBindingAdapter;
import app.ui.delete.DeleteButtonLabels;
import app.ui.extensions.TotalBreakDownFieldKt;
import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import com.zenvonor.accounting.attachments.screens.views.AttachmentsView;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;
import com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.screens.views.totalbreakdown.TotalBreakDownField;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;

/**
 * Fills the view fields and viewModel declared by CreateDocumentBinding through the super
 * constructor. The fields declared in this class cover views that have a binding in this layout
 * but no parameter in that constructor. All pending-work state lives in mDirtyFlags, which is
 * touched only inside synchronized(this) blocks apart from its initializer.
 */
public class CreateDocumentBinding2 extends CreateDocumentBinding  {

    /**
     * Maps the ids of six views that carry no binding expression to fixed slots 44 to 49 of the
     * array that mapBindings fills. The private constructor reads those slots back by the same
     * numbers; for example, R.id.dates at slot 44 goes through bindDatesSection. Because it is
     * static, the static block fills it once per class load and every instance shares it.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // listeners
    public InverseBindingListener detailsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Attached to inputField through TextInputFieldHelper.addTextChangedCallback on a full
            // rebind. On each text change it reads the current text and stores it into
            // viewModel.getDetails(). That store raises localFieldId 41, whose handler sets bit
            // 0x20000000000L, so the next executeBindings writes the value back into inputField
            // and closes the two-way loop.
            java.lang.String methodReturn = TextInputFieldHelper.getText(inputField);
            // Reads the outer binding's viewModel field when the edit happens. After setViewModel,
            // edits therefore go to the new model without this listener being attached again.
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the edit is dropped and nothing is queued. The next
            // setViewModel sets bit 59, and that pass writes the model's details value into the
            // field.
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.String> viewModelDetails = viewModel.getDetails();
                boolean viewModelDetailsJavaLangObjectNull = false;
                viewModelDetailsJavaLangObjectNull = (viewModelDetails) != (null);
                // A null getDetails() also drops the edit without throwing, so an optional
                // LiveData in the model just turns the field into one-way display.
                if (viewModelDetailsJavaLangObjectNull) {
                    viewModelDetails.setValue(((java.lang.String) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener destinationConsignmentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads enableSwitch's checked state and stores it into
            // getDestinationConsignmentSwitchChecked(). That is the same LiveData (localFieldId
            // 49) whose value executeBindings applies to enableSwitch through
            // CheckedBindingAdapter.setChecked. This listener is installed with
            // CheckedBindingAdapter.setCheckedListener only when the full-rebind bit is set.
            boolean methodReturn = enableSwitch.getChecked();
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.Boolean> viewModelDestinationConsignmentSwitchChecked = viewModel.getDestinationConsignmentSwitchChecked();
                boolean viewModelDestinationConsignmentSwitchCheckedJavaLangObjectNull = false;
                viewModelDestinationConsignmentSwitchCheckedJavaLangObjectNull = (viewModelDestinationConsignmentSwitchChecked) != (null);
                if (viewModelDestinationConsignmentSwitchCheckedJavaLangObjectNull) {
                    // The primitive is boxed to Boolean for setValue. A null view model or a null
                    // LiveData, both checked just above, skips the write entirely.
                    viewModelDestinationConsignmentSwitchChecked.setValue(((boolean) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener domesticReverseChargeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Round trip for domesticReverseChargeSwitch: its checked state goes into
            // getDomesticReverseChargeChecked() (localFieldId 42), and executeBindings pushes that
            // value back with setChecked. Whether the switch is enabled is decided separately by
            // getDomesticReverseChargeEditable(), and whether it is visible by
            // getShowDomesticReverseCharge().
            boolean methodReturn = domesticReverseChargeSwitch.getChecked();
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.Boolean> viewModelDomesticReverseChargeChecked = viewModel.getDomesticReverseChargeChecked();
                boolean viewModelDomesticReverseChargeCheckedJavaLangObjectNull = false;
                viewModelDomesticReverseChargeCheckedJavaLangObjectNull = (viewModelDomesticReverseChargeChecked) != (null);
                if (viewModelDomesticReverseChargeCheckedJavaLangObjectNull) {
                    viewModelDomesticReverseChargeChecked.setValue(((boolean) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener draftWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Source is roundingSwitch: its checked state is stored into getDraft() (localFieldId
            // 39). The draft value is what executeBindings later sets as roundingSwitch's checked
            // state, so switch and LiveData stay paired.
            boolean methodReturn = roundingSwitch.getChecked();
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.Boolean> viewModelDraft = viewModel.getDraft();
                boolean viewModelDraftJavaLangObjectNull = false;
                viewModelDraftJavaLangObjectNull = (viewModelDraft) != (null);
                if (viewModelDraftJavaLangObjectNull) {
                    // The write goes through NotifyingLiveData.setValue, the same path by which
                    // the model notifies this binding; that notification marks bit 0x8000000000L
                    // for the next pass.
                    viewModelDraft.setValue(((boolean) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener includeIrpfWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Source is discountSwitch, and the value goes into getIncludeIrpf() (localFieldId
            // 43), which drives discountSwitch's checked state. The same switch takes its enabled
            // state from getEnableIRPF() and its visibility from getShowIRPF(), so those two must
            // be left alone when changing this pairing.
            boolean methodReturn = discountSwitch.getChecked();
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.Boolean> viewModelIncludeIrpf = viewModel.getIncludeIrpf();
                boolean viewModelIncludeIrpfJavaLangObjectNull = false;
                viewModelIncludeIrpfJavaLangObjectNull = (viewModelIncludeIrpf) != (null);
                if (viewModelIncludeIrpfJavaLangObjectNull) {
                    viewModelIncludeIrpf.setValue(((boolean) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener notesWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Carries notesField's text into getNotes() (localFieldId 52). executeBindings writes
            // getNotes() back into notesField with TextInputFieldHelper.setText whenever bit
            // 0x10000000000000L, 59 or 60 is set.
            java.lang.String methodReturn = TextInputFieldHelper.getText(notesField);
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.String> viewModelNotes = viewModel.getNotes();
                boolean viewModelNotesJavaLangObjectNull = false;
                viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {
                    viewModelNotes.setValue(((java.lang.String) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener postponedSwitchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Source is recurringSwitch, and the value goes into getPostponedSwitchChecked()
            // (localFieldId 8), which drives that switch's checked state. Its visibility follows
            // getShowPostponedVatSwitch() (localFieldId 18).
            boolean methodReturn = recurringSwitch.getChecked();
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.Boolean> viewModelPostponedSwitchChecked = viewModel.getPostponedSwitchChecked();
                boolean viewModelPostponedSwitchCheckedJavaLangObjectNull = false;
                viewModelPostponedSwitchCheckedJavaLangObjectNull = (viewModelPostponedSwitchChecked) != (null);
                if (viewModelPostponedSwitchCheckedJavaLangObjectNull) {
                    viewModelPostponedSwitchChecked.setValue(((boolean) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener referenceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Carries memoField's text into getReference() (localFieldId 47). getReference() is
            // also what executeBindings writes into memoField, so the text round-trips through one
            // LiveData.
            java.lang.String methodReturn = TextInputFieldHelper.getText(memoField);
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.String> viewModelReference = viewModel.getReference();
                boolean viewModelReferenceJavaLangObjectNull = false;
                viewModelReferenceJavaLangObjectNull = (viewModelReference) != (null);
                if (viewModelReferenceJavaLangObjectNull) {
                    viewModelReference.setValue(((java.lang.String) (methodReturn)));
                }
            }
        }
    };
    public InverseBindingListener supplierReferenceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Carries dueDateField's text into getSupplierReference() (localFieldId 33).
            // dueDateField also receives required, warning and visibility states from three other
            // LiveData, none of which this listener touches.
            java.lang.String methodReturn = TextInputFieldHelper.getText(dueDateField);
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.String> viewModelSupplierReference = viewModel.getSupplierReference();
                boolean viewModelSupplierReferenceJavaLangObjectNull = false;
                viewModelSupplierReferenceJavaLangObjectNull = (viewModelSupplierReference) != (null);
                if (viewModelSupplierReferenceJavaLangObjectNull) {
                    viewModelSupplierReference.setValue(((java.lang.String) (methodReturn)));
                }
            }
        }
    };
    /**
     * Copies referenceField text into viewModel.getTermsAndConditions(). Null links in the chain skip
     * the write.
     */
    public InverseBindingListener termsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The terms text round-trips through localFieldId 14. executeBindings writes
            // getTermsAndConditions() into referenceField with TextInputFieldHelper.setText, and
            // this listener carries edits back. referenceField's visibility follows
            // getShowTermsAndConditions() (localFieldId 50).
            java.lang.String methodReturn = TextInputFieldHelper.getText(referenceField);
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.String> viewModelTermsAndConditions = viewModel.getTermsAndConditions();
                boolean viewModelTermsAndConditionsJavaLangObjectNull = false;
                viewModelTermsAndConditionsJavaLangObjectNull = (viewModelTermsAndConditions) != (null);
                if (viewModelTermsAndConditionsJavaLangObjectNull) {
                    viewModelTermsAndConditions.setValue(((java.lang.String) (methodReturn)));
                }
            }
        }
    };
    /**
     * Writes shippingSwitch's checked state into getConsignmentSwitchChecked(). Null links in the
     * chain skip the write.
     */
    public InverseBindingListener consignmentSwitchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // shippingSwitch round-trips through localFieldId 11: setChecked is driven by
            // getConsignmentSwitchChecked(), and this listener writes the switch state back into
            // it. Visibility comes from getShowConsignmentSwitch() (localFieldId 13).
            boolean methodReturn = shippingSwitch.getChecked();
            CreateDocumentViewModel viewModel = CreateDocumentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                NotifyingLiveData<java.lang.Boolean> viewModelConsignmentSwitchChecked = viewModel.getConsignmentSwitchChecked();
                boolean viewModelConsignmentSwitchCheckedJavaLangObjectNull = false;
                viewModelConsignmentSwitchCheckedJavaLangObjectNull = (viewModelConsignmentSwitchChecked) != (null);
                if (viewModelConsignmentSwitchCheckedJavaLangObjectNull) {
                    viewModelConsignmentSwitchChecked.setValue(((boolean) (methodReturn)));
                }
            }
        }
    };
    /**
     * Bit set of pending work. Bit n, for n from 0 to 58, means the LiveData at localFieldId n
     * changed. Bit 59 (0x800000000000000L) means setViewModel ran. Bit 60 (0x1000000000000000L)
     * asks for a full rebind, including attaching the listeners. The initializer of -1 lasts only
     * until the constructor body replaces it with bit 60 alone.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView datesSectionHeaderText;
    /**
     * Only the enabled state is bound, and it follows getContactSelected(); no text or visibility
     * binding touches this view.
     */
    public final TextView linesSectionTitle;
    /**
     * Shown or hidden with the same showCis flag as taxField and discountField, all taken from the
     * TotalBreakDownData value.
     */
    public final ImageView cisIcon;
    /**
     * As with linesSectionTitle, only the enabled state is bound, from getContactSelected().
     */
    public final TextView notesSectionTitle;
    /**
     * Visibility follows getShowDraftSection() (localFieldId 5); nothing else is bound on this
     * layout.
     */
    public final LinearLayout draftSectionView;
    /**
     * Plain View whose visibility follows getShowContactBottomMargin() (localFieldId 22).
     */
    public final View contactBottomMarginView;
    /**
     * Only the enabled state is bound, from getContactSelected().
     */
    public final TextView draftSectionTitle;
    /**
     * Text is set from the string resource id in getDraftInfoLabel() (localFieldId 37), and the
     * enabled state from getContactSelected().
     */
    public final TextView draftInfoText;

    static {
        // Slot numbers here must match the casts in the private constructor and stay below the
        // slot count of 50 passed to mapBindings. Slots 0 to 43 hold the other bound views.
        // Reusing a number would make two views compete for one slot.
        viewIndexes.put(com.zenvonor.accounting.R.id.dates, 44);
        viewIndexes.put(com.zenvonor.accounting.R.id.toolbar_status_layout, 45);
        viewIndexes.put(com.zenvonor.accounting.R.id.scrollView, 46);
        viewIndexes.put(com.zenvonor.accounting.R.id.fakeViewFocus, 47);
        viewIndexes.put(com.zenvonor.accounting.R.id.contextualMessage, 48);
        viewIndexes.put(com.zenvonor.accounting.R.id.lineItemsLayout, 49);
    }

    public CreateDocumentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 50 is the size of the bindings array, slots 0 to 49. mapBindings walks root once and
        // returns the filled array, which this call forwards to the private constructor. A slot
        // stays null when its view is absent, which bindDatesSection handles for slot 44.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, null, viewIndexes));
    }
    private CreateDocumentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 59 is the number of LiveData slots this binding observes, matching localFieldIds 0 to 58
        // in onFieldChange and in the updateLiveDataRegistration calls. The arguments that follow
        // must keep the superclass constructor's parameter order, each cast to the view type
        // stored in that slot. Slot 44 is turned into a MultiLayoutBinding rather than passed as a
        // view.
        super(bindingComponent, root, 59
            , (DetailsButton) bindings[19]
            , (AttachmentsView) bindings[38]
            , (TextView) bindings[20]
            , (LoadedLineItemDataView) bindings[21]
            , (AttachFieldView) bindings[3]
            , (ContextualBanner) bindings[48]
            , (SelectField) bindings[15]
            , (TextInputField) bindings[17]
            , (LinearLayout) bindings[14]
            , (SelectField) bindings[16]
            , (LinearLayout) bindings[0]
            , bindDatesSection((View) bindings[44])
            , (DeleteButton) bindings[43]
            , (SelectField) bindings[8]
            , (SwitchField) bindings[12]
            , (SelectField) bindings[7]
            , (TotalBreakDownField) bindings[24]
            , (TotalBreakDownField) bindings[32]
            , (TotalBreakDownField) bindings[31]
            , (TotalBreakDownField) bindings[23]
            , (TotalBreakDownField) bindings[27]
            , (TotalBreakDownField) bindings[28]
            , (TotalBreakDownField) bindings[26]
            , (TotalBreakDownField) bindings[29]
            , (TotalBreakDownField) bindings[25]
            , (TextView) bindings[5]
            , (SwitchField) bindings[9]
            , (SwitchField) bindings[41]
            , (View) bindings[47]
            , (SwitchField) bindings[22]
            , (LinearLayout) bindings[49]
            , (TextInputField) bindings[36]
            , (SwitchField) bindings[10]
            , (SelectField) bindings[2]
            , (TextInputField) bindings[35]
            , (ScrollView) bindings[46]
            , (TextInputField) bindings[34]
            , (SelectField) bindings[6]
            , (TextInputField) bindings[37]
            , (ToolbarStatusLayout) bindings[45]
            , (SwitchField) bindings[11]
            );
        // views
        this.detailsButton.setTag(null);
        this.attachmentsView.setTag(null);
        this.headerText.setTag(null);
        this.carriageView.setTag(null);
        this.attachField.setTag(null);
        this.selectField.setTag(null);
        this.inputField.setTag(null);
        this.contentLayout.setTag(null);
        this.itemSelectField.setTag(null);
        this.footerLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.currencySelect.setTag(null);
        this.enableSwitch.setTag(null);
        this.accountSelect.setTag(null);
        this.subtotalField.setTag(null);
        this.discountField.setTag(null);
        this.taxField.setTag(null);
        this.shippingField.setTag(null);
        this.adjustmentField.setTag(null);
        this.totalField.setTag(null);
        this.balanceField.setTag(null);
        this.depositField.setTag(null);
        this.grandTotalField.setTag(null);
        this.noteLabel.setTag(null);
        this.domesticReverseChargeSwitch.setTag(null);
        this.roundingSwitch.setTag(null);
        this.discountSwitch.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // These final fields are assigned here because the superclass constructor has no
        // parameters for them. Each needs exactly one assignment in this constructor, and each is
        // read later only in the enabled, visibility or text blocks of executeBindings.
        this.datesSectionHeaderText = (TextView) bindings[13];
        this.datesSectionHeaderText.setTag(null);
        this.linesSectionTitle = (TextView) bindings[18];
        this.linesSectionTitle.setTag(null);
        this.cisIcon = (ImageView) bindings[30];
        this.cisIcon.setTag(null);
        this.notesSectionTitle = (TextView) bindings[33];
        this.notesSectionTitle.setTag(null);
        this.draftSectionView = (LinearLayout) bindings[39];
        this.draftSectionView.setTag(null);
        this.contactBottomMarginView = (View) bindings[4];
        this.contactBottomMarginView.setTag(null);
        this.draftSectionTitle = (TextView) bindings[40];
        this.draftSectionTitle.setTag(null);
        this.draftInfoText = (TextView) bindings[42];
        this.draftInfoText.setTag(null);
        this.notesField.setTag(null);
        this.recurringSwitch.setTag(null);
        this.termsSelect.setTag(null);
        this.memoField.setTag(null);
        this.dueDateField.setTag(null);
        this.customerSelect.setTag(null);
        this.referenceField.setTag(null);
        this.shippingSwitch.setTag(null);
        // Stores this binding on root under R.id.dataBinding, which is where the data binding
        // library looks up a binding from its root view.
        root.setTag(com.zenvonor.accounting.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the -1 initializer with bit 60 alone. Every compute mask and
                // view-update mask in executeBindings includes bit 60, so the first pass reads
                // every LiveData, updates every view and attaches the listeners.
                mDirtyFlags = 0x1000000000000000L;
        }
        // Schedules executeBindings instead of running it inline, so a setViewModel call made
        // right after construction can merge into the same first pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a lone bit 59 from setViewModel.
            // executeBindings sets the value back to 0 when it takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(CreateDocumentViewModel ViewModel) {
        // The field is written before the bit is set under the lock. A pass that takes bit 59
        // therefore also reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 59 is part of every compute mask and every view-update mask except the listener
            // block. The next pass re-reads every LiveData from the new model, moves each observer
            // registration to the new LiveData and refreshes every view, while the listeners stay
            // attached.
            mDirtyFlags |= 0x800000000000000L;
        }
        // Property id 2 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration used for the LiveData that
        // changed. Each case casts the object and delegates to a handler that sets bit 1L <<
        // localFieldId. Ids outside 0 to 58 fall through to false, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCorrectiveReason((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDocumentAddressLabel((NotifyingLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRecargoWarning((NotifyingLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCorrectiveReasonRequired((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelContactSelected((NotifyingLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowDraftSection((NotifyingLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCorrectedDocumentNumber((NotifyingLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelCarriageEnabled((NotifyingLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelPostponedSwitchChecked((NotifyingLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelDeliveryAddressLabel((NotifyingLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelDocumentAddressPreview((NotifyingLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelConsignmentSwitchChecked((NotifyingLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelTotalErrorMessage((androidx.lifecycle.LiveData) object, fieldId);
            case 13 :
                return onChangeViewModelShowConsignmentSwitch((NotifyingLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelTermsAndConditions((NotifyingLiveData) object, fieldId);
            case 15 :
                return onChangeViewModelDocumentAddressError((NotifyingLiveData) object, fieldId);
            case 16 :
                return onChangeViewModelDomesticReverseChargeEditable((NotifyingLiveData) object, fieldId);
            case 17 :
                return onChangeViewModelShowIRPF((LiveData) object, fieldId);
            case 18 :
                return onChangeViewModelShowPostponedVatSwitch((NotifyingLiveData) object, fieldId);
            case 19 :
                return onChangeViewModelContactError((NotifyingLiveData) object, fieldId);
            case 20 :
                return onChangeViewModelDeleteLabel((NotifyingLiveData) object, fieldId);
            case 21 :
                return onChangeViewModelEnableIRPF((NotifyingLiveData) object, fieldId);
            case 22 :
                return onChangeViewModelShowContactBottomMargin((NotifyingLiveData) object, fieldId);
            case 23 :
                return onChangeViewModelShowDeleteButton((NotifyingLiveData) object, fieldId);
            case 24 :
                return onChangeViewModelTotalData((LiveData) object, fieldId);
            case 25 :
                return onChangeViewModelShowSupplierReference((androidx.lifecycle.LiveData) object, fieldId);
            case 26 :
                return onChangeViewModelRegionName((NotifyingLiveData) object, fieldId);
            case 27 :
                return onChangeViewModelDeliveryAddressError((NotifyingLiveData) object, fieldId);
            case 28 :
                return onChangeViewModelTotalError((androidx.lifecycle.LiveData) object, fieldId);
            case 29 :
                return onChangeViewModelAttachmentsFooter((LiveData) object, fieldId);
            case 30 :
                return onChangeViewModelCountryCodeLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 31 :
                return onChangeViewModelSelectCustomerTitle((LiveData) object, fieldId);
            case 32 :
                return onChangeViewModelShowDestinationConsignmentSwitch((NotifyingLiveData) object, fieldId);
            case 33 :
                return onChangeViewModelSupplierReference((NotifyingLiveData) object, fieldId);
            case 34 :
                return onChangeViewModelShowSupplierReferenceWarning((NotifyingLiveData) object, fieldId);
            case 35 :
                return onChangeViewModelShowCarriage((NotifyingLiveData) object, fieldId);
            case 36 :
                return onChangeViewModelIsQuoteEstimateTypeFixed((LiveData) object, fieldId);
            case 37 :
                return onChangeViewModelDraftInfoLabel((NotifyingLiveData) object, fieldId);
            case 38 :
                return onChangeViewModelShowQuoteEstimateType((LiveData) object, fieldId);
            case 39 :
                return onChangeViewModelDraft((NotifyingLiveData) object, fieldId);
            case 40 :
                return onChangeViewModelShowCorrectiveSection((LiveData) object, fieldId);
            case 41 :
                return onChangeViewModelDetails((NotifyingLiveData) object, fieldId);
            case 42 :
                return onChangeViewModelDomesticReverseChargeChecked((NotifyingLiveData) object, fieldId);
            case 43 :
                return onChangeViewModelIncludeIrpf((NotifyingLiveData) object, fieldId);
            case 44 :
                return onChangeViewModelCorrectedReasonName((NotifyingLiveData) object, fieldId);
            case 45 :
                return onChangeViewModelQuoteEstimateTypeName((NotifyingLiveData) object, fieldId);
            case 46 :
                return onChangeViewModelShowAddresses((NotifyingLiveData) object, fieldId);
            case 47 :
                return onChangeViewModelReference((NotifyingLiveData) object, fieldId);
            case 48 :
                return onChangeViewModelLinesError((NotifyingLiveData) object, fieldId);
            case 49 :
                return onChangeViewModelDestinationConsignmentSwitchChecked((NotifyingLiveData) object, fieldId);
            case 50 :
                return onChangeViewModelShowTermsAndConditions((NotifyingLiveData) object, fieldId);
            case 51 :
                return onChangeViewModelDestinationVatConsignmentEditable((NotifyingLiveData) object, fieldId);
            case 52 :
                return onChangeViewModelNotes((NotifyingLiveData) object, fieldId);
            case 53 :
                return onChangeViewModelShowDomesticReverseCharge((NotifyingLiveData) object, fieldId);
            case 54 :
                return onChangeViewModelSupplierReferenceRequired((androidx.lifecycle.LiveData) object, fieldId);
            case 55 :
                return onChangeViewModelShowAddAttachment((NotifyingLiveData) object, fieldId);
            case 56 :
                return onChangeViewModelShowTaxesForSection((LiveData) object, fieldId);
            case 57 :
                return onChangeViewModelIsRecargoDocument((NotifyingLiveData) object, fieldId);
            case 58 :
                return onChangeViewModelCurrencyCode((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1L: getShowCorrectiveReason() changed, and the next pass shows or hides
     * inputField and itemSelectField together. Any fieldId other than 0 is ignored and reported as
     * no change; every handler below follows this same rule.
     */
    private boolean onChangeViewModelShowCorrectiveReason(LiveData ViewModelShowCorrectiveReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2L: getDocumentAddressLabel() changed, and the next pass sets accountSelect's
     * label from the new resource id.
     */
    private boolean onChangeViewModelDocumentAddressLabel(NotifyingLiveData ViewModelDocumentAddressLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4L: getRecargoWarning() changed. It drives noteLabel's text resource, while
     * noteLabel's visibility comes from slot 57.
     */
    private boolean onChangeViewModelRecargoWarning(NotifyingLiveData ViewModelRecargoWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8L: getCorrectiveReasonRequired() changed, and the next pass marks
     * itemSelectField as required or not.
     */
    private boolean onChangeViewModelCorrectiveReasonRequired(LiveData ViewModelCorrectiveReasonRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10L: getContactSelected() changed. This single bit re-applies the enabled
     * state of a long list of fields, buttons, titles and breakdown rows in one block.
     */
    private boolean onChangeViewModelContactSelected(NotifyingLiveData ViewModelContactSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20L: getShowDraftSection() changed, and the next pass toggles
     * draftSectionView's visibility.
     */
    private boolean onChangeViewModelShowDraftSection(NotifyingLiveData ViewModelShowDraftSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40L: getCorrectedDocumentNumber() changed, and the next pass passes the string
     * to SelectFieldKt.setValue on selectField.
     */
    private boolean onChangeViewModelCorrectedDocumentNumber(NotifyingLiveData ViewModelCorrectedDocumentNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80L: getCarriageEnabled() changed, and carriageView's enabled state follows.
     * Its visibility is handled by slot 35.
     */
    private boolean onChangeViewModelCarriageEnabled(NotifyingLiveData ViewModelCarriageEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100L: getPostponedSwitchChecked() changed, either from the model or from
     * postponedSwitchWatcher, and recurringSwitch is set checked to match.
     */
    private boolean onChangeViewModelPostponedSwitchChecked(NotifyingLiveData ViewModelPostponedSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200L: getDeliveryAddressLabel() changed, and currencySelect gets the new label
     * resource.
     */
    private boolean onChangeViewModelDeliveryAddressLabel(NotifyingLiveData ViewModelDeliveryAddressLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400L: getDocumentAddressPreview() changed, and its string becomes
     * accountSelect's value.
     */
    private boolean onChangeViewModelDocumentAddressPreview(NotifyingLiveData ViewModelDocumentAddressPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800L: getConsignmentSwitchChecked() changed, and shippingSwitch's checked
     * state is re-applied.
     */
    private boolean onChangeViewModelConsignmentSwitchChecked(NotifyingLiveData ViewModelConsignmentSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000L: getTotalErrorMessage() changed, and depositField gets the message
     * resource through TotalBreakDownFieldKt.setErrorMessage. The error flag itself comes from
     * slot 28.
     */
    private boolean onChangeViewModelTotalErrorMessage(androidx.lifecycle.LiveData ViewModelTotalErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000L: getShowConsignmentSwitch() changed, and shippingSwitch is shown or
     * hidden.
     */
    private boolean onChangeViewModelShowConsignmentSwitch(NotifyingLiveData ViewModelShowConsignmentSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000L: getTermsAndConditions() changed, and referenceField's text is
     * rewritten through TextInputFieldHelper.setText.
     */
    private boolean onChangeViewModelTermsAndConditions(NotifyingLiveData ViewModelTermsAndConditions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000L: getDocumentAddressError() changed, and accountSelect's error state
     * follows.
     */
    private boolean onChangeViewModelDocumentAddressError(NotifyingLiveData ViewModelDocumentAddressError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000L: getDomesticReverseChargeEditable() changed, and
     * domesticReverseChargeSwitch is enabled or disabled.
     */
    private boolean onChangeViewModelDomesticReverseChargeEditable(NotifyingLiveData ViewModelDomesticReverseChargeEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000L: getShowIRPF() changed, and discountSwitch is shown or hidden.
     */
    private boolean onChangeViewModelShowIRPF(LiveData ViewModelShowIRPF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000L: getShowPostponedVatSwitch() changed, and recurringSwitch is shown or
     * hidden.
     */
    private boolean onChangeViewModelShowPostponedVatSwitch(NotifyingLiveData ViewModelShowPostponedVatSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000L: getContactError() changed, and attachField's error state follows.
     */
    private boolean onChangeViewModelContactError(NotifyingLiveData ViewModelContactError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000L: getDeleteLabel() changed, and deleteButton's label is set through
     * DeleteButtonLabels.setLabel from the resource id.
     */
    private boolean onChangeViewModelDeleteLabel(NotifyingLiveData ViewModelDeleteLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000L: getEnableIRPF() changed, and discountSwitch's enabled state follows.
     */
    private boolean onChangeViewModelEnableIRPF(NotifyingLiveData ViewModelEnableIRPF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000L: getShowContactBottomMargin() changed, and contactBottomMarginView is
     * shown or hidden.
     */
    private boolean onChangeViewModelShowContactBottomMargin(NotifyingLiveData ViewModelShowContactBottomMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000L: getShowDeleteButton() changed, and deleteButton is shown or hidden.
     * Its label is slot 20.
     */
    private boolean onChangeViewModelShowDeleteButton(NotifyingLiveData ViewModelShowDeleteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000L: getTotalData() changed. One bit refreshes amounts, visibility and
     * labels of nine breakdown fields plus cisIcon. For example, a new TotalBreakDownData that
     * differs only in vat still re-applies every one of them.
     */
    private boolean onChangeViewModelTotalData(LiveData ViewModelTotalData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000L: getShowSupplierReference() changed, and dueDateField is shown or
     * hidden.
     */
    private boolean onChangeViewModelShowSupplierReference(androidx.lifecycle.LiveData ViewModelShowSupplierReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000L: getRegionName() changed, and its string becomes customerSelect's
     * value.
     */
    private boolean onChangeViewModelRegionName(NotifyingLiveData ViewModelRegionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, bit 0x8000000L: getDeliveryAddressError() changed, and currencySelect's error state
     * follows.
     */
    private boolean onChangeViewModelDeliveryAddressError(NotifyingLiveData ViewModelDeliveryAddressError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000L: getTotalError() changed, and depositField.setError receives the
     * flag.
     */
    private boolean onChangeViewModelTotalError(androidx.lifecycle.LiveData ViewModelTotalError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, bit 0x20000000L: getAttachmentsFooter() changed, and attachmentsView gets the
     * footer resource.
     */
    private boolean onChangeViewModelAttachmentsFooter(LiveData ViewModelAttachmentsFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30, bit 0x40000000L: getCountryCodeLiveData() changed, and the Country.Code is pushed
     * to all nine breakdown fields through TotalBreakDownFieldKt.setCountry.
     */
    private boolean onChangeViewModelCountryCodeLiveData(androidx.lifecycle.LiveData ViewModelCountryCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, bit 0x80000000L: getSelectCustomerTitle() changed, and attachField's title is set
     * through AttachFieldBindingAdapter.setTitle. From here on, bit constants exceed the int
     * range, so each literal keeps its L suffix.
     */
    private boolean onChangeViewModelSelectCustomerTitle(LiveData ViewModelSelectCustomerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32, bit 0x100000000L: getShowDestinationConsignmentSwitch() changed, and enableSwitch
     * is shown or hidden.
     */
    private boolean onChangeViewModelShowDestinationConsignmentSwitch(NotifyingLiveData ViewModelShowDestinationConsignmentSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33, bit 0x200000000L: getSupplierReference() changed, and dueDateField's text is
     * rewritten.
     */
    private boolean onChangeViewModelSupplierReference(NotifyingLiveData ViewModelSupplierReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34, bit 0x400000000L: getShowSupplierReferenceWarning() changed, and
     * dueDateField.setWarning receives the flag.
     */
    private boolean onChangeViewModelShowSupplierReferenceWarning(NotifyingLiveData ViewModelShowSupplierReferenceWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35, bit 0x800000000L: getShowCarriage() changed, and headerText and carriageView are
     * shown or hidden together.
     */
    private boolean onChangeViewModelShowCarriage(NotifyingLiveData ViewModelShowCarriage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36, bit 0x1000000000L: isQuoteEstimateTypeFixed() changed. The value is inverted before
     * it reaches termsSelect.setEnabled.
     */
    private boolean onChangeViewModelIsQuoteEstimateTypeFixed(LiveData ViewModelIsQuoteEstimateTypeFixed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37, bit 0x2000000000L: getDraftInfoLabel() changed, and draftInfoText gets the string
     * resource.
     */
    private boolean onChangeViewModelDraftInfoLabel(NotifyingLiveData ViewModelDraftInfoLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38, bit 0x4000000000L: getShowQuoteEstimateType() changed, and termsSelect is shown or
     * hidden.
     */
    private boolean onChangeViewModelShowQuoteEstimateType(LiveData ViewModelShowQuoteEstimateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39, bit 0x8000000000L: getDraft() changed, and roundingSwitch's checked state follows.
     */
    private boolean onChangeViewModelDraft(NotifyingLiveData ViewModelDraft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40, bit 0x10000000000L: getShowCorrectiveSection() changed, and contentLayout is shown
     * or hidden.
     */
    private boolean onChangeViewModelShowCorrectiveSection(LiveData ViewModelShowCorrectiveSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41, bit 0x20000000000L: getDetails() changed, from the model or from detailsWatcher,
     * and inputField's text is rewritten.
     */
    private boolean onChangeViewModelDetails(NotifyingLiveData ViewModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 42, bit 0x40000000000L: getDomesticReverseChargeChecked() changed, and
     * domesticReverseChargeSwitch's checked state follows.
     */
    private boolean onChangeViewModelDomesticReverseChargeChecked(NotifyingLiveData ViewModelDomesticReverseChargeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 43, bit 0x80000000000L: getIncludeIrpf() changed, and discountSwitch's checked state
     * follows.
     */
    private boolean onChangeViewModelIncludeIrpf(NotifyingLiveData ViewModelIncludeIrpf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 44, bit 0x100000000000L: getCorrectedReasonName() changed, and its string becomes
     * itemSelectField's value.
     */
    private boolean onChangeViewModelCorrectedReasonName(NotifyingLiveData ViewModelCorrectedReasonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 45, bit 0x200000000000L: getQuoteEstimateTypeName() changed, and termsSelect's value is
     * set from the resource id through SelectFieldKt.setValueRes.
     */
    private boolean onChangeViewModelQuoteEstimateTypeName(NotifyingLiveData ViewModelQuoteEstimateTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 46, bit 0x400000000000L: getShowAddresses() changed, and currencySelect and
     * accountSelect are shown or hidden together.
     */
    private boolean onChangeViewModelShowAddresses(NotifyingLiveData ViewModelShowAddresses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 47, bit 0x800000000000L: getReference() changed, and memoField's text is rewritten.
     */
    private boolean onChangeViewModelReference(NotifyingLiveData ViewModelReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 48, bit 0x1000000000000L: getLinesError() changed, and detailsButton.setError receives
     * the flag.
     */
    private boolean onChangeViewModelLinesError(NotifyingLiveData ViewModelLinesError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 49, bit 0x2000000000000L: getDestinationConsignmentSwitchChecked() changed, and
     * enableSwitch's checked state follows.
     */
    private boolean onChangeViewModelDestinationConsignmentSwitchChecked(NotifyingLiveData ViewModelDestinationConsignmentSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 50, bit 0x4000000000000L: getShowTermsAndConditions() changed, and referenceField is
     * shown or hidden.
     */
    private boolean onChangeViewModelShowTermsAndConditions(NotifyingLiveData ViewModelShowTermsAndConditions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 51, bit 0x8000000000000L: getDestinationVatConsignmentEditable() changed, and
     * enableSwitch's enabled state follows.
     */
    private boolean onChangeViewModelDestinationVatConsignmentEditable(NotifyingLiveData ViewModelDestinationVatConsignmentEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 52, bit 0x10000000000000L: getNotes() changed, and notesField's text is rewritten.
     */
    private boolean onChangeViewModelNotes(NotifyingLiveData ViewModelNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 53, bit 0x20000000000000L: getShowDomesticReverseCharge() changed, and
     * domesticReverseChargeSwitch is shown or hidden.
     */
    private boolean onChangeViewModelShowDomesticReverseCharge(NotifyingLiveData ViewModelShowDomesticReverseCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 54, bit 0x40000000000000L: getSupplierReferenceRequired() changed, and dueDateField's
     * required state follows.
     */
    private boolean onChangeViewModelSupplierReferenceRequired(androidx.lifecycle.LiveData ViewModelSupplierReferenceRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 55, bit 0x80000000000000L: getShowAddAttachment() changed, and
     * attachmentsView.setShowAddOption receives the flag.
     */
    private boolean onChangeViewModelShowAddAttachment(NotifyingLiveData ViewModelShowAddAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 56, bit 0x100000000000000L: getShowTaxesForSection() changed, and customerSelect is
     * shown or hidden.
     */
    private boolean onChangeViewModelShowTaxesForSection(LiveData ViewModelShowTaxesForSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 57, bit 0x200000000000000L: isRecargoDocument() changed, and noteLabel is shown or
     * hidden.
     */
    private boolean onChangeViewModelIsRecargoDocument(NotifyingLiveData ViewModelIsRecargoDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 58, bit 0x400000000000000L, the highest LiveData bit, sitting just below the view-model
     * bit 59: getCurrencyCode() changed, and the string is pushed to all nine breakdown fields
     * through setCurrency.
     */
    private boolean onChangeViewModelCurrencyCode(androidx.lifecycle.LiveData ViewModelCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one synchronized step means a change that
            // arrives while views are being updated sets fresh bits. A later pass picks those bits
            // up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses one model even if setViewModel runs
        // meanwhile. That call sets bit 59, which brings another full pass.
        CreateDocumentViewModel viewModel = this.viewModel;
        boolean correctiveReasonRequired;
        boolean contactSelected;
        boolean carriageEnabled;
        boolean showConsignmentSwitch;
        boolean showIRPF;
        boolean showPostponedVatSwitch;
        boolean showContactBottomMargin;
        boolean showDeleteButton;
        boolean showDiscount;
        boolean showVat;
        boolean showDrc;
        boolean showCis;
        boolean showTotal;
        boolean showSupplierReference;
        boolean showDestinationConsignmentSwitch;
        boolean showCarriage;
        boolean showQuoteEstimateType;
        boolean showCorrectiveSection;
        boolean showAddresses;
        boolean showTermsAndConditions;
        boolean showDomesticReverseCharge;
        boolean showTaxesForSection;
        boolean showCorrectiveReason;
        int recargoWarning;
        boolean postponedSwitchChecked;
        int documentAddressLabel;
        boolean showDraftSection;
        boolean quoteEstimateTypeEditable;
        boolean consignmentSwitchChecked;
        int totalErrorMessage;
        String termsAndConditions;
        boolean documentAddressError;
        boolean domesticReverseChargeEditable;
        boolean contactError;
        int deleteLabel;
        boolean enableIRPF;
        String cisSubtitle;
        double balance;
        double amountAfterCis;
        double deposit;
        double cisAmount;
        double amountExVat;
        int vatLabelRes;
        int amountExVatLabelRes;
        double total;
        double vat;
        double drcAmount;
        double discount;
        String documentAddressPreview;
        String regionName;
        boolean totalError;
        int selectCustomerTitle;
        int datesSectionHeader;
        String supplierReference;
        boolean showSupplierReferenceWarning;
        int draftInfoLabel;
        boolean draft;
        boolean domesticReverseChargeChecked;
        boolean includeIrpf;
        String correctedReasonName;
        int quoteEstimateTypeName;
        String reference;
        boolean linesError;
        boolean destinationConsignmentSwitchChecked;
        boolean showBalance;
        boolean destinationVatConsignmentEditable;
        String notes;
        boolean supplierReferenceRequired;
        boolean showAddAttachment;
        boolean recargoDocument;
        int deliveryAddressLabel;
        int attachmentsFooter;
        boolean deliveryRequired;
        String correctedDocumentNumber;
        String details;
        boolean deliveryAddressError;
        Country.Code countryCode;
        String currencyCode;
        // The mask 0x1fffffffffffffffL covers bits 0 to 60. If none of them is set, the else
        // branch gives every local a default. Every view-update block below tests a subset of
        // these bits, so no view is touched.
        if ((dirtyFlags & 0x1fffffffffffffffL) != 0) {
            // Each compute block tests its own LiveData bit together with bits 59 and 60. For
            // example, a notes change alone gives dirtyFlags 0x10000000000000L, and this mask
            // 0x1800000000000001L ANDs with it to 0. showCorrectiveReason then takes the false
            // default, which is never written, because its view-update block uses the same mask.
            if ((dirtyFlags & 0x1800000000000001L) != 0) {
                LiveData<Boolean> viewModelShowCorrectiveReason;
                if (viewModel != null) {
                    // The LiveData is fetched again rather than cached, so a new view model brings
                    // its own LiveData instances into the registration below.
                    viewModelShowCorrectiveReason = viewModel.getShowCorrectiveReason();
                } else {
                    viewModelShowCorrectiveReason = null;
                }
                // Registers this binding as observer of the LiveData under slot 0, replacing
                // whatever was registered in that slot before. A null argument leaves slot 0 with
                // no LiveData observed, so no further notifications arrive for it.
                updateLiveDataRegistration(0, viewModelShowCorrectiveReason);
                // The value goes through UiUtilsKt.unboxBoolean. With no LiveData, a null is
                // passed in.
                showCorrectiveReason = UiUtilsKt.unboxBoolean(viewModelShowCorrectiveReason != null ? viewModelShowCorrectiveReason.getValue() : null);
            } else {
                showCorrectiveReason = false;
            }
            if ((dirtyFlags & 0x1800000000000002L) != 0) {
                LiveData viewModelDocumentAddressLabel;
                if (viewModel != null) {
                    viewModelDocumentAddressLabel = viewModel.getDocumentAddressLabel();
                } else {
                    viewModelDocumentAddressLabel = null;
                }
                updateLiveDataRegistration(1, viewModelDocumentAddressLabel);
                // ViewDataBinding.safeUnbox turns a null Integer into 0, so a missing label yields
                // resource id 0 for SelectFieldKt.setLabel.
                documentAddressLabel = ViewDataBinding.safeUnbox(viewModelDocumentAddressLabel != null ? (Integer) viewModelDocumentAddressLabel.getValue() : null);
            } else {
                documentAddressLabel = 0;
            }
            if ((dirtyFlags & 0x1800000000000004L) != 0) {
                LiveData viewModelRecargoWarning;
                if (viewModel != null) {
                    viewModelRecargoWarning = viewModel.getRecargoWarning();
                } else {
                    viewModelRecargoWarning = null;
                }
                updateLiveDataRegistration(2, viewModelRecargoWarning);
                // This int uses UiUtilsKt.unboxInt rather than safeUnbox, and the result becomes
                // the resource id passed to noteLabel.setText.
                recargoWarning = UiUtilsKt.unboxInt(viewModelRecargoWarning != null ? (Integer) viewModelRecargoWarning.getValue() : null);
            } else {
                recargoWarning = 0;
            }
            if ((dirtyFlags & 0x1800000000000008L) != 0) {
                LiveData<Boolean> viewModelCorrectiveReasonRequired;
                if (viewModel != null) {
                    viewModelCorrectiveReasonRequired = viewModel.getCorrectiveReasonRequired();
                } else {
                    viewModelCorrectiveReasonRequired = null;
                }
                updateLiveDataRegistration(3, viewModelCorrectiveReasonRequired);
                correctiveReasonRequired = UiUtilsKt.unboxBoolean(viewModelCorrectiveReasonRequired != null ? viewModelCorrectiveReasonRequired.getValue() : null);
            } else {
                correctiveReasonRequired = false;
            }
            if ((dirtyFlags & 0x1800000000000010L) != 0) {
                LiveData viewModelContactSelected;
                if (viewModel != null) {
                    viewModelContactSelected = viewModel.getContactSelected();
                } else {
                    viewModelContactSelected = null;
                }
                updateLiveDataRegistration(4, viewModelContactSelected);
                contactSelected = UiUtilsKt.unboxBoolean(viewModelContactSelected != null ? (Boolean) viewModelContactSelected.getValue() : null);
            } else {
                contactSelected = false;
            }
            if ((dirtyFlags & 0x1800000000000020L) != 0) {
                LiveData viewModelShowDraftSection;
                if (viewModel != null) {
                    viewModelShowDraftSection = viewModel.getShowDraftSection();
                } else {
                    viewModelShowDraftSection = null;
                }
                updateLiveDataRegistration(5, viewModelShowDraftSection);
                showDraftSection = UiUtilsKt.unboxBoolean(viewModelShowDraftSection != null ? (Boolean) viewModelShowDraftSection.getValue() : null);
            } else {
                showDraftSection = false;
            }
            if ((dirtyFlags & 0x1800000000000040L) != 0) {
                LiveData viewModelCorrectedDocumentNumber;
                if (viewModel != null) {
                    viewModelCorrectedDocumentNumber = viewModel.getCorrectedDocumentNumber();
                } else {
                    viewModelCorrectedDocumentNumber = null;
                }
                updateLiveDataRegistration(6, viewModelCorrectedDocumentNumber);
                // String values are not unboxed. A null LiveData and a null value both give a null
                // string for SelectFieldKt.setValue.
                if (viewModelCorrectedDocumentNumber != null) {
                    correctedDocumentNumber = (String) viewModelCorrectedDocumentNumber.getValue();
                } else {
                    correctedDocumentNumber = null;
                }
            } else {
                correctedDocumentNumber = null;
            }
            if ((dirtyFlags & 0x1800000000000080L) != 0) {
                LiveData viewModelCarriageEnabled;
                if (viewModel != null) {
                    viewModelCarriageEnabled = viewModel.getCarriageEnabled();
                } else {
                    viewModelCarriageEnabled = null;
                }
                updateLiveDataRegistration(7, viewModelCarriageEnabled);
                carriageEnabled = UiUtilsKt.unboxBoolean(viewModelCarriageEnabled != null ? (Boolean) viewModelCarriageEnabled.getValue() : null);
            } else {
                carriageEnabled = false;
            }
            if ((dirtyFlags & 0x1800000000000100L) != 0) {
                LiveData viewModelPostponedSwitchChecked;
                if (viewModel != null) {
                    viewModelPostponedSwitchChecked = viewModel.getPostponedSwitchChecked();
                } else {
                    viewModelPostponedSwitchChecked = null;
                }
                updateLiveDataRegistration(8, viewModelPostponedSwitchChecked);
                // safeUnbox gives false for a null Boolean, so an unset LiveData leaves
                // recurringSwitch unchecked.
                postponedSwitchChecked = ViewDataBinding.safeUnbox(viewModelPostponedSwitchChecked != null ? (Boolean) viewModelPostponedSwitchChecked.getValue() : null);
            } else {
                postponedSwitchChecked = false;
            }
            if ((dirtyFlags & 0x1800000000000200L) != 0) {
                LiveData viewModelDeliveryAddressLabel;
                if (viewModel != null) {
                    viewModelDeliveryAddressLabel = viewModel.getDeliveryAddressLabel();
                } else {
                    viewModelDeliveryAddressLabel = null;
                }
                updateLiveDataRegistration(9, viewModelDeliveryAddressLabel);
                deliveryAddressLabel = ViewDataBinding.safeUnbox(viewModelDeliveryAddressLabel != null ? (Integer) viewModelDeliveryAddressLabel.getValue() : null);
            } else {
                deliveryAddressLabel = 0;
            }
            if ((dirtyFlags & 0x1800000000000400L) != 0) {
                LiveData viewModelDocumentAddressPreview;
                if (viewModel != null) {
                    viewModelDocumentAddressPreview = viewModel.getDocumentAddressPreview();
                } else {
                    viewModelDocumentAddressPreview = null;
                }
                updateLiveDataRegistration(10, viewModelDocumentAddressPreview);
                if (viewModelDocumentAddressPreview != null) {
                    documentAddressPreview = (String) viewModelDocumentAddressPreview.getValue();
                } else {
                    documentAddressPreview = null;
                }
            } else {
                documentAddressPreview = null;
            }
            if ((dirtyFlags & 0x1800000000000800L) != 0) {
                LiveData viewModelConsignmentSwitchChecked;
                if (viewModel != null) {
                    viewModelConsignmentSwitchChecked = viewModel.getConsignmentSwitchChecked();
                } else {
                    viewModelConsignmentSwitchChecked = null;
                }
                updateLiveDataRegistration(11, viewModelConsignmentSwitchChecked);
                consignmentSwitchChecked = ViewDataBinding.safeUnbox(viewModelConsignmentSwitchChecked != null ? (Boolean) viewModelConsignmentSwitchChecked.getValue() : null);
            } else {
                consignmentSwitchChecked = false;
            }
            if ((dirtyFlags & 0x1800000000001000L) != 0) {
                LiveData viewModelTotalErrorMessage;
                if (viewModel != null) {
                    viewModelTotalErrorMessage = viewModel.getTotalErrorMessage();
                } else {
                    viewModelTotalErrorMessage = null;
                }
                updateLiveDataRegistration(12, viewModelTotalErrorMessage);
                totalErrorMessage = ViewDataBinding.safeUnbox(viewModelTotalErrorMessage != null ? (Integer) viewModelTotalErrorMessage.getValue() : null);
            } else {
                totalErrorMessage = 0;
            }
            if ((dirtyFlags & 0x1800000000002000L) != 0) {
                LiveData viewModelShowConsignmentSwitch;
                if (viewModel != null) {
                    viewModelShowConsignmentSwitch = viewModel.getShowConsignmentSwitch();
                } else {
                    viewModelShowConsignmentSwitch = null;
                }
                updateLiveDataRegistration(13, viewModelShowConsignmentSwitch);
                showConsignmentSwitch = UiUtilsKt.unboxBoolean(viewModelShowConsignmentSwitch != null ? (Boolean) viewModelShowConsignmentSwitch.getValue() : null);
            } else {
                showConsignmentSwitch = false;
            }
            if ((dirtyFlags & 0x1800000000004000L) != 0) {
                LiveData viewModelTermsAndConditions;
                if (viewModel != null) {
                    viewModelTermsAndConditions = viewModel.getTermsAndConditions();
                } else {
                    viewModelTermsAndConditions = null;
                }
                updateLiveDataRegistration(14, viewModelTermsAndConditions);
                if (viewModelTermsAndConditions != null) {
                    termsAndConditions = (String) viewModelTermsAndConditions.getValue();
                } else {
                    termsAndConditions = null;
                }
            } else {
                termsAndConditions = null;
            }
            if ((dirtyFlags & 0x1800000000008000L) != 0) {
                LiveData viewModelDocumentAddressError;
                if (viewModel != null) {
                    viewModelDocumentAddressError = viewModel.getDocumentAddressError();
                } else {
                    viewModelDocumentAddressError = null;
                }
                updateLiveDataRegistration(15, viewModelDocumentAddressError);
                documentAddressError = UiUtilsKt.unboxBoolean(viewModelDocumentAddressError != null ? (Boolean) viewModelDocumentAddressError.getValue() : null);
            } else {
                documentAddressError = false;
            }
            if ((dirtyFlags & 0x1800000000010000L) != 0) {
                LiveData viewModelDomesticReverseChargeEditable;
                if (viewModel != null) {
                    viewModelDomesticReverseChargeEditable = viewModel.getDomesticReverseChargeEditable();
                } else {
                    viewModelDomesticReverseChargeEditable = null;
                }
                updateLiveDataRegistration(16, viewModelDomesticReverseChargeEditable);
                domesticReverseChargeEditable = UiUtilsKt.unboxBoolean(viewModelDomesticReverseChargeEditable != null ? (Boolean) viewModelDomesticReverseChargeEditable.getValue()
                        : null);
            } else {
                domesticReverseChargeEditable = false;
            }
            if ((dirtyFlags & 0x1800000000020000L) != 0) {
                LiveData<Boolean> viewModelShowIRPF;
                if (viewModel != null) {
                    viewModelShowIRPF = viewModel.getShowIRPF();
                } else {
                    viewModelShowIRPF = null;
                }
                updateLiveDataRegistration(17, viewModelShowIRPF);
                showIRPF = UiUtilsKt.unboxBoolean(viewModelShowIRPF != null ? viewModelShowIRPF.getValue() : null);
            } else {
                showIRPF = false;
            }
            if ((dirtyFlags & 0x1800000000040000L) != 0) {
                LiveData viewModelShowPostponedVatSwitch;
                if (viewModel != null) {
                    viewModelShowPostponedVatSwitch = viewModel.getShowPostponedVatSwitch();
                } else {
                    viewModelShowPostponedVatSwitch = null;
                }
                updateLiveDataRegistration(18, viewModelShowPostponedVatSwitch);
                showPostponedVatSwitch = UiUtilsKt.unboxBoolean(viewModelShowPostponedVatSwitch != null ? (Boolean) viewModelShowPostponedVatSwitch.getValue() : null);
            } else {
                showPostponedVatSwitch = false;
            }
            if ((dirtyFlags & 0x1800000000080000L) != 0) {
                LiveData viewModelContactError;
                if (viewModel != null) {
                    viewModelContactError = viewModel.getContactError();
                } else {
                    viewModelContactError = null;
                }
                updateLiveDataRegistration(19, viewModelContactError);
                contactError = UiUtilsKt.unboxBoolean(viewModelContactError != null ? (Boolean) viewModelContactError.getValue() : null);
            } else {
                contactError = false;
            }
            if ((dirtyFlags & 0x1800000000100000L) != 0) {
                LiveData viewModelDeleteLabel;
                if (viewModel != null) {
                    viewModelDeleteLabel = viewModel.getDeleteLabel();
                } else {
                    viewModelDeleteLabel = null;
                }
                updateLiveDataRegistration(20, viewModelDeleteLabel);
                deleteLabel = ViewDataBinding.safeUnbox(viewModelDeleteLabel != null ? (Integer) viewModelDeleteLabel.getValue() : null);
            } else {
                deleteLabel = 0;
            }
            if ((dirtyFlags & 0x1800000000200000L) != 0) {
                LiveData viewModelEnableIRPF;
                if (viewModel != null) {
                    viewModelEnableIRPF = viewModel.getEnableIRPF();
                } else {
                    viewModelEnableIRPF = null;
                }
                updateLiveDataRegistration(21, viewModelEnableIRPF);
                enableIRPF = UiUtilsKt.unboxBoolean(viewModelEnableIRPF != null ? (Boolean) viewModelEnableIRPF.getValue() : null);
            } else {
                enableIRPF = false;
            }
            if ((dirtyFlags & 0x1800000000400000L) != 0) {
                LiveData viewModelShowContactBottomMargin;
                if (viewModel != null) {
                    viewModelShowContactBottomMargin = viewModel.getShowContactBottomMargin();
                } else {
                    viewModelShowContactBottomMargin = null;
                }
                updateLiveDataRegistration(22, viewModelShowContactBottomMargin);
                showContactBottomMargin = UiUtilsKt.unboxBoolean(viewModelShowContactBottomMargin != null ? (Boolean) viewModelShowContactBottomMargin.getValue() : null);
            } else {
                showContactBottomMargin = false;
            }
            if ((dirtyFlags & 0x1800000000800000L) != 0) {
                LiveData viewModelShowDeleteButton;
                if (viewModel != null) {
                    viewModelShowDeleteButton = viewModel.getShowDeleteButton();
                } else {
                    viewModelShowDeleteButton = null;
                }
                updateLiveDataRegistration(23, viewModelShowDeleteButton);
                showDeleteButton = UiUtilsKt.unboxBoolean(viewModelShowDeleteButton != null ? (Boolean) viewModelShowDeleteButton.getValue() : null);
            } else {
                showDeleteButton = false;
            }
            // One LiveData of TotalBreakDownData feeds eighteen values at once. Any change to it
            // re-applies the whole breakdown block, not only the amount that moved.
            if ((dirtyFlags & 0x1800000001000000L) != 0) {
                LiveData<TotalBreakDownData> viewModelTotalData;
                if (viewModel != null) {
                    viewModelTotalData = viewModel.getTotalData();
                } else {
                    viewModelTotalData = null;
                }
                updateLiveDataRegistration(24, viewModelTotalData);
                TotalBreakDownData viewModelTotalDataGetValue;
                if (viewModelTotalData != null) {
                    viewModelTotalDataGetValue = viewModelTotalData.getValue();
                } else {
                    viewModelTotalDataGetValue = null;
                }
                boolean totalDataShowTotal;
                double totalDataAmountExVat;
                double totalDataBalance;
                double totalDataAmountAfterCis;
                double totalDataDeposit;
                double totalDataCisAmount;
                boolean totalDataShowBalance;
                double totalDataDiscount;
                boolean totalDataShowDiscount;
                boolean totalDataShowVat;
                boolean totalDataShowDrc;
                boolean totalDataShowCis;
                double totalDataTotal;
                double totalDataVat;
                double totalDataDrcAmount;
                // Among the getters, getCisDeduction() feeds cisAmount, getShowVatFields() feeds
                // showVat, and getVatLabel() and getAmountExVatLabel() feed the two label resource
                // ids.
                if (viewModelTotalDataGetValue != null) {
                    totalDataShowTotal = viewModelTotalDataGetValue.getShowTotal();
                    totalDataAmountExVat = viewModelTotalDataGetValue.getAmountExVat();
                    cisSubtitle = viewModelTotalDataGetValue.getCisSubtitleText();
                    totalDataBalance = viewModelTotalDataGetValue.getBalance();
                    totalDataAmountAfterCis = viewModelTotalDataGetValue.getAmountAfterCis();
                    totalDataDeposit = viewModelTotalDataGetValue.getDeposit();
                    totalDataCisAmount = viewModelTotalDataGetValue.getCisDeduction();
                    vatLabelRes = viewModelTotalDataGetValue.getVatLabel();
                    totalDataShowBalance = viewModelTotalDataGetValue.getShowBalance();
                    totalDataDiscount = viewModelTotalDataGetValue.getDiscount();
                    totalDataShowDiscount = viewModelTotalDataGetValue.getShowDiscount();
                    totalDataShowVat = viewModelTotalDataGetValue.getShowVatFields();
                    totalDataShowDrc = viewModelTotalDataGetValue.getShowDrcBreakDown();
                    totalDataShowCis = viewModelTotalDataGetValue.getShowCisBreakDown();
                    amountExVatLabelRes = viewModelTotalDataGetValue.getAmountExVatLabel();
                    totalDataTotal = viewModelTotalDataGetValue.getTotal();
                    totalDataVat = viewModelTotalDataGetValue.getVat();
                    totalDataDrcAmount = viewModelTotalDataGetValue.getDrcAmount();
                } else {
                    // A null TotalBreakDownData, whether from no view model, no LiveData or no
                    // value yet, gives zero amounts, false show flags, resource ids of 0 and a
                    // null CIS subtitle.
                    totalDataBalance = 0.0;
                    totalDataAmountAfterCis = 0.0;
                    totalDataDeposit = 0.0;
                    totalDataCisAmount = 0.0;
                    totalDataAmountExVat = 0.0;
                    totalDataDiscount = 0.0;
                    totalDataTotal = 0.0;
                    totalDataVat = 0.0;
                    totalDataDrcAmount = 0.0;
                    totalDataShowTotal = false;
                    cisSubtitle = null;
                    vatLabelRes = 0;
                    totalDataShowBalance = false;
                    totalDataShowDiscount = false;
                    totalDataShowVat = false;
                    totalDataShowDrc = false;
                    totalDataShowCis = false;
                    amountExVatLabelRes = 0;
                }
                // The unbox calls copy the temporaries into the method-level locals that the
                // breakdown view-update block reads.
                showTotal = UiUtilsKt.unboxBoolean(totalDataShowTotal);
                amountExVat = UiUtilsKt.unboxDouble(totalDataAmountExVat);
                balance = UiUtilsKt.unboxDouble(totalDataBalance);
                amountAfterCis = UiUtilsKt.unboxDouble(totalDataAmountAfterCis);
                deposit = UiUtilsKt.unboxDouble(totalDataDeposit);
                cisAmount = UiUtilsKt.unboxDouble(totalDataCisAmount);
                showBalance = UiUtilsKt.unboxBoolean(totalDataShowBalance);
                discount = UiUtilsKt.unboxDouble(totalDataDiscount);
                showDiscount = UiUtilsKt.unboxBoolean(totalDataShowDiscount);
                showVat = UiUtilsKt.unboxBoolean(totalDataShowVat);
                showDrc = UiUtilsKt.unboxBoolean(totalDataShowDrc);
                showCis = UiUtilsKt.unboxBoolean(totalDataShowCis);
                total = UiUtilsKt.unboxDouble(totalDataTotal);
                vat = UiUtilsKt.unboxDouble(totalDataVat);
                drcAmount = UiUtilsKt.unboxDouble(totalDataDrcAmount);
            } else {
                // Defaults for a pass without bit 24, 59 or 60. The breakdown views are not
                // touched in such a pass, so these zeros never reach the screen.
                balance = 0.0;
                amountAfterCis = 0.0;
                deposit = 0.0;
                cisAmount = 0.0;
                amountExVat = 0.0;
                total = 0.0;
                vat = 0.0;
                drcAmount = 0.0;
                discount = 0.0;
                showTotal = false;
                showBalance = false;
                cisSubtitle = null;
                vatLabelRes = 0;
                showDiscount = false;
                showVat = false;
                showDrc = false;
                showCis = false;
                amountExVatLabelRes = 0;
            }
            if ((dirtyFlags & 0x1800000002000000L) != 0) {
                LiveData viewModelShowSupplierReference;
                if (viewModel != null) {
                    viewModelShowSupplierReference = viewModel.getShowSupplierReference();
                } else {
                    viewModelShowSupplierReference = null;
                }
                updateLiveDataRegistration(25, viewModelShowSupplierReference);
                showSupplierReference = UiUtilsKt.unboxBoolean(viewModelShowSupplierReference != null ? (Boolean) viewModelShowSupplierReference.getValue() : null);
            } else {
                showSupplierReference = false;
            }
            if ((dirtyFlags & 0x1800000004000000L) != 0) {
                LiveData viewModelRegionName;
                if (viewModel != null) {
                    viewModelRegionName = viewModel.getRegionName();
                } else {
                    viewModelRegionName = null;
                }
                updateLiveDataRegistration(26, viewModelRegionName);
                if (viewModelRegionName != null) {
                    regionName = (String) viewModelRegionName.getValue();
                } else {
                    regionName = null;
                }
            } else {
                regionName = null;
            }
            if ((dirtyFlags & 0x1800000008000000L) != 0) {
                LiveData viewModelDeliveryAddressError;
                if (viewModel != null) {
                    viewModelDeliveryAddressError = viewModel.getDeliveryAddressError();
                } else {
                    viewModelDeliveryAddressError = null;
                }
                updateLiveDataRegistration(27, viewModelDeliveryAddressError);
                deliveryAddressError = UiUtilsKt.unboxBoolean(viewModelDeliveryAddressError != null ? (Boolean) viewModelDeliveryAddressError.getValue() : null);
            } else {
                deliveryAddressError = false;
            }
            if ((dirtyFlags & 0x1800000010000000L) != 0) {
                LiveData viewModelTotalError;
                if (viewModel != null) {
                    viewModelTotalError = viewModel.getTotalError();
                } else {
                    viewModelTotalError = null;
                }
                updateLiveDataRegistration(28, viewModelTotalError);
                totalError = UiUtilsKt.unboxBoolean(viewModelTotalError != null ? (Boolean) viewModelTotalError.getValue() : null);
            } else {
                totalError = false;
            }
            if ((dirtyFlags & 0x1800000020000000L) != 0) {
                LiveData<Integer> viewModelAttachmentsFooter;
                if (viewModel != null) {
                    viewModelAttachmentsFooter = viewModel.getAttachmentsFooter();
                } else {
                    viewModelAttachmentsFooter = null;
                }
                updateLiveDataRegistration(29, viewModelAttachmentsFooter);
                attachmentsFooter = UiUtilsKt.unboxInt(viewModelAttachmentsFooter != null ? viewModelAttachmentsFooter.getValue() : null);
            } else {
                attachmentsFooter = 0;
            }
            if ((dirtyFlags & 0x1800000040000000L) != 0) {
                LiveData viewModelCountryCodeLiveData;
                if (viewModel != null) {
                    viewModelCountryCodeLiveData = viewModel.getCountryCodeLiveData();
                } else {
                    viewModelCountryCodeLiveData = null;
                }
                updateLiveDataRegistration(30, viewModelCountryCodeLiveData);
                if (viewModelCountryCodeLiveData != null) {
                    countryCode = (Country.Code) viewModelCountryCodeLiveData.getValue();
                } else {
                    countryCode = null;
                }
            } else {
                countryCode = null;
            }
            if ((dirtyFlags & 0x1800000080000000L) != 0) {
                LiveData<Integer> viewModelSelectCustomerTitle;
                if (viewModel != null) {
                    viewModelSelectCustomerTitle = viewModel.getSelectCustomerTitle();
                } else {
                    viewModelSelectCustomerTitle = null;
                }
                updateLiveDataRegistration(31, viewModelSelectCustomerTitle);
                selectCustomerTitle = UiUtilsKt.unboxInt(viewModelSelectCustomerTitle != null ? viewModelSelectCustomerTitle.getValue() : null);
            } else {
                selectCustomerTitle = 0;
            }
            // datesSectionHeader and deliveryRequired come from plain getters, not LiveData, so
            // nothing observes them. They are read only when bit 59 or 60 is set, that is after
            // setViewModel or invalidateAll, and a change inside the model shows up only after one
            // of those calls.
            if ((dirtyFlags & 0x1800000000000000L) != 0 && viewModel != null) {
                datesSectionHeader = viewModel.getDatesSectionHeader();
                deliveryRequired = viewModel.getDeliveryRequired();
            } else {
                // Without a view model, the header resource id is 0 and currencySelect is marked
                // not required.
                datesSectionHeader = 0;
                deliveryRequired = false;
            }
            if ((dirtyFlags & 0x1800000100000000L) != 0) {
                LiveData viewModelShowDestinationConsignmentSwitch;
                if (viewModel != null) {
                    viewModelShowDestinationConsignmentSwitch = viewModel.getShowDestinationConsignmentSwitch();
                } else {
                    viewModelShowDestinationConsignmentSwitch = null;
                }
                updateLiveDataRegistration(32, viewModelShowDestinationConsignmentSwitch);
                showDestinationConsignmentSwitch = UiUtilsKt.unboxBoolean(viewModelShowDestinationConsignmentSwitch != null
                        ? (Boolean) viewModelShowDestinationConsignmentSwitch.getValue() : null);
            } else {
                showDestinationConsignmentSwitch = false;
            }
            if ((dirtyFlags & 0x1800000200000000L) != 0) {
                LiveData viewModelSupplierReference;
                if (viewModel != null) {
                    viewModelSupplierReference = viewModel.getSupplierReference();
                } else {
                    viewModelSupplierReference = null;
                }
                updateLiveDataRegistration(33, viewModelSupplierReference);
                if (viewModelSupplierReference != null) {
                    supplierReference = (String) viewModelSupplierReference.getValue();
                } else {
                    supplierReference = null;
                }
            } else {
                supplierReference = null;
            }
            if ((dirtyFlags & 0x1800000400000000L) != 0) {
                LiveData viewModelShowSupplierReferenceWarning;
                if (viewModel != null) {
                    viewModelShowSupplierReferenceWarning = viewModel.getShowSupplierReferenceWarning();
                } else {
                    viewModelShowSupplierReferenceWarning = null;
                }
                updateLiveDataRegistration(34, viewModelShowSupplierReferenceWarning);
                showSupplierReferenceWarning = UiUtilsKt.unboxBoolean(viewModelShowSupplierReferenceWarning != null ? (Boolean) viewModelShowSupplierReferenceWarning.getValue()
                        : null);
            } else {
                showSupplierReferenceWarning = false;
            }
            if ((dirtyFlags & 0x1800000800000000L) != 0) {
                LiveData viewModelShowCarriage;
                if (viewModel != null) {
                    viewModelShowCarriage = viewModel.getShowCarriage();
                } else {
                    viewModelShowCarriage = null;
                }
                updateLiveDataRegistration(35, viewModelShowCarriage);
                showCarriage = UiUtilsKt.unboxBoolean(viewModelShowCarriage != null ? (Boolean) viewModelShowCarriage.getValue() : null);
            } else {
                showCarriage = false;
            }
            if ((dirtyFlags & 0x1800001000000000L) != 0) {
                LiveData<Boolean> viewModelIsQuoteEstimateTypeFixed;
                if (viewModel != null) {
                    viewModelIsQuoteEstimateTypeFixed = viewModel.isQuoteEstimateTypeFixed();
                } else {
                    viewModelIsQuoteEstimateTypeFixed = null;
                }
                updateLiveDataRegistration(36, viewModelIsQuoteEstimateTypeFixed);
                // The fixed flag is inverted into an editable flag. For example,
                // isQuoteEstimateTypeFixed() holding true makes quoteEstimateTypeEditable false,
                // so termsSelect is disabled.
                quoteEstimateTypeEditable = !UiUtilsKt.unboxBoolean(viewModelIsQuoteEstimateTypeFixed != null ? viewModelIsQuoteEstimateTypeFixed.getValue() : null);
            } else {
                // When the bit is not set, this default false is computed but not applied, because
                // termsSelect's enabled block uses the same mask.
                quoteEstimateTypeEditable = false;
            }
            if ((dirtyFlags & 0x1800002000000000L) != 0) {
                LiveData viewModelDraftInfoLabel;
                if (viewModel != null) {
                    viewModelDraftInfoLabel = viewModel.getDraftInfoLabel();
                } else {
                    viewModelDraftInfoLabel = null;
                }
                updateLiveDataRegistration(37, viewModelDraftInfoLabel);
                draftInfoLabel = ViewDataBinding.safeUnbox(viewModelDraftInfoLabel != null ? (Integer) viewModelDraftInfoLabel.getValue() : null);
            } else {
                draftInfoLabel = 0;
            }
            if ((dirtyFlags & 0x1800004000000000L) != 0) {
                LiveData<Boolean> viewModelShowQuoteEstimateType;
                if (viewModel != null) {
                    viewModelShowQuoteEstimateType = viewModel.getShowQuoteEstimateType();
                } else {
                    viewModelShowQuoteEstimateType = null;
                }
                updateLiveDataRegistration(38, viewModelShowQuoteEstimateType);
                showQuoteEstimateType = UiUtilsKt.unboxBoolean(viewModelShowQuoteEstimateType != null ? viewModelShowQuoteEstimateType.getValue() : null);
            } else {
                showQuoteEstimateType = false;
            }
            if ((dirtyFlags & 0x1800008000000000L) != 0) {
                LiveData viewModelDraft;
                if (viewModel != null) {
                    viewModelDraft = viewModel.getDraft();
                } else {
                    viewModelDraft = null;
                }
                updateLiveDataRegistration(39, viewModelDraft);
                draft = ViewDataBinding.safeUnbox(viewModelDraft != null ? (Boolean) viewModelDraft.getValue() : null);
            } else {
                draft = false;
            }
            if ((dirtyFlags & 0x1800010000000000L) != 0) {
                LiveData<Boolean> viewModelShowCorrectiveSection;
                if (viewModel != null) {
                    viewModelShowCorrectiveSection = viewModel.getShowCorrectiveSection();
                } else {
                    viewModelShowCorrectiveSection = null;
                }
                updateLiveDataRegistration(40, viewModelShowCorrectiveSection);
                showCorrectiveSection = UiUtilsKt.unboxBoolean(viewModelShowCorrectiveSection != null ? viewModelShowCorrectiveSection.getValue() : null);
            } else {
                showCorrectiveSection = false;
            }
            if ((dirtyFlags & 0x1800020000000000L) != 0) {
                LiveData viewModelDetails;
                if (viewModel != null) {
                    viewModelDetails = viewModel.getDetails();
                } else {
                    viewModelDetails = null;
                }
                updateLiveDataRegistration(41, viewModelDetails);
                if (viewModelDetails != null) {
                    details = (String) viewModelDetails.getValue();
                } else {
                    details = null;
                }
            } else {
                details = null;
            }
            if ((dirtyFlags & 0x1800040000000000L) != 0) {
                LiveData viewModelDomesticReverseChargeChecked;
                if (viewModel != null) {
                    viewModelDomesticReverseChargeChecked = viewModel.getDomesticReverseChargeChecked();
                } else {
                    viewModelDomesticReverseChargeChecked = null;
                }
                updateLiveDataRegistration(42, viewModelDomesticReverseChargeChecked);
                // The checked state is unboxed with safeUnbox, so a null value leaves
                // domesticReverseChargeSwitch unchecked rather than keeping its previous state.
                domesticReverseChargeChecked = ViewDataBinding.safeUnbox(viewModelDomesticReverseChargeChecked != null ? (Boolean) viewModelDomesticReverseChargeChecked.getValue()
                        : null);
            } else {
                domesticReverseChargeChecked = false;
            }
            if ((dirtyFlags & 0x1800080000000000L) != 0) {
                LiveData viewModelIncludeIrpf;
                if (viewModel != null) {
                    viewModelIncludeIrpf = viewModel.getIncludeIrpf();
                } else {
                    viewModelIncludeIrpf = null;
                }
                updateLiveDataRegistration(43, viewModelIncludeIrpf);
                includeIrpf = ViewDataBinding.safeUnbox(viewModelIncludeIrpf != null ? (Boolean) viewModelIncludeIrpf.getValue() : null);
            } else {
                includeIrpf = false;
            }
            if ((dirtyFlags & 0x1800100000000000L) != 0) {
                LiveData viewModelCorrectedReasonName;
                if (viewModel != null) {
                    viewModelCorrectedReasonName = viewModel.getCorrectedReasonName();
                } else {
                    viewModelCorrectedReasonName = null;
                }
                updateLiveDataRegistration(44, viewModelCorrectedReasonName);
                if (viewModelCorrectedReasonName != null) {
                    correctedReasonName = (String) viewModelCorrectedReasonName.getValue();
                } else {
                    correctedReasonName = null;
                }
            } else {
                correctedReasonName = null;
            }
            if ((dirtyFlags & 0x1800200000000000L) != 0) {
                LiveData viewModelQuoteEstimateTypeName;
                if (viewModel != null) {
                    viewModelQuoteEstimateTypeName = viewModel.getQuoteEstimateTypeName();
                } else {
                    viewModelQuoteEstimateTypeName = null;
                }
                updateLiveDataRegistration(45, viewModelQuoteEstimateTypeName);
                quoteEstimateTypeName = ViewDataBinding.safeUnbox(viewModelQuoteEstimateTypeName != null ? (Integer) viewModelQuoteEstimateTypeName.getValue() : null);
            } else {
                quoteEstimateTypeName = 0;
            }
            if ((dirtyFlags & 0x1800400000000000L) != 0) {
                LiveData viewModelShowAddresses;
                if (viewModel != null) {
                    viewModelShowAddresses = viewModel.getShowAddresses();
                } else {
                    viewModelShowAddresses = null;
                }
                updateLiveDataRegistration(46, viewModelShowAddresses);
                showAddresses = UiUtilsKt.unboxBoolean(viewModelShowAddresses != null ? (Boolean) viewModelShowAddresses.getValue() : null);
            } else {
                showAddresses = false;
            }
            if ((dirtyFlags & 0x1800800000000000L) != 0) {
                LiveData viewModelReference;
                if (viewModel != null) {
                    viewModelReference = viewModel.getReference();
                } else {
                    viewModelReference = null;
                }
                updateLiveDataRegistration(47, viewModelReference);
                if (viewModelReference != null) {
                    reference = (String) viewModelReference.getValue();
                } else {
                    reference = null;
                }
            } else {
                reference = null;
            }
            if ((dirtyFlags & 0x1801000000000000L) != 0) {
                LiveData viewModelLinesError;
                if (viewModel != null) {
                    viewModelLinesError = viewModel.getLinesError();
                } else {
                    viewModelLinesError = null;
                }
                updateLiveDataRegistration(48, viewModelLinesError);
                linesError = UiUtilsKt.unboxBoolean(viewModelLinesError != null ? (Boolean) viewModelLinesError.getValue() : null);
            } else {
                linesError = false;
            }
            if ((dirtyFlags & 0x1802000000000000L) != 0) {
                LiveData viewModelDestinationConsignmentSwitchChecked;
                if (viewModel != null) {
                    viewModelDestinationConsignmentSwitchChecked = viewModel.getDestinationConsignmentSwitchChecked();
                } else {
                    viewModelDestinationConsignmentSwitchChecked = null;
                }
                updateLiveDataRegistration(49, viewModelDestinationConsignmentSwitchChecked);
                destinationConsignmentSwitchChecked = ViewDataBinding.safeUnbox(viewModelDestinationConsignmentSwitchChecked != null
                        ? (Boolean) viewModelDestinationConsignmentSwitchChecked.getValue() : null);
            } else {
                destinationConsignmentSwitchChecked = false;
            }
            if ((dirtyFlags & 0x1804000000000000L) != 0) {
                LiveData viewModelShowTermsAndConditions;
                if (viewModel != null) {
                    viewModelShowTermsAndConditions = viewModel.getShowTermsAndConditions();
                } else {
                    viewModelShowTermsAndConditions = null;
                }
                updateLiveDataRegistration(50, viewModelShowTermsAndConditions);
                showTermsAndConditions = UiUtilsKt.unboxBoolean(viewModelShowTermsAndConditions != null ? (Boolean) viewModelShowTermsAndConditions.getValue() : null);
            } else {
                showTermsAndConditions = false;
            }
            if ((dirtyFlags & 0x1808000000000000L) != 0) {
                LiveData viewModelDestinationVatConsignmentEditable;
                if (viewModel != null) {
                    viewModelDestinationVatConsignmentEditable = viewModel.getDestinationVatConsignmentEditable();
                } else {
                    viewModelDestinationVatConsignmentEditable = null;
                }
                updateLiveDataRegistration(51, viewModelDestinationVatConsignmentEditable);
                destinationVatConsignmentEditable = UiUtilsKt.unboxBoolean(viewModelDestinationVatConsignmentEditable != null
                        ? (Boolean) viewModelDestinationVatConsignmentEditable.getValue() : null);
            } else {
                destinationVatConsignmentEditable = false;
            }
            if ((dirtyFlags & 0x1810000000000000L) != 0) {
                LiveData viewModelNotes;
                if (viewModel != null) {
                    viewModelNotes = viewModel.getNotes();
                } else {
                    viewModelNotes = null;
                }
                updateLiveDataRegistration(52, viewModelNotes);
                if (viewModelNotes != null) {
                    notes = (String) viewModelNotes.getValue();
                } else {
                    notes = null;
                }
            } else {
                notes = null;
            }
            if ((dirtyFlags & 0x1820000000000000L) != 0) {
                LiveData viewModelShowDomesticReverseCharge;
                if (viewModel != null) {
                    viewModelShowDomesticReverseCharge = viewModel.getShowDomesticReverseCharge();
                } else {
                    viewModelShowDomesticReverseCharge = null;
                }
                updateLiveDataRegistration(53, viewModelShowDomesticReverseCharge);
                showDomesticReverseCharge = UiUtilsKt.unboxBoolean(viewModelShowDomesticReverseCharge != null ? (Boolean) viewModelShowDomesticReverseCharge.getValue() : null);
            } else {
                showDomesticReverseCharge = false;
            }
            if ((dirtyFlags & 0x1840000000000000L) != 0) {
                LiveData viewModelSupplierReferenceRequired;
                if (viewModel != null) {
                    viewModelSupplierReferenceRequired = viewModel.getSupplierReferenceRequired();
                } else {
                    viewModelSupplierReferenceRequired = null;
                }
                updateLiveDataRegistration(54, viewModelSupplierReferenceRequired);
                supplierReferenceRequired = UiUtilsKt.unboxBoolean(viewModelSupplierReferenceRequired != null ? (Boolean) viewModelSupplierReferenceRequired.getValue() : null);
            } else {
                supplierReferenceRequired = false;
            }
            if ((dirtyFlags & 0x1880000000000000L) != 0) {
                LiveData viewModelShowAddAttachment;
                if (viewModel != null) {
                    viewModelShowAddAttachment = viewModel.getShowAddAttachment();
                } else {
                    viewModelShowAddAttachment = null;
                }
                updateLiveDataRegistration(55, viewModelShowAddAttachment);
                showAddAttachment = UiUtilsKt.unboxBoolean(viewModelShowAddAttachment != null ? (Boolean) viewModelShowAddAttachment.getValue() : null);
            } else {
                showAddAttachment = false;
            }
            if ((dirtyFlags & 0x1900000000000000L) != 0) {
                LiveData<Boolean> viewModelShowTaxesForSection;
                if (viewModel != null) {
                    viewModelShowTaxesForSection = viewModel.getShowTaxesForSection();
                } else {
                    viewModelShowTaxesForSection = null;
                }
                updateLiveDataRegistration(56, viewModelShowTaxesForSection);
                showTaxesForSection = UiUtilsKt.unboxBoolean(viewModelShowTaxesForSection != null ? viewModelShowTaxesForSection.getValue() : null);
            } else {
                showTaxesForSection = false;
            }
            if ((dirtyFlags & 0x1a00000000000000L) != 0) {
                LiveData viewModelIsRecargoDocument;
                if (viewModel != null) {
                    viewModelIsRecargoDocument = viewModel.isRecargoDocument();
                } else {
                    viewModelIsRecargoDocument = null;
                }
                updateLiveDataRegistration(57, viewModelIsRecargoDocument);
                recargoDocument = UiUtilsKt.unboxBoolean(viewModelIsRecargoDocument != null ? (Boolean) viewModelIsRecargoDocument.getValue() : null);
            } else {
                recargoDocument = false;
            }
            if ((dirtyFlags & 0x1c00000000000000L) != 0) {
                LiveData viewModelCurrencyCode;
                if (viewModel != null) {
                    viewModelCurrencyCode = viewModel.getCurrencyCode();
                } else {
                    viewModelCurrencyCode = null;
                }
                updateLiveDataRegistration(58, viewModelCurrencyCode);
                if (viewModelCurrencyCode != null) {
                    currencyCode = (String) viewModelCurrencyCode.getValue();
                } else {
                    currencyCode = null;
                }
            } else {
                currencyCode = null;
            }
        } else {
            amountExVat = 0.0;
            amountAfterCis = 0.0;
            cisAmount = 0.0;
            discount = 0.0;
            drcAmount = 0.0;
            total = 0.0;
            balance = 0.0;
            deposit = 0.0;
            vat = 0.0;
            linesError = false;
            attachmentsFooter = 0;
            showAddAttachment = false;
            contactError = false;
            selectCustomerTitle = 0;
            carriageEnabled = false;
            deleteLabel = 0;
            deliveryAddressError = false;
            correctiveReasonRequired = false;
            correctedReasonName = null;
            details = null;
            contactSelected = false;
            correctedDocumentNumber = null;
            showBalance = false;
            recargoDocument = false;
            showCorrectiveReason = false;
            showDraftSection = false;
            datesSectionHeader = 0;
            deliveryRequired = false;
            deliveryAddressLabel = 0;
            showConsignmentSwitch = false;
            showIRPF = false;
            showPostponedVatSwitch = false;
            showContactBottomMargin = false;
            showDeleteButton = false;
            showDiscount = false;
            showVat = false;
            showDrc = false;
            showCis = false;
            showTotal = false;
            showSupplierReference = false;
            showDestinationConsignmentSwitch = false;
            showCarriage = false;
            showQuoteEstimateType = false;
            showCorrectiveSection = false;
            showAddresses = false;
            showTermsAndConditions = false;
            showDomesticReverseCharge = false;
            showTaxesForSection = false;
            destinationConsignmentSwitchChecked = false;
            destinationVatConsignmentEditable = false;
            documentAddressError = false;
            documentAddressLabel = 0;
            amountExVatLabelRes = 0;
            vatLabelRes = 0;
            totalErrorMessage = 0;
            totalError = false;
            recargoWarning = 0;
            domesticReverseChargeChecked = false;
            domesticReverseChargeEditable = false;
            draft = false;
            includeIrpf = false;
            enableIRPF = false;
            draftInfoLabel = 0;
            postponedSwitchChecked = false;
            quoteEstimateTypeName = 0;
            quoteEstimateTypeEditable = false;
            supplierReferenceRequired = false;
            showSupplierReferenceWarning = false;
            consignmentSwitchChecked = false;
            documentAddressPreview = null;
            cisSubtitle = null;
            countryCode = null;
            currencyCode = null;
            notes = null;
            reference = null;
            supplierReference = null;
            regionName = null;
            termsAndConditions = null;
        }
        // The enabled state of this list of views follows getContactSelected() alone.
        // carriageView, termsSelect, enableSwitch, discountSwitch and domesticReverseChargeSwitch
        // are not in it; each takes its enabled state from its own LiveData.
        if ((dirtyFlags & 0x1800000000000010L) != 0) {
            this.detailsButton.setEnabled(contactSelected);
            this.attachmentsView.setEnabled(contactSelected);
            this.headerText.setEnabled(contactSelected);
            this.inputField.setEnabled(contactSelected);
            this.itemSelectField.setEnabled(contactSelected);
            this.deleteButton.setEnabled(contactSelected);
            this.subtotalField.setEnabled(contactSelected);
            this.discountField.setEnabled(contactSelected);
            this.taxField.setEnabled(contactSelected);
            this.shippingField.setEnabled(contactSelected);
            this.adjustmentField.setEnabled(contactSelected);
            this.totalField.setEnabled(contactSelected);
            this.balanceField.setEnabled(contactSelected);
            this.depositField.setEnabled(contactSelected);
            this.grandTotalField.setEnabled(contactSelected);
            this.roundingSwitch.setEnabled(contactSelected);
            this.datesSectionHeaderText.setEnabled(contactSelected);
            this.linesSectionTitle.setEnabled(contactSelected);
            this.notesSectionTitle.setEnabled(contactSelected);
            this.draftSectionTitle.setEnabled(contactSelected);
            this.draftInfoText.setEnabled(contactSelected);
            this.notesField.setEnabled(contactSelected);
            this.memoField.setEnabled(contactSelected);
            this.dueDateField.setEnabled(contactSelected);
            this.customerSelect.setEnabled(contactSelected);
            this.referenceField.setEnabled(contactSelected);
        }
        if ((dirtyFlags & 0x1801000000000000L) != 0) {
            // detailsButton shows an error state whenever getLinesError() holds true. The button's
            // enabled state comes separately from getContactSelected().
            this.detailsButton.setError(linesError);
        }
        if ((dirtyFlags & 0x1800000020000000L) != 0) {
            // The footer is a resource id from getAttachmentsFooter(); with no view model and
            // UiUtilsKt.unboxInt given null, it receives whatever that helper returns.
            this.attachmentsView.setFooter(attachmentsFooter);
        }
        if ((dirtyFlags & 0x1880000000000000L) != 0) {
            // Whether attachmentsView offers adding an attachment follows getShowAddAttachment().
            this.attachmentsView.setShowAddOption(showAddAttachment);
        }
        if ((dirtyFlags & 0x1800000800000000L) != 0) {
            // headerText and carriageView share one visibility flag from getShowCarriage().
            // carriageView's enabled state comes separately from getCarriageEnabled().
            UiUtilsKt.setVisible(this.headerText, showCarriage);
            UiUtilsKt.setVisible(this.carriageView, showCarriage);
        }
        if ((dirtyFlags & 0x1800000000000080L) != 0) {
            this.carriageView.setEnabled(carriageEnabled);
        }
        if ((dirtyFlags & 0x1800000000080000L) != 0) {
            // attachField's error flag comes from getContactError() and its title from
            // getSelectCustomerTitle() in the next block. The two are re-applied independently.
            this.attachField.setError(contactError);
        }
        if ((dirtyFlags & 0x1800000080000000L) != 0) {
            AttachFieldBindingAdapter.setTitle(this.attachField, selectCustomerTitle);
        }
        if ((dirtyFlags & 0x1800000000000040L) != 0) {
            // selectField shows getCorrectedDocumentNumber(), which is a null string when the
            // model has none.
            SelectFieldKt.setValue(this.selectField, correctedDocumentNumber);
        }
        if ((dirtyFlags & 0x1800020000000000L) != 0) {
            // Writes the model's details into inputField. In the first pass this happens before
            // the text callback below is attached, while notesField, memoField, dueDateField and
            // referenceField get their text after theirs. Moving blocks changes that order.
            TextInputFieldHelper.setText(this.inputField, details);
        }
        // Listeners are attached only under bit 60, which covers the first pass and every
        // invalidateAll, not under bit 59. A new view model therefore reuses them; they read
        // CreateDocumentBinding2.this.viewModel at event time.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            // Text inputs use TextInputFieldHelper.addTextChangedCallback, while switches use
            // CheckedBindingAdapter.setCheckedListener. Each call pairs a view with the listener
            // that writes to the same LiveData that drives that view.
            TextInputFieldHelper.addTextChangedCallback(this.inputField, detailsWatcher);
            CheckedBindingAdapter.setCheckedListener(this.enableSwitch, destinationConsignmentWatcher);
            CheckedBindingAdapter.setCheckedListener(this.domesticReverseChargeSwitch, domesticReverseChargeWatcher);
            CheckedBindingAdapter.setCheckedListener(this.roundingSwitch, draftWatcher);
            CheckedBindingAdapter.setCheckedListener(this.discountSwitch, includeIrpfWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.notesField, notesWatcher);
            CheckedBindingAdapter.setCheckedListener(this.recurringSwitch, postponedSwitchWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.memoField, referenceWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.dueDateField, supplierReferenceWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.referenceField, termsWatcher);
            CheckedBindingAdapter.setCheckedListener(this.shippingSwitch, consignmentSwitchWatcher);
        }
        if ((dirtyFlags & 0x1800000000000001L) != 0) {
            // inputField and itemSelectField share the getShowCorrectiveReason() flag, while
            // contentLayout, in the next block, follows getShowCorrectiveSection().
            UiUtilsKt.setVisible(this.inputField, showCorrectiveReason);
            UiUtilsKt.setVisible(this.itemSelectField, showCorrectiveReason);
        }
        if ((dirtyFlags & 0x1800010000000000L) != 0) {
            UiUtilsKt.setVisible(this.contentLayout, showCorrectiveSection);
        }
        if ((dirtyFlags & 0x1800100000000000L) != 0) {
            // itemSelectField's value comes from getCorrectedReasonName() and its required state
            // from getCorrectiveReasonRequired(). Three separate bits feed this one view.
            SelectFieldKt.setValue(this.itemSelectField, correctedReasonName);
        }
        if ((dirtyFlags & 0x1800000000000008L) != 0) {
            this.itemSelectField.setRequired(correctiveReasonRequired);
        }
        if ((dirtyFlags & 0x1800000000100000L) != 0) {
            // The label is a resource id resolved by DeleteButtonLabels.setLabel; visibility is
            // handled in the next block from getShowDeleteButton().
            DeleteButtonLabels.setLabel(this.deleteButton, deleteLabel);
        }
        if ((dirtyFlags & 0x1800000000800000L) != 0) {
            UiUtilsKt.setVisible(this.deleteButton, showDeleteButton);
        }
        if ((dirtyFlags & 0x1800000008000000L) != 0) {
            // currencySelect takes its error flag from getDeliveryAddressError(), its label from
            // getDeliveryAddressLabel(), its visibility from getShowAddresses() and its required
            // state from getDeliveryRequired().
            this.currencySelect.setError(deliveryAddressError);
        }
        if ((dirtyFlags & 0x1800400000000000L) != 0) {
            // Both selects share the getShowAddresses() flag, so they are always shown or hidden
            // together.
            UiUtilsKt.setVisible(this.currencySelect, showAddresses);
            UiUtilsKt.setVisible(this.accountSelect, showAddresses);
        }
        if ((dirtyFlags & 0x1800000000000200L) != 0) {
            SelectFieldKt.setLabel(this.currencySelect, deliveryAddressLabel);
        }
        // Bound from the plain getters read earlier, so this block runs only on bits 59 and 60.
        // datesSectionHeader is passed to setText as a string resource id.
        if ((dirtyFlags & 0x1800000000000000L) != 0) {
            this.currencySelect.setRequired(deliveryRequired);
            this.datesSectionHeaderText.setText(datesSectionHeader);
        }
        if ((dirtyFlags & 0x1802000000000000L) != 0) {
            // enableSwitch has three independent bindings: checked from slot 49, enabled from slot
            // 51 and visibility from slot 32.
            CheckedBindingAdapter.setChecked(this.enableSwitch, destinationConsignmentSwitchChecked);
        }
        if ((dirtyFlags & 0x1808000000000000L) != 0) {
            this.enableSwitch.setEnabled(destinationVatConsignmentEditable);
        }
        if ((dirtyFlags & 0x1800000100000000L) != 0) {
            UiUtilsKt.setVisible(this.enableSwitch, showDestinationConsignmentSwitch);
        }
        if ((dirtyFlags & 0x1800000000000400L) != 0) {
            // accountSelect's value is the address preview string, and its error flag and label
            // follow in the next two blocks from slots 15 and 1.
            SelectFieldKt.setValue(this.accountSelect, documentAddressPreview);
        }
        if ((dirtyFlags & 0x1800000000008000L) != 0) {
            this.accountSelect.setError(documentAddressError);
        }
        if ((dirtyFlags & 0x1800000000000002L) != 0) {
            SelectFieldKt.setLabel(this.accountSelect, documentAddressLabel);
        }
        // Breakdown rows as assigned here: subtotalField shows amountExVat with label
        // amountExVatLabelRes; discountField amountAfterCis; taxField cisAmount with cisSubtitle;
        // shippingField discount; adjustmentField drcAmount; totalField total; balanceField
        // balance; depositField deposit; grandTotalField vat with label vatLabelRes. subtotalField
        // and grandTotalField share showVat, and discountField, taxField and cisIcon share
        // showCis. depositField's visibility is not bound.
        if ((dirtyFlags & 0x1800000001000000L) != 0) {
            this.subtotalField.setAmount(amountExVat);
            UiUtilsKt.setVisible(this.subtotalField, showVat);
            TotalBreakDownFieldKt.setLabel(this.subtotalField, amountExVatLabelRes);
            this.discountField.setAmount(amountAfterCis);
            UiUtilsKt.setVisible(this.discountField, showCis);
            this.taxField.setAmount(cisAmount);
            UiUtilsKt.setVisible(this.taxField, showCis);
            this.taxField.setSubtitle(cisSubtitle);
            this.shippingField.setAmount(discount);
            UiUtilsKt.setVisible(this.shippingField, showDiscount);
            this.adjustmentField.setAmount(drcAmount);
            UiUtilsKt.setVisible(this.adjustmentField, showDrc);
            this.totalField.setAmount(total);
            UiUtilsKt.setVisible(this.totalField, showTotal);
            this.balanceField.setAmount(balance);
            UiUtilsKt.setVisible(this.balanceField, showBalance);
            this.depositField.setAmount(deposit);
            this.grandTotalField.setAmount(vat);
            UiUtilsKt.setVisible(this.grandTotalField, showVat);
            TotalBreakDownFieldKt.setLabel(this.grandTotalField, vatLabelRes);
            UiUtilsKt.setVisible(this.cisIcon, showCis);
        }
        if ((dirtyFlags & 0x1800000040000000L) != 0) {
            // The same Country.Code, possibly null, goes to all nine breakdown fields. It is
            // re-applied only on bit 30, 59 or 60, independently of amount changes.
            TotalBreakDownFieldKt.setCountry(this.subtotalField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.discountField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.taxField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.shippingField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.adjustmentField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.totalField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.balanceField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.depositField, countryCode);
            TotalBreakDownFieldKt.setCountry(this.grandTotalField, countryCode);
        }
        if ((dirtyFlags & 0x1c00000000000000L) != 0) {
            // The currency string, possibly null, goes to the same nine fields. It is re-applied
            // only on bit 58, 59 or 60.
            this.subtotalField.setCurrency(currencyCode);
            this.discountField.setCurrency(currencyCode);
            this.taxField.setCurrency(currencyCode);
            this.shippingField.setCurrency(currencyCode);
            this.adjustmentField.setCurrency(currencyCode);
            this.totalField.setCurrency(currencyCode);
            this.balanceField.setCurrency(currencyCode);
            this.depositField.setCurrency(currencyCode);
            this.grandTotalField.setCurrency(currencyCode);
        }
        if ((dirtyFlags & 0x1800000000001000L) != 0) {
            // depositField's error message resource and error flag come from two separate
            // LiveData, slots 12 and 28, and can change in different passes.
            TotalBreakDownFieldKt.setErrorMessage(this.depositField, totalErrorMessage);
        }
        if ((dirtyFlags & 0x1800000010000000L) != 0) {
            this.depositField.setError(totalError);
        }
        if ((dirtyFlags & 0x1800000000000004L) != 0) {
            // noteLabel.setText receives a string resource id from getRecargoWarning(). Its
            // visibility comes from isRecargoDocument() in the next block.
            this.noteLabel.setText(recargoWarning);
        }
        if ((dirtyFlags & 0x1a00000000000000L) != 0) {
            UiUtilsKt.setVisible(this.noteLabel, recargoDocument);
        }
        if ((dirtyFlags & 0x1800040000000000L) != 0) {
            // domesticReverseChargeSwitch is driven by three LiveData: checked from slot 42,
            // enabled from slot 16 and visibility from slot 53.
            CheckedBindingAdapter.setChecked(this.domesticReverseChargeSwitch, domesticReverseChargeChecked);
        }
        if ((dirtyFlags & 0x1800000000010000L) != 0) {
            this.domesticReverseChargeSwitch.setEnabled(domesticReverseChargeEditable);
        }
        if ((dirtyFlags & 0x1820000000000000L) != 0) {
            UiUtilsKt.setVisible(this.domesticReverseChargeSwitch, showDomesticReverseCharge);
        }
        if ((dirtyFlags & 0x1800008000000000L) != 0) {
            // roundingSwitch's checked state is the draft value. roundingSwitch is also in the
            // getContactSelected() enabled list.
            CheckedBindingAdapter.setChecked(this.roundingSwitch, draft);
        }
        if ((dirtyFlags & 0x1800080000000000L) != 0) {
            // discountSwitch is driven by three LiveData: checked from getIncludeIrpf(), enabled
            // from getEnableIRPF() and visibility from getShowIRPF().
            CheckedBindingAdapter.setChecked(this.discountSwitch, includeIrpf);
        }
        if ((dirtyFlags & 0x1800000000200000L) != 0) {
            this.discountSwitch.setEnabled(enableIRPF);
        }
        if ((dirtyFlags & 0x1800000000020000L) != 0) {
            UiUtilsKt.setVisible(this.discountSwitch, showIRPF);
        }
        if ((dirtyFlags & 0x1800000000000020L) != 0) {
            // draftSectionView is the only view bound to getShowDraftSection().
            UiUtilsKt.setVisible(this.draftSectionView, showDraftSection);
        }
        if ((dirtyFlags & 0x1800000000400000L) != 0) {
            UiUtilsKt.setVisible(this.contactBottomMarginView, showContactBottomMargin);
        }
        if ((dirtyFlags & 0x1800002000000000L) != 0) {
            // draftInfoText.setText receives a string resource id from getDraftInfoLabel().
            this.draftInfoText.setText(draftInfoLabel);
        }
        if ((dirtyFlags & 0x1810000000000000L) != 0) {
            // notesField gets getNotes(), which notesWatcher also writes on each edit.
            TextInputFieldHelper.setText(this.notesField, notes);
        }
        if ((dirtyFlags & 0x1800000000000100L) != 0) {
            // recurringSwitch's checked state and visibility come from slots 8 and 18.
            CheckedBindingAdapter.setChecked(this.recurringSwitch, postponedSwitchChecked);
        }
        if ((dirtyFlags & 0x1800000000040000L) != 0) {
            UiUtilsKt.setVisible(this.recurringSwitch, showPostponedVatSwitch);
        }
        if ((dirtyFlags & 0x1800200000000000L) != 0) {
            // termsSelect's value is set from a resource id through setValueRes, unlike the string
            // setters used for the other select fields.
            SelectFieldKt.setValueRes(this.termsSelect, quoteEstimateTypeName);
        }
        if ((dirtyFlags & 0x1800001000000000L) != 0) {
            // Enabled when the quote estimate type is not fixed, using the inverted flag computed
            // earlier.
            this.termsSelect.setEnabled(quoteEstimateTypeEditable);
        }
        if ((dirtyFlags & 0x1800004000000000L) != 0) {
            UiUtilsKt.setVisible(this.termsSelect, showQuoteEstimateType);
        }
        if ((dirtyFlags & 0x1800800000000000L) != 0) {
            // memoField gets getReference(), which referenceWatcher also writes on each edit.
            TextInputFieldHelper.setText(this.memoField, reference);
        }
        if ((dirtyFlags & 0x1800000200000000L) != 0) {
            // dueDateField carries four bindings: text from slot 33, visibility from slot 25,
            // required from slot 54 and warning from slot 34.
            TextInputFieldHelper.setText(this.dueDateField, supplierReference);
        }
        if ((dirtyFlags & 0x1800000002000000L) != 0) {
            UiUtilsKt.setVisible(this.dueDateField, showSupplierReference);
        }
        if ((dirtyFlags & 0x1840000000000000L) != 0) {
            this.dueDateField.setRequired(supplierReferenceRequired);
        }
        if ((dirtyFlags & 0x1800000400000000L) != 0) {
            this.dueDateField.setWarning(showSupplierReferenceWarning);
        }
        if ((dirtyFlags & 0x1800000004000000L) != 0) {
            // customerSelect's value comes from getRegionName(), while its visibility follows
            // getShowTaxesForSection() in the next block.
            SelectFieldKt.setValue(this.customerSelect, regionName);
        }
        if ((dirtyFlags & 0x1900000000000000L) != 0) {
            UiUtilsKt.setVisible(this.customerSelect, showTaxesForSection);
        }
        if ((dirtyFlags & 0x1800000000004000L) != 0) {
            // referenceField gets getTermsAndConditions(), which termsWatcher also writes on each
            // edit. Its visibility follows in the next block.
            TextInputFieldHelper.setText(this.referenceField, termsAndConditions);
        }
        if ((dirtyFlags & 0x1804000000000000L) != 0) {
            UiUtilsKt.setVisible(this.referenceField, showTermsAndConditions);
        }
        if ((dirtyFlags & 0x1800000000000800L) != 0) {
            // shippingSwitch's checked state and visibility come from slots 11 and 13.
            CheckedBindingAdapter.setChecked(this.shippingSwitch, consignmentSwitchChecked);
        }
        if ((dirtyFlags & 0x1800000000002000L) != 0) {
            UiUtilsKt.setVisible(this.shippingSwitch, showConsignmentSwitch);
        }
    }

    // Binds the included dates section; it is absent from some layouts.
    private static MultiLayoutBinding bindDatesSection(final View root) {
        // A null root makes the superclass receive null for the dates section instead of a
        // MultiLayoutBinding, with no exception.
        if (root == null) {
            return null;
        }
        int missingId;
        // The three children are looked up in order: createInvoiceDate, then createInvoiceDueDate,
        // then dateDivider. The first one missing stops the search and its id becomes missingId.
        // Both date children are bound through the same InvoiceBinding.bindInvoiceDate.
        final View includedRoot0 = ViewBindings.findChildViewById(root, com.zenvonor.accounting.R.id.createInvoiceDate);
        if (includedRoot0 != null) {
            final InvoiceBinding multi0 = InvoiceBinding.bindInvoiceDate(includedRoot0);
            final View includedRoot1 = ViewBindings.findChildViewById(root, com.zenvonor.accounting.R.id.createInvoiceDueDate);
            if (includedRoot1 != null) {
                final InvoiceBinding multi1 = InvoiceBinding.bindInvoiceDate(includedRoot1);
                final View includedRoot2 = ViewBindings.findChildViewById(root, com.zenvonor.accounting.R.id.dateDivider);
                if (includedRoot2 != null) {
                    // root is cast to LinearLayout, so a dates root of another type throws
                    // ClassCastException here. dateDivider is passed as a bare View.
                    return new MultiLayoutBinding((LinearLayout) root, multi0, multi1, includedRoot2);
                }
                missingId = com.zenvonor.accounting.R.id.dateDivider;
            } else {
                missingId = com.zenvonor.accounting.R.id.createInvoiceDueDate;
            }
        } else {
            missingId = com.zenvonor.accounting.R.id.createInvoiceDate;
        }
        // For example, if createInvoiceDueDate is absent, the NullPointerException message is
        // "Missing required view with ID: " followed by that id's full resource name from
        // getResourceName.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 60 alone and drops any other pending bits. Because every compute and
            // view-update mask includes bit 60, nothing is lost, and the listener block runs again
            // as well.
            mDirtyFlags = 0x1000000000000000L;
        }
        // Like the constructor, this schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted, the same id that setViewModel announces. Any other id
        // returns false and the variable is ignored. The cast throws ClassCastException for an
        // object that is not a CreateDocumentViewModel.
        if (variableId == 2) {
            setViewModel((CreateDocumentViewModel) variable);
            return true;
        }
        return false;
    }
}
