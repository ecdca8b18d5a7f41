/*
 * Gives typed access to the views of the activity_enter_name layout. The inflate overloads create
 * the layout and hand its root to bind, which finds each required child by id, turns the two
 * included sub-layouts into ViewToolbarBinding and ViewTermsConditionsBinding, and throws if any
 * child is absent. A binding therefore exists only when every field can be filled.
 */
package com.zenvonor.accounting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;

/**
 * View binding of layout activity_enter_name, in the form the Android build generates it.
 */
public final class ActivityEnterNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final EditText businessName;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText surname;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final ViewTermsConditionsBinding termsConditions;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Button registerButton;

  private ActivityEnterNameBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding toolbar, @NonNull EditText businessName, @NonNull EditText firstName, @NonNull EditText surname, @NonNull EditText emailAddress, @NonNull ViewTermsConditionsBinding termsConditions, @NonNull TextView privacyPolicy, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.businessName = businessName;
    this.firstName = firstName;
    this.surname = surname;
    this.emailAddress = emailAddress;
    this.termsConditions = termsConditions;
    this.privacyPolicy = privacyPolicy;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the method returns the
    // inflated root even when attaching; LayoutInflater would otherwise return the parent.
    View root = inflater.inflate(R.layout.activity_enter_name, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id on the
    // missing view for the error after it.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is the root of an included layout; ViewToolbarBinding.bind then requires
      // its own toolbar view and throws if that view is absent.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.businessName;
      EditText businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.surname;
      EditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.termsConditions;
      View termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }
      ViewTermsConditionsBinding binding_termsConditions = ViewTermsConditionsBinding.bind(termsConditions);

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type would throw
      // ClassCastException here.
      return new ActivityEnterNameBinding((LinearLayout) rootView, binding_toolbar, businessName, firstName, surname, emailAddress, binding_termsConditions, privacyPolicy, registerButton);
    }
    // getResourceName gives the package:type/entry name of the id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
