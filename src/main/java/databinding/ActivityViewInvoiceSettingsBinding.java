/*
 * Gives typed access to the activity_view_invoice_settings layout: a toolbar status layout, two
 * read-only percentage fields and a currency text view for the late fee. inflate builds the view
 * tree and hands it to bind. bind finds each child by id in turn and throws at the first one not
 * found, so an instance always holds all five views.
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
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_view_invoice_settings, in the form the Android build generates it.
 */
public final class ActivityViewInvoiceSettingsBinding implements ViewBinding {
  /**
   * The top-level view of the layout. The cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final ReadOnlyField latePaymentPercentage;

  @NonNull
  public final ReadOnlyField promptPaymentPercentage;

  @NonNull
  public final CurrencyTextView lateFee;

  private ActivityViewInvoiceSettingsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull ReadOnlyField latePaymentPercentage, @NonNull ReadOnlyField promptPaymentPercentage, @NonNull CurrencyTextView lateFee) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.latePaymentPercentage = latePaymentPercentage;
    this.promptPaymentPercentage = promptPaymentPercentage;
    this.lateFee = lateFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root picks up layout params. Attaching is done by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_view_invoice_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewInvoiceSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error code, with
    // id still set to the view that was not found.
    missingId: {
      // The toolbar is looked up by the id toolbarStatusLayout. A layout whose toolbar has the id
      // toolbar_status_layout would fail here.
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.latePaymentPercentage;
      ReadOnlyField latePaymentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (latePaymentPercentage == null) {
        break missingId;
      }

      id = R.id.promptPaymentPercentage;
      ReadOnlyField promptPaymentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (promptPaymentPercentage == null) {
        break missingId;
      }

      id = R.id.lateFee;
      CurrencyTextView lateFee = ViewBindings.findChildViewById(rootView, id);
      if (lateFee == null) {
        break missingId;
      }

      return new ActivityViewInvoiceSettingsBinding((LinearLayout) rootView, toolbarStatusLayout, latePaymentPercentage, promptPaymentPercentage, lateFee);
    }
    // For example, if lateFee is absent, id still holds R.id.lateFee, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

