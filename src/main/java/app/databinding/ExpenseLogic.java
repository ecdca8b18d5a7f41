/*
 * Holds typed references to the views of the activity_no_active_subscription screen, which builds
 * this object itself after looking the views up. There is no inflate or bind here; the constructor
 * stores whatever it is given. Four fields (helpCentreFooter, separator and both guidelines) are
 * marked @Nullable, so code that uses them must check for null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_no_active_subscription, in the form the Android build generates
 * it; the screen builds it from the views it looks up.
 */
public final class ExpenseLogic implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView additionalDescription;

  @NonNull
  public final TextView description;

  /**
   * A binding object rather than a View, and may be null, so code that uses it must check it
   * first.
   */
  @Nullable
  public final MultiLayoutBinding helpCentreFooter;

  @NonNull
  public final ImageView image;

  @Nullable
  public final ImageView separator;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolbarBindingHolder toolbarStatusLayout;

  @NonNull
  public final TextView tryAgainBtn;

  @Nullable
  public final Guideline vGuidelineLeft;

  @Nullable
  public final Guideline vGuidelineRight;

  /**
   * Performs no checks; the nullability annotations only document what the screen is expected to
   * pass.
   */
  public ExpenseLogic(@NonNull ConstraintLayout root, @NonNull TextView additionalDescription,
      @NonNull TextView description, @Nullable MultiLayoutBinding helpCentreFooter,
      @NonNull ImageView image, @Nullable ImageView separator, @NonNull TextView subscribeBtn,
      @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ToolbarBindingHolder toolbarStatusLayout, @NonNull TextView tryAgainBtn,
      @Nullable Guideline vGuidelineLeft, @Nullable Guideline vGuidelineRight) {
    this.root = root;
    this.additionalDescription = additionalDescription;
    this.description = description;
    this.helpCentreFooter = helpCentreFooter;
    this.image = image;
    this.separator = separator;
    this.subscribeBtn = subscribeBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.tryAgainBtn = tryAgainBtn;
    this.vGuidelineLeft = vGuidelineLeft;
    this.vGuidelineRight = vGuidelineRight;
  }

  /**
   * Returns the ConstraintLayout as a plain View, as ViewBinding declares.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
