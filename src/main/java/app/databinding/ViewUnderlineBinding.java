package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout view_underline (the line under an input field with its error and warning
 * footers), in the form the Android build generates it. (MultiLayoutBinding binds the same layout
 * as its layout 18, together with layouts of other screens.)
 */
public final class ViewUnderlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final TextView errorFooter;

  @NonNull
  public final View line;

  @NonNull
  public final TextView warningFooter;

  public ViewUnderlineBinding(@NonNull LinearLayout linearRoot, @NonNull TextView errorFooter,
      @NonNull View line, @NonNull TextView warningFooter) {
    this.linearRoot = linearRoot;
    this.errorFooter = errorFooter;
    this.line = line;
    this.warningFooter = warningFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return linearRoot;
  }
}
