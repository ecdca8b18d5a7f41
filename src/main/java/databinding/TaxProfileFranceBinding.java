/*
 * Binds layout tax_profile_france to the fields that TaxProfileBinding holds. inflate creates the
 * layout unattached, attaches it only on request and hands it to bind. bind looks up all eleven
 * required views by id and casts them into the constructor. The constructor passes them to the
 * superclass and also keeps the status layout in a field of its own type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.databinding.TaxProfileBinding;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.vatnumber.VatNumberField;

/**
 * View binding of layout tax_profile_france, in the form the Android build generates it; it is the
 * tax profile form that BusinessDetailsView fills.
 */
public final class TaxProfileFranceBinding extends TaxProfileBinding {
  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  private TaxProfileFranceBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout,
      @NonNull TextInputField street, @NonNull TextInputField city, @NonNull TextInputField postCode,
      @NonNull VatNumberField vatNumber, @NonNull TextInputField taxScheme,
      @NonNull TextInputField taxReturnFrequency, @NonNull TextInputField salesTaxCalculation,
      @NonNull TextInputField purchaseTaxCalculation, @NonNull View infoButton,
      @NonNull View notRegisteredNotice) {
    // The superclass receives toolbarStatusLayout as well; the field set next is a second
    // reference typed as ToolbarStatusLayout.
    super(rootView, toolbarStatusLayout, street, city, postCode, vatNumber, taxScheme, taxReturnFrequency,
        salesTaxCalculation, purchaseTaxCalculation, infoButton, notRegisteredNotice);
    this.toolbarStatusLayout = toolbarStatusLayout;
  }

  @NonNull
  public static TaxProfileFranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxProfileFranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_profile_france, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxProfileFranceBinding bind(@NonNull View rootView) {
    // This order fixes each view's index in views. Index 0 is the status layout, 4 is the VAT
    // number field, and 9 and 10 are the info button and notice, which stay plain Views.
    // Reordering these ids without the casts below breaks those casts.
    int[] ids = {R.id.toolbar_status_layout, R.id.street, R.id.city, R.id.postCode, R.id.vatNumber,
        R.id.taxScheme, R.id.taxReturnFrequency, R.id.salesTaxCalculation,
        R.id.purchaseTaxCalculation, R.id.infoButton, R.id.notRegisteredNotice};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop throws at the first null, so the message names the first missing id in array
      // order. A view of the wrong class passes this check and then fails its cast below with
      // ClassCastException.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new TaxProfileFranceBinding((LinearLayout) rootView, (ToolbarStatusLayout) views[0],
        (TextInputField) views[1], (TextInputField) views[2], (TextInputField) views[3],
        (VatNumberField) views[4], (TextInputField) views[5], (TextInputField) views[6],
        (TextInputField) views[7], (TextInputField) views[8], views[9], views[10]);
  }
}
