/*
 * Gives typed access to the activity_select_contact layout: the toolbar status layout, the
 * contacts RecyclerView and two empty-state blocks, each wrapped in its own SimpleViewBinding.
 * inflate creates the view tree and passes it to bind. bind resolves the children in a fixed order
 * and either returns a fully filled instance or throws at the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_select_contact, in the form the Android build generates it.
 */
public final class ActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final RecyclerView contactsList;

  /**
   * Filled by binding the LinearLayout whose id is selectContactEmptySearchState.
   */
  @NonNull
  public final app.databinding.SimpleViewBinding selectContactEmptySearchState;

  @NonNull
  public final app.databinding.SimpleViewBinding selectContactsEmptyState;

  private ActivitySelectContactBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull RecyclerView contactsList, @NonNull app.databinding.SimpleViewBinding selectContactEmptySearchState, @NonNull app.databinding.SimpleViewBinding selectContactsEmptyState) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.contactsList = contactsList;
    this.selectContactEmptySearchState = selectContactEmptySearchState;
    this.selectContactsEmptyState = selectContactsEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the message below names the view that
    // was not found. Views are checked in the order toolbar, list, search empty state, empty
    // state.
    missingId: {
      id = R.id.toolbar_status_layout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.contactsList;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.selectContactEmptySearchState;
      // Both empty-state blocks are found as plain LinearLayouts. They become SimpleViewBinding
      // objects only in the constructor call below, after all four lookups have succeeded.
      LinearLayout selectContactEmptySearchState = ViewBindings.findChildViewById(rootView, id);
      if (selectContactEmptySearchState == null) {
        break missingId;
      }

      id = R.id.selectContactsEmptyState;
      LinearLayout selectContactsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsEmptyState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySelectContactBinding((LinearLayout) rootView, toolbarStatusLayout, contactsList, app.databinding.SimpleViewBinding.bind(selectContactEmptySearchState), app.databinding.SimpleViewBinding.bind(selectContactsEmptyState));
    }
    // Reached only through a break. getResourceName turns the number in id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

