package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout trends_empty_graph (the text a trends card shows instead of its graph
 * when the period has no data), in the form the Android build generates it.
 */
public final class TrendsEmptyGraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TrendsEmptyGraphBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendsEmptyGraphBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TrendsEmptyGraphBinding((TextView) rootView);
  }
}
