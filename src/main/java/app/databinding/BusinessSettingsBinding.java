/*
 * Declares the business settings edit screen's binding contract. The name, currency, email and
 * switch fields, the inner layout, the scroll view and the toolbar are fixed at construction, and
 * a concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.settings.screens.businesssettings.BusinessSettingsViewModel;

public abstract class BusinessSettingsBinding extends ViewDataBinding {

    public final TextInputField nameField;

    public final CurrencyField currencyField;

    public final TextInputField emailField;

    public final SwitchField switchField;

    /**
     * This field named root is an inner LinearLayout passed in separately; the binding's own root
     * view is the _root argument given to the base class.
     */
    public final LinearLayout root;

    public final ScrollView scrollView;

    public final ToolbarStatusLayout toolbarStatusLayout;

    /**
     * Public with no getter, unlike the other data bindings here; the abstract setViewModel is
     * left to a subclass to implement.
     */
    public BusinessSettingsViewModel viewModel;

    public BusinessSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputField nameField, CurrencyField currencyField, TextInputField emailField
        , SwitchField switchField, LinearLayout root, ScrollView scrollView
        , ToolbarStatusLayout toolbarStatusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameField = nameField;
        this.currencyField = currencyField;
        this.emailField = emailField;
        this.switchField = switchField;
        this.root = root;
        this.scrollView = scrollView;
        this.toolbarStatusLayout = toolbarStatusLayout;
    }

    public abstract void setViewModel(BusinessSettingsViewModel viewModel);

}
