/*
 * Binds the activity_view_talre_lia layout, a LinearLayout root with ten required children: a
 * toolbar status layout, an attachments view, a currency amount, contact and date texts, three
 * read-only fields, a LinearLayout container of items and a not-editable message text. Inflation
 * goes through inflate(), which hands the new tree to bind(). bind() finds each child by id under
 * the root and builds the binding only once all ten are present; otherwise it throws, naming the
 * first id it missed. The fields are final, so each keeps the view found at bind time.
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
import com.zenvonor.accounting.screens.views.ViewAttachmentsView;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_view_talre_lia, in the form the Android build generates it.
 */
public final class ActivityViewTalreLiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final ViewAttachmentsView attachmentsView;

  @NonNull
  public final CurrencyTextView paymentAmount;

  @NonNull
  public final TextView paymentContact;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final ReadOnlyField paymentAccount;

  @NonNull
  public final ReadOnlyField paymentReference;

  @NonNull
  public final ReadOnlyField paymentMethod;

  @NonNull
  public final LinearLayout paymentItems;

  @NonNull
  public final TextView notEditableMessage;

  /**
   * Private; bind() is the only caller, and it passes the views in the same order as the
   * parameters.
   */
  private ActivityViewTalreLiaBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull ViewAttachmentsView attachmentsView, @NonNull CurrencyTextView paymentAmount, @NonNull TextView paymentContact, @NonNull TextView paymentDate, @NonNull ReadOnlyField paymentAccount, @NonNull ReadOnlyField paymentReference, @NonNull ReadOnlyField paymentMethod, @NonNull LinearLayout paymentItems, @NonNull TextView notEditableMessage) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.attachmentsView = attachmentsView;
    this.paymentAmount = paymentAmount;
    this.paymentContact = paymentContact;
    this.paymentDate = paymentDate;
    this.paymentAccount = paymentAccount;
    this.paymentReference = paymentReference;
    this.paymentMethod = paymentMethod;
    this.paymentItems = paymentItems;
    this.notEditableMessage = notEditableMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTalreLiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach: the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTalreLiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params that fit the
    // parent. The optional addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_view_talre_lia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTalreLiaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block the throw below
    // reports exactly the view that was missing. For example, a tree lacking both paymentDate and
    // paymentMethod reports paymentDate, because that lookup comes earlier.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.attachmentsView;
      // ViewBindings.findChildViewById searches below the root's children, not the root itself. A
      // view of another type under this id fails with a ClassCastException at this assignment.
      ViewAttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      CurrencyTextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentContact;
      TextView paymentContact = ViewBindings.findChildViewById(rootView, id);
      if (paymentContact == null) {
        break missingId;
      }

      id = R.id.paymentDate;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.paymentAccount;
      ReadOnlyField paymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccount == null) {
        break missingId;
      }

      id = R.id.paymentReference;
      ReadOnlyField paymentReference = ViewBindings.findChildViewById(rootView, id);
      if (paymentReference == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      ReadOnlyField paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentItems;
      LinearLayout paymentItems = ViewBindings.findChildViewById(rootView, id);
      if (paymentItems == null) {
        break missingId;
      }

      id = R.id.notEditableMessage;
      TextView notEditableMessage = ViewBindings.findChildViewById(rootView, id);
      if (notEditableMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs a LinearLayout root.
      return new ActivityViewTalreLiaBinding((LinearLayout) rootView, toolbarStatusLayout, attachmentsView, paymentAmount, paymentContact, paymentDate, paymentAccount, paymentReference, paymentMethod, paymentItems, notEditableMessage);
    }
    // getResourceName converts the numeric id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

