/*
 * Binds the payment_list_item_content layout so callers get typed references to its three text
 * views, a CurrencyTextView amount, an image button and a plain View. Inflating goes through
 * either inflate overload, which creates the LinearLayout root and calls bind; bind resolves the
 * six children in order and throws on the first one not found. A binding that exists therefore
 * never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;

/**
 * View binding of layout payment_list_item_content, in the form the Android build generates it.
 */
public final class PaymentListItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * paymentListItemTitle, paymentListItemDescription and paymentListItemTaxRate share the TextView
   * type and differ only by the id they were found under.
   */
  @NonNull
  public final TextView paymentListItemTitle;

  @NonNull
  public final TextView paymentListItemDescription;

  @NonNull
  public final TextView paymentListItemTaxRate;

  /**
   * Typed as CurrencyTextView, so the layout must place that class under this id for bind to
   * succeed.
   */
  @NonNull
  public final CurrencyTextView paymentListItemAmount;

  @NonNull
  public final ImageButton paymentListItemOptionsBtn;

  /**
   * Held only as a View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View paymentListItemNoOptionsPadding;

  /**
   * Three TextView arguments come in a row; a swapped order would compile and bind the wrong
   * views, so it must match the order bind passes them.
   */
  private PaymentListItemContentBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentListItemTitle, @NonNull TextView paymentListItemDescription, @NonNull TextView paymentListItemTaxRate, @NonNull CurrencyTextView paymentListItemAmount, @NonNull ImageButton paymentListItemOptionsBtn, @NonNull View paymentListItemNoOptionsPadding) {
    this.rootView = rootView;
    this.paymentListItemTitle = paymentListItemTitle;
    this.paymentListItemDescription = paymentListItemDescription;
    this.paymentListItemTaxRate = paymentListItemTaxRate;
    this.paymentListItemAmount = paymentListItemAmount;
    this.paymentListItemOptionsBtn = paymentListItemOptionsBtn;
    this.paymentListItemNoOptionsPadding = paymentListItemNoOptionsPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflation never attaches; the explicit addView below does so
    // only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.payment_list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListItemContentBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the break leaves id at the failing lookup. With paymentListItemAmount absent, the
    // error names that id and the options button and padding view are not searched.
    missingId: {
      id = R.id.paymentListItemTitle;
      TextView paymentListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentListItemTitle == null) {
        break missingId;
      }

      id = R.id.paymentListItemDescription;
      TextView paymentListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentListItemDescription == null) {
        break missingId;
      }

      id = R.id.paymentListItemTaxRate;
      TextView paymentListItemTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (paymentListItemTaxRate == null) {
        break missingId;
      }

      id = R.id.paymentListItemAmount;
      CurrencyTextView paymentListItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentListItemAmount == null) {
        break missingId;
      }

      id = R.id.paymentListItemOptionsBtn;
      ImageButton paymentListItemOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentListItemOptionsBtn == null) {
        break missingId;
      }

      id = R.id.paymentListItemNoOptionsPadding;
      View paymentListItemNoOptionsPadding = ViewBindings.findChildViewById(rootView, id);
      if (paymentListItemNoOptionsPadding == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast demands a LinearLayout root.
      return new PaymentListItemContentBinding((LinearLayout) rootView, paymentListItemTitle, paymentListItemDescription, paymentListItemTaxRate, paymentListItemAmount, paymentListItemOptionsBtn, paymentListItemNoOptionsPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
