/*
 * Binds the activity_contacts_search layout: a LinearLayout root with a contacts RecyclerView, an
 * included empty-state layout, a plain no-query View, a SearchView and a toolbar status layout.
 * bind() looks the five children up in order and throws on the first one missing. The empty-state
 * child is also wrapped in its own binding before construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_contacts_search, in the form the Android build generates it.
 */
public final class ContactsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsList;

  /**
   * A nested binding built from the child found under contactsSearchEmptyState.
   */
  @NonNull
  public final EmptyStateBinding contactsSearchEmptyState;

  @NonNull
  public final View noQuery;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  private ContactsSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contactsList, @NonNull EmptyStateBinding contactsSearchEmptyState, @NonNull View noQuery, @NonNull SearchView searchView, @NonNull ToolbarStatusLayout toolbarStatusLayout) {
    this.rootView = rootView;
    this.contactsList = contactsList;
    this.contactsSearchEmptyState = contactsSearchEmptyState;
    this.noQuery = noQuery;
    this.searchView = searchView;
    this.toolbarStatusLayout = toolbarStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactsList;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.contactsSearchEmptyState;
      // Found as a plain View first, so the null check and the missing-id exception cover it like
      // the other children.
      View contactsSearchEmptyState_ = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearchEmptyState_ == null) {
        break missingId;
      }
      // Runs only after the null check, so bindEmptyStateViews always receives a non-null view. id
      // is unchanged by this step and still names the empty-state child.
      EmptyStateBinding contactsSearchEmptyState = EmptyStateBinding.bindEmptyStateViews(contactsSearchEmptyState_);

      id = R.id.noQuery;
      View noQuery = ViewBindings.findChildViewById(rootView, id);
      if (noQuery == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the AppCompat SearchView, so a framework SearchView under this id would fail the
      // assignment with a ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      return new ContactsSearchBinding((LinearLayout) rootView, contactsList, contactsSearchEmptyState, noQuery, searchView, toolbarStatusLayout);
    }
    // Converts the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
