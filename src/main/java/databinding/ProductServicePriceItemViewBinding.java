/*
 * Gives typed access to the product_service_price_item_view layout: a currency price view, a
 * tax-included label and a title under a LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind finds the three children by id in order and throws at the first missing
 * one.
 */
package databinding;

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
 * View binding of layout product_service_price_item_view, in the form the Android build generates it.
 */
public final class ProductServicePriceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CurrencyTextView rather than a plain TextView. bind looks it up as that type.
   */
  @NonNull
  public final CurrencyTextView price;

  @NonNull
  public final TextView taxIncluded;

  @NonNull
  public final TextView title;

  private ProductServicePriceItemViewBinding(@NonNull LinearLayout rootView, @NonNull CurrencyTextView price, @NonNull TextView taxIncluded, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.taxIncluded = taxIncluded;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductServicePriceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductServicePriceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, addView below attaches the root, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.product_service_price_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductServicePriceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves id on the missing view. For
    // example, id is R.id.taxIncluded when that label is absent.
    missingId: {
      id = R.id.price;
      CurrencyTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.taxIncluded;
      TextView taxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (taxIncluded == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductServicePriceItemViewBinding((LinearLayout) rootView, price, taxIncluded, title);
    }
    // Reached only through a break. The message gives the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
