/*
 * Binds the two status bars of a merge layout shown under a toolbar. A merge layout has no root of
 * its own, so inflate adds its children straight into the given parent and then binds that parent
 * as the root. bind looks up each required bar in turn and fails fast, naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.status.DownloadStatusBar;
import com.zenvonor.accounting.screens.views.status.OfflineStatusBar;

/**
 * View binding of the merge layout view_toolbar_status_layout, in the form the Android build
 * generates it: the status bars under the toolbar of ToolbarStatusLayout. (MultiLayoutBinding
 * binds the same layout as its layout 12, together with layouts of other screens.)
 */
public final class ViewToolbarStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final DownloadStatusBar downloadStatusBar;

  @NonNull
  public final OfflineStatusBar offlineStatusBar;

  private ViewToolbarStatusLayoutBinding(@NonNull ViewGroup rootView,
      @NonNull DownloadStatusBar downloadStatusBar, @NonNull OfflineStatusBar offlineStatusBar) {
    this.rootView = rootView;
    this.downloadStatusBar = downloadStatusBar;
    this.offlineStatusBar = offlineStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the merged children to parent, which is why parent is
    // required here.
    inflater.inflate(R.layout.view_toolbar_status_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found;
    // the return inside the block is reached only when both bars exist.
    missingId: {
      id = R.id.download_status_bar;
      DownloadStatusBar downloadStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusBar == null) {
        break missingId;
      }
      id = R.id.offline_status_bar;
      OfflineStatusBar offlineStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusBar == null) {
        break missingId;
      }
      return new ViewToolbarStatusLayoutBinding((ViewGroup) rootView, downloadStatusBar, offlineStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
