/*
 * Declares the binding type for the contact creation form, holding its view model and final
 * references to its input fields, selectors, buttons, banner and layouts. The constructor stores
 * each passed-in view under its own name, and many of them again under a second name, so both sets
 * of fields point at the same objects. Callers reach the toolbar status and the root through the
 * getters, and a subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.contacts.screens.create.CreateContactViewModel;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class ContactCreateBinding extends ViewDataBinding {

    public CreateContactViewModel mViewModel;
    public final SelectField titleSelect;
    public final DetailsButton detailsButton;
    public final TextInputField firstNameField;
    public final TextInputField lastNameField;
    public final ContextualBanner contextualBanner;
    public final SelectField companySelect;
    public final TextInputField emailField;
    public final TextInputField phoneField;
    public final DeleteButton deleteButton;
    public final TextInputField mobileField;
    public final TextInputField faxField;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final ToolbarStatusLayout toolbarStatus;
    public final SelectField countrySelect;
    /** The contextual banner, under the name the contact form's observer reads. */
    public final ContextualBanner contextualMessage;

    // The same views under the names the generated CreateContactBinding reads and writes.
    public final SelectField addressField;
    public final DetailsButton businessDetailsButton;
    public final SelectField ledgerAccountField;
    public final SelectField contactTypeField;
    public final TextInputField businessNameField;
    public final TextInputField contactNameField;
    public final TextInputField referenceField;
    public final TextInputField phoneNumberField;
    public final TextInputField mobilePhoneField;
    public final LinearLayout rootLayout;
    /** The view model the data binding reads (set through setViewModel). */
    protected CreateContactViewModel viewModel;

    /**
     * All fifteen views passed in are stored, none filtered or wrapped, and the int goes to
     * ViewDataBinding as the count of observable slots.
     */
    public ContactCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   SelectField titleSelect, DetailsButton detailsButton,
                                   TextInputField firstNameField, TextInputField lastNameField,
                                   ContextualBanner contextualBanner, SelectField companySelect,
                                   TextInputField emailField, TextInputField phoneField,
                                   DeleteButton deleteButton, TextInputField mobileField,
                                   TextInputField faxField, LinearLayout contentLayout,
                                   ScrollView scrollView, ToolbarStatusLayout toolbarStatus,
                                   SelectField countrySelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleSelect = titleSelect;
        this.detailsButton = detailsButton;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.contextualBanner = contextualBanner;
        this.companySelect = companySelect;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.deleteButton = deleteButton;
        this.mobileField = mobileField;
        this.faxField = faxField;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbarStatus = toolbarStatus;
        this.countrySelect = countrySelect;
        // From here on each second-name field is assigned an instance already stored above, so
        // setting text or visibility through either name changes the same view. The pairs are
        // title/address, details/businessDetails, company/ledgerAccount, country/contactType,
        // firstName/businessName, lastName/contactName, fax/reference, phone/phoneNumber,
        // mobile/mobilePhone and contentLayout/rootLayout.
        this.contextualMessage = contextualBanner;
        this.addressField = titleSelect;
        this.businessDetailsButton = detailsButton;
        this.ledgerAccountField = companySelect;
        this.contactTypeField = countrySelect;
        this.businessNameField = firstNameField;
        this.contactNameField = lastNameField;
        this.referenceField = faxField;
        this.phoneNumberField = phoneField;
        this.mobilePhoneField = mobileField;
        this.rootLayout = contentLayout;
    }

    public ToolbarStatusLayout getToolbarStatusLayout() {
        return toolbarStatus;
    }

    /**
     * Casts the binding's root view, so the call throws ClassCastException if the inflated
     * layout's root is not a LinearLayout.
     */
    public LinearLayout getRootView() {
        return (LinearLayout) getRoot();
    }

    /**
     * Returns the protected viewModel field, which is separate from the public mViewModel. Neither
     * is assigned here, so the value depends on how the subclass implements setViewModel.
     */
    public CreateContactViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(CreateContactViewModel viewModel);
}
