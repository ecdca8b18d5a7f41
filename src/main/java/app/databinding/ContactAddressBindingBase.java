/*
 * Abstract binding base for the contact address edit screen, holding typed references to its
 * address, contact and company fields plus an EditContactAddressViewModel field. The constructor
 * takes twenty-two views in a fixed slot order, keeps twenty of them in @NonNull fields and stores
 * fifteen of those a second time under alias names, so each pair refers to one view. A subclass
 * implements setViewModel, and the getters expose the toolbar, the ScrollView and four select
 * fields under picker names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressViewModel;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class ContactAddressBindingBase extends ViewDataBinding {
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField addressCity;
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField addressCountry;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField addressExtra;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField addressPostalCode;
    @NonNull
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField addressProvince;
    @NonNull
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField addressRegion;
    @NonNull
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField addressType;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField contactPhone;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField email;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField legalName;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField rcsNumber;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField shareCapital;
    @NonNull
    public final com.zenvonor.accounting.screens.views.switchfield.SwitchField shareholderContact;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField siretNumber;
    @NonNull
    public final ScrollView swipeRefresh;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final ToolbarStatusLayout toolbarStatus;
    @NonNull
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField website;

    // The same views under the names the generated ContactAddressBindingImpl reads and writes.
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField cityField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField extraField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField postalCodeField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField phoneField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField emailField;
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField countryField;
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField provinceField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField legalNameField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField rcsNumberField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField shareCapitalField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField siretNumberField;
    public final com.zenvonor.accounting.screens.views.inputfield.TextInputField websiteField;
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField regionSelectField;
    public final com.zenvonor.accounting.screens.views.selectfield.SelectField typeSelectField;
    public final com.zenvonor.accounting.screens.views.switchfield.SwitchField switchField;

    /**
     * Nothing in this class assigns it, so it stays null until code elsewhere sets it.
     */
    public EditContactAddressViewModel viewModel;

    // textView and linearLayout are accepted but not kept
    public ContactAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField addressCity
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField addressExtra
        , TextView textView
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField addressPostalCode
        , LinearLayout linearLayout
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField contactPhone
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField email
        , com.zenvonor.accounting.screens.views.selectfield.SelectField addressCountry
        , com.zenvonor.accounting.screens.views.selectfield.SelectField addressProvince
        , ScrollView swipeRefresh
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField legalName
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField rcsNumber
        , TextView infoText
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField shareCapital
        , LinearLayout addressContainer
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField siretNumber
        , com.zenvonor.accounting.screens.views.inputfield.TextInputField website
        , com.zenvonor.accounting.screens.views.selectfield.SelectField addressRegion
        , com.zenvonor.accounting.screens.views.selectfield.SelectField addressType
        , ToolbarStatusLayout toolbarStatus
        , TextView titleLabel
        , com.zenvonor.accounting.screens.views.switchfield.SwitchField shareholderContact
    ) {
        // Slot order differs from field order; callers pass views positionally, and with many
        // TextInputField slots sharing a type, moving a parameter would reassign views without a
        // compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressCity = addressCity;
        // addressContainer comes from the fifteenth slot, not from the unnamed LinearLayout in
        // slot five.
        this.addressContainer = addressContainer;
        this.addressCountry = addressCountry;
        this.addressExtra = addressExtra;
        this.addressPostalCode = addressPostalCode;
        this.addressProvince = addressProvince;
        this.addressRegion = addressRegion;
        this.addressType = addressType;
        this.contactPhone = contactPhone;
        this.email = email;
        this.infoText = infoText;
        this.legalName = legalName;
        this.rcsNumber = rcsNumber;
        this.shareCapital = shareCapital;
        this.shareholderContact = shareholderContact;
        this.siretNumber = siretNumber;
        this.swipeRefresh = swipeRefresh;
        this.titleLabel = titleLabel;
        this.toolbarStatus = toolbarStatus;
        this.website = website;
        // Aliases refer to the same objects as the primary fields, e.g. emailField is email and
        // switchField is shareholderContact; addressContainer, infoText, swipeRefresh, titleLabel
        // and toolbarStatus have no alias.
        this.cityField = addressCity;
        this.extraField = addressExtra;
        this.postalCodeField = addressPostalCode;
        this.phoneField = contactPhone;
        this.emailField = email;
        this.countryField = addressCountry;
        this.provinceField = addressProvince;
        this.legalNameField = legalName;
        this.rcsNumberField = rcsNumber;
        this.shareCapitalField = shareCapital;
        this.siretNumberField = siretNumber;
        this.websiteField = website;
        this.regionSelectField = addressRegion;
        this.typeSelectField = addressType;
        this.switchField = shareholderContact;
    }

    public abstract void setViewModel(@Nullable EditContactAddressViewModel viewModel);

    /**
     * Returns toolbarStatus, the ToolbarStatusLayout from the twentieth slot.
     */
    public ToolbarStatusLayout getToolbarStatusLayout() {
        return toolbarStatus;
    }

    /**
     * Returns the ScrollView stored as swipeRefresh.
     */
    public ScrollView getScrollView() {
        return swipeRefresh;
    }

    /**
     * The main country picker is addressCountry, and the main region picker below is
     * addressProvince, not addressRegion.
     */
    public com.zenvonor.accounting.screens.views.selectfield.SelectField getCountryPickerMain() {
        return addressCountry;
    }

    public com.zenvonor.accounting.screens.views.selectfield.SelectField getRegionPickerMain() {
        return addressProvince;
    }

    /**
     * The shipping pickers map to addressType for country and addressRegion for region.
     */
    public com.zenvonor.accounting.screens.views.selectfield.SelectField getCountryPickerShipping() {
        return addressType;
    }

    public com.zenvonor.accounting.screens.views.selectfield.SelectField getRegionPickerShipping() {
        return addressRegion;
    }

}
