/*
 * Gives typed access to the activity_view_payment_line layout: a toolbar status layout, read-only
 * fields for ledger account and description, and horizontal read-only fields for tax rate, tax
 * amount and total. inflate creates the view tree and passes it to bind. bind looks up the six
 * children in order and either builds an instance holding all of them or throws, naming the first
 * id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyHorizontalField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_view_payment_line, in the form the Android build generates it.
 */
public final class ActivityViewPaymentLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final ReadOnlyField ledgerAccount;

  @NonNull
  public final ReadOnlyField description;

  /**
   * The three amount rows use ReadOnlyHorizontalField, while ledger account and description use
   * ReadOnlyField. bind looks up each id as exactly that type.
   */
  @NonNull
  public final ReadOnlyHorizontalField taxRate;

  @NonNull
  public final ReadOnlyHorizontalField taxAmount;

  @NonNull
  public final ReadOnlyHorizontalField totalAmount;

  private ActivityViewPaymentLineBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull ReadOnlyField ledgerAccount, @NonNull ReadOnlyField description, @NonNull ReadOnlyHorizontalField taxRate, @NonNull ReadOnlyHorizontalField taxAmount, @NonNull ReadOnlyHorizontalField totalAmount) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.ledgerAccount = ledgerAccount;
    this.description = description;
    this.taxRate = taxRate;
    this.taxAmount = taxAmount;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPaymentLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPaymentLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToParent is true, the root is added to
    // parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_view_payment_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPaymentLineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so when one returns null the break leaves id on that view. For
    // example, a missing taxRate leaves id as R.id.taxRate.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.ledgerAccount;
      ReadOnlyField ledgerAccount = ViewBindings.findChildViewById(rootView, id);
      if (ledgerAccount == null) {
        break missingId;
      }

      id = R.id.description;
      ReadOnlyField description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.taxRate;
      ReadOnlyHorizontalField taxRate = ViewBindings.findChildViewById(rootView, id);
      if (taxRate == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      ReadOnlyHorizontalField taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      ReadOnlyHorizontalField totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Built only once all six lookups succeed. The root is cast to LinearLayout.
      return new ActivityViewPaymentLineBinding((LinearLayout) rootView, toolbarStatusLayout, ledgerAccount, description, taxRate, taxAmount, totalAmount);
    }
    // getResourceName turns the number in id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

