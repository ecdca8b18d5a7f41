/*
 * Inflates the empty invoice card and wraps its title text and new-invoice button. inflate checks
 * each required child in turn and, if one is missing, throws with that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonor.accounting.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for {@code R.layout.invoice_card_empty_view_content}.
 */

public final class InvoiceCardEmptyBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView titleView;

  public final Button actionButton;

  public InvoiceCardEmptyBinding(
      RelativeLayout rootView,
      TextView titleView,
      Button actionButton
  ) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views, failing if a required view is missing.   */
  public static InvoiceCardEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // id is set before each lookup so that, after a break out of the labeled block, it still names
    // the view that was not found.
    int id;
    View root;
    missingId: {
      // Inflating unattached and then adding by hand returns the card's own root, which is cast to
      // RelativeLayout below; parent must be non-null when attachToParent is true.
      root = inflater.inflate(R.layout.invoice_card_empty_view_content, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      id = R.id.findOutTitle;
      TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.newInvoiceButton;
      Button newInvoiceButtonView = (Button) ViewBindings.findChildViewById(root, id);
      if (newInvoiceButtonView == null) {
        break missingId;
      }

      return new InvoiceCardEmptyBinding((RelativeLayout) root, titleView, newInvoiceButtonView);
    }
    // Reached only through break missingId; getResourceName turns the id into its full resource
    // name for the message.
    String missingId2 = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
