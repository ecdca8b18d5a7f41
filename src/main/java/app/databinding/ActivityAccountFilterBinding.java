/*
 * Gives typed references to the three child views of the activity_account_filter layout plus its
 * LinearLayout root. Those views are the toolbar status layout, a status container and the default
 * view switch. The inflate overloads delegate to bind, which fails with the name of the first
 * required view it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

/**
 * View binding of layout activity_account_filter, in the form the Android build generates it.
 */
public final class ActivityAccountFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final SwitchField setAsDefaultViewSwitchAccount;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityAccountFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull LinearLayout statusContainer, @NonNull SwitchField setAsDefaultViewSwitchAccount) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.statusContainer = statusContainer;
    this.setAsDefaultViewSwitchAccount = setAsDefaultViewSwitchAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the call returns the layout's root, not parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_filter, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and a missing view breaks out of the labeled block with id
      // still naming it.
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.setAsDefaultViewSwitchAccount;
      SwitchField setAsDefaultViewSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultViewSwitchAccount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this holds only while the layout keeps that root
      // type.
      return new ActivityAccountFilterBinding((LinearLayout) rootView, toolbarStatusLayout, statusContainer, setAsDefaultViewSwitchAccount);
    }
    // If statusContainer is absent, the toolbar lookup passes and id is R.id.statusContainer at
    // the break, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

