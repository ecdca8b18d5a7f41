/*
 * Holds the shared views of a tax profile form as final public fields, set once in the protected
 * constructor, so a subclass gathers the form's views and hands all of them up in one call. Unlike
 * the concrete bindings, it has no inflate or bind of its own, and getRoot returns whatever
 * LinearLayout the subclass passed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField;

/**
 * The views of a country tax profile form (address, tax number and the tax scheme, return
 * frequency and calculation pickers) that the business details view fills in; each country's
 * layout binding extends it.
 */
public abstract class TaxProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarLayout;

  @NonNull
  public final TextInputField street;

  @NonNull
  public final TextInputField city;

  @NonNull
  public final TextInputField postCode;

  @NonNull
  public final VatNumberField vatNumber;

  @NonNull
  public final TextInputField taxScheme;

  @NonNull
  public final TextInputField taxReturnFrequency;

  @NonNull
  public final TextInputField salesTaxCalculation;

  @NonNull
  public final TextInputField purchaseTaxCalculation;

  /**
   * infoButton and notRegisteredNotice are typed only as View, so code reading them gets just View
   * methods unless it casts.
   */
  @NonNull
  public final View infoButton;

  @NonNull
  public final View notRegisteredNotice;

  /**
   * Each argument is stored as given; the non-null marks are annotations that this constructor
   * does not itself check.
   */
  protected TaxProfileBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarLayout,
      @NonNull TextInputField street, @NonNull TextInputField city, @NonNull TextInputField postCode,
      @NonNull VatNumberField vatNumber, @NonNull TextInputField taxScheme,
      @NonNull TextInputField taxReturnFrequency, @NonNull TextInputField salesTaxCalculation,
      @NonNull TextInputField purchaseTaxCalculation, @NonNull View infoButton,
      @NonNull View notRegisteredNotice) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.street = street;
    this.city = city;
    this.postCode = postCode;
    this.vatNumber = vatNumber;
    this.taxScheme = taxScheme;
    this.taxReturnFrequency = taxReturnFrequency;
    this.salesTaxCalculation = salesTaxCalculation;
    this.purchaseTaxCalculation = purchaseTaxCalculation;
    this.infoButton = infoButton;
    this.notRegisteredNotice = notRegisteredNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
