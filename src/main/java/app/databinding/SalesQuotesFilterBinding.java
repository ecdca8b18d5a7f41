/*
 * Binds the activity_salesquote_filter layout, giving typed access to a toolbar status layout and
 * a SalesQuotesFilterView under a LinearLayout root. The inflate overloads inflate the root and
 * call bind, which resolves both children by id and throws, naming the id, if either cannot be
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_salesquote_filter, in the form the Android build generates it.
 */
public final class SalesQuotesFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  /**
   * Typed as the SalesQuotesFilterView class, so the layout must declare that class under this id
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SalesQuotesFilterView filterView;

  private SalesQuotesFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull SalesQuotesFilterView filterView) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.filterView = filterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesQuotesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesQuotesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit step below so the inflater only uses parent for layout
    // params; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_salesquote_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesQuotesFilterBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the failing lookup's value: if toolbarStatusLayout is absent,
    // filterView is not searched and the message names toolbarStatusLayout.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.filterView;
      SalesQuotesFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a LinearLayout fails this
      // cast.
      return new SalesQuotesFilterBinding((LinearLayout) rootView, toolbarStatusLayout, filterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
