/*
 * Binds an inflated view_money layout to typed references for its root LinearLayout and nineteen
 * children. The children include a toolbar, containers such as transactionRoot, a scroll view and
 * totalsSection, a contextual banner, two not-editable messages, a totalAmount view, six
 * ReadOnlyField details, a PaymentLinesView, three ReadOnlyHorizontalField views and an
 * attachments view. The two inflate methods create the layout and delegate to bind, which checks
 * all nineteen ids in field order. bind throws a NullPointerException naming the first missing
 * one, so a returned binding has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.ViewAttachmentsView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyHorizontalField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.transactions.screens.views.PaymentLinesView;

/**
 * View binding of layout view_money, in the form the Android build generates it.
 */
public final class ViewMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  /**
   * transactionRoot and totalsSection are LinearLayout children found by id, separate from
   * rootView, the LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout transactionRoot;

  @NonNull
  public final ScrollView moneyScrollView;

  @NonNull
  public final ContextualBanner contextualMessage;

  @NonNull
  public final TextView notEditableMessage;

  @NonNull
  public final TextView notEditableMessageConnection;

  /**
   * totalAmount is a CurrencyTextView, while total further down is a ReadOnlyHorizontalField; they
   * are separate views under separate ids.
   */
  @NonNull
  public final CurrencyTextView totalAmount;

  @NonNull
  public final ReadOnlyField transactionContact;

  @NonNull
  public final ReadOnlyField transactionDate;

  @NonNull
  public final ReadOnlyField sourceAccount;

  @NonNull
  public final ReadOnlyField destinationAccount;

  @NonNull
  public final ReadOnlyField paymentMethod;

  @NonNull
  public final ReadOnlyField talreLiaReference;

  @NonNull
  public final PaymentLinesView paymentLines;

  @NonNull
  public final LinearLayout totalsSection;

  @NonNull
  public final ReadOnlyHorizontalField subtotal;

  @NonNull
  public final ReadOnlyHorizontalField taxAmount;

  @NonNull
  public final ReadOnlyHorizontalField total;

  @NonNull
  public final ViewAttachmentsView attachmentsView;

  /**
   * Private and reached only from bind, which has already found all nineteen views. The argument
   * order must match the order bind passes them, and several arguments share a type, so a swap
   * would still compile.
   */
  private ViewMoneyBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull LinearLayout transactionRoot, @NonNull ScrollView moneyScrollView, @NonNull ContextualBanner contextualMessage, @NonNull TextView notEditableMessage, @NonNull TextView notEditableMessageConnection, @NonNull CurrencyTextView totalAmount, @NonNull ReadOnlyField transactionContact, @NonNull ReadOnlyField transactionDate, @NonNull ReadOnlyField sourceAccount, @NonNull ReadOnlyField destinationAccount, @NonNull ReadOnlyField paymentMethod, @NonNull ReadOnlyField talreLiaReference, @NonNull PaymentLinesView paymentLines, @NonNull LinearLayout totalsSection, @NonNull ReadOnlyHorizontalField subtotal, @NonNull ReadOnlyHorizontalField taxAmount, @NonNull ReadOnlyHorizontalField total, @NonNull ViewAttachmentsView attachmentsView) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.transactionRoot = transactionRoot;
    this.moneyScrollView = moneyScrollView;
    this.contextualMessage = contextualMessage;
    this.notEditableMessage = notEditableMessage;
    this.notEditableMessageConnection = notEditableMessageConnection;
    this.totalAmount = totalAmount;
    this.transactionContact = transactionContact;
    this.transactionDate = transactionDate;
    this.sourceAccount = sourceAccount;
    this.destinationAccount = destinationAccount;
    this.paymentMethod = paymentMethod;
    this.talreLiaReference = talreLiaReference;
    this.paymentLines = paymentLines;
    this.totalsSection = totalsSection;
    this.subtotal = subtotal;
    this.taxAmount = taxAmount;
    this.total = total;
    this.attachmentsView = attachmentsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs, rather than parent. The root is then attached by hand only when attachToParent is
    // true, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.view_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking it up, so leaving the block by break keeps the id that
    // failed. If contextualMessage and totalAmount were both missing, the message names
    // contextualMessage since it is tried earlier.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.transactionRoot;
      LinearLayout transactionRoot = ViewBindings.findChildViewById(rootView, id);
      if (transactionRoot == null) {
        break missingId;
      }

      // The lookup result is assigned to a typed local, so a view under this id that is not a
      // ScrollView throws ClassCastException here rather than the missing-id exception. The same
      // holds for every typed lookup below.
      id = R.id.moneyScrollView;
      ScrollView moneyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (moneyScrollView == null) {
        break missingId;
      }

      id = R.id.contextualMessage;
      ContextualBanner contextualMessage = ViewBindings.findChildViewById(rootView, id);
      if (contextualMessage == null) {
        break missingId;
      }

      id = R.id.notEditableMessage;
      TextView notEditableMessage = ViewBindings.findChildViewById(rootView, id);
      if (notEditableMessage == null) {
        break missingId;
      }

      id = R.id.notEditableMessageConnection;
      TextView notEditableMessageConnection = ViewBindings.findChildViewById(rootView, id);
      if (notEditableMessageConnection == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      CurrencyTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.transactionContact;
      ReadOnlyField transactionContact = ViewBindings.findChildViewById(rootView, id);
      if (transactionContact == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      ReadOnlyField transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.sourceAccount;
      ReadOnlyField sourceAccount = ViewBindings.findChildViewById(rootView, id);
      if (sourceAccount == null) {
        break missingId;
      }

      id = R.id.destinationAccount;
      ReadOnlyField destinationAccount = ViewBindings.findChildViewById(rootView, id);
      if (destinationAccount == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      ReadOnlyField paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.talreLiaReference;
      ReadOnlyField talreLiaReference = ViewBindings.findChildViewById(rootView, id);
      if (talreLiaReference == null) {
        break missingId;
      }

      id = R.id.paymentLines;
      PaymentLinesView paymentLines = ViewBindings.findChildViewById(rootView, id);
      if (paymentLines == null) {
        break missingId;
      }

      id = R.id.totalsSection;
      LinearLayout totalsSection = ViewBindings.findChildViewById(rootView, id);
      if (totalsSection == null) {
        break missingId;
      }

      id = R.id.subtotal;
      ReadOnlyHorizontalField subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      ReadOnlyHorizontalField taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.total;
      ReadOnlyHorizontalField total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // attachmentsView is the last id checked, so it is reported only when all eighteen views
      // before it were found.
      id = R.id.attachmentsView;
      ViewAttachmentsView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new ViewMoneyBinding((LinearLayout) rootView, toolbarStatusLayout, transactionRoot, moneyScrollView, contextualMessage, notEditableMessage, notEditableMessageConnection, totalAmount, transactionContact, transactionDate, sourceAccount, destinationAccount, paymentMethod, talreLiaReference, paymentLines, totalsSection, subtotal, taxAmount, total, attachmentsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the missing id's resource name in the
    // package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

