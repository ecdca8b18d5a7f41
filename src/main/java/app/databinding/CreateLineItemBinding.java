/*
 * Holds typed references to the views of the line-item form and its view model, for a subclass
 * that performs the actual binding. The constructor forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores each view argument in the same-named final field,
 * and setViewModel is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemViewModel;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField;
import com.zenvonor.accounting.screens.views.discountfield.DiscountField;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberfield.NumberField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class CreateLineItemBinding extends ViewDataBinding {



  public final SelectField itemSelectField;


  public final LinearLayout contentLayout;


  public final DiscountField discountField;


  public final LinearLayout footerLayout;


  public final SelectField taxSelectField;


  public final SelectField accountSelectField;


  public final TextInputField descriptionField;


  public final DetailsButton detailsButton;


  public final NumberField quantityField;


  public final ScrollView scrollView;


  public final SelectField unitSelectField;


  public final ToolbarStatusLayout toolbarStatus;


  public final CurrencyField currencyField;


  /**
   * Public and not final; no code in this class writes it.
   */
  public CreateLineItemViewModel viewModel;

  /**
   * Four arguments are SelectField (item, tax, account, unit), so their order must match this
   * declaration; a swap compiles but binds the wrong view to each name.
   */
  public CreateLineItemBinding(Object bindingComponent, View root, int localFieldCount,
      SelectField itemSelectField, LinearLayout contentLayout, DiscountField discountField,
      LinearLayout footerLayout, SelectField taxSelectField, SelectField accountSelectField,
      TextInputField descriptionField, DetailsButton detailsButton, NumberField quantityField,
      ScrollView scrollView, SelectField unitSelectField, ToolbarStatusLayout toolbarStatus,
      CurrencyField currencyField) {
    super(bindingComponent, root, localFieldCount);
    this.itemSelectField = itemSelectField;
    this.contentLayout = contentLayout;
    this.discountField = discountField;
    this.footerLayout = footerLayout;
    this.taxSelectField = taxSelectField;
    this.accountSelectField = accountSelectField;
    this.descriptionField = descriptionField;
    this.detailsButton = detailsButton;
    this.quantityField = quantityField;
    this.scrollView = scrollView;
    this.unitSelectField = unitSelectField;
    this.toolbarStatus = toolbarStatus;
    this.currencyField = currencyField;
  }

  /**
   * Left to the subclass, which decides how the model is stored and what it marks for refresh.
   */
  public abstract void setViewModel(CreateLineItemViewModel viewModel);
}
