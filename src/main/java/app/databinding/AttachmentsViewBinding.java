/*
 * Binds the attachments_view layout: a LinearLayout root with a LinearLayout list, a plain View
 * under attachmentAddImageView, a footer TextView and an AttachmentPreviewDelegate view. inflate()
 * creates the tree and passes it to bind(), which requires all four children and throws on the
 * first one missing.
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
import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate;

/**
 * View binding of layout attachments_view, in the form the Android build generates it.
 */
public final class AttachmentsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentsList;

  /**
   * Typed only as View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View attachmentAddImageView;

  @NonNull
  public final TextView attachmentFooter;

  @NonNull
  public final AttachmentPreviewDelegate attachmentPreview;

  private AttachmentsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attachmentsList, @NonNull View attachmentAddImageView, @NonNull TextView attachmentFooter, @NonNull AttachmentPreviewDelegate attachmentPreview) {
    this.rootView = rootView;
    this.attachmentsList = attachmentsList;
    this.attachmentAddImageView = attachmentAddImageView;
    this.attachmentFooter = attachmentFooter;
    this.attachmentPreview = attachmentPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.attachments_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to the missing view's id; the order here
    // is the order of reporting.
    missingId: {
      id = R.id.attachmentsList;
      LinearLayout attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.attachmentAddImageView;
      View attachmentAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAddImageView == null) {
        break missingId;
      }

      id = R.id.attachmentFooter;
      TextView attachmentFooter = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFooter == null) {
        break missingId;
      }

      id = R.id.attachmentPreview;
      // The preview delegate is found like any other child, so it must be a View subclass placed
      // in the layout under this id.
      AttachmentPreviewDelegate attachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreview == null) {
        break missingId;
      }

      // The root cast fails for any root other than a LinearLayout.
      return new AttachmentsViewBinding((LinearLayout) rootView, attachmentsList, attachmentAddImageView, attachmentFooter, attachmentPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

