/*
 * Gives typed access to the seven child views of the fragment_select_contact_type layout: a
 * toolbar status layout, a view flipper, two linear layouts, two text views and a button. The
 * inflate overloads only produce the root LinearLayout and delegate to bind, which finds each
 * child by id in a fixed order. If any lookup fails, bind throws and no binding is created, so the
 * public fields are never null once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout fragment_select_contact_type, in the form the Android build generates it.
 */
public final class FragmentSelectContactTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final LinearLayout selectContactTypeView;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final LinearLayout permissionDeniedView;

  @NonNull
  public final Button goToSettingsPermission;

  /**
   * type1 and type2 share a type, as do the two LinearLayout children, so swapping those arguments
   * would still compile but would bind the wrong views; bind passes them in declaration order.
   */
  private FragmentSelectContactTypeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull ViewFlipper viewFlipper, @NonNull LinearLayout selectContactTypeView, @NonNull TextView type1, @NonNull TextView type2, @NonNull LinearLayout permissionDeniedView, @NonNull Button goToSettingsPermission) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.viewFlipper = viewFlipper;
    this.selectContactTypeView = selectContactTypeView;
    this.type1 = type1;
    this.type2 = type2;
    this.permissionDeniedView = permissionDeniedView;
    this.goToSettingsPermission = goToSettingsPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater never adds the root itself; the manual addView
    // below is the only attaching step, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.fragment_select_contact_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both type1 and
    // type2 are missing, id still holds R.id.type1 when the block is left, so only type1 is
    // reported.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.selectContactTypeView;
      LinearLayout selectContactTypeView = ViewBindings.findChildViewById(rootView, id);
      if (selectContactTypeView == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.permissionDeniedView;
      LinearLayout permissionDeniedView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedView == null) {
        break missingId;
      }

      id = R.id.goToSettingsPermission;
      Button goToSettingsPermission = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsPermission == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, otherwise ClassCastException is
      // thrown here instead of the missing-view error.
      return new FragmentSelectContactTypeBinding((LinearLayout) rootView, toolbarStatusLayout, viewFlipper, selectContactTypeView, type1, type2, permissionDeniedView, goToSettingsPermission);
    }
    // getResourceName turns the numeric id into its resource name, so the error states which id
    // the layout lacks rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

