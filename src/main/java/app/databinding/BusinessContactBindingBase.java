/*
 * Abstract data-binding base for the business contact edit screen: it keeps typed references to
 * that layout's views plus an EditContactBusinessViewModel, and leaves setViewModel to a subclass.
 * The constructor receives the views positionally, stores each in a @NonNull field, and stores
 * thirteen of them a second time under alias fields, so both names reach the same view object. The
 * labelTextView argument is not stored anywhere. The model sits in mViewModel, which nothing here
 * assigns; getViewModel only reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.contacts.screens.create.business.EditContactBusinessViewModel;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField;

public abstract class BusinessContactBindingBase extends ViewDataBinding {
    /**
     * Null until something assigns it; this class never writes it, so getViewModel returns null
     * unless a subclass's setViewModel stores the model here.
     */
    protected EditContactBusinessViewModel mViewModel;

    @NonNull
    public final ReadOnlyField readOnlyField;
    @NonNull
    public final SwitchField supplierSwitch;
    @NonNull
    public final LinearLayout customersSection;
    @NonNull
    public final SwitchField taxApplicabilitySwitch;
    @NonNull
    public final NumberField numberField;
    @NonNull
    public final TextInputField currencyCodeInput;
    @NonNull
    public final CurrencyField currencyField;
    @NonNull
    public final TextView switchLabel;
    @NonNull
    public final SwitchField taxApplicableSwitch;
    @NonNull
    public final TextInputField individualNameInput;
    @NonNull
    public final TextView textView;
    @NonNull
    public final SwitchField switchField;
    @NonNull
    public final SelectField accountingEntrySelect;
    @NonNull
    public final SelectField paymentTermSelect;
    @NonNull
    public final ScrollView vatVisibility;
    @NonNull
    public final SelectField priceListSelect;
    @NonNull
    public final ToolbarStatusLayout toolbarStatusLayout;
    @NonNull
    public final VatNumberField vatNumber;

    // The generated subclass's names for the same views (by constructor slot).
    public final SwitchField primarySwitch;
    public final LinearLayout containerLayout;
    public final SwitchField secondarySwitch;
    public final TextInputField nameField;
    public final TextView titleView;
    public final SwitchField tertiarySwitch;
    public final TextInputField vatField;
    public final TextView subtitleView;
    public final SwitchField quaternarySwitch;
    public final SelectField firstSelectField;
    public final SelectField secondSelectField;
    public final SelectField thirdSelectField;
    public final VatNumberField vatNumberField;

    // labelTextView is accepted but not kept
    public BusinessContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ReadOnlyField readOnlyField
        , SwitchField supplierSwitch
        , LinearLayout customersSection
        , SwitchField taxApplicabilitySwitch
        , NumberField numberField
        , TextInputField currencyCodeInput
        , TextView labelTextView
        , CurrencyField currencyField
        , TextView switchLabel
        , SwitchField taxApplicableSwitch
        , TextInputField individualNameInput
        , TextView textView
        , SwitchField switchField
        , SelectField accountingEntrySelect
        , SelectField paymentTermSelect
        , ScrollView vatVisibility
        , SelectField priceListSelect
        , ToolbarStatusLayout toolbarStatusLayout
        , VatNumberField vatNumber
    ) {
        // The local field count is passed straight through to ViewDataBinding, which sizes its
        // table of observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Callers fill these slots positionally, so reordering same-typed parameters (several
        // SwitchField and SelectField slots) would silently swap views without a compile error.
        this.readOnlyField = readOnlyField;
        this.supplierSwitch = supplierSwitch;
        this.customersSection = customersSection;
        this.taxApplicabilitySwitch = taxApplicabilitySwitch;
        this.numberField = numberField;
        this.currencyCodeInput = currencyCodeInput;
        this.currencyField = currencyField;
        this.switchLabel = switchLabel;
        this.taxApplicableSwitch = taxApplicableSwitch;
        this.individualNameInput = individualNameInput;
        this.textView = textView;
        this.switchField = switchField;
        this.accountingEntrySelect = accountingEntrySelect;
        this.paymentTermSelect = paymentTermSelect;
        this.vatVisibility = vatVisibility;
        this.priceListSelect = priceListSelect;
        this.toolbarStatusLayout = toolbarStatusLayout;
        this.vatNumber = vatNumber;
        // Aliases point at the same instances as the fields above, for example nameField is
        // currencyCodeInput and vatField is individualNameInput; readOnlyField, numberField,
        // currencyField, vatVisibility and toolbarStatusLayout have no alias.
        this.primarySwitch = supplierSwitch;
        this.containerLayout = customersSection;
        this.secondarySwitch = taxApplicabilitySwitch;
        this.nameField = currencyCodeInput;
        this.titleView = switchLabel;
        this.tertiarySwitch = taxApplicableSwitch;
        this.vatField = individualNameInput;
        this.subtitleView = textView;
        this.quaternarySwitch = switchField;
        this.firstSelectField = accountingEntrySelect;
        this.secondSelectField = paymentTermSelect;
        this.thirdSelectField = priceListSelect;
        this.vatNumberField = vatNumber;
    }

    @Nullable
    public EditContactBusinessViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EditContactBusinessViewModel viewModel);

}
