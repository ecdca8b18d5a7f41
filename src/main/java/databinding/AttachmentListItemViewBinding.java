/*
 * Gives typed access to the attachment_list_item_view layout: a LinearLayout root and one
 * AttachmentListItemView child. inflate builds the view tree and hands it to bind. bind returns an
 * instance holding both views, or throws if the child is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.attachments.screens.views.AttachmentListItemView;

/**
 * View binding of layout attachment_list_item_view, in the form the Android build generates it.
 */
public final class AttachmentListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id attachmentListItemView, not by an id matching the field name.
   */
  @NonNull
  public final AttachmentListItemView boundView;

  private AttachmentListItemViewBinding(@NonNull LinearLayout rootView, @NonNull AttachmentListItemView boundView) {
    this.rootView = rootView;
    this.boundView = boundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentListItemView;
      AttachmentListItemView boundView = ViewBindings.findChildViewById(rootView, id);
      if (boundView == null) {
        break missingId;
      }

      return new AttachmentListItemViewBinding((LinearLayout) rootView, boundView);
    }
    // Reached only when the lookup failed. The message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
