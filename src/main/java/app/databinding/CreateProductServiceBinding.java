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

/**
 * Base binding class that holds the views of the create product/service layout, with non-null
 * fields for each view it keeps.
 */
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


    @Nullable
    public CreateProductServiceViewModel mViewModel;

    /**
     * captionView, titleView and maxValueLabel are accepted but not stored, so subclasses cannot
     * reach them through this class. The argument order must match what the implementing class
     * passes.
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
        // localFieldCount is the number of observed fields in the implementing binding.
        super(bindingComponent, root_, localFieldCount);
        this.contextualBanner = contextualBanner;
        this.costPriceField = costPriceField;
        this.typeField = typeField;
        this.reasonField = reasonField;
        this.itemCodeField = itemCodeField;
        this.modifyByField = modifyByField;
        this.quantityField = quantityField;
        this.customReasonField = customReasonField;
        this.selectedReasonField = selectedReasonField;
        this.deleteButton = deleteButton;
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
    }

    /**
     * Implementations store the view model and request a rebind. A null value is allowed.
     */
    public abstract void setViewModel(@Nullable CreateProductServiceViewModel viewModel);
}
