/*
 * Binds the overview_card_stack layout, giving typed access to a FtuCardStack custom view and a
 * text view under a LinearLayout root. The inflate overloads produce the root and delegate to
 * bind, which looks both children up by id and throws, naming the id, if either is absent.
 */
package app.databinding;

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
import com.zenvonor.accounting.overview.card.ftu.FtuCardStack;

/**
 * View binding of layout overview_card_stack, in the form the Android build generates it.
 */
public final class OverviewCardStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom FtuCardStack class, so the layout must declare that class under this id.
   */
  @NonNull
  public final FtuCardStack firstTimeUseStack;

  @NonNull
  public final TextView firstTimeUseMarkAllAsDone;

  private OverviewCardStackBinding(@NonNull LinearLayout rootView, @NonNull FtuCardStack firstTimeUseStack, @NonNull TextView firstTimeUseMarkAllAsDone) {
    this.rootView = rootView;
    this.firstTimeUseStack = firstTimeUseStack;
    this.firstTimeUseMarkAllAsDone = firstTimeUseMarkAllAsDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCardStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCardStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; addView below attaches when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.overview_card_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCardStackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps the last id tried: if firstTimeUseStack is absent, the message names it
    // and the text view is not searched.
    missingId: {
      id = R.id.firstTimeUseStack;
      // The generic lookup result is checked against FtuCardStack on assignment, so another view
      // class under this id throws ClassCastException instead of the missing-view error.
      FtuCardStack firstTimeUseStack = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeUseStack == null) {
        break missingId;
      }

      id = R.id.firstTimeUseMarkAllAsDone;
      TextView firstTimeUseMarkAllAsDone = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeUseMarkAllAsDone == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws otherwise.
      return new OverviewCardStackBinding((LinearLayout) rootView, firstTimeUseStack, firstTimeUseMarkAllAsDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
