/*
 * Abstract data-binding base that keeps the views of a payment form as public final fields:
 * attachments, select fields, currency fields, a text input, the date layout, a delete button, the
 * scroll view and the toolbar status. A concrete subclass looks up those views and passes them to
 * the constructor, along with the binding component, root view and local field count that
 * ViewDataBinding needs. It also implements setViewModel to attach a CreatePaymentViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.attachments.screens.views.AttachmentsView;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentViewModel;

/**
 * Every view field is final and assigned once in the constructor, so a view reference can't be
 * swapped after binding; only mViewModel can change.
 */
public abstract class CreatePaymentBinding extends ViewDataBinding {

    @NonNull
    public final AttachmentsView attachmentsView;

    @NonNull
    public final SelectField typeField;

    @NonNull
    public final CurrencyField amountField;

    @NonNull
    public final SelectField accountField;

    @NonNull
    public final CurrencyField feeField;

    @NonNull
    public final SelectField methodField;

    @NonNull
    public final TextInputField referenceField;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final DeleteButton deleteButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ToolbarStatusLayout toolbarStatus;


    /**
     * Nullable slot for the current view model; nothing in this class writes it, so its value
     * depends entirely on the subclass's setViewModel.
     */
    @Nullable
    public CreatePaymentViewModel mViewModel;

    public CreatePaymentBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , @NonNull AttachmentsView attachmentsView, @NonNull SelectField typeField, @NonNull CurrencyField amountField
        , @NonNull SelectField accountField, @NonNull CurrencyField feeField, @NonNull SelectField methodField
        , @NonNull TextInputField referenceField, @NonNull LinearLayout dateLayout
        , @NonNull DeleteButton deleteButton, @Nullable View paymentNumberLayout, @NonNull ScrollView scrollView
        , @NonNull ToolbarStatusLayout toolbarStatus
    ) {
        // ViewDataBinding is set up from the first three arguments before any view field is
        // assigned, because Java requires the super call to come first.
        super(bindingComponent, root_, localFieldCount);
        this.attachmentsView = attachmentsView;
        this.typeField = typeField;
        this.amountField = amountField;
        this.accountField = accountField;
        this.feeField = feeField;
        this.methodField = methodField;
        this.referenceField = referenceField;
        this.dateLayout = dateLayout;
        this.deleteButton = deleteButton;
        this.scrollView = scrollView;
        this.toolbarStatus = toolbarStatus;
    }

    /**
     * Left to the generated subclass, which decides how the view model is stored and when a rebind
     * is requested.
     */
    public abstract void setViewModel(@Nullable CreatePaymentViewModel viewModel);
}
