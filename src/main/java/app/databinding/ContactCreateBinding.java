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
    }

    public abstract void setViewModel(CreateContactViewModel viewModel);
}
