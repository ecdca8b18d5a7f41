/*
 * Gives typed access to the root LinearLayout of activity_profile_edit and to three of its
 * children: the toolbar status layout, the scroll view and the profile editor. inflate builds the
 * view tree and hands it to bind. bind finds each child by id and stops at the first one it cannot
 * find; otherwise it wraps all of them in a new instance whose fields never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.profile.screens.edit.EditProfileView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_profile_edit, in the form the Android build generates it.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Callers reach this only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final EditProfileView editProfileView;

  private ActivityProfileEditBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull ScrollView profileScrollView, @NonNull EditProfileView editProfileView) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.profileScrollView = profileScrollView;
    this.editProfileView = editProfileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root in the XML are not applied, and the caller
    // must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root gets its layout
    // params, and addView below does the attaching, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. After a break, id therefore names the first view
    // that was not found.
    missingId: {
      id = R.id.toolbar_status_layout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.profileScrollView;
      ScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.editProfileView;
      EditProfileView editProfileView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ActivityProfileEditBinding((LinearLayout) rootView, toolbarStatusLayout, profileScrollView, editProfileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

