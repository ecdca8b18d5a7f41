/*
 * Gives typed access to the single link text view of the centered_link_text_field layout, which
 * bind finds under the layout's LinearLayout root; without that view, bind throws and no binding
 * is made.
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
 * View binding of layout centered_link_text_field, in the form the Android build generates it.
 */
public final class CenteredLinkTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centeredLinkText;

  private CenteredLinkTextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView centeredLinkText) {
    this.rootView = rootView;
    this.centeredLinkText = centeredLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenteredLinkTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and its root layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenteredLinkTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.centered_link_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenteredLinkTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required view, so the labeled block has one break, taken when the link
    // text is absent.
    missingId: {
      id = R.id.centeredLinkText;
      TextView centeredLinkText = ViewBindings.findChildViewById(rootView, id);
      if (centeredLinkText == null) {
        break missingId;
      }

      return new CenteredLinkTextFieldBinding((LinearLayout) rootView, centeredLinkText);
    }
    // Reached only after that break, while id still holds R.id.centeredLinkText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
