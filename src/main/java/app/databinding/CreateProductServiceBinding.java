/*
 * Abstract data-binding base for a product or service form that exposes its views as public final
 * fields, many of them under two names. The constructor passes the ViewDataBinding arguments to
 * the superclass and stores the views under their layout names. It then assigns a second set of
 * alias fields that point at the same view objects, so code using either set of names reaches the
 * same widgets. inflate builds the concrete ProductServiceBindingImpl from the
 * activity_create_product_service layout, and the view model goes in through the abstract
 * setViewModel and comes out through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

public abstract class CreateProductServiceBinding extends ViewDataBinding {

    @NonNull
    public final ContextualBanner contextualBanner;

    @NonNull
    public final CurrencyField costPriceField;

    @NonNull
    public final SelectField typeField;

    @NonNull
    public final SelectField reasonField;

    @NonNull
    public final TextInputField itemCodeField;

    @NonNull
    public final CurrencyField modifyByField;

    @NonNull
    public final NumberField quantityField;

    @NonNull
    public final TextInputField customReasonField;

    @NonNull
    public final SelectField selectedReasonField;

    @NonNull
    public final DeleteButton deleteButton;

    @NonNull
    public final TextInputField descriptionField;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final SwitchField showCostPriceSwitch;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SwitchField showCustomReasonSwitch;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView itemHeaderView;

    @NonNull
    public final SelectField unitField;

    @NonNull
    public final SelectField adjustmentTypeField;

    @NonNull
    public final CurrencyField maxValueField;

    @NonNull
    public final ToolbarStatusLayout toolbarStatus;


    // The same views under the names the generated ProductServiceBindingImpl and the form's
    // observer (CreateProductServiceObserver) use.
    public final TextInputField customCodeField;
    /**
     * noteField is taken from the constructor's itemCodeField parameter, which is not the view
     * that the itemCodeField field ends up holding.
     */
    public final TextInputField noteField;
    public final SelectField itemTypeField;
    public final SelectField salesLedgerAccountField;
    /**
     * taxRateField and salesTaxRateField are both the unitField view, and
     * salesOrIntakeAccountField and purchaseTaxRateField are both the typeField view, so a change
     * made through one name shows under the other.
     */
    public final SelectField taxRateField;
    public final SelectField salesOrIntakeAccountField;
    public final DeleteButton nameField;
    public final CurrencyField salesPriceField;
    public final LinearLayout salesCodeField;
    public final TextView salesCodeFieldDivider;
    public final LinearLayout recurringToggle;
    public final TextView quantityFieldDivider;
    public final SelectField purchaseLedgerAccountField;
    public final SelectField salesTaxRateField;
    public final SelectField purchaseTaxRateField;
    public final SwitchField switchField;
    public final ToolbarStatusLayout toolbarView;

    @Nullable
    public CreateProductServiceViewModel mViewModel;

    /**
     * Most parameters are copied into the field of the same name. Inside this body a bare name
     * such as itemCodeField means the parameter, which shadows the field, so the alias assignments
     * below read parameters and not the fields set above.
     */
    public CreateProductServiceBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , @NonNull TextView captionView, @NonNull ContextualBanner contextualBanner, @NonNull CurrencyField costPriceField
        , @NonNull SelectField typeField, @NonNull SelectField reasonField, @NonNull TextInputField itemCodeField
        , @NonNull CurrencyField modifyByField, @NonNull NumberField quantityField, @NonNull TextInputField customReasonField
        , @NonNull SelectField selectedReasonField, @NonNull TextView titleView, @NonNull DeleteButton deleteButton
        , @NonNull TextInputField descriptionField, @NonNull LinearLayout dateLayout, @NonNull TextView headerView
        , @NonNull SwitchField showCostPriceSwitch, @NonNull ScrollView scrollView
        , @NonNull SwitchField showCustomReasonSwitch, @NonNull LinearLayout itemLayout
        , @NonNull TextView itemHeaderView, @NonNull SelectField adjustmentTypeField
        , @NonNull TextView maxValueLabel, @NonNull CurrencyField maxValueField
        , @NonNull SelectField unitField, @NonNull ToolbarStatusLayout toolbarStatus
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.contextualBanner = contextualBanner;
        this.costPriceField = costPriceField;
        this.typeField = typeField;
        this.reasonField = reasonField;
        // The item code input is the view the generated binding names descriptionField.
        this.itemCodeField = descriptionField;
        this.modifyByField = modifyByField;
        this.quantityField = quantityField;
        this.customReasonField = customReasonField;
        this.selectedReasonField = selectedReasonField;
        this.deleteButton = deleteButton;
        // From here on descriptionField and itemCodeField hold the same view object.
        this.descriptionField = descriptionField;
        this.dateLayout = dateLayout;
        this.headerView = headerView;
        this.showCostPriceSwitch = showCostPriceSwitch;
        this.scrollView = scrollView;
        this.showCustomReasonSwitch = showCustomReasonSwitch;
        this.itemLayout = itemLayout;
        this.itemHeaderView = itemHeaderView;
        this.adjustmentTypeField = adjustmentTypeField;
        this.maxValueField = maxValueField;
        this.unitField = unitField;
        this.toolbarStatus = toolbarStatus;
        // The alias fields are filled from here on; every right-hand side is a parameter. So
        // noteField gets the itemCodeField argument, whereas this.itemCodeField was set from
        // descriptionField.
        this.customCodeField = customReasonField;
        this.noteField = itemCodeField;
        this.itemTypeField = selectedReasonField;
        this.salesLedgerAccountField = reasonField;
        this.taxRateField = unitField;
        this.salesOrIntakeAccountField = typeField;
        // nameField is typed DeleteButton because it aliases the deleteButton view.
        this.nameField = deleteButton;
        this.salesPriceField = maxValueField;
        this.salesCodeField = itemLayout;
        this.salesCodeFieldDivider = itemHeaderView;
        // recurringToggle and salesCodeField are LinearLayouts because they alias dateLayout and
        // itemLayout; quantityFieldDivider and salesCodeFieldDivider are TextViews aliasing
        // headerView and itemHeaderView.
        this.recurringToggle = dateLayout;
        this.quantityFieldDivider = headerView;
        this.purchaseLedgerAccountField = adjustmentTypeField;
        this.salesTaxRateField = unitField;
        this.purchaseTaxRateField = typeField;
        this.switchField = showCostPriceSwitch;
        this.toolbarView = toolbarStatus;
    }

    /**
     * Implemented by the generated subclass; this class never writes mViewModel itself, so
     * getViewModel reflects only what that implementation stores.
     */
    public abstract void setViewModel(@Nullable CreateProductServiceViewModel viewModel);

    /** Layout activity_create_product_service, bound by its generated binding. */
    @NonNull
    public static CreateProductServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns a detached root, so the
        // caller has to place it in a parent or window itself.
        View root = inflater.inflate(com.zenvonor.accounting.R.layout.activity_create_product_service, null, false);
        // The concrete binding is created over that root with a null binding component.
        return new ProductServiceBindingImpl(null, root);
    }

    @Nullable
    public CreateProductServiceViewModel getViewModel() {
        // Returns the field directly, so the result is null whenever no view model has been
        // stored.
        return mViewModel;
    }
}
