/*
 * Wraps the edit_profile_view layout by holding typed references to its root and fifteen child
 * views. Both inflate overloads inflate the layout without attaching it, add it to the parent only
 * when asked, and then pass the root to bind. bind looks up each required child by id in a fixed
 * order, and the first one it cannot find stops the lookup with a NullPointerException that names
 * that id's resource. Only a fully resolved set of views reaches the constructor, which stores
 * them unchanged. getRoot then returns the root, typed as a LinearLayout.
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
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;

/**
 * View binding of layout edit_profile_view, in the form the Android build generates it.
 */
public final class EditProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to LinearLayout, so passing a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, like profileBusinessDetailsSection, so callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View businessDetailsHeader;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final View profileBusinessDetailsSection;

  @NonNull
  public final TextInputField profileEditFieldBusiness;

  @NonNull
  public final TextInputField profileEditFieldCity;

  @NonNull
  public final TextInputField profileEditFieldEmail;

  @NonNull
  public final TextInputField profileEditFieldFirstName;

  @NonNull
  public final TextInputField profileEditFieldLastName;

  @NonNull
  public final TextInputField profileEditFieldPhone1;

  @NonNull
  public final TextInputField profileEditFieldPhone2;

  @NonNull
  public final TextInputField profileEditFieldPostcode;

  @NonNull
  public final TextInputField profileEditFieldRegion;

  @NonNull
  public final TextInputField profileEditFieldStreet1;

  @NonNull
  public final TextInputField profileEditFieldStreet2;

  /**
   * A SelectField that is separate from the TextInputField profileEditFieldRegion; bind looks up
   * and requires both.
   */
  @NonNull
  public final SelectField profileEditRegion;

  public EditProfileBinding(@NonNull LinearLayout rootView, @NonNull View businessDetailsHeader, @NonNull TextView infoMessage, @NonNull View profileBusinessDetailsSection, @NonNull TextInputField profileEditFieldBusiness, @NonNull TextInputField profileEditFieldCity, @NonNull TextInputField profileEditFieldEmail, @NonNull TextInputField profileEditFieldFirstName, @NonNull TextInputField profileEditFieldLastName, @NonNull TextInputField profileEditFieldPhone1, @NonNull TextInputField profileEditFieldPhone2, @NonNull TextInputField profileEditFieldPostcode, @NonNull TextInputField profileEditFieldRegion, @NonNull TextInputField profileEditFieldStreet1, @NonNull TextInputField profileEditFieldStreet2, @NonNull SelectField profileEditRegion) {
    this.rootView = rootView;
    this.businessDetailsHeader = businessDetailsHeader;
    this.infoMessage = infoMessage;
    this.profileBusinessDetailsSection = profileBusinessDetailsSection;
    this.profileEditFieldBusiness = profileEditFieldBusiness;
    this.profileEditFieldCity = profileEditFieldCity;
    this.profileEditFieldEmail = profileEditFieldEmail;
    this.profileEditFieldFirstName = profileEditFieldFirstName;
    this.profileEditFieldLastName = profileEditFieldLastName;
    this.profileEditFieldPhone1 = profileEditFieldPhone1;
    this.profileEditFieldPhone2 = profileEditFieldPhone2;
    this.profileEditFieldPostcode = profileEditFieldPostcode;
    this.profileEditFieldRegion = profileEditFieldRegion;
    this.profileEditFieldStreet1 = profileEditFieldStreet1;
    this.profileEditFieldStreet2 = profileEditFieldStreet2;
    this.profileEditRegion = profileEditRegion;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the view is not attached here; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.edit_profile_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a view is missing, the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and only when all fifteen views are
    // found does the block return a binding.
    missingId: {
      id = R.id.business_details_header;
      // findChildViewById searches the descendants of rootView, and its result is assigned to the
      // declared local type; a view of another type with this id fails with ClassCastException.
      View businessDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsHeader == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.profile_business_details_section;
      View profileBusinessDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessDetailsSection == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_business;
      TextInputField profileEditFieldBusiness = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldBusiness == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_city;
      TextInputField profileEditFieldCity = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldCity == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_email;
      TextInputField profileEditFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldEmail == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_first_name;
      TextInputField profileEditFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldFirstName == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_last_name;
      TextInputField profileEditFieldLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldLastName == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_phone1;
      TextInputField profileEditFieldPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldPhone1 == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_phone2;
      TextInputField profileEditFieldPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldPhone2 == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_postcode;
      TextInputField profileEditFieldPostcode = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldPostcode == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_region;
      TextInputField profileEditFieldRegion = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldRegion == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_street1;
      TextInputField profileEditFieldStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldStreet1 == null) {
        break missingId;
      }

      id = R.id.profile_edit_field_street2;
      TextInputField profileEditFieldStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFieldStreet2 == null) {
        break missingId;
      }

      // This is the last check. For example, if the layout had no profile_edit_region, id would
      // still be R.id.profile_edit_region at the break, and the message would carry that
      // resource's name.
      id = R.id.profile_edit_region;
      SelectField profileEditRegion = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRegion == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root is cast and the views are passed in the constructor's
      // parameter order.
      return new EditProfileBinding((LinearLayout) rootView, businessDetailsHeader, infoMessage, profileBusinessDetailsSection, profileEditFieldBusiness, profileEditFieldCity, profileEditFieldEmail, profileEditFieldFirstName, profileEditFieldLastName, profileEditFieldPhone1, profileEditFieldPhone2, profileEditFieldPostcode, profileEditFieldRegion, profileEditFieldStreet1, profileEditFieldStreet2, profileEditRegion);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry form of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than by returning null, so bind
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

