/*
 * Wraps an icon row: bind finds the icon, title and subtitle views under a LinearLayout root and
 * keeps them as final fields, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;

public final class IconRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public IconRowBinding(
      LinearLayout rootView,
      LinearLayout layout,
      ImageView iconView,
      TextView titleView,
      TextView subtitleView,
      FragmentDocumentsBinding toolbarLayout
  ) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /** Binds a row inflated from a layout with the ids iconView, titleView and subtitleView. */
  public static IconRowBinding bind(View rootView) {
    ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
    TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitleView);
    // All three children are required; a missing one fails here with a NullPointerException
    // instead of later when the field is used.
    if (iconView == null || titleView == null || subtitleView == null) {
      throw new NullPointerException("Missing required view in the icon row");
    }
    // The root must itself be a LinearLayout or the cast throws; layout and toolbarLayout are
    // passed as null and the constructor does not store them.
    return new IconRowBinding((LinearLayout) rootView, null, iconView, titleView, subtitleView, null);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
