/*
 * Wraps two already-inflated linear layouts as a ViewBinding whose root is the first of them.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class DualLayoutBinding implements ViewBinding {
  // Which of the merged layouts this binding wraps
  public final int variant;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  public DualLayoutBinding(@NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, int variant) {
    this.variant = variant;
    // Variant 1, variant 2 and every other value take separate branches, yet each branch assigns
    // the same two layouts, so variant changes nothing but the stored number.
    if (variant != 1) {
      if (variant != 2) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        return;
      }
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      return;
    }
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root comes through getFirstLayout, so secondLayout is never returned as the root.
    return getFirstLayout();
  }

  @NonNull
  public LinearLayout getFirstLayout() {
    return firstLayout;
  }
}
