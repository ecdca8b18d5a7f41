/*
 * Keeps the create-contact form's views and a CreateContactViewModel in step, in both directions.
 * Fifteen LiveData values of the view model are observed in numbered slots 0 to 14. A change in
 * slot n makes onFieldChange set bit 1<<n of dirtyFlags, setViewModel sets 0x8000, and the
 * constructor or invalidateAll set 0x10000. executeBindings then takes and clears those bits,
 * reads only the values whose bits (or one of the two whole-refresh bits) are set, and pushes them
 * into the matching views. In the other direction, six text watchers copy what the user types back
 * into the view model's NotifyingLiveData fields.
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

import app.contacts.address.AddressData;
import app.contacts.address.AddressPair;
import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import app.validation.EmailValidator;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.contacts.screens.create.CreateContactViewModel;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;

public class CreateContactBinding extends ContactCreateBinding {

    /**
     * Maps the layout ids of the toolbar status layout, the scroll view and the contextual banner
     * to binding slots 12, 13 and 14. mapBindings uses this to place those views, which it finds
     * by id, into the 15-slot array that the private constructor unpacks.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    // listeners
    public InverseBindingListener businessNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of the business name field and copies the current text into
            // vm.getBusinessName(). The text is dropped, and the view model left untouched, until
            // setViewModel has supplied a view model or while that getter returns null.
            String textValue = TextInputFieldHelper.getText(CreateContactBinding.this.businessNameField);
            // Is the VM instantiated yet?
            CreateContactViewModel vm = CreateContactBinding.this.viewModel;
            if (vm != null) {
                // Find the target of the two way binding.
                boolean isVMHere = vm != null;
                NotifyingLiveData<String> target = vm.getBusinessName();
                isVMHere = isVMHere && target != null;
                // if target is OK, update it
                if (isVMHere) {
                    target.setValue(textValue);
                }
            }
        }
    };
    public InverseBindingListener contactNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the business name watcher: contact name text goes into
            // vm.getContactName(), and only once a view model is present.
            String textValue = TextInputFieldHelper.getText(CreateContactBinding.this.contactNameField);
            // Is the VM instantiated yet?
            CreateContactViewModel vm = CreateContactBinding.this.viewModel;
            if (vm != null) {
                // Find the target of the two way binding.
                boolean isVMHere = vm != null;
                NotifyingLiveData<String> target = vm.getContactName();
                isVMHere = isVMHere && target != null;
                // if target is OK, update it
                if (isVMHere) {
                    target.setValue(textValue);
                }
            }
        }
    };
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the email field's text into vm.getEmail(). Validation is not applied here;
            // the email rule only reaches the field through executeBindings.
            String textValue = TextInputFieldHelper.getText(CreateContactBinding.this.emailField);
            // Is the VM instantiated yet?
            CreateContactViewModel vm = CreateContactBinding.this.viewModel;
            if (vm != null) {
                // Find the target of the two way binding.
                boolean isVMHere = vm != null;
                NotifyingLiveData<String> target = vm.getEmail();
                isVMHere = isVMHere && target != null;
                // if target is OK, update it
                if (isVMHere) {
                    target.setValue(textValue);
                }
            }
        }
    };
    public InverseBindingListener mobilePhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the mobile field's text into vm.getMobilePhoneNumber(). That LiveData is
            // observed in slot 14, so the write comes back as bit 0x4000 on the next pass.
            String textValue = TextInputFieldHelper.getText(CreateContactBinding.this.mobilePhoneField);
            // Is the VM instantiated yet?
            CreateContactViewModel vm = CreateContactBinding.this.viewModel;
            if (vm != null) {
                // Find the target of the two way binding.
                boolean isVMHere = vm != null;
                NotifyingLiveData<String> target = vm.getMobilePhoneNumber();
                isVMHere = isVMHere && target != null;
                // if target is OK, update it
                if (isVMHere) {
                    target.setValue(textValue);
                }
            }
        }
    };
    public InverseBindingListener phoneNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the phone field's text into vm.getPhoneNumber(), which is observed in slot 2
            // (bit 0x4).
            String textValue = TextInputFieldHelper.getText(CreateContactBinding.this.phoneNumberField);
            // Is the VM instantiated yet?
            CreateContactViewModel vm = CreateContactBinding.this.viewModel;
            if (vm != null) {
                // Find the target of the two way binding.
                boolean isVMHere = vm != null;
                NotifyingLiveData<String> target = vm.getPhoneNumber();
                isVMHere = isVMHere && target != null;
                // if target is OK, update it
                if (isVMHere) {
                    target.setValue(textValue);
                }
            }
        }
    };
    public InverseBindingListener referenceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the reference field's text into vm.getReference(), which is observed in slot
            // 13 (bit 0x2000).
            String textValue = TextInputFieldHelper.getText(CreateContactBinding.this.referenceField);
            // Is the VM instantiated yet?
            CreateContactViewModel vm = CreateContactBinding.this.viewModel;
            if (vm != null) {
                // Find the target of the two way binding.
                boolean isVMHere = vm != null;
                NotifyingLiveData<String> target = vm.getReference();
                isVMHere = isVMHere && target != null;
                // if target is OK, update it
                if (isVMHere) {
                    target.setValue(textValue);
                }
            }
        }
    };
    /**
     * Pending-change bits. Bits 0x1 to 0x4000 mark LiveData slots 0 to 14, 0x8000 marks a new view
     * model, and 0x10000 marks a full refresh that also attaches the text watchers; 0x1ffff covers
     * all seventeen. The constructor replaces the all-ones initial value with 0x10000.
     */
    public long dirtyFlags = -1L;

    static {
        // view ids map
        viewIdsMap.put(R.id.toolbar_status_layout, 12);
        viewIdsMap.put(com.zenvonor.accounting.R.id.scrollView, 13);
        viewIdsMap.put(R.id.contextualMessage, 14);
    }

    public CreateContactBinding(DataBindingComponent bindingComponent, View root) {
        // The 15 passed to mapBindings must match the slot count indexed by the private
        // constructor (0 to 14) and the count handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdsMap));
    }

    private CreateContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the layout puts at that index. If the layout and
        // these indices disagree, construction fails with a ClassCastException.
        super(bindingComponent, root, 15
                , (SelectField) bindings[8]
                , (DetailsButton) bindings[10]
                , (TextInputField) bindings[2]
                , (TextInputField) bindings[4]
                , (ContextualBanner) bindings[14]
                , (SelectField) bindings[9]
                , (TextInputField) bindings[7]
                , (TextInputField) bindings[6]
                , (DeleteButton) bindings[11]
                , (TextInputField) bindings[5]
                , (TextInputField) bindings[3]
                , (LinearLayout) bindings[0]
                , (ScrollView) bindings[13]
                , (ToolbarStatusLayout) bindings[12]
                , (SelectField) bindings[1]
        );
        // Clears the tags that mapBindings used to locate the bound views, so none of the views
        // keeps a leftover binding tag.
        this.addressField.setTag(null);
        this.businessDetailsButton.setTag(null);
        this.businessNameField.setTag(null);
        this.contactNameField.setTag(null);
        this.ledgerAccountField.setTag(null);
        this.emailField.setTag(null);
        this.mobilePhoneField.setTag(null);
        this.deleteButton.setTag(null);
        this.phoneNumberField.setTag(null);
        this.referenceField.setTag(null);
        this.rootLayout.setTag(null);
        this.contactTypeField.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can later be found
        // from the root.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Only the full-refresh bit is set. That is enough for the first pass to read every
            // value and attach the watchers, because every read mask and update mask below
            // includes 0x10000.
            dirtyFlags = 0x10000L;
        }
        // Schedules the first executeBindings pass instead of running it inline.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the pending bits and clears them under the lock. A LiveData change
        // that arrives during this pass then sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // vm may be null here; every read below then falls back to null, false or 0.
        CreateContactViewModel vm = this.viewModel;
        boolean requireAddressValue;
        boolean editValue;
        boolean typeChangeable;
        String contactNameText;
        String referenceText;
        boolean referenceErrorValue;
        String contactTypeText;
        String phoneNumberText;
        boolean addressErrorValue;
        String addressText;
        EmailValidator emailRule;
        boolean businessDetailsErrorValue;
        String mobilePhoneNumberText;
        String emailText;
        int addressLabelRes;
        String ledgerAccountText;
        String businessNameText;
        boolean deletableValue;

        // Nothing is read unless some bit in 0x1ffff is set. The defaults in the else branch never
        // reach a view, because each view update below is gated by the same mask as its read.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // These three getters are not LiveData and are not observed. They are re-read only
            // when the view model changes or on a full refresh (mask 0x18000).
            if ((dirtyFlags & 0x18000L) != 0L) {
                boolean requireAddress;
                boolean typeFixed;
                boolean edit;
                if (vm != null) {
                    requireAddress = vm.getRequireAddress();
                    typeFixed = vm.isTypeFixed();
                    edit = vm.isEdit();
                } else {
                    requireAddress = false;
                    typeFixed = false;
                    edit = false;
                }
                requireAddressValue = UiUtilsKt.isTrue(requireAddress);
                boolean typeFixedValue = UiUtilsKt.isTrue(typeFixed);
                editValue = UiUtilsKt.isTrue(edit);
                // The type picker is enabled only when isTrue reports typeFixed as false. For
                // example, a view model whose isTypeFixed() is true gives typeChangeable false and
                // a disabled contactTypeField.
                typeChangeable = !typeFixedValue;
            } else {
                requireAddressValue = false;
                typeChangeable = false;
                editValue = false;
            }

            // Every block from here on uses the mask 0x18000 plus the slot's own bit.
            // updateLiveDataRegistration(n, ...) makes slot n observe the LiveData just fetched,
            // so its later changes reach onFieldChange with localFieldId n. When vm is null, the
            // slot is given null.
            if ((dirtyFlags & 0x18001L) != 0L) {
                // read vm.contactTypeName
                LiveData contactTypeName = vm != null ? vm.getContactTypeName() : null;
                updateLiveDataRegistration(0, contactTypeName);
                contactTypeText = contactTypeName != null ? (String) contactTypeName.getValue() : null;
            } else {
                contactTypeText = null;
            }

            if ((dirtyFlags & 0x18002L) != 0L) {
                // read vm.ledgerAccountName
                LiveData ledgerAccountName = vm != null ? vm.getLedgerAccountName() : null;
                updateLiveDataRegistration(1, ledgerAccountName);
                ledgerAccountText = ledgerAccountName != null ? (String) ledgerAccountName.getValue() : null;
            } else {
                ledgerAccountText = null;
            }

            if ((dirtyFlags & 0x18004L) != 0L) {
                // read vm.phoneNumber
                LiveData phoneNumber = vm != null ? vm.getPhoneNumber() : null;
                updateLiveDataRegistration(2, phoneNumber);
                phoneNumberText = phoneNumber != null ? (String) phoneNumber.getValue() : null;
            } else {
                phoneNumberText = null;
            }

            if ((dirtyFlags & 0x18008L) != 0L) {
                // read vm.isDeletable
                LiveData deletable = vm != null ? vm.isDeletable() : null;
                updateLiveDataRegistration(3, deletable);
                // A missing LiveData or a null value is passed to isTrue as null; the same pattern
                // feeds every Boolean flag below.
                deletableValue = UiUtilsKt.isTrue(deletable != null ? (Boolean) deletable.getValue() : null);
            } else {
                deletableValue = false;
            }

            if ((dirtyFlags & 0x18010L) != 0L) {
                // read vm.email
                LiveData email = vm != null ? vm.getEmail() : null;
                updateLiveDataRegistration(4, email);
                emailText = email != null ? (String) email.getValue() : null;
            } else {
                emailText = null;
            }

            if ((dirtyFlags & 0x18020L) != 0L) {
                // read vm.contactName
                LiveData contactName = vm != null ? vm.getContactName() : null;
                updateLiveDataRegistration(5, contactName);
                contactNameText = contactName != null ? (String) contactName.getValue() : null;
            } else {
                contactNameText = null;
            }

            if ((dirtyFlags & 0x18040L) != 0L) {
                // read vm.addressError
                LiveData addressError = vm != null ? vm.getAddressError() : null;
                updateLiveDataRegistration(6, addressError);
                addressErrorValue = UiUtilsKt.isTrue(addressError != null ? (Boolean) addressError.getValue() : null);
            } else {
                addressErrorValue = false;
            }

            if ((dirtyFlags & 0x18080L) != 0L) {
                // read vm.address
                LiveData address = vm != null ? vm.getAddress() : null;
                updateLiveDataRegistration(7, address);
                // Only the main address of the pair is shown. A null LiveData, null value, null
                // pair or null main address all leave addressText null.
                AddressPair addressPair = address != null ? (AddressPair) address.getValue() : null;
                AddressData mainAddress = addressPair != null ? addressPair.mainAddress : null;
                addressText = mainAddress != null ? mainAddress.toDisplayString() : null;
            } else {
                addressText = null;
            }

            if ((dirtyFlags & 0x18100L) != 0L) {
                // read vm.referenceError
                LiveData referenceError = vm != null ? vm.getReferenceError() : null;
                updateLiveDataRegistration(8, referenceError);
                referenceErrorValue = UiUtilsKt.isTrue(referenceError != null ? (Boolean) referenceError.getValue() : null);
            } else {
                referenceErrorValue = false;
            }

            if ((dirtyFlags & 0x18200L) != 0L) {
                // read vm.businessName
                LiveData businessName = vm != null ? vm.getBusinessName() : null;
                updateLiveDataRegistration(9, businessName);
                businessNameText = businessName != null ? (String) businessName.getValue() : null;
            } else {
                businessNameText = null;
            }

            if ((dirtyFlags & 0x18400L) != 0L) {
                // read vm.emailRule
                LiveData emailRuleData = vm != null ? vm.getEmailRule() : null;
                updateLiveDataRegistration(10, emailRuleData);
                // The validator is read like any other value. Slot 10 therefore makes a new rule
                // reach emailField on the next pass.
                emailRule = emailRuleData != null ? (EmailValidator) emailRuleData.getValue() : null;
            } else {
                emailRule = null;
            }

            if ((dirtyFlags & 0x18800L) != 0L) {
                // read vm.businessDetailsError
                LiveData businessDetailsError = vm != null ? vm.getBusinessDetailsError() : null;
                updateLiveDataRegistration(11, businessDetailsError);
                businessDetailsErrorValue = UiUtilsKt.isTrue(businessDetailsError != null ? (Boolean) businessDetailsError.getValue() : null);
            } else {
                businessDetailsErrorValue = false;
            }

            if ((dirtyFlags & 0x19000L) != 0L) {
                // read vm.addressLabel
                LiveData addressLabel = vm != null ? vm.getAddressLabel() : null;
                updateLiveDataRegistration(12, addressLabel);
                // safeUnbox turns a missing label id into 0, which is then handed to
                // setLabelFromResource.
                addressLabelRes = ViewDataBinding.safeUnbox(addressLabel != null ? (Integer) addressLabel.getValue() : null);
            } else {
                addressLabelRes = 0;
            }

            // Reference is slot 13, bit 0x2000, so its mask is 0x18000 | 0x2000 = 0x1a000. Typing
            // in referenceField sets the LiveData through referenceWatcher, onFieldChange(13, ...,
            // 0) sets 0x2000, and the next pass re-reads only this value and rewrites
            // referenceField.
            if ((dirtyFlags & 0x1a000L) != 0L) {
                // read vm.reference
                LiveData reference = vm != null ? vm.getReference() : null;
                updateLiveDataRegistration(13, reference);
                referenceText = reference != null ? (String) reference.getValue() : null;
            } else {
                referenceText = null;
            }

            if ((dirtyFlags & 0x1c000L) != 0L) {
                // read vm.mobilePhoneNumber
                LiveData mobilePhoneNumber = vm != null ? vm.getMobilePhoneNumber() : null;
                updateLiveDataRegistration(14, mobilePhoneNumber);
                // Slot 14 gives bit 0x4000, hence the mask 0x1c000 (0x18000 | 0x4000).
                mobilePhoneNumberText = mobilePhoneNumber != null ? (String) mobilePhoneNumber.getValue() : null;
            } else {
                mobilePhoneNumberText = null;
            }
        } else {
            // No bit was pending. These defaults only satisfy definite assignment, since no gated
            // update below will run.
            addressLabelRes = 0;
            businessDetailsErrorValue = false;
            mobilePhoneNumberText = null;
            requireAddressValue = false;
            typeChangeable = false;
            addressText = null;
            businessNameText = null;
            addressErrorValue = false;
            deletableValue = false;
            ledgerAccountText = null;
            contactNameText = null;
            emailText = null;
            emailRule = null;
            referenceErrorValue = false;
            editValue = false;
            phoneNumberText = null;
            referenceText = null;
            contactTypeText = null;
        }
        // batch finished

        if ((dirtyFlags & 0x18080L) != 0L) {
            // View updates start only after every read is done. Each one is gated by the same mask
            // as its read, so a view is touched only when its source may have changed.
            SelectFieldKt.setTextFromString(this.addressField, addressText);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.addressField.setError(addressErrorValue);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            SelectFieldKt.setLabelFromResource(this.addressField, addressLabelRes);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            this.addressField.setRequired(requireAddressValue);
            // The delete button's visibility follows edit mode and is refreshed only with the view
            // model. Its enabled state follows isDeletable further down, under bit 0x8, so the two
            // change independently.
            UiUtilsKt.setVisibleIfTrue(this.deleteButton, editValue);
            this.contactTypeField.setEnabled(typeChangeable);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            this.businessDetailsButton.setError(businessDetailsErrorValue);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            TextInputFieldHelper.setText(this.businessNameField, businessNameText);
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Watchers are attached only on a full refresh (the constructor or invalidateAll), not
            // when only the view model changes. That is enough because each watcher looks up the
            // current viewModel each time it fires.
            TextInputFieldHelper.addTextChangedCallback(this.businessNameField, this.businessNameWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.contactNameField, this.contactNameWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.emailField, this.emailWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.mobilePhoneField, this.mobilePhoneWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.phoneNumberField, this.phoneNumberWatcher);
            TextInputFieldHelper.addTextChangedCallback(this.referenceField, this.referenceWatcher);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextInputFieldHelper.setText(this.contactNameField, contactNameText);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            SelectFieldKt.setTextFromString(this.ledgerAccountField, ledgerAccountText);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            TextInputFieldHelper.setText(this.emailField, emailText);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            // emailRule is null when the view model or its rule LiveData is missing, and that null
            // is passed to setValidation unchanged.
            this.emailField.setValidation(emailRule);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            TextInputFieldHelper.setText(this.mobilePhoneField, mobilePhoneNumberText);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            // Enabled only when isDeletable's value passes isTrue; a null value goes to isTrue as
            // null.
            UiUtilsKt.setEnabledIfTrue(this.deleteButton, deletableValue);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextInputFieldHelper.setText(this.phoneNumberField, phoneNumberText);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            TextInputFieldHelper.setText(this.referenceField, referenceText);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            this.referenceField.setError(referenceErrorValue);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // Slot 0 (bit 0x1) feeds the contact type text, so a change in contactTypeName
            // rewrites only this field.
            SelectFieldKt.setTextFromString(this.contactTypeField, contactTypeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, and again after any
            // onFieldChange, setViewModel or invalidateAll that sets a bit.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = true;
        // localFieldId is the slot number given to updateLiveDataRegistration. fieldId 0 means the
        // observed object as a whole changed, and only that case sets the bit 1<<localFieldId and
        // returns true; any other fieldId returns false with no bit set.
        switch (localFieldId) {
            case 0: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                // Slot 0 is contactTypeName: bit 0x1 makes the next pass re-read it and update
                // contactTypeField.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 1: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 2: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 3: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 4: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 5: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 6: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 7: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 8: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 9: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 10: {
                // Slot 10 carries the email rule and is cast to plain LiveData rather than
                // NotifyingLiveData. Its bit 0x400 drives setValidation on emailField.
                androidx.lifecycle.LiveData target = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 11: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 12: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 13: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            case 14: {
                NotifyingLiveData target = (NotifyingLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                } else {
                    ret = false;
                }
                return ret;
            }
            default:
                // executeBindings registers only slots 0 to 14, so any other id reports no change.
                return false;
        }
    }

    @Override
    public void setViewModel(CreateContactViewModel vm) {
        // The new view model replaces the old one at once, so watchers that fire from now on write
        // into it. Bit 0x8000 makes the next pass re-read every value from it and move all fifteen
        // slot registrations onto its LiveData.
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        // 2 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x10000 rather than adding to them. Nothing is
            // lost, since every mask includes that bit, and the watchers are attached again on the
            // next pass.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the view model, is recognised; any other id returns false and is
        // ignored. A value of the wrong type fails with a ClassCastException in the cast.
        if (variableId == 2) {
            setViewModel((CreateContactViewModel) variable);
            return true;
        }
        return false;
    }
}
