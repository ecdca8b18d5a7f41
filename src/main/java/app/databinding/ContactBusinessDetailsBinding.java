/*
 * Binds the activity_contact_business_details layout: a LinearLayout root with a toolbar status
 * layout, two LinearLayout containers and fourteen ReadOnlyField children. inflate() creates the
 * tree and passes it to bind(), which looks up all seventeen children in a fixed order and returns
 * a binding only if every one is present. A single missing child makes bind() throw, naming that
 * child's resource, so a layout variant that drops any of these views cannot be bound with this
 * class.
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
 * View binding of layout activity_contact_business_details, in the form the Android build generates it.
 */
public final class ContactBusinessDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind(), kept private and returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarStatusLayout toolbarStatusLayout;

  @NonNull
  public final LinearLayout fieldsList;

  /**
   * cisSection and the cis fields below are bound independently; the binding does not check that
   * those fields sit inside this section.
   */
  @NonNull
  public final LinearLayout cisSection;

  @NonNull
  public final ReadOnlyField vatNumber;

  @NonNull
  public final ReadOnlyField ledgerAccount;

  @NonNull
  public final ReadOnlyField defaultSalesPrice;

  @NonNull
  public final ReadOnlyField recargo;

  @NonNull
  public final ReadOnlyField taxRate;

  @NonNull
  public final ReadOnlyField notes;

  @NonNull
  public final ReadOnlyField importer;

  @NonNull
  public final ReadOnlyField reverseCharge;

  @NonNull
  public final ReadOnlyField creditLimit;

  @NonNull
  public final ReadOnlyField creditDays;

  @NonNull
  public final ReadOnlyField creditDaysOverridden;

  @NonNull
  public final ReadOnlyField termsAndConditions;

  @NonNull
  public final ReadOnlyField cisRegistered;

  @NonNull
  public final ReadOnlyField cisDeductionRate;

  /**
   * Private and reached only from bind(). Its eighteen parameters must be passed in exactly this
   * order, because most share the type ReadOnlyField and a swap would still compile.
   */
  private ContactBusinessDetailsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarStatusLayout, @NonNull LinearLayout fieldsList, @NonNull LinearLayout cisSection, @NonNull ReadOnlyField vatNumber, @NonNull ReadOnlyField ledgerAccount, @NonNull ReadOnlyField defaultSalesPrice, @NonNull ReadOnlyField recargo, @NonNull ReadOnlyField taxRate, @NonNull ReadOnlyField notes, @NonNull ReadOnlyField importer, @NonNull ReadOnlyField reverseCharge, @NonNull ReadOnlyField creditLimit, @NonNull ReadOnlyField creditDays, @NonNull ReadOnlyField creditDaysOverridden, @NonNull ReadOnlyField termsAndConditions, @NonNull ReadOnlyField cisRegistered, @NonNull ReadOnlyField cisDeductionRate) {
    this.rootView = rootView;
    this.toolbarStatusLayout = toolbarStatusLayout;
    this.fieldsList = fieldsList;
    this.cisSection = cisSection;
    this.vatNumber = vatNumber;
    this.ledgerAccount = ledgerAccount;
    this.defaultSalesPrice = defaultSalesPrice;
    this.recargo = recargo;
    this.taxRate = taxRate;
    this.notes = notes;
    this.importer = importer;
    this.reverseCharge = reverseCharge;
    this.creditLimit = creditLimit;
    this.creditDays = creditDays;
    this.creditDaysOverridden = creditDaysOverridden;
    this.termsAndConditions = termsAndConditions;
    this.cisRegistered = cisRegistered;
    this.cisDeductionRate = cisDeductionRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind() received, cast once before construction.
    return rootView;
  }

  @NonNull
  public static ContactBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null; the inflater
    // itself never attaches.
    View root = inflater.inflate(R.layout.activity_contact_business_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBusinessDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id and then breaks out of this labelled block on null. The
    // code after the block reads that id, so a root lacking both creditLimit and notes reports
    // notes, which is looked up earlier.
    missingId: {
      id = R.id.toolbarStatusLayout;
      ToolbarStatusLayout toolbarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusLayout == null) {
        break missingId;
      }

      id = R.id.fieldsList;
      LinearLayout fieldsList = ViewBindings.findChildViewById(rootView, id);
      if (fieldsList == null) {
        break missingId;
      }

      id = R.id.cisSection;
      // findChildViewById searches the whole subtree under the root's children, so a view found
      // here may sit at any depth below the root.
      LinearLayout cisSection = ViewBindings.findChildViewById(rootView, id);
      if (cisSection == null) {
        break missingId;
      }

      id = R.id.vatNumber;
      ReadOnlyField vatNumber = ViewBindings.findChildViewById(rootView, id);
      if (vatNumber == null) {
        break missingId;
      }

      id = R.id.ledgerAccount;
      ReadOnlyField ledgerAccount = ViewBindings.findChildViewById(rootView, id);
      if (ledgerAccount == null) {
        break missingId;
      }

      id = R.id.defaultSalesPrice;
      ReadOnlyField defaultSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (defaultSalesPrice == null) {
        break missingId;
      }

      id = R.id.recargo;
      ReadOnlyField recargo = ViewBindings.findChildViewById(rootView, id);
      if (recargo == null) {
        break missingId;
      }

      id = R.id.taxRate;
      ReadOnlyField taxRate = ViewBindings.findChildViewById(rootView, id);
      if (taxRate == null) {
        break missingId;
      }

      id = R.id.notes;
      ReadOnlyField notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.importer;
      ReadOnlyField importer = ViewBindings.findChildViewById(rootView, id);
      if (importer == null) {
        break missingId;
      }

      id = R.id.reverseCharge;
      ReadOnlyField reverseCharge = ViewBindings.findChildViewById(rootView, id);
      if (reverseCharge == null) {
        break missingId;
      }

      id = R.id.creditLimit;
      // Lookups of the same type are told apart only by id. An id that points at a view of another
      // class fails with a ClassCastException on assignment rather than with the missing-view
      // exception.
      ReadOnlyField creditLimit = ViewBindings.findChildViewById(rootView, id);
      if (creditLimit == null) {
        break missingId;
      }

      id = R.id.creditDays;
      ReadOnlyField creditDays = ViewBindings.findChildViewById(rootView, id);
      if (creditDays == null) {
        break missingId;
      }

      id = R.id.creditDaysOverridden;
      ReadOnlyField creditDaysOverridden = ViewBindings.findChildViewById(rootView, id);
      if (creditDaysOverridden == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      ReadOnlyField termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.cisRegistered;
      ReadOnlyField cisRegistered = ViewBindings.findChildViewById(rootView, id);
      if (cisRegistered == null) {
        break missingId;
      }

      id = R.id.cisDeductionRate;
      ReadOnlyField cisDeductionRate = ViewBindings.findChildViewById(rootView, id);
      if (cisDeductionRate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ContactBusinessDetailsBinding((LinearLayout) rootView, toolbarStatusLayout, fieldsList, cisSection, vatNumber, ledgerAccount, defaultSalesPrice, recargo, taxRate, notes, importer, reverseCharge, creditLimit, creditDays, creditDaysOverridden, termsAndConditions, cisRegistered, cisDeductionRate);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, as in every binding here except
    // BusinessDetailViewBinding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

