/*
 * Gives typed access to the product_service_empty_state layout: a title text view and a
 * description text view under a LinearLayout root. inflate builds the view tree and hands it to
 * bind. bind looks up both text views by id and either returns an instance holding them or throws,
 * naming the missing one.
 */
package databinding;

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

/**
 * View binding of layout product_service_empty_state, in the form the Android build generates it.
 */
public final class ProductServiceEmptyStateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productServiceEmptyStateTitle;

  @NonNull
  public final TextView productServiceEmptyStateDescription;

  private ProductServiceEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull TextView productServiceEmptyStateTitle, @NonNull TextView productServiceEmptyStateDescription) {
    this.rootView = rootView;
    this.productServiceEmptyStateTitle = productServiceEmptyStateTitle;
    this.productServiceEmptyStateDescription = productServiceEmptyStateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductServiceEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductServiceEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView below attaches the root when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.product_service_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductServiceEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. The title is
    // checked before the description.
    missingId: {
      id = R.id.productServiceEmptyStateTitle;
      TextView productServiceEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (productServiceEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.productServiceEmptyStateDescription;
      TextView productServiceEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (productServiceEmptyStateDescription == null) {
        break missingId;
      }

      return new ProductServiceEmptyStateBinding((LinearLayout) rootView, productServiceEmptyStateTitle, productServiceEmptyStateDescription);
    }
    // Reached only through a break. getResourceName gives the readable name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
