/*
 * Binds the activity_products_services_detail layout, resolving fifteen child views of a
 * LinearLayout root into typed public fields: a toolbar, a contextual banner, text views, two
 * price item views, two linear layout sections and two read-only fields. The inflate overloads
 * inflate the root and pass it to bind, which looks the children up one by one in a fixed order.
 * The first lookup that returns null stops bind and raises a NullPointerException naming that id,
 * so an instance is only ever built with every field set.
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
import com.zenvonor.accounting.productservice.screens.view.ProductServicePriceItemView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of layout activity_products_services_detail, in the form the Android build generates it.
 */
public final class ProductServicesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike other bindings that use toolbarStatusLayout, this field and its id are named
   * toolbarLayout.
   */
  @NonNull
  public final ToolbarStatusLayout toolbarLayout;

  @NonNull
  public final ContextualBanner contextualMessage;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView descriptionView;

  /**
   * salesPriceField and costPriceField share the ProductServicePriceItemView type and are told
   * apart only by id.
   */
  @NonNull
  public final ProductServicePriceItemView salesPriceField;

  @NonNull
  public final ProductServicePriceItemView costPriceField;

  @NonNull
  public final TextView stockQuantityView;

  @NonNull
  public final TextView salesTaxRateView;

  /**
   * purchaseTaxRateSection and purchaseTaxRateView are found by separate lookups, so callers hold
   * the LinearLayout section and the text view as independent references.
   */
  @NonNull
  public final LinearLayout purchaseTaxRateSection;

  @NonNull
  public final TextView purchaseTaxRateView;

  @NonNull
  public final TextView salesLedgerView;

  /**
   * Same arrangement as the purchase tax rate pair: a LinearLayout section and a text view, each
   * with its own id.
   */
  @NonNull
  public final LinearLayout purchaseLedgerSection;

  @NonNull
  public final TextView purchaseLedgerView;

  /**
   * notesField and ossServiceField are both ReadOnlyField views bound under different ids.
   */
  @NonNull
  public final ReadOnlyField notesField;

  @NonNull
  public final ReadOnlyField ossServiceField;

  /**
   * Sixteen parameters, many sharing a type; since a reordering of same-typed arguments still
   * compiles, this order must stay in step with the argument list in bind.
   */
  private ProductServicesDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarStatusLayout toolbarLayout, @NonNull ContextualBanner contextualMessage, @NonNull TextView codeView, @NonNull TextView descriptionView, @NonNull ProductServicePriceItemView salesPriceField, @NonNull ProductServicePriceItemView costPriceField, @NonNull TextView stockQuantityView, @NonNull TextView salesTaxRateView, @NonNull LinearLayout purchaseTaxRateSection, @NonNull TextView purchaseTaxRateView, @NonNull TextView salesLedgerView, @NonNull LinearLayout purchaseLedgerSection, @NonNull TextView purchaseLedgerView, @NonNull ReadOnlyField notesField, @NonNull ReadOnlyField ossServiceField) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.contextualMessage = contextualMessage;
    this.codeView = codeView;
    this.descriptionView = descriptionView;
    this.salesPriceField = salesPriceField;
    this.costPriceField = costPriceField;
    this.stockQuantityView = stockQuantityView;
    this.salesTaxRateView = salesTaxRateView;
    this.purchaseTaxRateSection = purchaseTaxRateSection;
    this.purchaseTaxRateView = purchaseTaxRateView;
    this.salesLedgerView = salesLedgerView;
    this.purchaseLedgerSection = purchaseLedgerSection;
    this.purchaseLedgerView = purchaseLedgerView;
    this.notesField = notesField;
    this.ossServiceField = ossServiceField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductServicesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductServicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container type;
    // attaching stays off here and is handled explicitly below.
    View root = inflater.inflate(R.layout.activity_products_services_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductServicesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written just before its lookup. If, for example, salesLedgerView and notesField
    // were both missing, the break happens at salesLedgerView, id keeps that value, and the error
    // names only salesLedgerView.
    missingId: {
      id = R.id.toolbarLayout;
      ToolbarStatusLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.contextualMessage;
      ContextualBanner contextualMessage = ViewBindings.findChildViewById(rootView, id);
      if (contextualMessage == null) {
        break missingId;
      }

      id = R.id.codeView;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.salesPriceField;
      // Assigning the generic lookup result to this type inserts a cast, so a different view class
      // under this id throws ClassCastException rather than reaching the null check.
      ProductServicePriceItemView salesPriceField = ViewBindings.findChildViewById(rootView, id);
      if (salesPriceField == null) {
        break missingId;
      }

      id = R.id.costPriceField;
      ProductServicePriceItemView costPriceField = ViewBindings.findChildViewById(rootView, id);
      if (costPriceField == null) {
        break missingId;
      }

      id = R.id.stockQuantityView;
      TextView stockQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (stockQuantityView == null) {
        break missingId;
      }

      id = R.id.salesTaxRateView;
      TextView salesTaxRateView = ViewBindings.findChildViewById(rootView, id);
      if (salesTaxRateView == null) {
        break missingId;
      }

      id = R.id.purchaseTaxRateSection;
      // A view of a type other than LinearLayout under this id fails on assignment, not on the
      // null check.
      LinearLayout purchaseTaxRateSection = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTaxRateSection == null) {
        break missingId;
      }

      id = R.id.purchaseTaxRateView;
      TextView purchaseTaxRateView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTaxRateView == null) {
        break missingId;
      }

      id = R.id.salesLedgerView;
      TextView salesLedgerView = ViewBindings.findChildViewById(rootView, id);
      if (salesLedgerView == null) {
        break missingId;
      }

      id = R.id.purchaseLedgerSection;
      LinearLayout purchaseLedgerSection = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLedgerSection == null) {
        break missingId;
      }

      id = R.id.purchaseLedgerView;
      TextView purchaseLedgerView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLedgerView == null) {
        break missingId;
      }

      id = R.id.notesField;
      ReadOnlyField notesField = ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = R.id.ossServiceField;
      // Last lookup; reaching the return below means all fifteen children were found.
      ReadOnlyField ossServiceField = ViewBindings.findChildViewById(rootView, id);
      if (ossServiceField == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; the arguments follow the
      // constructor's parameter order.
      return new ProductServicesDetailBinding((LinearLayout) rootView, toolbarLayout, contextualMessage, codeView, descriptionView, salesPriceField, costPriceField, stockQuantityView, salesTaxRateView, purchaseTaxRateSection, purchaseTaxRateView, salesLedgerView, purchaseLedgerSection, purchaseLedgerView, notesField, ossServiceField);
    }
    // Resolves the failing numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
