/*
 * Binds the activity_contact_detail layout: a LinearLayout root with a balance view, a contextual
 * banner, two section fields, a swipe-refresh container, tabs, a toolbar status layout and a
 * ViewPager. Both inflate overloads finish in bind(), which searches for the eight children one at
 * a time and constructs the binding only after all are found. The first gap ends the search with
 * an exception naming that id. The binding only holds tabs and viewPager; it does not connect
 * them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.contacts.screens.views.ContactBalanceView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.sectionfield.SectionField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_contact_detail, in the form the Android build generates it.
 */
public final class ContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactBalanceView balanceView;

  @NonNull
  public final ContextualBanner contextualMessage;

  @NonNull
  public final SectionField detailsField;

  @NonNull
  public final SectionField nameField;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind() calls this. detailsField and nameField share a type, so their argument order must
   * match the field names.
   */
  private ContactDetailBinding(@NonNull LinearLayout rootView, @NonNull ContactBalanceView balanceView, @NonNull ContextualBanner contextualMessage, @NonNull SectionField detailsField, @NonNull SectionField nameField, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabs, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.contextualMessage = contextualMessage;
    this.detailsField = detailsField;
    this.nameField = nameField;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind().
    return rootView;
  }

  @NonNull
  public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it must be non-null only when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a null result the break skips the remaining lookups and the return, and the code after
    // the block reads id to name the missing view. For a tree without tabs and viewPager, the
    // message names tabs.
    missingId: {
      id = R.id.balanceView;
      ContactBalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.contextualMessage;
      ContextualBanner contextualMessage = ViewBindings.findChildViewById(rootView, id);
      if (contextualMessage == null) {
        break missingId;
      }

      id = R.id.detailsField;
      SectionField detailsField = ViewBindings.findChildViewById(rootView, id);
      if (detailsField == null) {
        break missingId;
      }

      id = R.id.nameField;
      SectionField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The SwipeRefreshLayout is found by id like the other children, at any depth below the
      // root, not necessarily as its direct child.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new ContactDetailBinding((LinearLayout) rootView, balanceView, contextualMessage, detailsField, nameField, swipeRefreshLayout, tabs, toolbarStatusLayout, viewPager);
    }
    // getResourceName maps the stored id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
