/*
 * Binds an inflated tax_profile_spain layout to its root LinearLayout and six children: a toolbar,
 * street, city and postal code inputs, a nifInput text field and a NumberInputView for
 * defaultIrpf. Both inflate methods end in bind, which also works on a view inflated elsewhere.
 * bind either returns a binding with every child present or throws a NullPointerException naming
 * the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout tax_profile_spain, in the form the Android build generates it.
 */
public final class TaxProfileSpainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final TextInputField streetInput;

  @NonNull
  public final TextInputField cityInput;

  @NonNull
  public final TextInputField postalCodeInput;

  @NonNull
  public final TextInputField nifInput;

  @NonNull
  public final NumberInputView defaultIrpfInput;

  /**
   * Reached only from bind, so every argument has already been found.
   */
  private TaxProfileSpainBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull TextInputField streetInput, @NonNull TextInputField cityInput, @NonNull TextInputField postalCodeInput, @NonNull TextInputField nifInput, @NonNull NumberInputView defaultIrpfInput) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.streetInput = streetInput;
    this.cityInput = cityInput;
    this.postalCodeInput = postalCodeInput;
    this.nifInput = nifInput;
    this.defaultIrpfInput = defaultIrpfInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxProfileSpainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxProfileSpainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; addView then attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tax_profile_spain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxProfileSpainBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor and falls to the code below, where id
    // still holds the missing view's id.
    missingId: {
      id = R.id.toolbarStatusLayout;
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

      id = R.id.nifInput;
      TextInputField nifInput = ViewBindings.findChildViewById(rootView, id);
      if (nifInput == null) {
        break missingId;
      }

      id = R.id.defaultIrpfInput;
      // The defaultIrpfInput view must be a NumberInputView; another view type under this id fails
      // with ClassCastException at this assignment, not with the missing-id error.
      NumberInputView defaultIrpfInput = ViewBindings.findChildViewById(rootView, id);
      if (defaultIrpfInput == null) {
        break missingId;
      }

      return new TaxProfileSpainBinding((LinearLayout) rootView, toolbarStatusLayout, streetInput, cityInput, postalCodeInput, nifInput, defaultIrpfInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

