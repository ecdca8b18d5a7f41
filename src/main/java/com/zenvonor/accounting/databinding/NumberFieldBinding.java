/*
 * Gives typed access to the parts of the number_field layout: a label, an inner LinearLayout, a
 * NumberInputView and an UnderlineView. bind looks up all four by id beneath the root and creates
 * the binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id, checking in the order label, layout, input, underline.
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
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView;
import com.zenvonor.accounting.screens.views.underlineview.UnderlineView;

/**
 * View binding of layout number_field, in the form the Android build generates it.
 */
public final class NumberFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberFieldLabel;

  /**
   * A LinearLayout within the root and distinct from rootView; bind looks it up by its own id.
   */
  @NonNull
  public final LinearLayout numberFieldLayout;

  @NonNull
  public final NumberInputView numberFieldNumberInputView;

  @NonNull
  public final UnderlineView numberFieldUnderlineView;

  private NumberFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView numberFieldLabel, @NonNull LinearLayout numberFieldLayout, @NonNull NumberInputView numberFieldNumberInputView, @NonNull UnderlineView numberFieldUnderlineView) {
    this.rootView = rootView;
    this.numberFieldLabel = numberFieldLabel;
    this.numberFieldLayout = numberFieldLayout;
    this.numberFieldNumberInputView = numberFieldNumberInputView;
    this.numberFieldUnderlineView = numberFieldUnderlineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberFieldBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself, so each id here must
    // sit on a child view.
    missingId: {
      id = R.id.numberFieldLabel;
      TextView numberFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldLabel == null) {
        break missingId;
      }

      id = R.id.numberFieldLayout;
      LinearLayout numberFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldLayout == null) {
        break missingId;
      }

      id = R.id.numberFieldNumberInputView;
      // The result is cast to NumberInputView on assignment, so a view of another class with this
      // id would throw ClassCastException rather than break out.
      NumberInputView numberFieldNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldNumberInputView == null) {
        break missingId;
      }

      id = R.id.numberFieldUnderlineView;
      UnderlineView numberFieldUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (numberFieldUnderlineView == null) {
        break missingId;
      }

      // All four checks have passed; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new NumberFieldBinding((LinearLayout) rootView, numberFieldLabel, numberFieldLayout, numberFieldNumberInputView, numberFieldUnderlineView);
    }
    // id holds the id of the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
