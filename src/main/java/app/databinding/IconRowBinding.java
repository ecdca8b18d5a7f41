package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a row with an icon, a title and a subtitle.
 */
public final class IconRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * The layout and toolbarLayout arguments are accepted but not stored.
   */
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

  @Override
  public View getRoot() {
    return rootView;
  }

}
