/*
 * Holds the views of the payment-line form for data binding. A concrete subclass passes the views
 * to the constructor, the PaymentLineViewModel reaches the layout through setViewModel, and
 * getViewModel reads back the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.transactions.screens.paymentline.PaymentLineViewModel;

public abstract class PaymentLineBinding extends ViewDataBinding {

    @NonNull
    public final CurrencyField currencyField;

    @NonNull
    public final ScrollView linesLayout;

    @NonNull
    public final SelectField secondSelectField;

    @NonNull
    public final SelectField selectField;

    @NonNull
    public final TextInputField textInputField;

    @NonNull
    public final ToolbarStatusLayout toolbarStatusLayout;

    /**
     * Protected and never written by this class, so it stays null until the subclass stores a
     * model, which getViewModel then returns.
     */
    protected PaymentLineViewModel viewModel;

    public abstract void setViewModel(@Nullable PaymentLineViewModel paymentLineViewModel);

    /**
     * The ScrollView argument is stored under linesLayout. The two SelectField arguments are
     * placed by position: the first goes to selectField and the later one to secondSelectField.
     */
    public PaymentLineBinding(Object obj, View view, int i, CurrencyField currencyField2, SelectField selectField2, TextInputField textInputField2, ScrollView scrollView, SelectField selectField3, ToolbarStatusLayout toolbarStatusLayout2) {
        super(obj, view, i);
        this.currencyField = currencyField2;
        this.selectField = selectField2;
        this.textInputField = textInputField2;
        this.linesLayout = scrollView;
        this.secondSelectField = selectField3;
        this.toolbarStatusLayout = toolbarStatusLayout2;
    }

    /** The bound view model; Kotlin's `binding.viewModel = x` goes through setViewModel. */
    public PaymentLineViewModel getViewModel() {
        return viewModel;
    }
}
