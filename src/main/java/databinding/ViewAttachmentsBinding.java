/*
 * Binds layout view_attachments. inflate creates it unattached, adds it to the parent only when
 * asked, and then calls bind. bind looks up the single attachmentsList child and wraps it together
 * with the root. If the child is missing, bind throws NullPointerException naming the id. A root
 * that is not a LinearLayout fails the cast with ClassCastException.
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

/**
 * View binding of layout view_attachments, in the form the Android build generates it.
 */
public final class ViewAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentsList;

  private ViewAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attachmentsList) {
    this.rootView = rootView;
    this.attachmentsList = attachmentsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared throw below, with id already set
    // to the view that was not found.
    missingId: {
      id = R.id.attachmentsList;
      LinearLayout attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      return new ViewAttachmentsBinding((LinearLayout) rootView, attachmentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
