/*
 * Gives typed references to the eight child views of the activity_data_sync layout plus its
 * LinearLayout root. Those views are the toolbar, three title and field pairs for the initial
 * download, last successful sync and unsynced data, and the reload button. Callers inflate or bind
 * it. bind looks the views up in field order and throws with the first missing id, so no field of
 * a returned binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.synchronization.screens.DataSyncTwoTextsFieldView;

/**
 * View binding of layout activity_data_sync, in the form the Android build generates it.
 */
public final class ActivityDataSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final TextView initialDownloadTitle;

  @NonNull
  public final DataSyncTwoTextsFieldView initialDownloadField;

  @NonNull
  public final TextView lastSuccessfulSyncTitle;

  @NonNull
  public final DataSyncTwoTextsFieldView lastSuccessfulSyncField;

  @NonNull
  public final TextView unsyncedDataTitle;

  @NonNull
  public final DataSyncTwoTextsFieldView unsyncedDataField;

  @NonNull
  public final Button reloadDataButton;

  /**
   * Only bind reaches this constructor, and only once all eight views are found.
   */
  private ActivityDataSyncBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull TextView initialDownloadTitle, @NonNull DataSyncTwoTextsFieldView initialDownloadField, @NonNull TextView lastSuccessfulSyncTitle, @NonNull DataSyncTwoTextsFieldView lastSuccessfulSyncField, @NonNull TextView unsyncedDataTitle, @NonNull DataSyncTwoTextsFieldView unsyncedDataField, @NonNull Button reloadDataButton) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.initialDownloadTitle = initialDownloadTitle;
    this.initialDownloadField = initialDownloadField;
    this.lastSuccessfulSyncTitle = lastSuccessfulSyncTitle;
    this.lastSuccessfulSyncField = lastSuccessfulSyncField;
    this.unsyncedDataTitle = unsyncedDataTitle;
    this.unsyncedDataField = unsyncedDataField;
    this.reloadDataButton = reloadDataButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's root as the return value, which bind
    // needs; a true value would return parent instead.
    View root = inflater.inflate(R.layout.activity_data_sync, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataSyncBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id can still be read after a break.
    int id;
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.initialDownloadTitle;
      TextView initialDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (initialDownloadTitle == null) {
        break missingId;
      }

      // Each title and its DataSyncTwoTextsFieldView are checked separately, so a layout with a
      // title but no field still fails.
      id = R.id.initialDownloadField;
      DataSyncTwoTextsFieldView initialDownloadField = ViewBindings.findChildViewById(rootView, id);
      if (initialDownloadField == null) {
        break missingId;
      }

      id = R.id.lastSuccessfulSyncTitle;
      TextView lastSuccessfulSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastSuccessfulSyncTitle == null) {
        break missingId;
      }

      id = R.id.lastSuccessfulSyncField;
      DataSyncTwoTextsFieldView lastSuccessfulSyncField = ViewBindings.findChildViewById(rootView, id);
      if (lastSuccessfulSyncField == null) {
        break missingId;
      }

      id = R.id.unsyncedDataTitle;
      TextView unsyncedDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (unsyncedDataTitle == null) {
        break missingId;
      }

      id = R.id.unsyncedDataField;
      DataSyncTwoTextsFieldView unsyncedDataField = ViewBindings.findChildViewById(rootView, id);
      if (unsyncedDataField == null) {
        break missingId;
      }

      // This is the last lookup, so a missing reload button is reported only after the seven views
      // before it are found.
      id = R.id.reloadDataButton;
      Button reloadDataButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadDataButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityDataSyncBinding((LinearLayout) rootView, toolbarStatusLayout, initialDownloadTitle, initialDownloadField, lastSuccessfulSyncTitle, lastSuccessfulSyncField, unsyncedDataTitle, unsyncedDataField, reloadDataButton);
    }
    // With unsyncedDataField missing, id is R.id.unsyncedDataField at the break, and
    // getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

