/*
 * Gives typed references to the ten child views of the activity_contact_personal_details layout
 * plus its LinearLayout root. Those views are the toolbar, an offline strip, an address header,
 * six read-only fields and the fields list. Both inflate overloads end in bind, which checks every
 * required view in turn and throws on the first missing one, so a returned binding has every field
 * set.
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
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_contact_personal_details, in the form the Android build generates it.
 */
public final class ActivityContactPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  /**
   * Bound as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View offlineStrip;

  @NonNull
  public final TextView addressHeader;

  @NonNull
  public final ReadOnlyField name;

  @NonNull
  public final ReadOnlyField email;

  @NonNull
  public final ReadOnlyField phone;

  @NonNull
  public final ReadOnlyField phone2;

  @NonNull
  public final ReadOnlyField address;

  @NonNull
  public final ReadOnlyField deliveryAddress;

  @NonNull
  public final LinearLayout fieldsList;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a view.
   */
  private ActivityContactPersonalDetailsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull View offlineStrip, @NonNull TextView addressHeader, @NonNull ReadOnlyField name, @NonNull ReadOnlyField email, @NonNull ReadOnlyField phone, @NonNull ReadOnlyField phone2, @NonNull ReadOnlyField address, @NonNull ReadOnlyField deliveryAddress, @NonNull LinearLayout fieldsList) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.offlineStrip = offlineStrip;
    this.addressHeader = addressHeader;
    this.name = name;
    this.email = email;
    this.phone = phone;
    this.phone2 = phone2;
    this.address = address;
    this.deliveryAddress = deliveryAddress;
    this.fieldsList = fieldsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's root for bind;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_contact_personal_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactPersonalDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failing lookup survives the break.
    int id;
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.offlineStrip;
      View offlineStrip = ViewBindings.findChildViewById(rootView, id);
      if (offlineStrip == null) {
        break missingId;
      }

      id = R.id.addressHeader;
      TextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.name;
      ReadOnlyField name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.email;
      ReadOnlyField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      ReadOnlyField phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Lookup order decides the message: with both phone2 and address missing, the break at
      // phone2 comes first, so the message names phone2.
      id = R.id.phone2;
      ReadOnlyField phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.address;
      ReadOnlyField address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      ReadOnlyField deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.fieldsList;
      LinearLayout fieldsList = ViewBindings.findChildViewById(rootView, id);
      if (fieldsList == null) {
        break missingId;
      }

      // Reached only when every lookup has passed; the root must be a LinearLayout for this cast
      // to hold.
      return new ActivityContactPersonalDetailsBinding((LinearLayout) rootView, toolbarStatusLayout, offlineStrip, addressHeader, name, email, phone, phone2, address, deliveryAddress, fieldsList);
    }
    // getResourceName gives the full name of the id left by the break, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

