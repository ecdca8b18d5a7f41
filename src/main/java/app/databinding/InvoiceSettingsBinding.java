/*
 * Declares the views of the invoice settings screen (two number fields, a currency field, the
 * content layout, the scroll view and the toolbar status) and the bound InvoiceSettingsViewModel,
 * leaving setViewModel to a subclass. The constructor forwards the data binding arguments to
 * ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.settings.screens.invoicessettings.InvoiceSettingsViewModel;

public abstract class InvoiceSettingsBinding extends ViewDataBinding {



  public final NumberField promptDiscountField;


  public final CurrencyField currencyField;


  public final NumberField latePaymentField;


  public final LinearLayout contentLayout;


  public final ScrollView scrollView;


  public final ToolbarStatusLayout toolbarStatus;


  /**
   * Protected so the subclass can assign and read it; outside code reads it through getViewModel.
   */
  protected InvoiceSettingsViewModel viewModel;

  /**
   * promptDiscountField and latePaymentField are both NumberField, so swapping them compiles but
   * binds the wrong values.
   */
  public InvoiceSettingsBinding(Object bindingComponent, View root, int localFieldCount,
      NumberField promptDiscountField, CurrencyField currencyField,
      NumberField latePaymentField, LinearLayout contentLayout, ScrollView scrollView,
      ToolbarStatusLayout toolbarStatus) {
    super(bindingComponent, root, localFieldCount);
    this.promptDiscountField = promptDiscountField;
    this.currencyField = currencyField;
    this.latePaymentField = latePaymentField;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbarStatus = toolbarStatus;
  }

  public abstract void setViewModel(InvoiceSettingsViewModel viewModel);

  /** The bound view model; Kotlin's `binding.viewModel = x` goes through setViewModel. */
  public InvoiceSettingsViewModel getViewModel() {
      return viewModel;
  }
}
