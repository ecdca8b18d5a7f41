/*
 * Wraps the fragment_contacts layout so callers reach its swipe-refresh container, view pager and
 * tab layout through typed fields. Both inflate overloads create the root view and pass it to
 * bind, and bind can also be called alone on a root inflated elsewhere. bind throws as soon as a
 * child is missing, so any instance holds three non-null children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zenvonor.accounting.R;

/**
 * View binding of layout fragment_contacts, in the form the Android build generates it.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout secondView;

  @NonNull
  public final ViewPager innerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup has returned
   * a view.
   */
  private FragmentContactsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout secondView, @NonNull ViewPager innerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.secondView = secondView;
    this.innerView = innerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent type without adding it; attaching happens explicitly below, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id not found:
    // with innerView absent the message names innerView and tabLayout is never searched.
    missingId: {
      id = R.id.secondView;
      SwipeRefreshLayout secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.innerView;
      ViewPager innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout; any other view type fails this cast with
      // ClassCastException.
      return new FragmentContactsBinding((FrameLayout) rootView, secondView, innerView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

