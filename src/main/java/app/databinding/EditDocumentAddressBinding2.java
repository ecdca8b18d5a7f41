/*
 * Keeps an address-editing screen and its view model in step in both directions. Each observed
 * LiveData in the view model has a slot number from 0 to 21. When one reports a change,
 * onFieldChange sets the bit 1 << slot in mDirtyFlags. The framework then runs executeBindings,
 * which snapshots and clears the bits, re-reads only the dirty values and pushes them into the
 * input fields, select fields, check fields and containers. setViewModel and invalidateAll set the
 * two high bits, which make every value be re-read. In the other direction, five
 * InverseBindingListener instances are attached during a full rebind and copy typed city, county,
 * postal code and street text back into the view model's LiveData.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.inputfield.TextInputFieldHelper;
import app.util2.UiUtilsKt;
import app.validation.PostalCodeValidator;
import selectfield.SelectFieldKt;
import server.NotifyingLiveData;
import ui.text.ResourceText;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.create.address.AddressSource;
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressViewModel;
import com.zenvonor.accounting.screens.views.checkfield.CheckField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public class EditDocumentAddressBinding2 extends EditDocumentAddressBinding {

    /**
     * Maps the toolbar status layout and scroll view IDs to binding slots 15 and 16. mapBindings
     * then puts those views into the array even though no expression binds them, and the private
     * constructor hands them to the superclass from those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the edited city back into the view model
    public InverseBindingListener cityCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the city field's current text when it reports a change. The text reaches the
            // view model only if a view model is set and its city LiveData is non-null; otherwise
            // the edit is dropped without error.
            String text = TextInputFieldHelper.getText(firstInputField);
            EditDocumentAddressViewModel viewModel = EditDocumentAddressBinding2.this.mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<String> viewModelCity = viewModel.getCity();
                if (viewModelCity != null) {
                    // This binding also observes the city LiveData in slot 20, so a value stored
                    // here can come back through onFieldChange as a city change and be written
                    // into the field again by executeBindings.
                    viewModelCity.setValue(text);
                }
            }
        }
    };

    // Writes the edited county back into the view model
    public InverseBindingListener countyCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the same null checks as the city callback: with no view model or no county
            // LiveData, the typed county is not stored anywhere.
            String text = TextInputFieldHelper.getText(secondInputField);
            EditDocumentAddressViewModel viewModel = EditDocumentAddressBinding2.this.mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<String> viewModelCounty = viewModel.getCounty();
                if (viewModelCounty != null) {
                    viewModelCounty.setValue(text);
                }
            }
        }
    };

    // Writes the edited postal code back into the view model
    public InverseBindingListener postalCodeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The raw text is stored as typed. The validator set on this field in executeBindings
            // is not consulted by this write.
            String text = TextInputFieldHelper.getText(thirdInputField);
            EditDocumentAddressViewModel viewModel = EditDocumentAddressBinding2.this.mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<String> viewModelPostalCode = viewModel.getPostalCode();
                if (viewModelPostalCode != null) {
                    viewModelPostalCode.setValue(text);
                }
            }
        }
    };

    // Writes the edited first street line back into the view model
    public InverseBindingListener streetOneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the first street field on each text change and stores it only when both the
            // view model and its streetOne LiveData exist.
            String text = TextInputFieldHelper.getText(fourthInputField);
            EditDocumentAddressViewModel viewModel = EditDocumentAddressBinding2.this.mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<String> viewModelStreetOne = viewModel.getStreetOne();
                if (viewModelStreetOne != null) {
                    viewModelStreetOne.setValue(text);
                }
            }
        }
    };

    // Writes the edited second street line back into the view model
    public InverseBindingListener streetTwoCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the second street field on each text change and stores it only when both the
            // view model and its streetTwo LiveData exist.
            String text = TextInputFieldHelper.getText(fifthInputField);
            EditDocumentAddressViewModel viewModel = EditDocumentAddressBinding2.this.mViewModel;
            if (viewModel != null) {
                NotifyingLiveData<String> viewModelStreetTwo = viewModel.getStreetTwo();
                if (viewModelStreetTwo != null) {
                    viewModelStreetTwo.setValue(text);
                }
            }
        }
    };

    // Bits 0-21: observed LiveData fields, 0x400000: view model, 0x800000: initial binding
    public long mDirtyFlags = -1;

    static {
        // Slot numbers continue after the 15 tagged views (slots 0 to 14), so the array passed to
        // mapBindings needs 17 entries.
        sViewsWithIds.put(R.id.toolbar_status_layout, 15);
        sViewsWithIds.put(com.zenvonor.accounting.R.id.scrollView, 16);
    }

    /**
     * mapBindings walks the inflated layout and fills an array of 17 slots. Slots 0 to 14 come
     * from tagged views, with slot 0 holding the root LinearLayout; slots 15 and 16 come from
     * sViewsWithIds.
     */
    public EditDocumentAddressBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    /**
     * Passes 22 to the superclass as the number of local LiveData slots, matching the 0 to 21
     * range used by onFieldChange and updateLiveDataRegistration. The casts fix which array slot
     * feeds which field; for example, slot 10 is the city input and slot 14 the country select
     * field.
     */
    private EditDocumentAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22,
                (TextView) bindings[6],
                (CheckField) bindings[5],
                (CheckField) bindings[3],
                (CheckField) bindings[4],
                (CheckField) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[1],
                (TextInputField) bindings[10],
                (SelectField) bindings[14],
                (TextInputField) bindings[12],
                (TextInputField) bindings[13],
                (SelectField) bindings[11],
                (TextInputField) bindings[8],
                (TextInputField) bindings[9],
                (ScrollView) bindings[16],
                (ToolbarStatusLayout) bindings[15]
        );
        // The layout tags only served mapBindings to find these views. They are cleared once each
        // view is held in a field, and the root LinearLayout's tag is cleared the same way below.
        this.firstLabel.setTag(null);
        this.firstCheckField.setTag(null);
        this.secondCheckField.setTag(null);
        this.thirdCheckField.setTag(null);
        this.fourthCheckField.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.firstInputField.setTag(null);
        this.firstSelectField.setTag(null);
        this.secondInputField.setTag(null);
        this.thirdInputField.setTag(null);
        this.secondSelectField.setTag(null);
        this.fourthInputField.setTag(null);
        this.fifthInputField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, which is how the data
        // binding library looks up an existing binding for a view.
        root.setTag(R.id.dataBinding, this);
        // Only the full-rebind bit is set. That is enough for every block in executeBindings,
        // because each mask includes 0x800000, and it makes the first pass attach the five text
        // callbacks.
        synchronized (this) {
            mDirtyFlags = 0x800000L;
        }
        // Schedules executeBindings rather than running it here, so the views are filled on a
        // later binding pass, by which time a view model may have been set.
        requestRebind();
    }

    /**
     * Stores the view model without taking the lock, then sets bit 0x400000. Every block mask in
     * executeBindings includes that bit, so the next pass re-reads all values from the new view
     * model. It also replaces whatever LiveData was registered in each slot with the new model's
     * LiveData, or with null when the model is null.
     */
    @Override
    public void setViewModel(EditDocumentAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        // 2 is the same variable ID that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * The framework calls this with the slot number that executeBindings gave to
     * updateLiveDataRegistration. Each slot has its own handler that records a dirty bit. A true
     * result tells the framework a rebind is needed; a slot outside 0 to 21 falls through and
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostalCodeRule((NotifyingLiveData<PostalCodeValidator>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAddressRegion((NotifyingLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStreetOne((NotifyingLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPostalCode((NotifyingLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSameAsDocumentTitle((NotifyingLiveData<ResourceText>) object, fieldId);
            case 5 :
                return onChangeViewModelRegionEditable((NotifyingLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPostalCodeLabel((NotifyingLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelShowDeliveryOptions((NotifyingLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDeliveryText((NotifyingLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRegionLabel((NotifyingLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelShowAddressHeader((NotifyingLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelShowCounty((NotifyingLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelSelectedDeliverySetting((NotifyingLiveData<AddressSource>) object, fieldId);
            case 13 :
                return onChangeViewModelRegion((NotifyingLiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelAddressEditable((NotifyingLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelSameAsDocumentText((NotifyingLiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelCounty((NotifyingLiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewModelCountry((NotifyingLiveData<String>) object, fieldId);
            case 18 :
                return onChangeViewModelShowDeliveryAddressOption((NotifyingLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelStreetTwo((NotifyingLiveData<String>) object, fieldId);
            case 20 :
                return onChangeViewModelCity((NotifyingLiveData<String>) object, fieldId);
            case 21 :
                return onChangeViewModelShowRegionPicker((NotifyingLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value itself changed, so bit 0 (0x1) is set and true is
     * returned. Any other fieldId is ignored. Every handler below follows this pattern with bit 1
     * << slot; for example, slot 20 (city) sets 0x100000.
     */
    private boolean onChangeViewModelPostalCodeRule(NotifyingLiveData<PostalCodeValidator> ViewModelPostalCodeRule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddressRegion(NotifyingLiveData<Boolean> ViewModelShowAddressRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreetOne(NotifyingLiveData<String> ViewModelStreetOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCode(NotifyingLiveData<String> ViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 4's bit 0x10 also decides, through sameAsDocumentTitleFlags, whether executeBindings
     * fetches Resources to resolve the title.
     */
    private boolean onChangeViewModelSameAsDocumentTitle(NotifyingLiveData<ResourceText> ViewModelSameAsDocumentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegionEditable(NotifyingLiveData<Boolean> ViewModelRegionEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCodeLabel(NotifyingLiveData<Integer> ViewModelPostalCodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDeliveryOptions(NotifyingLiveData<Boolean> ViewModelShowDeliveryOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryText(NotifyingLiveData<String> ViewModelDeliveryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegionLabel(NotifyingLiveData<Integer> ViewModelRegionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddressHeader(NotifyingLiveData<Boolean> ViewModelShowAddressHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCounty(NotifyingLiveData<Boolean> ViewModelShowCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 makes executeBindings recompute all four delivery check states together, since
     * they all derive from this one value.
     */
    private boolean onChangeViewModelSelectedDeliverySetting(NotifyingLiveData<AddressSource> ViewModelSelectedDeliverySetting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegion(NotifyingLiveData<String> ViewModelRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressEditable(NotifyingLiveData<Boolean> ViewModelAddressEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSameAsDocumentText(NotifyingLiveData<String> ViewModelSameAsDocumentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounty(NotifyingLiveData<String> ViewModelCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets 0x20000, which refreshes the country shown in the first select field.
     */
    private boolean onChangeViewModelCountry(NotifyingLiveData<String> ViewModelCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDeliveryAddressOption(NotifyingLiveData<Boolean> ViewModelShowDeliveryAddressOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreetTwo(NotifyingLiveData<String> ViewModelStreetTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                }
            return true;
        }
        return false;
    }
    /**
     * City is slot 20, bit 0x100000, and its mask in executeBindings is 0xd00000, since 0x800000 |
     * 0x400000 | 0x100000 = 0xd00000.
     */
    private boolean onChangeViewModelCity(NotifyingLiveData<String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
            return true;
        }
        return false;
    }
    /**
     * 0x200000 is the highest LiveData bit. The two bits above it, 0x400000 and 0x800000, are
     * reserved for the view model and the full rebind.
     */
    private boolean onChangeViewModelShowRegionPicker(NotifyingLiveData<Boolean> ViewModelShowRegionPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change reported
     * while this method runs sets a fresh bit for another pass rather than being lost. The work
     * then runs in two phases. First, each dirty block fetches its LiveData, registers it under
     * its slot and derives the display value. Then each view whose mask is set receives that
     * value. Every mask ORs the field's own bit with 0xc00000, so a new view model or a full
     * rebind refreshes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditDocumentAddressViewModel viewModel = this.mViewModel;
        // Mask 0xc00010 is bit 4 plus the two high bits. It is kept in a variable because it
        // decides both whether Resources are fetched and whether the title is read and applied.
        long sameAsDocumentTitleFlags = dirtyFlags & 0xc00010L;
        // Resources are fetched only when the same-as-document title will be resolved below, which
        // uses the same mask.
        Resources resources = sameAsDocumentTitleFlags != 0 ? getRoot().getContext().getResources() : null;
        // A default below is pushed to a view only if its block ran. Each view update uses the
        // same mask as the block that computes its value, so views whose bits are clear are not
        // touched.
        PostalCodeValidator viewModelPostalCodeRule = null;
        boolean viewModelShowAddressRegion = false;
        String viewModelStreetOne = null;
        String viewModelPostalCode = null;
        String viewModelSameAsDocumentTitle = null;
        boolean viewModelRegionEditable = false;
        String viewModelPostalCodeLabel = null;
        boolean viewModelShowNoAddressOption = false;
        boolean viewModelMainRegionRequired = false;
        boolean viewModelShowDeliveryOptions = false;
        String viewModelDeliveryText = null;
        int viewModelRegionLabel = 0;
        boolean viewModelShowAddressHeader = false;
        boolean viewModelHideCounty = false;
        boolean selectedSameAsDocument = false;
        boolean selectedContactDelivery = false;
        boolean selectedCustom = false;
        boolean selectedNoAddress = false;
        String viewModelRegion = null;
        boolean viewModelAddressEditable = false;
        boolean viewModelPostalCodeEditable = false;
        String viewModelSameAsDocumentText = null;
        String viewModelCounty = null;
        String viewModelCountry = null;
        Boolean viewModelShowDeliveryAddressOption = null;
        String viewModelStreetTwo = null;
        String viewModelCity = null;
        boolean viewModelHideRegionPicker = false;

        // Each block asks the view model for its LiveData, which stays null when there is no view
        // model. It passes the LiveData to updateLiveDataRegistration under its slot number, which
        // observes it in place of whatever that slot held before, and then reads the current
        // value.
        if ((dirtyFlags & 0xc00001L) != 0) {
                LiveData postalCodeRuleData = null;
                if (viewModel != null) {
                    // read viewModel.postalCodeRule
                    postalCodeRuleData = viewModel.getPostalCodeRule();
                }
                updateLiveDataRegistration(0, postalCodeRuleData);
                if (postalCodeRuleData != null) {
                    viewModelPostalCodeRule = (PostalCodeValidator) postalCodeRuleData.getValue();
                }
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
                LiveData showAddressRegionData = null;
                if (viewModel != null) {
                    // read viewModel.showAddressRegion
                    showAddressRegionData = viewModel.getShowAddressRegion();
                }
                updateLiveDataRegistration(1, showAddressRegionData);
                // With no view model, or no LiveData, isTrue receives null rather than a Boolean.
                viewModelShowAddressRegion = UiUtilsKt.isTrue(showAddressRegionData != null ? (Boolean) showAddressRegionData.getValue() : null);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
                LiveData streetOneData = null;
                if (viewModel != null) {
                    // read viewModel.streetOne
                    streetOneData = viewModel.getStreetOne();
                }
                updateLiveDataRegistration(2, streetOneData);
                if (streetOneData != null) {
                    viewModelStreetOne = (String) streetOneData.getValue();
                }
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
                LiveData postalCodeData = null;
                if (viewModel != null) {
                    // read viewModel.postalCode
                    postalCodeData = viewModel.getPostalCode();
                }
                updateLiveDataRegistration(3, postalCodeData);
                if (postalCodeData != null) {
                    viewModelPostalCode = (String) postalCodeData.getValue();
                }
        }
        // The title is a ResourceText and needs Resources to become a string. A null LiveData or a
        // null value leaves the title null, and that null is then passed to setTitle.
        if (sameAsDocumentTitleFlags != 0) {
                LiveData sameAsDocumentTitleData = null;
                if (viewModel != null) {
                    // read viewModel.sameAsDocumentTitle
                    sameAsDocumentTitleData = viewModel.getSameAsDocumentTitle();
                }
                updateLiveDataRegistration(4, sameAsDocumentTitleData);
                ResourceText sameAsDocumentTitle = null;
                if (sameAsDocumentTitleData != null) {
                    sameAsDocumentTitle = (ResourceText) sameAsDocumentTitleData.getValue();
                }
                if (sameAsDocumentTitle != null) {
                    viewModelSameAsDocumentTitle = sameAsDocumentTitle.resolve(resources);
                }
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
                LiveData regionEditableData = null;
                if (viewModel != null) {
                    // read viewModel.regionEditable
                    regionEditableData = viewModel.getRegionEditable();
                }
                updateLiveDataRegistration(5, regionEditableData);
                viewModelRegionEditable = UiUtilsKt.isTrue(regionEditableData != null ? (Boolean) regionEditableData.getValue() : null);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
                LiveData postalCodeLabelData = null;
                if (viewModel != null) {
                    // read viewModel.postalCodeLabel
                    postalCodeLabelData = viewModel.getPostalCodeLabel();
                }
                updateLiveDataRegistration(6, postalCodeLabelData);
                // The Integer is an Android string resource ID. It is unboxed with safeUnbox and
                // looked up through the root view's context to give the postal code hint.
                int postalCodeLabelRes = ViewDataBinding.safeUnbox(postalCodeLabelData != null ? (Integer) postalCodeLabelData.getValue() : null);
                viewModelPostalCodeLabel = getRoot().getContext().getString(postalCodeLabelRes);
        }
        // These two values come from plain getters, not LiveData, so nothing observes them. They
        // are re-read only when the view model is replaced or all bindings are invalidated.
        if ((dirtyFlags & 0xc00000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showNoAddressOption
                    viewModelShowNoAddressOption = viewModel.getShowNoAddressOption();
                    // read viewModel.mainRegionRequired
                    viewModelMainRegionRequired = viewModel.getMainRegionRequired();
                }
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
                LiveData showDeliveryOptionsData = null;
                if (viewModel != null) {
                    // read viewModel.showDeliveryOptions
                    showDeliveryOptionsData = viewModel.getShowDeliveryOptions();
                }
                updateLiveDataRegistration(7, showDeliveryOptionsData);
                viewModelShowDeliveryOptions = UiUtilsKt.isTrue(showDeliveryOptionsData != null ? (Boolean) showDeliveryOptionsData.getValue() : null);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
                LiveData deliveryTextData = null;
                if (viewModel != null) {
                    // read viewModel.deliveryText
                    deliveryTextData = viewModel.getDeliveryText();
                }
                updateLiveDataRegistration(8, deliveryTextData);
                if (deliveryTextData != null) {
                    viewModelDeliveryText = (String) deliveryTextData.getValue();
                }
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
                LiveData regionLabelData = null;
                if (viewModel != null) {
                    // read viewModel.regionLabel
                    regionLabelData = viewModel.getRegionLabel();
                }
                updateLiveDataRegistration(9, regionLabelData);
                // The region label stays a resource ID here. setLabelFromResource turns it into
                // text when it is applied to the region picker.
                viewModelRegionLabel = ViewDataBinding.safeUnbox(regionLabelData != null ? (Integer) regionLabelData.getValue() : null);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
                LiveData showAddressHeaderData = null;
                if (viewModel != null) {
                    // read viewModel.showAddressHeader
                    showAddressHeaderData = viewModel.getShowAddressHeader();
                }
                updateLiveDataRegistration(10, showAddressHeaderData);
                viewModelShowAddressHeader = UiUtilsKt.isTrue(showAddressHeaderData != null ? (Boolean) showAddressHeaderData.getValue() : null);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
                LiveData showCountyData = null;
                if (viewModel != null) {
                    // read viewModel.showCounty
                    showCountyData = viewModel.getShowCounty();
                }
                updateLiveDataRegistration(11, showCountyData);
                // The flag is inverted because the county field is hidden through setGoneIfTrue.
                // safeUnbox maps a null Boolean to false, so a missing showCounty value hides the
                // field: null gives false, false gives hide true, and true makes the field gone.
                viewModelHideCounty = !ViewDataBinding.safeUnbox(showCountyData != null ? (Boolean) showCountyData.getValue() : null);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
                LiveData selectedDeliverySettingData = null;
                if (viewModel != null) {
                    // read viewModel.selectedDeliverySetting
                    selectedDeliverySettingData = viewModel.getSelectedDeliverySetting();
                }
                updateLiveDataRegistration(12, selectedDeliverySettingData);
                AddressSource selectedDeliverySetting = null;
                if (selectedDeliverySettingData != null) {
                    selectedDeliverySetting = (AddressSource) selectedDeliverySettingData.getValue();
                }
                // At most one of the four flags can be true, since each compares the same value to
                // a different constant. A null selection leaves all four false, and every delivery
                // check field ends up unchecked.
                selectedSameAsDocument = selectedDeliverySetting == AddressSource.SAME_AS_DOCUMENT;
                selectedContactDelivery = selectedDeliverySetting == AddressSource.CONTACT_DELIVERY;
                selectedCustom = selectedDeliverySetting == AddressSource.CUSTOM;
                selectedNoAddress = selectedDeliverySetting == AddressSource.NO_ADDRESS;
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
                LiveData regionData = null;
                if (viewModel != null) {
                    // read viewModel.region
                    regionData = viewModel.getRegion();
                }
                updateLiveDataRegistration(13, regionData);
                if (regionData != null) {
                    viewModelRegion = (String) regionData.getValue();
                }
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
                LiveData addressEditableData = null;
                if (viewModel != null) {
                    // read viewModel.addressEditable
                    addressEditableData = viewModel.isAddressEditable();
                }
                updateLiveDataRegistration(14, addressEditableData);
                viewModelAddressEditable = UiUtilsKt.isTrue(addressEditableData != null ? (Boolean) addressEditableData.getValue() : null);
                // The postal code field gets its own enabled flag derived from the
                // address-editable value, so when addressEditable is true all five input fields
                // are enabled together.
                viewModelPostalCodeEditable = UiUtilsKt.isTrue(viewModelAddressEditable);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
                LiveData sameAsDocumentTextData = null;
                if (viewModel != null) {
                    // read viewModel.sameAsDocumentText
                    sameAsDocumentTextData = viewModel.getSameAsDocumentText();
                }
                updateLiveDataRegistration(15, sameAsDocumentTextData);
                if (sameAsDocumentTextData != null) {
                    viewModelSameAsDocumentText = (String) sameAsDocumentTextData.getValue();
                }
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
                LiveData countyData = null;
                if (viewModel != null) {
                    // read viewModel.county
                    countyData = viewModel.getCounty();
                }
                updateLiveDataRegistration(16, countyData);
                if (countyData != null) {
                    viewModelCounty = (String) countyData.getValue();
                }
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
                LiveData countryData = null;
                if (viewModel != null) {
                    // read viewModel.country
                    countryData = viewModel.getCountry();
                }
                updateLiveDataRegistration(17, countryData);
                if (countryData != null) {
                    viewModelCountry = (String) countryData.getValue();
                }
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
                LiveData showDeliveryAddressOptionData = null;
                if (viewModel != null) {
                    // read viewModel.showDeliveryAddressOption
                    showDeliveryAddressOptionData = viewModel.getShowDeliveryAddressOption();
                }
                updateLiveDataRegistration(18, showDeliveryAddressOptionData);
                if (showDeliveryAddressOptionData != null) {
                    // Kept as a nullable Boolean and passed straight to setVisibleIfTrue, unlike
                    // the other visibility flags, which are reduced to a boolean in their blocks.
                    viewModelShowDeliveryAddressOption = (Boolean) showDeliveryAddressOptionData.getValue();
                }
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
                LiveData streetTwoData = null;
                if (viewModel != null) {
                    // read viewModel.streetTwo
                    streetTwoData = viewModel.getStreetTwo();
                }
                updateLiveDataRegistration(19, streetTwoData);
                if (streetTwoData != null) {
                    viewModelStreetTwo = (String) streetTwoData.getValue();
                }
        }
        // The mask 0xd00000 covers the city bit 0x100000 together with the view model and
        // full-rebind bits.
        if ((dirtyFlags & 0xd00000L) != 0) {
                LiveData cityData = null;
                if (viewModel != null) {
                    // read viewModel.city
                    cityData = viewModel.getCity();
                }
                updateLiveDataRegistration(20, cityData);
                if (cityData != null) {
                    viewModelCity = (String) cityData.getValue();
                }
        }
        // The mask 0xe00000 is 0x800000 | 0x400000 | 0x200000, the show-region-picker bit plus the
        // two high bits.
        if ((dirtyFlags & 0xe00000L) != 0) {
                LiveData showRegionPickerData = null;
                if (viewModel != null) {
                    // read viewModel.showRegionPicker
                    showRegionPickerData = viewModel.getShowRegionPicker();
                }
                updateLiveDataRegistration(21, showRegionPickerData);
                // Inverted for setGoneIfTrue in the same way as the county flag, so a null
                // showRegionPicker value hides the region picker.
                viewModelHideRegionPicker = !ViewDataBinding.safeUnbox(showRegionPickerData != null ? (Boolean) showRegionPickerData.getValue() : null);
        }

        // Second phase: each view is written only when the same mask as its value's block is set.
        if ((dirtyFlags & 0xc00400L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.firstLabel, viewModelShowAddressHeader);
        }
        // The four check fields follow the delivery source in this order: custom, contact
        // delivery, no address and same as document.
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.firstCheckField.setChecked(selectedCustom);
            this.secondCheckField.setChecked(selectedContactDelivery);
            this.thirdCheckField.setChecked(selectedNoAddress);
            this.fourthCheckField.setChecked(selectedSameAsDocument);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            // A null value is passed on as is, and how the view treats it is left to
            // setVisibleIfTrue.
            UiUtilsKt.setVisibleIfTrue(this.secondCheckField, viewModelShowDeliveryAddressOption);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.secondCheckField.setSubtitle(viewModelDeliveryText);
        }
        // Shares the 0xc00000 mask with the plain-getter block above, so these two views change
        // only when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 0xc00000L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.thirdCheckField, viewModelShowNoAddressOption);
            this.secondSelectField.setRequired(viewModelMainRegionRequired);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            this.fourthCheckField.setSubtitle(viewModelSameAsDocumentText);
        }
        if (sameAsDocumentTitleFlags != 0) {
            this.fourthCheckField.setTitle(viewModelSameAsDocumentTitle);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.firstContainer, viewModelShowAddressRegion);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            UiUtilsKt.setVisibleIfTrue(this.secondContainer, viewModelShowDeliveryOptions);
        }
        // On the first pass, the city text is set here before its callback is attached below. The
        // county, postal code and street texts are set after their callbacks are attached, so
        // moving these calls changes which initial values can pass through the callbacks.
        if ((dirtyFlags & 0xd00000L) != 0) {
            TextInputFieldHelper.setText(this.firstInputField, viewModelCity);
        }
        // Only a full rebind, from construction or invalidateAll, attaches the five text-change
        // callbacks. These callbacks are what make the input fields write back to the view model.
        if ((dirtyFlags & 0x800000L) != 0) {
            TextInputFieldHelper.addTextChangedCallback(this.firstInputField, cityCallback);
            TextInputFieldHelper.addTextChangedCallback(this.secondInputField, countyCallback);
            TextInputFieldHelper.addTextChangedCallback(this.thirdInputField, postalCodeCallback);
            TextInputFieldHelper.addTextChangedCallback(this.fourthInputField, streetOneCallback);
            TextInputFieldHelper.addTextChangedCallback(this.fifthInputField, streetTwoCallback);
        }
        // The city, county and street fields share one enabled flag, and the postal code field
        // uses its derived copy of the same value.
        if ((dirtyFlags & 0xc04000L) != 0) {
            this.firstInputField.setEnabled(viewModelAddressEditable);
            this.secondInputField.setEnabled(viewModelAddressEditable);
            this.thirdInputField.setEnabled(viewModelPostalCodeEditable);
            this.fourthInputField.setEnabled(viewModelAddressEditable);
            this.fifthInputField.setEnabled(viewModelAddressEditable);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            SelectFieldKt.setTextFromString(this.firstSelectField, viewModelCountry);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            TextInputFieldHelper.setText(this.secondInputField, viewModelCounty);
        }
        // County visibility and county text have separate bits, so the text can change while the
        // field stays hidden.
        if ((dirtyFlags & 0xc00800L) != 0) {
            UiUtilsKt.setGoneIfTrue(this.secondInputField, viewModelHideCounty);
        }
        // The postal code field's hint, text and validator each have their own bit and are updated
        // independently.
        if ((dirtyFlags & 0xc00040L) != 0) {
            TextInputFieldHelper.setHint(this.thirdInputField, viewModelPostalCodeLabel);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            TextInputFieldHelper.setText(this.thirdInputField, viewModelPostalCode);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            this.thirdInputField.setValidation(viewModelPostalCodeRule);
        }
        // The region picker's text, enabled state, visibility, label and required flag are driven
        // by five different bits.
        if ((dirtyFlags & 0xc02000L) != 0) {
            SelectFieldKt.setTextFromString(this.secondSelectField, viewModelRegion);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.secondSelectField.setEnabled(viewModelRegionEditable);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            UiUtilsKt.setGoneIfTrue(this.secondSelectField, viewModelHideRegionPicker);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            SelectFieldKt.setLabelFromResource(this.secondSelectField, viewModelRegionLabel);
        }
        // Street lines are written from slots 2 and 19. Their callbacks write edits back into the
        // same LiveData.
        if ((dirtyFlags & 0xc00004L) != 0) {
            TextInputFieldHelper.setText(this.fourthInputField, viewModelStreetOne);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            TextInputFieldHelper.setText(this.fifthInputField, viewModelStreetTwo);
        }
    }

    /**
     * Any set bit, including the full-rebind bit set in the constructor, means executeBindings
     * still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns only the full-rebind bit, replacing any pending bits. Every mask includes 0x800000,
     * so the next pass re-reads all values and calls addTextChangedCallback for all five fields
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's variable ID. Any other ID returns false so the caller knows the
        // variable was not handled. An object of the wrong type fails the cast with a
        // ClassCastException.
        if (variableId == 2) {
            setViewModel((EditDocumentAddressViewModel) variable);
            return true;
        }
        return false;
    }
}
