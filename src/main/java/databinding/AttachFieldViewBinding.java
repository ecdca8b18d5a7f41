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
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout taldaLixRelativeLayout;

  @NonNull
  public final TextView taldaLixTitleText;

  @NonNull
  public final TextView taldaLixOptionalText;

  @NonNull
  public final ImageButton taldaLixClearButton;

  private AttachFieldViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout taldaLixRelativeLayout, @NonNull TextView taldaLixTitleText, @NonNull TextView taldaLixOptionalText, @NonNull ImageButton taldaLixClearButton) {
    this.rootView = rootView;
    this.taldaLixRelativeLayout = taldaLixRelativeLayout;
    this.taldaLixTitleText = taldaLixTitleText;
    this.taldaLixOptionalText = taldaLixOptionalText;
    this.taldaLixClearButton = taldaLixClearButton;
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
    View root = inflater.inflate(R.layout.attach_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachFieldViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.taldaLixRelativeLayout;
      RelativeLayout taldaLixRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taldaLixRelativeLayout == null) {
        break missingId;
      }

      id = R.id.taldaLixTitleText;
      TextView taldaLixTitleText = ViewBindings.findChildViewById(rootView, id);
      if (taldaLixTitleText == null) {
        break missingId;
      }

      id = R.id.taldaLixOptionalText;
      TextView taldaLixOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (taldaLixOptionalText == null) {
        break missingId;
      }

      id = R.id.taldaLixClearButton;
      ImageButton taldaLixClearButton = ViewBindings.findChildViewById(rootView, id);
      if (taldaLixClearButton == null) {
        break missingId;
      }

      return new AttachFieldViewBinding((LinearLayout) rootView, taldaLixRelativeLayout, taldaLixTitleText, taldaLixOptionalText, taldaLixClearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
