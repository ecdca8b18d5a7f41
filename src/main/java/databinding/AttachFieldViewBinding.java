/*
 * Gives typed access to the attach_field_view layout under a LinearLayout root: a relative layout,
 * a title text view, an optional-label text view and a clear button. inflate builds the view tree
 * and passes it to bind. bind finds the four children by id in a fixed order and throws if any is
 * missing, so a returned instance always holds every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;

/**
 * View binding of layout attach_field_view, in the form the Android build generates it.
 */
public final class AttachFieldViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attachFieldRelativeLayout;

  @NonNull
  public final TextView attachFieldTitleText;

  @NonNull
  public final TextView attachFieldOptionalText;

  @NonNull
  public final ImageButton attachFieldClearButton;

  private AttachFieldViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout attachFieldRelativeLayout, @NonNull TextView attachFieldTitleText, @NonNull TextView attachFieldOptionalText, @NonNull ImageButton attachFieldClearButton) {
    this.rootView = rootView;
    this.attachFieldRelativeLayout = attachFieldRelativeLayout;
    this.attachFieldTitleText = attachFieldTitleText;
    this.attachFieldOptionalText = attachFieldOptionalText;
    this.attachFieldClearButton = attachFieldClearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens next through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attach_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachFieldViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. id still holds the last id tried, which is
    // the one not found.
    missingId: {
      id = R.id.attachFieldRelativeLayout;
      // A null result means no view with this id was found under rootView.
      RelativeLayout attachFieldRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachFieldRelativeLayout == null) {
        break missingId;
      }

      id = R.id.attachFieldTitleText;
      TextView attachFieldTitleText = ViewBindings.findChildViewById(rootView, id);
      if (attachFieldTitleText == null) {
        break missingId;
      }

      id = R.id.attachFieldOptionalText;
      TextView attachFieldOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (attachFieldOptionalText == null) {
        break missingId;
      }

      id = R.id.attachFieldClearButton;
      ImageButton attachFieldClearButton = ViewBindings.findChildViewById(rootView, id);
      if (attachFieldClearButton == null) {
        break missingId;
      }

      return new AttachFieldViewBinding((LinearLayout) rootView, attachFieldRelativeLayout, attachFieldTitleText, attachFieldOptionalText, attachFieldClearButton);
    }
    // Reached only through a break. The id is turned into its resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
