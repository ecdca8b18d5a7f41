/*
 * Gives typed access to the two text views of the bottom_sheet_modal layout. inflate creates the
 * layout and passes its root to bind, which looks up both views by id and throws a
 * NullPointerException naming the first one that is missing.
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
 * View binding of layout bottom_sheet_modal, in the form the Android build generates it.
 */
public final class BottomSheetModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetEdit;

  @NonNull
  public final TextView bottomSheetNewCorrectiveInvoice;

  private BottomSheetModalBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomSheetEdit, @NonNull TextView bottomSheetNewCorrectiveInvoice) {
    this.rootView = rootView;
    this.bottomSheetEdit = bottomSheetEdit;
    this.bottomSheetNewCorrectiveInvoice = bottomSheetNewCorrectiveInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and then added below, so bind receives the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetModalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; when a lookup fails, the break skips the return and the id
    // is reported below.
    missingId: {
      id = R.id.bottomSheetEdit;
      // The lookup is typed by this assignment, so a view with this id that is not a TextView
      // would throw ClassCastException.
      TextView bottomSheetEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEdit == null) {
        break missingId;
      }

      id = R.id.bottomSheetNewCorrectiveInvoice;
      TextView bottomSheetNewCorrectiveInvoice = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNewCorrectiveInvoice == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded.
      return new BottomSheetModalBinding((LinearLayout) rootView, bottomSheetEdit, bottomSheetNewCorrectiveInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
