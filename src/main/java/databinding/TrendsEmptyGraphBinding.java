package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout trends_empty_graph (what a trends card shows instead of its graph when
 * the period has no data: the not-enough-data text), in the form the Android build generates it.
 */
public final class TrendsEmptyGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TrendsEmptyGraphBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendsEmptyGraphBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TrendsEmptyGraphBinding((LinearLayout) rootView);
  }
}
