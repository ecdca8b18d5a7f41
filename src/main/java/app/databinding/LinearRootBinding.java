/*
 * Wraps three LinearLayouts and an int type, and reports the first layout as the root whatever the
 * type holds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final int type;

  public LinearRootBinding(
      LinearLayout firstLayout,
      LinearLayout secondLayout,
      LinearLayout thirdLayout,
      int id
  ) {
    this.type = id;
    // Both branches store the three layouts the same way, so id only ends up in type and changes
    // nothing else.
    switch (id) {
      case 1: {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        return;
      }
      default: {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        return;
      }
    }
  }

  @Override
  public View getRoot() {
    // Returns firstLayout for every value of type.
    switch (type) {
      case 1: {
        return firstLayout;
      }
      default: {
        return firstLayout;
      }
    }
  }

}
