/*
 * Gives typed references to the five child views of the account_list_item_content layout plus its
 * LinearLayout root, so callers need no lookups of their own. Both inflate overloads end in bind,
 * which looks up each child by id in field order and stops at the first one missing. The private
 * constructor only stores the views, which never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;

/**
 * View binding of layout account_list_item_content, in the form the Android build generates it.
 */
public final class AccountListItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountsListItemTitle;

  @NonNull
  public final TextView accountsListItemSubtitle;

  @NonNull
  public final ImageView accountsListItemIcon;

  @NonNull
  public final CurrencyTextView accountListItemBalance;

  @NonNull
  public final ImageView icInactive;

  /**
   * The constructor is private, so an instance exists only once bind has found every view.
   */
  private AccountListItemContentBinding(@NonNull LinearLayout rootView, @NonNull TextView accountsListItemTitle, @NonNull TextView accountsListItemSubtitle, @NonNull ImageView accountsListItemIcon, @NonNull CurrencyTextView accountListItemBalance, @NonNull ImageView icInactive) {
    this.rootView = rootView;
    this.accountsListItemTitle = accountsListItemTitle;
    this.accountsListItemSubtitle = accountsListItemSubtitle;
    this.accountsListItemIcon = accountsListItemIcon;
    this.accountListItemBalance = accountListItemBalance;
    this.icInactive = icInactive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false, so inflate returns the layout's own root
    // rather than parent, which is what bind needs. The attach, if asked for, happens next.
    View root = inflater.inflate(R.layout.account_list_item_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListItemContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that was
    // not found.
    int id;
    missingId: {
      id = R.id.accountsListItemTitle;
      TextView accountsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountsListItemTitle == null) {
        break missingId;
      }

      id = R.id.accountsListItemSubtitle;
      TextView accountsListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountsListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.accountsListItemIcon;
      ImageView accountsListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountsListItemIcon == null) {
        break missingId;
      }

      id = R.id.accountListItemBalance;
      CurrencyTextView accountListItemBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountListItemBalance == null) {
        break missingId;
      }

      id = R.id.icInactive;
      ImageView icInactive = ViewBindings.findChildViewById(rootView, id);
      if (icInactive == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new AccountListItemContentBinding((LinearLayout) rootView, accountsListItemTitle, accountsListItemSubtitle, accountsListItemIcon, accountListItemBalance, icInactive);
    }
    // If only icInactive is missing, four lookups pass, id still holds R.id.icInactive, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

