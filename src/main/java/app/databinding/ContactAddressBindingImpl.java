/*
 * Binds an address-editing layout to an EditContactAddressViewModel in both directions.
 * executeBindings reads 27 LiveData properties and a few plain getters from the view model, writes
 * them into text fields, select fields, labels and a switch, and registers an observer on each
 * LiveData so that a later change sets one bit of mDirtyFlags through onFieldChange and schedules
 * another bind. In the other direction, eleven InverseBindingListener fields copy text or checked
 * state from the views back into the matching LiveData; they are attached on the first full bind.
 * mDirtyFlags is the shared state, always read and written while synchronized on this: bits 0 to
 * 26 stand for the LiveData slots, bit 27 for a newly set view model and bit 28 for a full
 * invalidation. A view model must be supplied through setViewModel or setVariable; until then
 * every field gets a null, false or zero default and user edits are dropped.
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

import app.ui.bindings.CheckedBindingAdapter;
import app.ui.inputfield.TextInputFieldHelper;
import selectfield.SelectFieldKt;
import app.util2.UiUtilsKt;
import app.validation.PostalCodeValidator;
import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressViewModel;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import server.NotifyingLiveData;

/**
 * Holds no layout state of its own beyond mDirtyFlags and the eleven listeners; the view
 * references and the viewModel field live in ContactAddressBindingBase, and each listener writes
 * to a view model property whose name differs from the field it reads, for example
 * mainCityListener reads rcsNumberField.
 */
public class ContactAddressBindingImpl extends ContactAddressBindingBase {

    /**
     * Gives mapBindings the bindings-array slot for four layout ids, slots 19 to 22; these views
     * carry no binding expressions and are only passed on to the base class, while slots 0 to 18
     * hold the views this class writes to.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.zenvonor.accounting.R.id.toolbar_status_layout, 19);
        sViewIds.put(com.zenvonor.accounting.R.id.scrollView, 20);
        sViewIds.put(com.zenvonor.accounting.R.id.mainAddressHeader, 21);
        sViewIds.put(com.zenvonor.accounting.R.id.mainAddressSection, 22);
    }

    /**
     * One bit per pending update, read and reset by executeBindings and set by onFieldChange,
     * setViewModel and invalidateAll, always under synchronized (this). It starts with every bit
     * set, but the constructor overwrites it with 0x10000000 before any bind can run.
     */
    public long mDirtyFlags = -1L;


