/*
 * Holds the views of the stock adjustment form for data binding, each view under two names. The
 * constructor first fills the primary fields from its positional arguments, then copies them into
 * the stockAdjustment-prefixed aliases, so both names refer to one view. The
 * StockAdjustmentViewModel is attached through the abstract setViewModel and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class StockAdjustmentBinding extends ViewDataBinding {

    /**
     * Protected and never written here, so getViewModel returns null until a subclass stores a
     * model.
     */
    protected StockAdjustmentViewModel viewModel;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final CurrencyField currencyField;

    @NonNull
    public final ReadOnlyField readOnlyFieldA;

    @NonNull
    public final ReadOnlyField readOnlyFieldB;

    @NonNull
    public final NumberField numberField;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SelectField secondSelectField;

    @NonNull
    public final SelectField selectField;

    @NonNull
    public final TextInputField textInputField;

    @NonNull
    public final ToolbarStatusLayout toolbarStatusLayout;

    @NonNull
    public final TextView titleView;

    /**
     * A nested InvoiceBinding, passed in through the argument named textView2, not a TextView.
     */
    @NonNull
    public final InvoiceBinding valueHolder;

    /**
     * textView5 and textView3 are accepted but not stored. The argument named textView2 is a
     * nested InvoiceBinding stored in valueHolder, and textView4 becomes captionView.
     */
    // The same views under the names the generated StockAdjustmentBinding2 reads and writes.
    public final CurrencyField stockAdjustmentCostPrice;
    public final NumberField stockAdjustmentModifyBy;
    public final TextInputField stockAdjustmentCustomReason;
    public final TextView stockAdjustmentDate;
    public final TextView stockAdjustmentNewQuantity;
    public final ReadOnlyField stockAdjustmentItemCode;
    public final ReadOnlyField stockAdjustmentItemDescription;
    public final ScrollView stockAdjustmentScrollview;
    public final SelectField stockAdjustmentTypeField;
    public final SelectField stockAdjustmentType2Field;

    /**
     * Argument types repeat (four TextViews, two ReadOnlyFields, two SelectFields), so position
     * decides placement. The first TextView argument becomes titleView and later
     * stockAdjustmentDate. The fourth TextView argument becomes captionView and later
     * stockAdjustmentNewQuantity.
     */
    public StockAdjustmentBinding(Object obj, View view, int i, CurrencyField currencyField2, TextView textView, InvoiceBinding textView2, TextView textView5, ReadOnlyField readOnlyField, ReadOnlyField readOnlyField2, TextView textView3, NumberField numberField2, TextView textView4, TextInputField textInputField2, ScrollView scrollView2, SelectField selectField2, SelectField selectField3, ToolbarStatusLayout toolbarStatusLayout2) {
        super(obj, view, i);
        this.currencyField = currencyField2;
        this.titleView = textView;
        this.valueHolder = textView2;
        this.readOnlyFieldA = readOnlyField;
        this.readOnlyFieldB = readOnlyField2;
        this.numberField = numberField2;
        this.captionView = textView4;
        this.textInputField = textInputField2;
        this.scrollView = scrollView2;
        this.selectField = selectField2;
        this.secondSelectField = selectField3;
        this.toolbarStatusLayout = toolbarStatusLayout2;
        // This block must follow the one above. Its unqualified names read the final fields just
        // assigned, and Java rejects reading a blank final field before it is assigned, so moving
        // the block up would not compile.
        this.stockAdjustmentCostPrice = currencyField;
        this.stockAdjustmentModifyBy = numberField;
        this.stockAdjustmentCustomReason = textInputField;
        this.stockAdjustmentDate = titleView;
        this.stockAdjustmentNewQuantity = captionView;
        this.stockAdjustmentItemCode = readOnlyFieldA;
        this.stockAdjustmentItemDescription = readOnlyFieldB;
        this.stockAdjustmentScrollview = scrollView;
        this.stockAdjustmentTypeField = selectField;
        this.stockAdjustmentType2Field = secondSelectField;
    }

    /**
     * Implemented by the concrete subclass; the annotation allows a null model.
     */
    public abstract void setViewModel(@Nullable StockAdjustmentViewModel stockAdjustmentViewModel);

    /** The bound view model; Kotlin's `binding.viewModel = x` goes through setViewModel. */
    public StockAdjustmentViewModel getViewModel() {
        return viewModel;
    }
}
