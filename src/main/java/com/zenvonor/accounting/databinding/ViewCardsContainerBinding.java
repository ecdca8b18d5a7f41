/*
 * Gives typed access to the edit label and the card list container of the view_cards_container
 * layout. bind resolves both by id under the root and throws when either is missing, so a returned
 * binding always has both fields set.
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
 * View binding of layout view_cards_container, in the form the Android build generates it.
 */
public final class ViewCardsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editLabel;

  /**
   * A LinearLayout found inside the root; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout cardsList;

  private ViewCardsContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView editLabel, @NonNull LinearLayout cardsList) {
    this.rootView = rootView;
    this.editLabel = editLabel;
    this.cardsList = cardsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned binding wraps the layout root;
    // attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.view_cards_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardsContainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run label first, then list, so if both views are missing the error names the
    // label.
    missingId: {
      id = R.id.editLabel;
      TextView editLabel = ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.cardsList;
      LinearLayout cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      // Reached only when both lookups have returned non-null views.
      return new ViewCardsContainerBinding((LinearLayout) rootView, editLabel, cardsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