    /**
     * mapBindings walks the inflated view tree into an array of 23 entries, indexes 0 to 22, which
     * the private constructor casts into the typed view references of the base class.
     */
    public ContactAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewIds));
    }

    // The views are looked up once and then handed to the base class
    private ContactAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of observable slots the base class reserves, matching the slot numbers
        // 0 to 26 used by updateLiveDataRegistration and dispatched by onFieldChange.
        super(bindingComponent, root, 27,
                (TextInputField) bindings[3],
                (TextInputField) bindings[5],
                (TextView) bindings[21],
                (TextInputField) bindings[6],
                (LinearLayout) bindings[22],
                (TextInputField) bindings[1],
                (TextInputField) bindings[2],
                (SelectField) bindings[7],
                (SelectField) bindings[4],
                (ScrollView) bindings[20],
                (TextInputField) bindings[14],
                (TextInputField) bindings[16],
                (TextView) bindings[10],
                (TextInputField) bindings[17],
                (LinearLayout) bindings[11],
                (TextInputField) bindings[12],
                (TextInputField) bindings[13],
                (SelectField) bindings[18],
                (SelectField) bindings[15],
                (ToolbarStatusLayout) bindings[19],
                (TextView) bindings[9],
                (SwitchField) bindings[8]);
        // Clears the tags that data binding put on the bound views to find them during
        // mapBindings, so the views are left with no tag once their references are held.
        this.rcsNumberField.setTag(null);
        this.shareCapitalField.setTag(null);
        this.siretNumberField.setTag(null);
        this.legalNameField.setTag(null);
        this.phoneField.setTag(null);
        this.countryField.setTag(null);
        this.provinceField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.emailField.setTag(null);
        this.websiteField.setTag(null);
        this.titleLabel.setTag(null);
        this.cityField.setTag(null);
        this.addressContainer.setTag(null);
        this.postalCodeField.setTag(null);
        this.extraField.setTag(null);
        this.typeSelectField.setTag(null);
        this.regionSelectField.setTag(null);
        this.infoText.setTag(null);
        this.switchField.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, which is how data binding
        // finds an existing binding for a root view.
        root.setTag(com.zenvonor.accounting.R.id.dataBinding, this);

        synchronized (this) {
            // Bit 28 is part of every mask tested in executeBindings, so the first bind refreshes
            // every view and also attaches the inverse listeners, which only happens when this bit
            // is set.
            mDirtyFlags = 0x10000000L;
        }
        // Schedules executeBindings rather than running it here, so the first real bind happens
        // after construction finishes and after a view model may have been set.
        requestRebind();
    }
    /**
     * Two-way link from rcsNumberField to viewModel.mainCity: called when the field's text
     * changes, it copies the current text into the LiveData. It is attached to the field in
     * executeBindings under bit 28.
     */
    public InverseBindingListener mainCityListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.mainCity.value
            String newValue = TextInputFieldHelper.getText(rcsNumberField);
            // Reads the viewModel field once so the null check and the getter call below use the
            // same reference, even if setViewModel replaces it meanwhile.
            EditContactAddressViewModel viewModelMainCityGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mainCity != null
            boolean viewModelMainCityJavaLangObjectNull = false;
            // viewModel.mainCity
            NotifyingLiveData<String> viewModelMainCity = null;

            // With no view model, or a null mainCity LiveData, the typed text is silently dropped
            // and nothing else happens.
            viewModelJavaLangObjectNull = (viewModelMainCityGetValue) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMainCity = viewModelMainCityGetValue.getMainCity();

                viewModelMainCityJavaLangObjectNull = (viewModelMainCity) != (null);
                if (viewModelMainCityJavaLangObjectNull) {

                    // Writing here can come back as a change notice through the observer
                    // registered in slot 25, setting bit 0x2000000 and leading executeBindings to
                    // write the value into rcsNumberField again.
                    viewModelMainCity.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from shareCapitalField to viewModel.mainCounty, with the same null handling as
     * mainCityListener: an edit is lost when the view model or its mainCounty LiveData is null.
     */
    public InverseBindingListener mainCountyListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.mainCounty.value
            String newValue = TextInputFieldHelper.getText(shareCapitalField);
            EditContactAddressViewModel viewModelMainCountyGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mainCounty != null
            boolean viewModelMainCountyJavaLangObjectNull = false;
            // viewModel.mainCounty
            NotifyingLiveData<String> viewModelMainCounty = null;

            viewModelJavaLangObjectNull = (viewModelMainCountyGetValue) != (null);
            if (viewModelJavaLangObjectNull) {

                // mainCounty is observed in slot 23, so a value set below marks bit 0x800000 for
                // the next bind.
                viewModelMainCounty = viewModelMainCountyGetValue.getMainCounty();

                viewModelMainCountyJavaLangObjectNull = (viewModelMainCounty) != (null);
                if (viewModelMainCountyJavaLangObjectNull) {

                    viewModelMainCounty.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from siretNumberField to viewModel.mainPostalCode; the same field also receives
     * its hint from mainPostalCodeLabel and its validation rule from mainPostalCodeRule in
     * executeBindings.
     */
    public InverseBindingListener mainPostalCodeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.mainPostalCode.value
            String newValue = TextInputFieldHelper.getText(siretNumberField);
            EditContactAddressViewModel viewModelMainPostalCodeGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mainPostalCode != null
            boolean viewModelMainPostalCodeJavaLangObjectNull = false;
            // viewModel.mainPostalCode
            NotifyingLiveData<String> viewModelMainPostalCode = null;

            viewModelJavaLangObjectNull = (viewModelMainPostalCodeGetValue) != (null);
            if (viewModelJavaLangObjectNull) {

                // mainPostalCode is observed in slot 3, so a value set below marks bit 0x8 for the
                // next bind.
                viewModelMainPostalCode = viewModelMainPostalCodeGetValue.getMainPostalCode();

                viewModelMainPostalCodeJavaLangObjectNull = (viewModelMainPostalCode) != (null);
                if (viewModelMainPostalCodeJavaLangObjectNull) {

                    viewModelMainPostalCode.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from legalNameField to viewModel.mainStreetOne, dropping the edit when the view
     * model or the LiveData is null.
     */
    public InverseBindingListener mainStreetOneListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.mainStreetOne.value
            String newValue = TextInputFieldHelper.getText(legalNameField);
            EditContactAddressViewModel viewModelMainStreetOneGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mainStreetOne != null
            boolean viewModelMainStreetOneJavaLangObjectNull = false;
            // viewModel.mainStreetOne
            NotifyingLiveData<String> viewModelMainStreetOne = null;

            viewModelJavaLangObjectNull = (viewModelMainStreetOneGetValue) != (null);
            if (viewModelJavaLangObjectNull) {

                // mainStreetOne is observed in slot 22, bit 0x400000.
                viewModelMainStreetOne = viewModelMainStreetOneGetValue.getMainStreetOne();

                viewModelMainStreetOneJavaLangObjectNull = (viewModelMainStreetOne) != (null);
                if (viewModelMainStreetOneJavaLangObjectNull) {

                    viewModelMainStreetOne.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from phoneField to viewModel.mainStreetTwo, dropping the edit when the view
     * model or the LiveData is null.
     */
    public InverseBindingListener mainStreetTwoListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.mainStreetTwo.value
            String newValue = TextInputFieldHelper.getText(phoneField);
            EditContactAddressViewModel viewModelMainStreetTwoGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mainStreetTwo != null
            boolean viewModelMainStreetTwoJavaLangObjectNull = false;
            // viewModel.mainStreetTwo
            NotifyingLiveData<String> viewModelMainStreetTwo = null;

            viewModelJavaLangObjectNull = (viewModelMainStreetTwoGetValue) != (null);
            if (viewModelJavaLangObjectNull) {

                // mainStreetTwo is observed in slot 16, bit 0x10000.
                viewModelMainStreetTwo = viewModelMainStreetTwoGetValue.getMainStreetTwo();

                viewModelMainStreetTwoJavaLangObjectNull = (viewModelMainStreetTwo) != (null);
                if (viewModelMainStreetTwoJavaLangObjectNull) {

                    viewModelMainStreetTwo.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from emailField to viewModel.shippingCity; like the other shipping listeners it
     * keeps writing even while the shipping block is hidden by useMainForShipping.
     */
    public InverseBindingListener shippingCityListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.shippingCity.value
            String newValue = TextInputFieldHelper.getText(emailField);
            EditContactAddressViewModel viewModelShippingCityGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shippingCity != null
            boolean viewModelShippingCityJavaLangObjectNull = false;
            // viewModel.shippingCity
            NotifyingLiveData<String> viewModelShippingCity = null;

            viewModelJavaLangObjectNull = (viewModelShippingCityGetValue) != (null);
            if (viewModelJavaLangObjectNull) {


                // shippingCity is observed in slot 1, bit 0x2.
                viewModelShippingCity = viewModelShippingCityGetValue.getShippingCity();

                viewModelShippingCityJavaLangObjectNull = (viewModelShippingCity) != (null);
                if (viewModelShippingCityJavaLangObjectNull) {


                    viewModelShippingCity.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from websiteField to viewModel.shippingCounty; the field itself may be hidden
     * by shippingShowCounty, which does not stop this listener.
     */
    public InverseBindingListener shippingCountyListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.shippingCounty.value
            String newValue = TextInputFieldHelper.getText(websiteField);
            EditContactAddressViewModel viewModelShippingCountyGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shippingCounty != null
            boolean viewModelShippingCountyJavaLangObjectNull = false;
            // viewModel.shippingCounty
            NotifyingLiveData<String> viewModelShippingCounty = null;

            viewModelJavaLangObjectNull = (viewModelShippingCountyGetValue) != (null);
            if (viewModelJavaLangObjectNull) {


                // shippingCounty is observed in slot 26, bit 0x4000000.
                viewModelShippingCounty = viewModelShippingCountyGetValue.getShippingCounty();

                viewModelShippingCountyJavaLangObjectNull = (viewModelShippingCounty) != (null);
                if (viewModelShippingCountyJavaLangObjectNull) {


                    viewModelShippingCounty.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from cityField to viewModel.shippingPostalCode; cityField also gets the
     * shipping postal code hint and validation rule in executeBindings.
     */
    public InverseBindingListener shippingPostalCodeListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.shippingPostalCode.value
            String newValue = TextInputFieldHelper.getText(cityField);
            EditContactAddressViewModel viewModelShippingPostalCodeGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shippingPostalCode != null
            boolean viewModelShippingPostalCodeJavaLangObjectNull = false;
            // viewModel.shippingPostalCode
            NotifyingLiveData<String> viewModelShippingPostalCode = null;

            viewModelJavaLangObjectNull = (viewModelShippingPostalCodeGetValue) != (null);
            if (viewModelJavaLangObjectNull) {


                // shippingPostalCode is observed in slot 0, bit 0x1.
                viewModelShippingPostalCode = viewModelShippingPostalCodeGetValue.getShippingPostalCode();

                viewModelShippingPostalCodeJavaLangObjectNull = (viewModelShippingPostalCode) != (null);
                if (viewModelShippingPostalCodeJavaLangObjectNull) {


                    viewModelShippingPostalCode.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from postalCodeField to viewModel.shippingStreetOne, dropping the edit when the
     * view model or the LiveData is null.
     */
    public InverseBindingListener shippingStreetOneListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.shippingStreetOne.value
            String newValue = TextInputFieldHelper.getText(postalCodeField);
            EditContactAddressViewModel viewModelShippingStreetOneGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shippingStreetOne != null
            boolean viewModelShippingStreetOneJavaLangObjectNull = false;
            // viewModel.shippingStreetOne
            NotifyingLiveData<String> viewModelShippingStreetOne = null;

            viewModelJavaLangObjectNull = (viewModelShippingStreetOneGetValue) != (null);
            if (viewModelJavaLangObjectNull) {


                // shippingStreetOne is observed in slot 6, bit 0x40.
                viewModelShippingStreetOne = viewModelShippingStreetOneGetValue.getShippingStreetOne();

                viewModelShippingStreetOneJavaLangObjectNull = (viewModelShippingStreetOne) != (null);
                if (viewModelShippingStreetOneJavaLangObjectNull) {


                    viewModelShippingStreetOne.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from extraField to viewModel.shippingStreetTwo, dropping the edit when the view
     * model or the LiveData is null.
     */
    public InverseBindingListener shippingStreetTwoListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.shippingStreetTwo.value
            String newValue = TextInputFieldHelper.getText(extraField);
            EditContactAddressViewModel viewModelShippingStreetTwoGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shippingStreetTwo != null
            boolean viewModelShippingStreetTwoJavaLangObjectNull = false;
            // viewModel.shippingStreetTwo
            NotifyingLiveData<String> viewModelShippingStreetTwo = null;

            viewModelJavaLangObjectNull = (viewModelShippingStreetTwoGetValue) != (null);
            if (viewModelJavaLangObjectNull) {


                // shippingStreetTwo is observed in slot 8, bit 0x100.
                viewModelShippingStreetTwo = viewModelShippingStreetTwoGetValue.getShippingStreetTwo();

                viewModelShippingStreetTwoJavaLangObjectNull = (viewModelShippingStreetTwo) != (null);
                if (viewModelShippingStreetTwoJavaLangObjectNull) {


                    viewModelShippingStreetTwo.setValue(newValue);
                }
            }
        }
    };
    /**
     * Two-way link from switchField's checked state to viewModel.useMainForShipping. It is
     * attached with CheckedBindingAdapter.setCheckedListener rather than a text callback, and the
     * value it writes also drives whether titleLabel and addressContainer are hidden.
     */
    public InverseBindingListener useMainForShippingListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.useMainForShipping.value
            boolean newUseMainForShipping = switchField.getChecked();
            EditContactAddressViewModel viewModelUseMainForShippingGetValue = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.useMainForShipping != null
            boolean viewModelUseMainForShippingJavaLangObjectNull = false;
            // viewModel.useMainForShipping
            NotifyingLiveData<Boolean> viewModelUseMainForShipping = null;

            viewModelJavaLangObjectNull = (viewModelUseMainForShippingGetValue) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUseMainForShipping = viewModelUseMainForShippingGetValue.getUseMainForShipping();

                viewModelUseMainForShippingJavaLangObjectNull = (viewModelUseMainForShipping) != (null);
                if (viewModelUseMainForShippingJavaLangObjectNull) {


                    // The boolean is boxed before being stored because the LiveData holds Boolean
                    // objects.
                    viewModelUseMainForShipping.setValue(UiUtilsKt.box(newUseMainForShipping));
                }
            }
        }
    };

    /**
     * Runs one bind pass: it takes and clears the pending bits, recomputes only the values whose
     * bits are set, and then applies each value to its view under the same mask. Example: a change
     * to shippingCity sets only 0x2, so only the 0x18000002 block reads it and only
     * emailField.setText runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the bits and zeroing them in one locked step means a change that arrives
            // during the pass sets a fresh bit and is handled by a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs on another
        // thread meanwhile.
        EditContactAddressViewModel viewModel = this.viewModel;
        String viewModelMainPostalCodeGetValue;
        String mainPostalCodeLabelText;
        Integer countryRecargoInformation;
        boolean showUKPostalCodeWarning;
        boolean showUseAsShipping;
        boolean hideShippingRegionPicker;
        boolean hideShippingCounty;
        String viewModelShippingCountyGetValue;
        String viewModelShippingPostalCodeGetValue;
        String viewModelShippingStreetOneGetValue;
        String viewModelShippingRegionGetValue;
        String viewModelShippingCityGetValue;
        String viewModelShippingStreetTwoGetValue;
        String viewModelMainRegionGetValue;
        boolean hideMainCounty;
        boolean mainRegionRequired;
        boolean mainCountryEnabled;
        PostalCodeValidator viewModelShippingPostalCodeRuleGetValue;
        boolean useMainForShippingChecked;
        String viewModelShippingCountryGetValue;
        PostalCodeValidator viewModelMainPostalCodeRuleGetValue;
        String viewModelMainStreetTwoGetValue;
        String shippingPostalCodeLabelText;
        String viewModelMainCountryGetValue;
        String viewModelMainCountyGetValue;
        String viewModelMainCityGetValue;
        boolean hideMainRegionPicker;
        int mainRegionLabel;
        boolean mainRegionEditable;
        int shippingRegionLabel;
        String viewModelMainStreetOneGetValue;
        boolean shippingCountryEditable;
        boolean shippingRegionEditable;
        boolean showMainRegionRequiredError;
        Boolean viewModelUseMainForShippingGetValue;
        // 0x1fffffff covers bits 0 to 28. Each inner mask is one slot bit combined with
        // 0x18000000, so a new view model (bit 27) or a full invalidation (bit 28) forces every
        // block, and a single LiveData change forces only its own.
        if ((dirtyFlags & 0x1fffffffL) != 0L) {
            // Mask 0x18000001 is 0x10000000 or 0x8000000 or 0x1, the bit of slot 0 for
            // shippingPostalCode.
            if ((dirtyFlags & 0x18000001L) != 0L) {
                LiveData viewModelShippingPostalCode;
                if (viewModel != null) {
                    viewModelShippingPostalCode = viewModel.getShippingPostalCode();
                } else {
                    viewModelShippingPostalCode = null;
                }
                // Re-points slot 0 at the view model's current LiveData, observing the new
                // instance in place of the old one, or dropping the observation when it is null;
                // this is what makes later changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelShippingPostalCode);
                if (viewModelShippingPostalCode != null) {
                    // A null LiveData or a null value both end as a null string, which setText
                    // receives as is.
                    viewModelShippingPostalCodeGetValue = (String) viewModelShippingPostalCode.getValue();
                } else {
                    viewModelShippingPostalCodeGetValue = null;
                }
            } else {
                viewModelShippingPostalCodeGetValue = null;
            }
            if ((dirtyFlags & 0x18000002L) != 0L) {
                LiveData viewModelShippingCity;
                if (viewModel != null) {
                    viewModelShippingCity = viewModel.getShippingCity();
                } else {
                    viewModelShippingCity = null;
                }
                updateLiveDataRegistration(1, viewModelShippingCity);
                if (viewModelShippingCity != null) {
                    viewModelShippingCityGetValue = (String) viewModelShippingCity.getValue();
                } else {
                    viewModelShippingCityGetValue = null;
                }
            } else {
                viewModelShippingCityGetValue = null;
            }
            if ((dirtyFlags & 0x18000004L) != 0L) {
                LiveData viewModelShippingRegion;
                if (viewModel != null) {
                    viewModelShippingRegion = viewModel.getShippingRegion();
                } else {
                    viewModelShippingRegion = null;
                }
                updateLiveDataRegistration(2, viewModelShippingRegion);
                if (viewModelShippingRegion != null) {
                    viewModelShippingRegionGetValue = (String) viewModelShippingRegion.getValue();
                } else {
                    viewModelShippingRegionGetValue = null;
                }
            } else {
                viewModelShippingRegionGetValue = null;
            }
            if ((dirtyFlags & 0x18000008L) != 0L) {
                LiveData viewModelMainPostalCode;
                if (viewModel != null) {
                    viewModelMainPostalCode = viewModel.getMainPostalCode();
                } else {
                    viewModelMainPostalCode = null;
                }
                updateLiveDataRegistration(3, viewModelMainPostalCode);
                if (viewModelMainPostalCode != null) {
                    viewModelMainPostalCodeGetValue = (String) viewModelMainPostalCode.getValue();
                } else {
                    viewModelMainPostalCodeGetValue = null;
                }
            } else {
                viewModelMainPostalCodeGetValue = null;
            }
            if ((dirtyFlags & 0x18000010L) != 0L) {
                LiveData viewModelMainPostalCodeLabel;
                if (viewModel != null) {
                    viewModelMainPostalCodeLabel = viewModel.getMainPostalCodeLabel();
                } else {
                    viewModelMainPostalCodeLabel = null;
                }
                updateLiveDataRegistration(4, viewModelMainPostalCodeLabel);
                // safeUnbox turns a null label into 0; the number is used as a string resource id,
                // so the hint text comes from resources rather than from the view model.
                int labelRes = ViewDataBinding.safeUnbox(viewModelMainPostalCodeLabel != null
                        ? (Integer) viewModelMainPostalCodeLabel.getValue() : null);
                // The label string is looked up through the root view's Context on every pass
                // where slot 4 or bits 27/28 are set.
                mainPostalCodeLabelText = getRoot().getContext().getString(labelRes);
            } else {
                mainPostalCodeLabelText = null;
            }
            if ((dirtyFlags & 0x18000020L) != 0L) {
                LiveData viewModelMainShowRegionPicker;
                if (viewModel != null) {
                    viewModelMainShowRegionPicker = viewModel.getMainShowRegionPicker();
                } else {
                    viewModelMainShowRegionPicker = null;
                }
                updateLiveDataRegistration(5, viewModelMainShowRegionPicker);
                // The view model exposes a show flag and the view needs a gone flag, hence the
                // negation. A null value unboxes to false, so hideMainRegionPicker becomes true
                // and the picker is hidden.
                hideMainRegionPicker = !ViewDataBinding.safeUnbox(viewModelMainShowRegionPicker != null
                        ? (Boolean) viewModelMainShowRegionPicker.getValue() : null);
            } else {
                // The default set in these else branches is never applied: the step that writes it
                // to a view is guarded by the same mask as the step that computes it.
                hideMainRegionPicker = false;
            }
            if ((dirtyFlags & 0x18000040L) != 0L) {
                LiveData viewModelShippingStreetOne;
                if (viewModel != null) {
                    viewModelShippingStreetOne = viewModel.getShippingStreetOne();
                } else {
                    viewModelShippingStreetOne = null;
                }
                updateLiveDataRegistration(6, viewModelShippingStreetOne);
                if (viewModelShippingStreetOne != null) {
                    viewModelShippingStreetOneGetValue = (String) viewModelShippingStreetOne.getValue();
                } else {
                    viewModelShippingStreetOneGetValue = null;
                }
            } else {
                viewModelShippingStreetOneGetValue = null;
            }
            if ((dirtyFlags & 0x18000080L) != 0L) {
                LiveData viewModelUseMainForShipping;
                if (viewModel != null) {
                    viewModelUseMainForShipping = viewModel.getUseMainForShipping();
                } else {
                    viewModelUseMainForShipping = null;
                }
                updateLiveDataRegistration(7, viewModelUseMainForShipping);
                if (viewModelUseMainForShipping != null) {
                    // The raw Boolean is kept, because titleLabel and addressContainer receive it
                    // unchanged, while the switch needs the primitive below.
                    viewModelUseMainForShippingGetValue = (Boolean) viewModelUseMainForShipping.getValue();
                } else {
                    viewModelUseMainForShippingGetValue = null;
                }
                // isTrue maps null to false, so a missing value leaves the switch unchecked.
                useMainForShippingChecked = UiUtilsKt.isTrue(viewModelUseMainForShippingGetValue);
            } else {
                viewModelUseMainForShippingGetValue = null;
                useMainForShippingChecked = false;
            }
            if ((dirtyFlags & 0x18000100L) != 0L) {
                LiveData viewModelShippingStreetTwo;
                if (viewModel != null) {
                    viewModelShippingStreetTwo = viewModel.getShippingStreetTwo();
                } else {
                    viewModelShippingStreetTwo = null;
                }
                updateLiveDataRegistration(8, viewModelShippingStreetTwo);
                if (viewModelShippingStreetTwo != null) {
                    viewModelShippingStreetTwoGetValue = (String) viewModelShippingStreetTwo.getValue();
                } else {
                    viewModelShippingStreetTwoGetValue = null;
                }
            } else {
                viewModelShippingStreetTwoGetValue = null;
            }
            if ((dirtyFlags & 0x18000200L) != 0L) {
                LiveData viewModelMainRegion;
                if (viewModel != null) {
                    viewModelMainRegion = viewModel.getMainRegion();
                } else {
                    viewModelMainRegion = null;
                }
                updateLiveDataRegistration(9, viewModelMainRegion);
                if (viewModelMainRegion != null) {
                    viewModelMainRegionGetValue = (String) viewModelMainRegion.getValue();
                } else {
                    viewModelMainRegionGetValue = null;
                }
            } else {
                viewModelMainRegionGetValue = null;
            }
            if ((dirtyFlags & 0x18000400L) != 0L) {
                LiveData viewModelShippingPostalCodeRule;
                if (viewModel != null) {
                    viewModelShippingPostalCodeRule = viewModel.getShippingPostalCodeRule();
                } else {
                    viewModelShippingPostalCodeRule = null;
                }
                updateLiveDataRegistration(10, viewModelShippingPostalCodeRule);
                if (viewModelShippingPostalCodeRule != null) {
                    viewModelShippingPostalCodeRuleGetValue = (PostalCodeValidator) viewModelShippingPostalCodeRule.getValue();
                } else {
                    viewModelShippingPostalCodeRuleGetValue = null;
                }
            } else {
                viewModelShippingPostalCodeRuleGetValue = null;
            }
            // These values come from plain getters rather than LiveData, so nothing observes them;
            // they refresh only when a view model is set (bit 27) or everything is invalidated
            // (bit 28), never on a single slot change.
            if ((dirtyFlags & 0x18000000L) != 0L) {
                boolean mainCountryEditable;
                if (viewModel != null) {
                    // read viewModel.showMainRegionRequiredError
                    showMainRegionRequiredError = viewModel.getShowMainRegionRequiredError();
                    // read viewModel.shippingCountryEditable
                    shippingCountryEditable = viewModel.getShippingCountryEditable();
                    // read viewModel.shippingRegionEditable
                    shippingRegionEditable = viewModel.getShippingRegionEditable();
                    // read viewModel.mainRegionRequired
                    mainRegionRequired = viewModel.getMainRegionRequired();
                    // read viewModel.getCountryRecargoInformation()
                    countryRecargoInformation = viewModel.getCountryRecargoInformation();
                    // read viewModel.mainRegionEditable
                    mainRegionEditable = viewModel.getMainRegionEditable();
                    // read viewModel.mainCountryEditable
                    mainCountryEditable = viewModel.getMainCountryEditable();
                } else {
                    showMainRegionRequiredError = false;
                    shippingCountryEditable = false;
                    shippingRegionEditable = false;
                    mainRegionRequired = false;
                    // countryRecargoInformation is an Integer resource id or null; null later
                    // becomes an empty information text on countryField.
                    countryRecargoInformation = null;
                    mainRegionEditable = false;
                    mainCountryEditable = false;
                }
                // mainCountryEditable is a primitive boolean here, so isTrue just passes it
                // through; with no view model it is false and countryField is disabled.
                mainCountryEnabled = UiUtilsKt.isTrue(mainCountryEditable);
            } else {
                showMainRegionRequiredError = false;
                shippingCountryEditable = false;
                shippingRegionEditable = false;
                mainRegionRequired = false;
                countryRecargoInformation = null;
                mainRegionEditable = false;
                mainCountryEnabled = false;
            }
            if ((dirtyFlags & 0x18000800L) != 0L) {
                LiveData viewModelShowUKPostalCodeWarning;
                if (viewModel != null) {
                    viewModelShowUKPostalCodeWarning = viewModel.getShowUKPostalCodeWarning();
                } else {
                    viewModelShowUKPostalCodeWarning = null;
                }
                updateLiveDataRegistration(11, viewModelShowUKPostalCodeWarning);
                // isTrue treats a null warning flag as false, so infoText is hidden until the
                // LiveData holds true.
                showUKPostalCodeWarning = UiUtilsKt.isTrue(viewModelShowUKPostalCodeWarning != null
                        ? (Boolean) viewModelShowUKPostalCodeWarning.getValue() : null);
            } else {
                showUKPostalCodeWarning = false;
            }
            if ((dirtyFlags & 0x18001000L) != 0L) {
                LiveData viewModelShowUseAsShipping;
                if (viewModel != null) {
                    viewModelShowUseAsShipping = viewModel.getShowUseAsShipping();
                } else {
                    viewModelShowUseAsShipping = null;
                }
                updateLiveDataRegistration(12, viewModelShowUseAsShipping);
                // A null showUseAsShipping likewise hides the switch.
                showUseAsShipping = UiUtilsKt.isTrue(viewModelShowUseAsShipping != null
                        ? (Boolean) viewModelShowUseAsShipping.getValue() : null);
            } else {
                showUseAsShipping = false;
            }
            if ((dirtyFlags & 0x18002000L) != 0L) {
                LiveData viewModelShippingCountry;
                if (viewModel != null) {
                    viewModelShippingCountry = viewModel.getShippingCountry();
                } else {
                    viewModelShippingCountry = null;
                }
                updateLiveDataRegistration(13, viewModelShippingCountry);
                if (viewModelShippingCountry != null) {
                    viewModelShippingCountryGetValue = (String) viewModelShippingCountry.getValue();
                } else {
                    viewModelShippingCountryGetValue = null;
                }
            } else {
                viewModelShippingCountryGetValue = null;
            }
            if ((dirtyFlags & 0x18004000L) != 0L) {
                LiveData viewModelShippingShowRegionPicker;
                if (viewModel != null) {
                    viewModelShippingShowRegionPicker = viewModel.getShippingShowRegionPicker();
                } else {
                    viewModelShippingShowRegionPicker = null;
                }
                updateLiveDataRegistration(14, viewModelShippingShowRegionPicker);
                // Same inversion as the main region picker: a null or false
                // shippingShowRegionPicker hides regionSelectField.
                hideShippingRegionPicker = !ViewDataBinding.safeUnbox(viewModelShippingShowRegionPicker != null
                        ? (Boolean) viewModelShippingShowRegionPicker.getValue() : null);
            } else {
                hideShippingRegionPicker = false;
            }
            if ((dirtyFlags & 0x18008000L) != 0L) {
                LiveData viewModelMainPostalCodeRule;
                if (viewModel != null) {
                    viewModelMainPostalCodeRule = viewModel.getMainPostalCodeRule();
                } else {
                    viewModelMainPostalCodeRule = null;
                }
                updateLiveDataRegistration(15, viewModelMainPostalCodeRule);
                if (viewModelMainPostalCodeRule != null) {
                    viewModelMainPostalCodeRuleGetValue = (PostalCodeValidator) viewModelMainPostalCodeRule.getValue();
                } else {
                    viewModelMainPostalCodeRuleGetValue = null;
                }
            } else {
                viewModelMainPostalCodeRuleGetValue = null;
            }
            if ((dirtyFlags & 0x18010000L) != 0L) {
                LiveData viewModelMainStreetTwo;
                if (viewModel != null) {
                    viewModelMainStreetTwo = viewModel.getMainStreetTwo();
                } else {
                    viewModelMainStreetTwo = null;
                }
                updateLiveDataRegistration(16, viewModelMainStreetTwo);
                if (viewModelMainStreetTwo != null) {
                    viewModelMainStreetTwoGetValue = (String) viewModelMainStreetTwo.getValue();
                } else {
                    viewModelMainStreetTwoGetValue = null;
                }
            } else {
                viewModelMainStreetTwoGetValue = null;
            }
            if ((dirtyFlags & 0x18020000L) != 0L) {
                LiveData viewModelShippingPostalCodeLabel;
                if (viewModel != null) {
                    viewModelShippingPostalCodeLabel = viewModel.getShippingPostalCodeLabel();
                } else {
                    viewModelShippingPostalCodeLabel = null;
                }
                updateLiveDataRegistration(17, viewModelShippingPostalCodeLabel);
                // The shipping postal code label follows the same path as the main one: null
                // becomes 0, then it is looked up as a string resource.
                int labelRes = ViewDataBinding.safeUnbox(viewModelShippingPostalCodeLabel != null
                        ? (Integer) viewModelShippingPostalCodeLabel.getValue() : null);
                shippingPostalCodeLabelText = getRoot().getContext().getString(labelRes);
            } else {
                shippingPostalCodeLabelText = null;
            }
            if ((dirtyFlags & 0x18040000L) != 0L) {
                LiveData viewModelShippingShowCounty;
                if (viewModel != null) {
                    viewModelShippingShowCounty = viewModel.getShippingShowCounty();
                } else {
                    viewModelShippingShowCounty = null;
                }
                updateLiveDataRegistration(18, viewModelShippingShowCounty);
                // A null or false shippingShowCounty hides websiteField.
                hideShippingCounty = !ViewDataBinding.safeUnbox(viewModelShippingShowCounty != null
                        ? (Boolean) viewModelShippingShowCounty.getValue() : null);
            } else {
                hideShippingCounty = false;
            }
            if ((dirtyFlags & 0x18080000L) != 0L) {
                LiveData viewModelMainCountry;
                if (viewModel != null) {
                    viewModelMainCountry = viewModel.getMainCountry();
                } else {
                    viewModelMainCountry = null;
                }
                updateLiveDataRegistration(19, viewModelMainCountry);
                if (viewModelMainCountry != null) {
                    viewModelMainCountryGetValue = (String) viewModelMainCountry.getValue();
                } else {
                    viewModelMainCountryGetValue = null;
                }
            } else {
                viewModelMainCountryGetValue = null;
            }
            if ((dirtyFlags & 0x18100000L) != 0L) {
                LiveData viewModelMainShowCounty;
                if (viewModel != null) {
                    viewModelMainShowCounty = viewModel.getMainShowCounty();
                } else {
                    viewModelMainShowCounty = null;
                }
                updateLiveDataRegistration(20, viewModelMainShowCounty);
                // A null or false mainShowCounty hides shareCapitalField.
                hideMainCounty = !ViewDataBinding.safeUnbox(viewModelMainShowCounty != null
                        ? (Boolean) viewModelMainShowCounty.getValue() : null);
            } else {
                hideMainCounty = false;
            }
            if ((dirtyFlags & 0x18200000L) != 0L) {
                LiveData viewModelShippingRegionLabel;
                if (viewModel != null) {
                    viewModelShippingRegionLabel = viewModel.getShippingRegionLabel();
                } else {
                    viewModelShippingRegionLabel = null;
                }
                updateLiveDataRegistration(21, viewModelShippingRegionLabel);
                // Region labels stay as raw resource ids and are passed to SelectFieldKt.setLabel,
                // with 0 when the value or the LiveData is null.
                shippingRegionLabel = ViewDataBinding.safeUnbox(viewModelShippingRegionLabel != null
                        ? (Integer) viewModelShippingRegionLabel.getValue() : null);
            } else {
                shippingRegionLabel = 0;
            }
            if ((dirtyFlags & 0x18400000L) != 0L) {
                LiveData viewModelMainStreetOne;
                if (viewModel != null) {
                    viewModelMainStreetOne = viewModel.getMainStreetOne();
                } else {
                    viewModelMainStreetOne = null;
                }
                updateLiveDataRegistration(22, viewModelMainStreetOne);
                if (viewModelMainStreetOne != null) {
                    viewModelMainStreetOneGetValue = (String) viewModelMainStreetOne.getValue();
                } else {
                    viewModelMainStreetOneGetValue = null;
                }
            } else {
                viewModelMainStreetOneGetValue = null;
            }
            if ((dirtyFlags & 0x18800000L) != 0L) {
                LiveData viewModelMainCounty;
                if (viewModel != null) {
                    viewModelMainCounty = viewModel.getMainCounty();
                } else {
                    viewModelMainCounty = null;
                }
                updateLiveDataRegistration(23, viewModelMainCounty);
                if (viewModelMainCounty != null) {
                    viewModelMainCountyGetValue = (String) viewModelMainCounty.getValue();
                } else {
                    viewModelMainCountyGetValue = null;
                }
            } else {
                viewModelMainCountyGetValue = null;
            }
            // 0x19000000 is 0x10000000 or 0x8000000 or 0x1000000, the bit of slot 24.
            if ((dirtyFlags & 0x19000000L) != 0L) {
                LiveData viewModelMainRegionLabel;
                if (viewModel != null) {
                    viewModelMainRegionLabel = viewModel.getMainRegionLabel();
                } else {
                    viewModelMainRegionLabel = null;
                }
                updateLiveDataRegistration(24, viewModelMainRegionLabel);
                mainRegionLabel = ViewDataBinding.safeUnbox(viewModelMainRegionLabel != null
                        ? (Integer) viewModelMainRegionLabel.getValue() : null);
            } else {
                mainRegionLabel = 0;
            }
            // 0x1a000000 adds slot 25's bit 0x2000000, and 0x1c000000 below adds slot 26's bit
            // 0x4000000; the high masks merge with the two top bits but still name one slot each.
            if ((dirtyFlags & 0x1a000000L) != 0L) {
                LiveData viewModelMainCity;
                if (viewModel != null) {
                    viewModelMainCity = viewModel.getMainCity();
                } else {
                    viewModelMainCity = null;
                }
                updateLiveDataRegistration(25, viewModelMainCity);
                if (viewModelMainCity != null) {
                    viewModelMainCityGetValue = (String) viewModelMainCity.getValue();
                } else {
                    viewModelMainCityGetValue = null;
                }
            } else {
                viewModelMainCityGetValue = null;
            }
            if ((dirtyFlags & 0x1c000000L) != 0L) {
                LiveData viewModelShippingCounty;
                if (viewModel != null) {
                    viewModelShippingCounty = viewModel.getShippingCounty();
                } else {
                    viewModelShippingCounty = null;
                }
                updateLiveDataRegistration(26, viewModelShippingCounty);
                if (viewModelShippingCounty != null) {
                    viewModelShippingCountyGetValue = (String) viewModelShippingCounty.getValue();
                } else {
                    viewModelShippingCountyGetValue = null;
                }
            } else {
                viewModelShippingCountyGetValue = null;
            }
        } else {
            // Reached only when no bit 0 to 28 is set; none of these defaults reach a view,
            // because every apply step below is also skipped.
            mainCountryEnabled = false;
            mainRegionEditable = false;
            mainRegionRequired = false;
            viewModelMainCountryGetValue = null;
            viewModelMainStreetTwoGetValue = null;
            viewModelMainPostalCodeRuleGetValue = null;
            viewModelMainPostalCodeGetValue = null;
            mainPostalCodeLabelText = null;
            viewModelMainStreetOneGetValue = null;
            hideMainCounty = false;
            viewModelMainCityGetValue = null;
            viewModelMainCountyGetValue = null;
            showMainRegionRequiredError = false;
            shippingRegionLabel = 0;
            useMainForShippingChecked = false;
            mainRegionLabel = 0;
            hideMainRegionPicker = false;
            shippingRegionEditable = false;
            shippingCountryEditable = false;
            countryRecargoInformation = null;
            showUKPostalCodeWarning = false;
            showUseAsShipping = false;
            hideShippingRegionPicker = false;
            hideShippingCounty = false;
            viewModelMainRegionGetValue = null;
            viewModelShippingCityGetValue = null;
            viewModelShippingCountyGetValue = null;
            viewModelUseMainForShippingGetValue = null;
            shippingPostalCodeLabelText = null;
            viewModelShippingPostalCodeGetValue = null;
            viewModelShippingPostalCodeRuleGetValue = null;
            viewModelShippingStreetOneGetValue = null;
            viewModelShippingStreetTwoGetValue = null;
            viewModelShippingCountryGetValue = null;
            viewModelShippingRegionGetValue = null;
        }

        // From here values are written to views in the same order as the layout, each under the
        // exact mask used to compute it, so a view is touched only when its source changed or a
        // full refresh was requested.
        if ((dirtyFlags & 0x1a000000L) != 0L) {
            TextInputFieldHelper.setText(this.rcsNumberField, viewModelMainCityGetValue);
        }
        // Bit 28 is set only by the constructor and invalidateAll, so listeners are attached on
        // the first pass and again after each invalidateAll, never when just the view model
        // changes.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            TextInputFieldHelper.addTextChangedCallback(this.rcsNumberField, this.mainCityListener);
            TextInputFieldHelper.addTextChangedCallback(this.shareCapitalField, this.mainCountyListener);
            TextInputFieldHelper.addTextChangedCallback(this.siretNumberField, this.mainPostalCodeListener);
            TextInputFieldHelper.addTextChangedCallback(this.legalNameField, this.mainStreetOneListener);
            TextInputFieldHelper.addTextChangedCallback(this.phoneField, this.mainStreetTwoListener);
            TextInputFieldHelper.addTextChangedCallback(this.emailField, this.shippingCityListener);
            TextInputFieldHelper.addTextChangedCallback(this.websiteField, this.shippingCountyListener);
            TextInputFieldHelper.addTextChangedCallback(this.cityField, this.shippingPostalCodeListener);
            TextInputFieldHelper.addTextChangedCallback(this.postalCodeField, this.shippingStreetOneListener);
            TextInputFieldHelper.addTextChangedCallback(this.extraField, this.shippingStreetTwoListener);
            // The switch uses a checked-state listener instead of a text callback; it writes to
            // useMainForShipping.
            CheckedBindingAdapter.setCheckedListener(this.switchField, this.useMainForShippingListener);
        }
        if ((dirtyFlags & 0x18800000L) != 0L) {
            TextInputFieldHelper.setText(this.shareCapitalField, viewModelMainCountyGetValue);
        }
        if ((dirtyFlags & 0x18100000L) != 0L) {
            // shareCapitalField is shown or hidden by mainShowCounty, independent of its text,
            // which comes from mainCounty.
            UiUtilsKt.setGone(this.shareCapitalField, hideMainCounty);
        }
        if ((dirtyFlags & 0x18000010L) != 0L) {
            // siretNumberField takes three inputs from separate slots: its hint from slot 4, its
            // text from slot 3 and its validation rule from slot 15.
            TextInputFieldHelper.setHint(this.siretNumberField, mainPostalCodeLabelText);
        }
        if ((dirtyFlags & 0x18000008L) != 0L) {
            TextInputFieldHelper.setText(this.siretNumberField, viewModelMainPostalCodeGetValue);
        }
        if ((dirtyFlags & 0x18008000L) != 0L) {
            // A null rule is passed straight to setValidation when mainPostalCodeRule is null or
            // absent.
            this.siretNumberField.setValidation(viewModelMainPostalCodeRuleGetValue);
        }
        if ((dirtyFlags & 0x18400000L) != 0L) {
            TextInputFieldHelper.setText(this.legalNameField, viewModelMainStreetOneGetValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0L) {
            TextInputFieldHelper.setText(this.phoneField, viewModelMainStreetTwoGetValue);
        }
        if ((dirtyFlags & 0x18080000L) != 0L) {
            // Select fields take their shown text from a string via
            // SelectFieldKt.setTextFromString; countryField shows mainCountry.
            SelectFieldKt.setTextFromString(this.countryField, viewModelMainCountryGetValue);
        }
        // Every view property that depends on the plain, unobserved getters is applied in this one
        // block, so they all change together on bits 27/28.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            this.countryField.setEnabled(mainCountryEnabled);
            // Recargo note for the country, empty when there is none
            String countryInformation;
            // The resource id is resolved with countryField's own Context; with no id the
            // information is set to an empty string rather than left at its previous value.
            if (countryRecargoInformation != null) {
                countryInformation = this.countryField.getContext().getString(countryRecargoInformation.intValue());
            } else {
                countryInformation = "";
            }
            this.countryField.setInformation(countryInformation);
            this.provinceField.setEnabled(mainRegionEditable);
            // provinceField gets enabled, required and error state from three separate getters,
            // all refreshed together under bits 27/28.
            this.provinceField.setRequired(mainRegionRequired);
            this.provinceField.setShowError(showMainRegionRequiredError);
            // typeSelectField and regionSelectField are the shipping country and shipping region
            // pickers, enabled by shippingCountryEditable and shippingRegionEditable.
            this.typeSelectField.setEnabled(shippingCountryEditable);
            this.regionSelectField.setEnabled(shippingRegionEditable);
        }
        if ((dirtyFlags & 0x18000200L) != 0L) {
            SelectFieldKt.setTextFromString(this.provinceField, viewModelMainRegionGetValue);
        }
        if ((dirtyFlags & 0x18000020L) != 0L) {
            UiUtilsKt.setGone(this.provinceField, hideMainRegionPicker);
        }
        if ((dirtyFlags & 0x19000000L) != 0L) {
            // The region label is a resource id; 0 is passed when mainRegionLabel is null.
            SelectFieldKt.setLabel(this.provinceField, mainRegionLabel);
        }
        if ((dirtyFlags & 0x18000002L) != 0L) {
            TextInputFieldHelper.setText(this.emailField, viewModelShippingCityGetValue);
        }
        if ((dirtyFlags & 0x1c000000L) != 0L) {
            TextInputFieldHelper.setText(this.websiteField, viewModelShippingCountyGetValue);
        }
        if ((dirtyFlags & 0x18040000L) != 0L) {
            // websiteField shows shippingCounty and is hidden when shippingShowCounty is not true.
            UiUtilsKt.setGone(this.websiteField, hideShippingCounty);
        }
        if ((dirtyFlags & 0x18000080L) != 0L) {
            // Both views receive the raw useMainForShipping Boolean, null included, while the
            // switch below gets the null-to-false value from isTrue.
            UiUtilsKt.setGone(this.titleLabel, viewModelUseMainForShippingGetValue);
            UiUtilsKt.setGone(this.addressContainer, viewModelUseMainForShippingGetValue);
            CheckedBindingAdapter.setChecked(this.switchField, useMainForShippingChecked);
        }
        if ((dirtyFlags & 0x18020000L) != 0L) {
            // cityField mirrors siretNumberField on the shipping side: hint from slot 17, text
            // from slot 0, validation rule from slot 10.
            TextInputFieldHelper.setHint(this.cityField, shippingPostalCodeLabelText);
        }
        if ((dirtyFlags & 0x18000001L) != 0L) {
            TextInputFieldHelper.setText(this.cityField, viewModelShippingPostalCodeGetValue);
        }
        if ((dirtyFlags & 0x18000400L) != 0L) {
            this.cityField.setValidation(viewModelShippingPostalCodeRuleGetValue);
        }
        if ((dirtyFlags & 0x18000040L) != 0L) {
            TextInputFieldHelper.setText(this.postalCodeField, viewModelShippingStreetOneGetValue);
        }
        if ((dirtyFlags & 0x18000100L) != 0L) {
            TextInputFieldHelper.setText(this.extraField, viewModelShippingStreetTwoGetValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0L) {
            // typeSelectField shows shippingCountry and regionSelectField shows shippingRegion.
            SelectFieldKt.setTextFromString(this.typeSelectField, viewModelShippingCountryGetValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0L) {
            SelectFieldKt.setTextFromString(this.regionSelectField, viewModelShippingRegionGetValue);
        }
        if ((dirtyFlags & 0x18004000L) != 0L) {
            // regionSelectField is hidden when shippingShowRegionPicker is not true, and
            // relabelled from shippingRegionLabel below.
            UiUtilsKt.setGone(this.regionSelectField, hideShippingRegionPicker);
        }
        if ((dirtyFlags & 0x18200000L) != 0L) {
            SelectFieldKt.setLabel(this.regionSelectField, shippingRegionLabel);
        }
        if ((dirtyFlags & 0x18000800L) != 0L) {
            // infoText uses setVisible, so it is shown when the flag is true, the opposite sense
            // to the setGone calls that take hide flags.
            UiUtilsKt.setVisible(this.infoText, showUKPostalCodeWarning);
        }
        if ((dirtyFlags & 0x18001000L) != 0L) {
            // The switch itself is shown only when showUseAsShipping is true; its checked state is
            // set separately under bit 0x80.
            UiUtilsKt.setVisible(this.switchField, showUseAsShipping);
        }
    }

    /**
     * Reports pending work when any dirty bit is set; this binding has no included child bindings
     * to ask as well.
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
     * Called through the observers registered in executeBindings; localFieldId is the slot number
     * given to updateLiveDataRegistration, and slot n sets bit 1 << n, for example slot 25 sets
     * 0x2000000.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int state) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShippingPostalCode((NotifyingLiveData) variable, state);
            case 1 :
                return onChangeViewModelShippingCity((NotifyingLiveData) variable, state);
            case 2 :
                return onChangeViewModelShippingRegion((NotifyingLiveData) variable, state);
            case 3 :
                return onChangeViewModelMainPostalCode((NotifyingLiveData) variable, state);
            case 4 :
                return onChangeViewModelMainPostalCodeLabel((NotifyingLiveData) variable, state);
            case 5 :
                return onChangeViewModelMainShowRegionPicker((NotifyingLiveData) variable, state);
            case 6 :
                return onChangeViewModelShippingStreetOne((NotifyingLiveData) variable, state);
            case 7 :
                return onChangeViewModelUseMainForShipping((NotifyingLiveData) variable, state);
            case 8 :
                return onChangeViewModelShippingStreetTwo((NotifyingLiveData) variable, state);
            case 9 :
                return onChangeViewModelMainRegion((NotifyingLiveData) variable, state);
            case 10 :
                return onChangeViewModelShippingPostalCodeRule((NotifyingLiveData) variable, state);
            case 11 :
                return onChangeViewModelShowUKPostalCodeWarning((NotifyingLiveData) variable, state);
            case 12 :
                return onChangeViewModelShowUseAsShipping((NotifyingLiveData) variable, state);
            case 13 :
                return onChangeViewModelShippingCountry((NotifyingLiveData) variable, state);
            case 14 :
                return onChangeViewModelShippingShowRegionPicker((NotifyingLiveData) variable, state);
            case 15 :
                return onChangeViewModelMainPostalCodeRule((NotifyingLiveData) variable, state);
            case 16 :
                return onChangeViewModelMainStreetTwo((NotifyingLiveData) variable, state);
            case 17 :
                return onChangeViewModelShippingPostalCodeLabel((NotifyingLiveData) variable, state);
            case 18 :
                return onChangeViewModelShippingShowCounty((NotifyingLiveData) variable, state);
            case 19 :
                return onChangeViewModelMainCountry((NotifyingLiveData) variable, state);
            case 20 :
                return onChangeViewModelMainShowCounty((NotifyingLiveData) variable, state);
            case 21 :
                return onChangeViewModelShippingRegionLabel((NotifyingLiveData) variable, state);
            case 22 :
                return onChangeViewModelMainStreetOne((NotifyingLiveData) variable, state);
            case 23 :
                return onChangeViewModelMainCounty((NotifyingLiveData) variable, state);
            case 24 :
                return onChangeViewModelMainRegionLabel((NotifyingLiveData) variable, state);
            case 25 :
                return onChangeViewModelMainCity((NotifyingLiveData) variable, state);
            case 26 :
                return onChangeViewModelShippingCounty((NotifyingLiveData) variable, state);
        }
        // An unknown slot number is ignored and reported as no change, so no rebind is triggered.
        return false;
    }
    /**
     * Only state 0 counts as a change, which a LiveData observer reports on every new value; any
     * other state returns false and leaves the bits alone.
     */
    private boolean onChangeViewModelShippingPostalCode(NotifyingLiveData viewModelShippingPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, shippingCity, sets bit 0x2 read by the emailField text block.
     */
    private boolean onChangeViewModelShippingCity(NotifyingLiveData viewModelShippingCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, shippingRegion, sets bit 0x4 for regionSelectField's text.
     */
    private boolean onChangeViewModelShippingRegion(NotifyingLiveData viewModelShippingRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, mainPostalCode, sets bit 0x8 for siretNumberField's text.
     */
    private boolean onChangeViewModelMainPostalCode(NotifyingLiveData viewModelMainPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, mainPostalCodeLabel, sets bit 0x10, which makes the next pass look up the hint
     * string again.
     */
    private boolean onChangeViewModelMainPostalCodeLabel(NotifyingLiveData viewModelMainPostalCodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, mainShowRegionPicker, sets bit 0x20 for provinceField's visibility.
     */
    private boolean onChangeViewModelMainShowRegionPicker(NotifyingLiveData viewModelMainShowRegionPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, shippingStreetOne, sets bit 0x40 for postalCodeField's text.
     */
    private boolean onChangeViewModelShippingStreetOne(NotifyingLiveData viewModelShippingStreetOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, useMainForShipping, sets bit 0x80, which refreshes titleLabel, addressContainer and
     * the switch's checked state together.
     */
    private boolean onChangeViewModelUseMainForShipping(NotifyingLiveData viewModelUseMainForShipping, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, shippingStreetTwo, sets bit 0x100 for extraField's text.
     */
    private boolean onChangeViewModelShippingStreetTwo(NotifyingLiveData viewModelShippingStreetTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, mainRegion, sets bit 0x200 for provinceField's text.
     */
    private boolean onChangeViewModelMainRegion(NotifyingLiveData viewModelMainRegion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, shippingPostalCodeRule, sets bit 0x400 for cityField's validation rule.
     */
    private boolean onChangeViewModelShippingPostalCodeRule(NotifyingLiveData viewModelShippingPostalCodeRule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, showUKPostalCodeWarning, sets bit 0x800 for infoText's visibility.
     */
    private boolean onChangeViewModelShowUKPostalCodeWarning(NotifyingLiveData viewModelShowUKPostalCodeWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, showUseAsShipping, sets bit 0x1000 for the switch's visibility.
     */
    private boolean onChangeViewModelShowUseAsShipping(NotifyingLiveData viewModelShowUseAsShipping, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, shippingCountry, sets bit 0x2000 for typeSelectField's text.
     */
    private boolean onChangeViewModelShippingCountry(NotifyingLiveData viewModelShippingCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, shippingShowRegionPicker, sets bit 0x4000 for regionSelectField's visibility.
     */
    private boolean onChangeViewModelShippingShowRegionPicker(NotifyingLiveData viewModelShippingShowRegionPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, mainPostalCodeRule, sets bit 0x8000 for siretNumberField's validation rule.
     */
    private boolean onChangeViewModelMainPostalCodeRule(NotifyingLiveData viewModelMainPostalCodeRule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, mainStreetTwo, sets bit 0x10000 for phoneField's text.
     */
    private boolean onChangeViewModelMainStreetTwo(NotifyingLiveData viewModelMainStreetTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, shippingPostalCodeLabel, sets bit 0x20000 for cityField's hint.
     */
    private boolean onChangeViewModelShippingPostalCodeLabel(NotifyingLiveData viewModelShippingPostalCodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, shippingShowCounty, sets bit 0x40000 for websiteField's visibility.
     */
    private boolean onChangeViewModelShippingShowCounty(NotifyingLiveData viewModelShippingShowCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, mainCountry, sets bit 0x80000 for countryField's text.
     */
    private boolean onChangeViewModelMainCountry(NotifyingLiveData viewModelMainCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, mainShowCounty, sets bit 0x100000 for shareCapitalField's visibility.
     */
    private boolean onChangeViewModelMainShowCounty(NotifyingLiveData viewModelMainShowCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, shippingRegionLabel, sets bit 0x200000 for regionSelectField's label.
     */
    private boolean onChangeViewModelShippingRegionLabel(NotifyingLiveData viewModelShippingRegionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, mainStreetOne, sets bit 0x400000 for legalNameField's text.
     */
    private boolean onChangeViewModelMainStreetOne(NotifyingLiveData viewModelMainStreetOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, mainCounty, sets bit 0x800000 for shareCapitalField's text.
     */
    private boolean onChangeViewModelMainCounty(NotifyingLiveData viewModelMainCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, mainRegionLabel, sets bit 0x1000000 for provinceField's label.
     */
    private boolean onChangeViewModelMainRegionLabel(NotifyingLiveData viewModelMainRegionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, mainCity, sets bit 0x2000000 for rcsNumberField's text.
     */
    private boolean onChangeViewModelMainCity(NotifyingLiveData viewModelMainCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, shippingCounty, sets bit 0x4000000 for websiteField's text; it is the highest slot,
     * one below the view model bit.
     */
    private boolean onChangeViewModelShippingCounty(NotifyingLiveData viewModelShippingCounty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 27, which every block mask includes, so the next pass
     * rereads all 27 LiveData and re-points each slot's observer at the new instances, dropping
     * the old ones. The listeners are not re-attached, since they read the viewModel field each
     * time they fire.
     */
    @Override
    public void setViewModel(EditContactAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Notifies observers of this binding that variable 2 changed, the same id setVariable
        // accepts for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any pending single-slot bits are discarded, but bit 28
            // makes every block run and re-attaches the listeners, so nothing is missed.
            mDirtyFlags = 0x10000000L;
        }
        requestRebind();
    }

    /**
     * Only variable id 2 is known, and it is routed through setViewModel so the dirty bit and the
     * rebind happen as well; any other id returns false and is not stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((EditContactAddressViewModel) variable);
            return true;
        }
        return false;
    }
}
