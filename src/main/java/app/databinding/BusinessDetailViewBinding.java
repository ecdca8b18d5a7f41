/*
 * Fills one binding type from several unrelated layouts by matching views to fields through their
 * ids rather than their positions. Both entry points funnel into the private array constructor,
 * which calls pick() once per field, and pick() scans the array for a view whose id matches.
 * Nothing here throws for a missing view, so the fields of the layout actually bound need null
 * checks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding that the code uses for several layouts with a LinearLayout root: the tax edit
 * screen, the business detail view, the read-only horizontal field, the VAT breakdown item, the
 * invoice status row and the button body of a first-steps card. The constructor takes the four
 * children of one of the first four layouts and sorts them into the fields by their ids; bind()
 * looks every known id up under the root. A field of another layout stays null.
 */
public final class BusinessDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // activity_tax_edit
  public final TextInputField taxNameField;
  public final NumberInputView percentageField;
  public final ScrollView taxScrollView;
  public final ToolbarStatusLayout toolbarStatusLayout;

  // business_detail_view
  public final TextView businessName;
  public final ReadOnlyField profileAddress;
  public final ReadOnlyField profilePhone1;
  public final ReadOnlyField profilePhone2;

  // default_read_only_horizontal_field
  public final CurrencyTextView itemFieldAmount;
  public final TextView itemFieldAmountSubtitle;
  public final TextView itemFieldQuantity;
  public final TextView itemFieldTitle;

  // vat_breakdown_list_item_view
  public final View net;
  public final View re;
  public final View title;
  public final View vat;

  // invoice_status_view_content
  public final View iconView;
  public final View amountView;
  public final View labelView;

  // ftu_card_body_button
  public final TextView descriptionText;
  public final Button actionButton;

  /**
   * Argument order does not matter. A call with views whose ids are business_name,
   * profile_address, profile_detail_phone1 and profile_detail_phone2 sets those four fields in any
   * order and leaves the other seventeen null.
   */
  public BusinessDetailViewBinding(@NonNull LinearLayout rootView, @Nullable View first,
      @Nullable View second, @Nullable View third, @Nullable View fourth) {
    this(rootView, new View[] {first, second, third, fourth});
  }

  private BusinessDetailViewBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    // Each cast needs the matched view to be of the field's type; a view with this id but another
    // class throws ClassCastException here.
    this.taxNameField = (TextInputField) pick(views, R.id.tax_edit_field_name);
    this.percentageField = (NumberInputView) pick(views, R.id.tax_edit_field_percentage);
    this.taxScrollView = (ScrollView) pick(views, R.id.taxScrollView);
    this.toolbarStatusLayout = (ToolbarStatusLayout) pick(views, R.id.toolbar_status_layout);
    this.businessName = (TextView) pick(views, R.id.business_name);
    this.profileAddress = (ReadOnlyField) pick(views, R.id.profile_address);
    this.profilePhone1 = (ReadOnlyField) pick(views, R.id.profile_detail_phone1);
    this.profilePhone2 = (ReadOnlyField) pick(views, R.id.profile_detail_phone2);
    this.itemFieldAmount = (CurrencyTextView) pick(views, R.id.itemFieldAmount);
    this.itemFieldAmountSubtitle = (TextView) pick(views, R.id.itemFieldAmountSubtitle);
    this.itemFieldQuantity = (TextView) pick(views, R.id.itemFieldQuantity);
    this.itemFieldTitle = (TextView) pick(views, R.id.itemFieldTitle);
    // These fields are typed as View, so no cast is made and a view of any class with the id is
    // accepted.
    this.net = pick(views, R.id.vatBreakdownNet);
    this.re = pick(views, R.id.vatBreakdownRe);
    this.title = pick(views, R.id.vatBreakdownTitle);
    this.vat = pick(views, R.id.vatBreakdownVat);
    this.iconView = pick(views, R.id.iconView);
    this.amountView = pick(views, R.id.amountView);
    this.labelView = pick(views, R.id.labelView);
    this.descriptionText = (TextView) pick(views, R.id.descriptionText);
    this.actionButton = (Button) pick(views, R.id.actionButton);
  }

  @Nullable
  private static View pick(@NonNull View[] views, int id) {
    for (View view : views) {
      // Views without an id report View.NO_ID, which never equals a resource id, so they are never
      // picked.
      if (view != null && view.getId() == id) {
        return view;
      }
    }
    return null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDetailViewBinding bind(@NonNull View rootView) {
    // There are twenty-one ids, one per field; adding a field means adding its id both here and in
    // the constructor.
    int[] ids = {R.id.tax_edit_field_name, R.id.tax_edit_field_percentage, R.id.taxScrollView,
        R.id.toolbar_status_layout, R.id.business_name, R.id.profile_address,
        R.id.profile_detail_phone1, R.id.profile_detail_phone2, R.id.itemFieldAmount,
        R.id.itemFieldAmountSubtitle, R.id.itemFieldQuantity, R.id.itemFieldTitle,
        R.id.vatBreakdownNet, R.id.vatBreakdownRe, R.id.vatBreakdownTitle, R.id.vatBreakdownVat,
        R.id.iconView, R.id.amountView, R.id.labelView, R.id.descriptionText, R.id.actionButton};
    // Entries stay null for ids absent under the root. The constructor then matches by getId(), so
    // the order of entries does not affect the result.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
    }
    // bind() never throws for a missing child; only the cast to LinearLayout can fail.
    return new BusinessDetailViewBinding((LinearLayout) rootView, views);
  }
}
