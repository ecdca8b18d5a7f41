/*
 * Binds an inflated vat_registered layout to its root LinearLayout and thirteen children. These
 * are a toolbar, eight ReadOnlyField views from vatRegistered down to purchasesVatSection, and
 * four children typed only as View: notEditable, a destination footer and two calculation method
 * views. inflate creates the layout and passes it to bind, which looks the children up in field
 * order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout vat_registered, in the form the Android build generates it.
 */
public final class VatRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  /**
   * notEditable, vatDestinationFooter, vatCalculationMethod and vatCalculationMethodCard are plain
   * View fields, so their lookups accept a view of any class under those ids.
   */
  @NonNull
  public final View notEditable;

  @NonNull
  public final ReadOnlyField vatRegistered;

  @NonNull
  public final ReadOnlyField vatNumber;

  @NonNull
  public final ReadOnlyField vatSchema;

  @NonNull
  public final ReadOnlyField submissionFrequency;

  @NonNull
  public final ReadOnlyField defaultIrpf;

  @NonNull
  public final ReadOnlyField vatDestination;

  @NonNull
  public final View vatDestinationFooter;

  @NonNull
  public final ReadOnlyField salesVatSection;

  @NonNull
  public final ReadOnlyField purchasesVatSection;

  @NonNull
  public final View vatCalculationMethod;

  @NonNull
  public final View vatCalculationMethodCard;

  /**
   * Private, and called with the thirteen children in the order bind finds them. Swapping two
   * ReadOnlyField arguments would compile, since they share a type, but would bind each field to
   * the other's view.
   */
  private VatRegisteredBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull View notEditable, @NonNull ReadOnlyField vatRegistered, @NonNull ReadOnlyField vatNumber, @NonNull ReadOnlyField vatSchema, @NonNull ReadOnlyField submissionFrequency, @NonNull ReadOnlyField defaultIrpf, @NonNull ReadOnlyField vatDestination, @NonNull View vatDestinationFooter, @NonNull ReadOnlyField salesVatSection, @NonNull ReadOnlyField purchasesVatSection, @NonNull View vatCalculationMethod, @NonNull View vatCalculationMethodCard) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.notEditable = notEditable;
    this.vatRegistered = vatRegistered;
    this.vatNumber = vatNumber;
    this.vatSchema = vatSchema;
    this.submissionFrequency = submissionFrequency;
    this.defaultIrpf = defaultIrpf;
    this.vatDestination = vatDestination;
    this.vatDestinationFooter = vatDestinationFooter;
    this.salesVatSection = salesVatSection;
    this.purchasesVatSection = purchasesVatSection;
    this.vatCalculationMethod = vatCalculationMethod;
    this.vatCalculationMethodCard = vatCalculationMethodCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VatRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VatRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects rather
    // than parent, and parent only supplies layout parameters. addView below needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vat_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VatRegisteredBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that failed. With both vatSchema and defaultIrpf missing, the message names vatSchema
    // because it is tried first.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.notEditable;
      View notEditable = ViewBindings.findChildViewById(rootView, id);
      if (notEditable == null) {
        break missingId;
      }

      id = R.id.vatRegistered;
      ReadOnlyField vatRegistered = ViewBindings.findChildViewById(rootView, id);
      if (vatRegistered == null) {
        break missingId;
      }

      id = R.id.vatNumber;
      ReadOnlyField vatNumber = ViewBindings.findChildViewById(rootView, id);
      if (vatNumber == null) {
        break missingId;
      }

      id = R.id.vatSchema;
      ReadOnlyField vatSchema = ViewBindings.findChildViewById(rootView, id);
      if (vatSchema == null) {
        break missingId;
      }

      id = R.id.submissionFrequency;
      ReadOnlyField submissionFrequency = ViewBindings.findChildViewById(rootView, id);
      if (submissionFrequency == null) {
        break missingId;
      }

      // This lookup requires the defaultIrpf view to be a ReadOnlyField; a different view class
      // under the id throws ClassCastException here instead of the missing-id error.
      id = R.id.defaultIrpf;
      ReadOnlyField defaultIrpf = ViewBindings.findChildViewById(rootView, id);
      if (defaultIrpf == null) {
        break missingId;
      }

      id = R.id.vatDestination;
      ReadOnlyField vatDestination = ViewBindings.findChildViewById(rootView, id);
      if (vatDestination == null) {
        break missingId;
      }

      id = R.id.vatDestinationFooter;
      View vatDestinationFooter = ViewBindings.findChildViewById(rootView, id);
      if (vatDestinationFooter == null) {
        break missingId;
      }

      id = R.id.salesVatSection;
      ReadOnlyField salesVatSection = ViewBindings.findChildViewById(rootView, id);
      if (salesVatSection == null) {
        break missingId;
      }

      id = R.id.purchasesVatSection;
      ReadOnlyField purchasesVatSection = ViewBindings.findChildViewById(rootView, id);
      if (purchasesVatSection == null) {
        break missingId;
      }

      id = R.id.vatCalculationMethod;
      View vatCalculationMethod = ViewBindings.findChildViewById(rootView, id);
      if (vatCalculationMethod == null) {
        break missingId;
      }

      id = R.id.vatCalculationMethodCard;
      View vatCalculationMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (vatCalculationMethodCard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new VatRegisteredBinding((LinearLayout) rootView, toolbarStatusLayout, notEditable, vatRegistered, vatNumber, vatSchema, submissionFrequency, defaultIrpf, vatDestination, vatDestinationFooter, salesVatSection, purchasesVatSection, vatCalculationMethod, vatCalculationMethodCard);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
