/*
 * Declares the binding type for the carriage editing form. It keeps the view model and final
 * references to the scroll view, the currency amount field, the type selector and the toolbar
 * status view, which a subclass passes in after finding them in the layout. Subclasses implement
 * setViewModel to attach the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageViewModel;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class CarriageBinding extends ViewDataBinding {

    public EditDocumentCarriageViewModel mViewModel;
    public final ScrollView scrollView;
    public final CurrencyField amountField;
    public final SelectField typeSelect;
    public final ToolbarStatusLayout toolbarStatus;

    /**
     * The int is handed to ViewDataBinding as the number of observable slots.
     */
    public CarriageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ScrollView scrollView, CurrencyField amountField,
                              SelectField typeSelect, ToolbarStatusLayout toolbarStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.amountField = amountField;
        this.typeSelect = typeSelect;
        this.toolbarStatus = toolbarStatus;
    }

    public abstract void setViewModel(EditDocumentCarriageViewModel viewModel);
}
