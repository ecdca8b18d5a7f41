/*
 * Gives typed access to the contact_payment_item_view layout. It holds an amount shown as
 * currency, title, subtitle and date text views, and an inner LinearLayout with the id itemView.
 * inflate builds the view tree and passes it to bind. bind resolves the five children in order and
 * throws at the first missing one.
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
 * View binding of layout contact_payment_item_view, in the form the Android build generates it.
 */
public final class ContactPaymentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyTextView amount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView date;

  /**
   * A child LinearLayout that is separate from rootView, though both have the same type.
   */
  @NonNull
  public final LinearLayout itemView;

  private ContactPaymentItemViewBinding(@NonNull LinearLayout rootView, @NonNull CurrencyTextView amount, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView date, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.amount = amount;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPaymentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPaymentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.contact_payment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPaymentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it on the missing view. For
    // example, a missing date leaves id as R.id.date.
    missingId: {
      id = R.id.amount;
      CurrencyTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ContactPaymentItemViewBinding((LinearLayout) rootView, amount, title, subtitle, date, itemView);
    }
    // getResourceName maps the number in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
