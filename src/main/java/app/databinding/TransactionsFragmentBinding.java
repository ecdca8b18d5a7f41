/*
 * Both construction paths meet in the private constructor, which fills each field by asking pick
 * for the view whose id matches, so the position of a view in the array never matters. bind
 * supplies the results of seventeen descendant lookups, while the public constructor supplies
 * seven views of the import screen. Fields are assigned once, so which of them are usable depends
 * on the layout behind the root, and callers must check for null before use.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zenvonor.accounting.screens.views.recyclerviews.AlphabetizedRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.checkfield.CheckField;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.screens.views.legacy.ActiveFiltersView;
import com.zenvonor.accounting.screens.views.recyclerviews.CustomRecyclerView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding that the code uses for three layouts: the transactions list (fragment_transactions,
 * whose root is the pull-to-refresh layout), the contacts import (activity_import_contacts) and the Canadian
 * tax number title (tax_profile_number_title). bind() looks every known id up under the root; the
 * constructor takes the children of the import screen and sorts them into the fields by their ids.
 * A field of another layout stays null.
 */
public final class TransactionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  // fragment_transactions
  public final CustomRecyclerView recyclerView;
  /**
   * Wraps the empty-state view in a ViewBinding rather than holding the view directly.
   */
  public final ViewBinding emptyState;
  public final ActiveFiltersView activeFiltersView;
  public final AppBarLayout appBarLayout;

  // activity_import_contacts
  public final AlphabetizedRecyclerView contactsList;
  public final CheckBox importAllCheckbox;
  /** The import-all check box, under the name its click listener reads. */
  public final CheckBox checkBox;
  public final View importContactsView;
  public final View progressBarContainer;
  public final View selectAllContactsLayout;
  public final TextView selectAllTextView;
  public final ToolbarStatusLayout toolbarStatusLayout;

  // tax_profile_number_title
  public final ViewGroup taxProfileNumber;
  public final SwitchField collectTaxOption;
  public final TextView title;
  public final View viewCollectTaxOption;
  public final View editTaxSeparator;
  public final View taxProfileErrorMessage;

  /**
   * Arguments are routed by view id, not by position: a view passed as contactsList whose id is
   * R.id.import_all_checkbox ends up in importAllCheckbox, and contactsList stays null. Views of
   * the other two layouts reach their fields only if one of these seven carries their id.
   */
  public TransactionsFragmentBinding(@NonNull LinearLayout rootView, @Nullable View contactsList,
      @Nullable View importAllCheckbox, @Nullable View importContactsView,
      @Nullable View progressBarContainer, @Nullable View selectAllContactsLayout,
      @Nullable View selectAllTextView, @Nullable View toolbarStatusLayout) {
    this(rootView, new View[] {contactsList, importAllCheckbox, importContactsView,
        progressBarContainer, selectAllContactsLayout, selectAllTextView, toolbarStatusLayout});
  }

  private TransactionsFragmentBinding(@NonNull ViewGroup rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.recyclerView = (CustomRecyclerView) pick(views, R.id.recyclerView);
    View emptyStateView = pick(views, R.id.emptyState);
    // A lambda serves as the ViewBinding, since getRoot is its one abstract method, and it returns
    // the found view. No view gives a null field, not a binding around null.
    this.emptyState = emptyStateView == null ? null : () -> emptyStateView;
    this.activeFiltersView = (ActiveFiltersView) pick(views, R.id.activeFiltersView);
    this.appBarLayout = (AppBarLayout) pick(views, R.id.appBarLayout);
    // Each cast throws ClassCastException if the view under that id is of another class; a null
    // result casts without error.
    this.contactsList = (AlphabetizedRecyclerView) pick(views, R.id.contacts_list);
    this.importAllCheckbox = (CheckBox) pick(views, R.id.import_all_checkbox);
    // checkBox and importAllCheckbox always hold the same object, null included.
    this.checkBox = this.importAllCheckbox;
    this.importContactsView = pick(views, R.id.import_contacts_view);
    this.progressBarContainer = pick(views, R.id.progress_bar_container);
    this.selectAllContactsLayout = pick(views, R.id.select_all_contacts_layout);
    this.selectAllTextView = (TextView) pick(views, R.id.select_all_text_view);
    this.toolbarStatusLayout = (ToolbarStatusLayout) pick(views, R.id.toolbar_status_layout);
    this.taxProfileNumber = (ViewGroup) pick(views, R.id.taxProfileNumber);
    this.collectTaxOption = (SwitchField) pick(views, R.id.collectTaxOption);
    this.title = (TextView) pick(views, R.id.title);
    this.viewCollectTaxOption = pick(views, R.id.viewCollectTaxOption);
    this.editTaxSeparator = pick(views, R.id.editTaxSeparator);
    this.taxProfileErrorMessage = pick(views, R.id.taxProfileErrorMessage);
  }

  @Nullable
  private static View pick(@NonNull View[] views, int id) {
    for (View view : views) {
      if (view != null && view.getId() == id) {
        return view;
      }
    }
    return null;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsFragmentBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.recyclerView, R.id.emptyState, R.id.activeFiltersView, R.id.appBarLayout,
        R.id.contacts_list, R.id.import_all_checkbox, R.id.import_contacts_view,
        R.id.progress_bar_container, R.id.select_all_contacts_layout, R.id.select_all_text_view,
        R.id.toolbar_status_layout, R.id.taxProfileNumber, R.id.collectTaxOption, R.id.title,
        R.id.viewCollectTaxOption, R.id.editTaxSeparator, R.id.taxProfileErrorMessage};
    // No lookup here can fail: an id missing under the root just leaves a null slot, where the
    // other bindings throw.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
    }
    // The root must be a ViewGroup, or this cast throws ClassCastException.
    return new TransactionsFragmentBinding((ViewGroup) rootView, views);
  }
}
