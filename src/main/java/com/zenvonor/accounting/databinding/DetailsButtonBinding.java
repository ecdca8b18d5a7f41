/*
 * Gives typed access to the text view of the details_button layout; bind finds it under the
 * LinearLayout root and throws a NullPointerException carrying the resource name if it is missing.
 */
package com.zenvonor.accounting.databinding;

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

/**
 * View binding of layout details_button, in the form the Android build generates it.
 */
public final class DetailsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsButtonText;

  private DetailsButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsButtonText) {
    this.rootView = rootView;
    this.detailsButtonText = detailsButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; when asked, addView below does the attaching,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.details_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailsButtonText;
      TextView detailsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; binding a view of another type throws ClassCastException.
      return new DetailsButtonBinding((LinearLayout) rootView, detailsButtonText);
    }
    // The name comes from the view's Resources, so the id must belong to the app's resources, or
    // this lookup itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
