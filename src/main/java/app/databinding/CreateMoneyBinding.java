/*
 * Holds the views of the money-creation form for data binding. A concrete subclass passes every
 * child view to the constructor, which stores each in a final field, and a CreateMoneyViewModel is
 * attached afterwards through setViewModel. Two layouts are published under two names each:
 * firstContainer is the same LinearLayout object as paymentLinesHolder, and secondContainer is the
 * same as secondaryLayout, so code using either name reaches one view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.attachments.screens.views.AttachmentsView;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyViewModel;
import com.zenvonor.accounting.transactions.screens.views.EditPaymentLinesView;

/**
 * Abstract, so a concrete subclass must supply setViewModel; only the view references are fixed
 * here.
 */
public abstract class CreateMoneyBinding extends ViewDataBinding {

    /**
     * Public and not final, and nothing in this class writes it, so it stays null until some other
     * code assigns it; setViewModel is the declared entry point for that.
     */
    public CreateMoneyViewModel viewModel;

    @NonNull
    public final AttachFieldView attachField;

    @NonNull
    public final AttachmentsView attachmentsView;

    @NonNull
    public final ContextualBanner contextualBanner;

    @NonNull
    public final CurrencyField currencyField;

    @NonNull
    public final DeleteButton deleteButton2;

    @NonNull
    public final DetailsButton detailsButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final SelectField fifthSelectField;

    @NonNull
    public final TextInputField firstTextInput;

    @NonNull
    public final SelectField firstSelectField;

    @NonNull
    public final LinearLayout linesLayout;

    @NonNull
    public final LinearLayout paymentLinesHolder;

    @NonNull
    public final EditPaymentLinesView paymentLinesView;

    @NonNull
    public final TextInputField secondTextInput;

    @NonNull
    public final CurrencyField secondCurrencyField;

    @NonNull
    public final LinearLayout secondaryLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SelectField secondSelectField;

    @NonNull
    public final SelectField sixthSelectField;

    @NonNull
    public final SelectField seventhSelectField;

    @NonNull
    public final SelectField fourthSelectField;

    @NonNull
    public final ToolbarStatusLayout toolbarStatusLayout;
    /** The same two sections under the names the generated CreateMoneyBinding2 uses. */
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;

    @NonNull
    public final SelectField thirdSelectField;

    /**
     * Arguments arrive in a fixed positional order that differs from the field order: the first
     * LinearLayout argument lands in paymentLinesHolder and the fifth SelectField argument in
     * fifthSelectField. Swapping two arguments of the same type therefore compiles and only binds
     * views to the wrong fields.
     */
    public CreateMoneyBinding(Object obj, View view, int i, SelectField selectField, SelectField selectField2, DetailsButton detailsButton, CurrencyField currencyField, AttachmentsView attachmentsView, AttachFieldView attachFieldView, ContextualBanner contextualBanner, SelectField selectField3, SelectField selectField4, DeleteButton deleteButton, View view2, CurrencyField currencyField2, ScrollView scrollView, EditPaymentLinesView editPaymentLinesView, LinearLayout linearLayout, SelectField selectField5, TextInputField textInputField, LinearLayout linearLayout2, LinearLayout linearLayout3, SelectField selectField6, SelectField selectField7, TextInputField textInputField2, ToolbarStatusLayout toolbarStatusLayout) {
        // Hands the binding component, the root view and the local field count to ViewDataBinding
        // before any field is set.
        super(obj, view, i);
        this.firstSelectField = selectField;
        this.secondSelectField = selectField2;
        this.detailsButton = detailsButton;
        this.currencyField = currencyField;
        this.attachmentsView = attachmentsView;
        this.attachField = attachFieldView;
        this.contextualBanner = contextualBanner;
        this.thirdSelectField = selectField3;
        this.fourthSelectField = selectField4;
        this.deleteButton2 = deleteButton;
        this.dividerView = view2;
        this.secondCurrencyField = currencyField2;
        this.scrollView = scrollView;
        this.paymentLinesView = editPaymentLinesView;
        this.paymentLinesHolder = linearLayout;
        this.fifthSelectField = selectField5;
        this.firstTextInput = textInputField;
        this.linesLayout = linearLayout2;
        this.secondaryLayout = linearLayout3;
        this.sixthSelectField = selectField6;
        this.seventhSelectField = selectField7;
        this.secondTextInput = textInputField2;
        this.toolbarStatusLayout = toolbarStatusLayout;
        // The aliases are assigned from the same arguments as paymentLinesHolder and
        // secondaryLayout, which is what keeps each pair pointing at one object; changing one
        // assignment of a pair without the other would split them.
        this.firstContainer = linearLayout;
        this.secondContainer = linearLayout3;
    }

    /**
     * Implemented by the concrete subclass; the annotation allows a null model.
     */
    public abstract void setViewModel(@Nullable CreateMoneyViewModel createMoneyViewModel);
}
