/*
 * Binds the activity_edit_overview layout: a LinearLayout root holding a toolbar status layout, a
 * RecyclerView and a restore Button. Both inflate overloads end in bind(), which can also be
 * called on a tree that is already inflated. bind() either returns a binding that holds all three
 * views or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_edit_overview, in the form the Android build generates it.
 */
public final class ActivityEditOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final RecyclerView cardVisibilityList;

  @NonNull
  public final Button restoreButton;

  private ActivityEditOverviewBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull RecyclerView cardVisibilityList, @NonNull Button restoreButton) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.cardVisibilityList = cardVisibilityList;
    this.restoreButton = restoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout parameters from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOverviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw, with id still naming the
    // view that was not found. The lookups run in a fixed order, so the first absent view is the
    // one reported.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.cardVisibilityList;
      RecyclerView cardVisibilityList = ViewBindings.findChildViewById(rootView, id);
      if (cardVisibilityList == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout.
      return new ActivityEditOverviewBinding((LinearLayout) rootView, toolbarStatusLayout, cardVisibilityList, restoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
