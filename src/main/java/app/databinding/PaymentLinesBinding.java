/*
 * Binds the payment lines view, a LinearLayout root holding a payment lines list and a transaction
 * lines section label. inflate builds the view from its layout resource and looks up both children
 * by id, failing with the missing view's resource name if either is absent. bind instead wraps an
 * existing root that must contain a textLabel child. The variant number records which path built
 * the instance: inflate passes 1 and bind's constructor fixes 2.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.accounting.R;

public final class PaymentLinesBinding implements ViewBinding {
  // Which of the merged layouts this binding wraps
  public final int variant;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout paymentLinesList;

  @NonNull
  public final TextView transactionLinesSection;

  public PaymentLinesBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout paymentLinesList, @NonNull TextView transactionLinesSection,
      int variant) {
    this.variant = variant;
    if (variant != 1) {
      this.root = root;
      this.paymentLinesList = paymentLinesList;
      this.transactionLinesSection = transactionLinesSection;
      return;
    }
    this.root = root;
    this.paymentLinesList = paymentLinesList;
    this.transactionLinesSection = transactionLinesSection;
  }

  /**
   * The label comes before the list here, the reverse of the other constructor, and variant is
   * always 2.
   */
  public PaymentLinesBinding(@NonNull LinearLayout root,
      @NonNull TextView transactionLinesSection, @NonNull LinearLayout paymentLinesList) {
    this.variant = 2;
    this.root = root;
    this.transactionLinesSection = transactionLinesSection;
    this.paymentLinesList = paymentLinesList;
  }

  @NonNull
  public View a() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the lookups below run on the detached tree. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_lines_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id always holds the last id searched, so a break reports exactly the view not found. For
    // example, a found list with no section label leaves id at R.id.transactionLinesSection.
    missingId: {
      id = R.id.paymentLinesList;
      LinearLayout paymentLinesList = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (paymentLinesList == null) {
        break missingId;
      }

      id = R.id.transactionLinesSection;
      TextView transactionLinesSection = (TextView) ViewBindings.findChildViewById(root, id);
      if (transactionLinesSection == null) {
        break missingId;
      }

      return new PaymentLinesBinding((LinearLayout) root, paymentLinesList,
          transactionLinesSection, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentLinesBinding bind(@NonNull View rootView) {
    TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textLabel);
    if (textLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException unless rootView is a LinearLayout. That same view then
    // fills both root and paymentLinesList, and the found textLabel becomes
    // transactionLinesSection.
    LinearLayout layout = (LinearLayout) rootView;
    return new PaymentLinesBinding(layout, textLabel, layout);
  }
}
