/*
 * Gives typed access to the checkbox and text view of the view_terms_conditions layout.
 * ActivityEnterNameBinding.bind calls bind here with the root of this layout as included in its
 * own layout. If either view is absent, bind throws, which aborts that outer binding too.
 */
package com.zenvonor.accounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;

/**
 * View binding of layout view_terms_conditions, in the form the Android build generates it.
 */
public final class ViewTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTermsConditions;

  /**
   * R.id.termsConditions also finds the included view in ActivityEnterNameBinding; here the search
   * starts below the root passed in, so it reaches this TextView.
   */
  @NonNull
  public final TextView termsConditions;

  private ViewTermsConditionsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTermsConditions, @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.cbTermsConditions = cbTermsConditions;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbTermsConditions;
      // If the checkbox is missing, the text view is never looked up and the error names the
      // checkbox id.
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.termsConditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ViewTermsConditionsBinding((LinearLayout) rootView, cbTermsConditions, termsConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
