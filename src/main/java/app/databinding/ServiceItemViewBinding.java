/*
 * Wraps an inflated product_item_view_content layout as typed references to its root LinearLayout
 * and four children: a description, an item code, a CurrencyTextView cost price and a tax-included
 * label. Both inflate methods end in bind. bind can also take a view inflated elsewhere, and it
 * throws a NullPointerException naming the first id it cannot find, so a returned binding never
 * holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;

/**
 * View binding of layout product_item_view_content, in the form the Android build generates it.
 */
public final class ServiceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final CurrencyTextView costPrice;

  @NonNull
  public final TextView taxIncluded;

  private ServiceItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView itemCode, @NonNull CurrencyTextView costPrice, @NonNull TextView taxIncluded) {
    this.rootView = rootView;
    this.description = description;
    this.itemCode = itemCode;
    this.costPrice = costPrice;
    this.taxIncluded = taxIncluded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root, which bind needs,
    // rather than parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_item_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view; a layout lacking
    // R.id.code fails naming that id even though title was found.
    missingId: {
      id = R.id.title;
      // The description field is read from R.id.title, not from an id named description.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.code;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.price;
      CurrencyTextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.taxIncluded;
      TextView taxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (taxIncluded == null) {
        break missingId;
      }

      return new ServiceItemViewBinding((LinearLayout) rootView, description, itemCode, costPrice, taxIncluded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

