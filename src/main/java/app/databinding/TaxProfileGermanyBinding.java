/*
 * Binds an inflated tax_profile_germany layout: the root LinearLayout, a toolbar, street, city and
 * postal code inputs, a VAT number field, a tax scheme input and an action button. inflate creates
 * the layout and hands the root to bind, which looks up all seven children by id in declaration
 * order. It throws a NullPointerException naming the first id it cannot find. The toolbar is
 * exposed twice, as toolbarStatusLayout and toolbarLayout, both pointing to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField;

/**
 * View binding of layout tax_profile_germany, in the form the Android build generates it.
 */
public final class TaxProfileGermanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  /** The same toolbar layout, under the name the tax profile view reads. */
  @NonNull
  public final ToolbarStatusLayout toolbarLayout;

  @NonNull
  public final TextInputField streetInput;

  @NonNull
  public final TextInputField cityInput;

  @NonNull
  public final TextInputField postalCodeInput;

  @NonNull
  public final VatNumberField vatNumberField;

  @NonNull
  public final TextInputField taxSchemeInput;

  @NonNull
  public final Button actionButton;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded; the single
   * toolbar argument fills both toolbar fields.
   */
  private TaxProfileGermanyBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull TextInputField streetInput, @NonNull TextInputField cityInput, @NonNull TextInputField postalCodeInput, @NonNull VatNumberField vatNumberField, @NonNull TextInputField taxSchemeInput, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.toolbarLayout = toolbarStatusLayout;
    this.streetInput = streetInput;
    this.cityInput = cityInput;
    this.postalCodeInput = postalCodeInput;
    this.vatNumberField = vatNumberField;
    this.taxSchemeInput = taxSchemeInput;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxProfileGermanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxProfileGermanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's root rather than parent,
    // while parent still supplies layout parameters. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.tax_profile_germany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxProfileGermanyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the missing view; with no
    // cityInput, for example, the message carries the resource name of R.id.cityInput.
    missingId: {
      // This layout's toolbar is looked up under R.id.toolbar_status_layout, with underscores,
      // while the Spanish and VAT layouts use R.id.toolbarStatusLayout.
      id = R.id.toolbar_status_layout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.streetInput;
      TextInputField streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.cityInput;
      TextInputField cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.postalCodeInput;
      TextInputField postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.vatNumberField;
      VatNumberField vatNumberField = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberField == null) {
        break missingId;
      }

      id = R.id.taxSchemeInput;
      TextInputField taxSchemeInput = ViewBindings.findChildViewById(rootView, id);
      if (taxSchemeInput == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a LinearLayout.
      return new TaxProfileGermanyBinding((LinearLayout) rootView, toolbarStatusLayout, streetInput, cityInput, postalCodeInput, vatNumberField, taxSchemeInput, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
