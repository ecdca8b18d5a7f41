/*
 * Binds the view_sales_invoice_line_item_view layout, exposing three text views and three
 * CurrencyTextView amounts under a LinearLayout root. Either inflate overload creates the root and
 * hands it to bind, and bind can also wrap a root inflated elsewhere. bind fetches the six
 * children by id in declaration order and throws, naming the id, at the first one not found, so an
 * existing binding has no null fields.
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
 * View binding of layout view_sales_invoice_line_item_view, in the form the Android build generates it.
 */
public final class SalesInvoiceLineItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewLineItemQuantity;

  @NonNull
  public final TextView discount;

  /**
   * amount0, amount1 and amount2 share a type and are distinguished only by their ids.
   */
  @NonNull
  public final CurrencyTextView amount0;

  @NonNull
  public final CurrencyTextView amount1;

  @NonNull
  public final CurrencyTextView amount2;

  /**
   * Because the three CurrencyTextView arguments share a type, swapping any two would still
   * compile but show amounts in the wrong views; bind passes them as amount0, amount1, amount2.
   */
  private SalesInvoiceLineItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView viewLineItemQuantity, @NonNull TextView discount, @NonNull CurrencyTextView amount0, @NonNull CurrencyTextView amount1, @NonNull CurrencyTextView amount2) {
    this.rootView = rootView;
    this.title = title;
    this.viewLineItemQuantity = viewLineItemQuantity;
    this.discount = discount;
    this.amount0 = amount0;
    this.amount1 = amount1;
    this.amount2 = amount2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesInvoiceLineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesInvoiceLineItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sales_invoice_line_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesInvoiceLineItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss with id still set to it. If amount1 is missing, the error
    // names amount1 and amount2 is never searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLineItemQuantity;
      TextView viewLineItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewLineItemQuantity == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.amount0;
      // The lookup's generic result is cast to CurrencyTextView on assignment, so a plain TextView
      // under this id throws ClassCastException.
      CurrencyTextView amount0 = ViewBindings.findChildViewById(rootView, id);
      if (amount0 == null) {
        break missingId;
      }

      id = R.id.amount1;
      CurrencyTextView amount1 = ViewBindings.findChildViewById(rootView, id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.amount2;
      CurrencyTextView amount2 = ViewBindings.findChildViewById(rootView, id);
      if (amount2 == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed; the root must be a LinearLayout for this
      // cast to pass.
      return new SalesInvoiceLineItemViewBinding((LinearLayout) rootView, title, viewLineItemQuantity, discount, amount0, amount1, amount2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

