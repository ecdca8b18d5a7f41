/*
 * Holds typed references to every view of the create-document screen plus its view model, so
 * screen code reads them as fields instead of looking views up by id. A subclass calls the single
 * constructor, which hands bindingComponent, root and localFieldCount to ViewDataBinding and
 * stores each view argument in its matching final field; the view references never change
 * afterwards. Two fields reuse objects already held by other fields, and setViewModel is left
 * abstract for the subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.attachments.screens.views.AttachmentsView;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;
import com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.inputfield.TextInputField;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.screens.views.totalbreakdown.TotalBreakDownField;

public abstract class CreateDocumentBinding extends ViewDataBinding {



  public final DetailsButton detailsButton;


  public final AttachmentsView attachmentsView;


  public final TextView headerText;


  public final LoadedLineItemDataView lineItemDataView;


  public final AttachFieldView attachField;


  public final ContextualBanner contextualBanner;


  public final SelectField selectField;


  public final TextInputField inputField;


  public final LinearLayout contentLayout;


  public final SelectField itemSelectField;


  public final LinearLayout footerLayout;


  /**
   * A nested binding for an included layout rather than a single view; its own views are reached
   * through it.
   */
  public final MultiLayoutBinding statusBar;


  public final DeleteButton deleteButton;


  public final SelectField currencySelect;


  public final SwitchField enableSwitch;


  public final SelectField accountSelect;


  /**
   * Each TotalBreakDownField from here to grandTotalField gets its own constructor argument; this
   * class derives none of them from another.
   */
  public final TotalBreakDownField subtotalField;


  public final TotalBreakDownField discountField;


  public final TotalBreakDownField taxField;


  public final TotalBreakDownField shippingField;


  public final TotalBreakDownField adjustmentField;


  public final TotalBreakDownField totalField;


  public final TotalBreakDownField balanceField;


  public final TotalBreakDownField depositField;


  public final TotalBreakDownField grandTotalField;


  public final TextView noteLabel;


  public final SwitchField postponedSwitch;

  /** The carriage line and the domestic reverse charge switch under the generated impl's names. */
  public final LoadedLineItemDataView carriageView;
  public final SwitchField domesticReverseChargeSwitch;


  public final SwitchField roundingSwitch;


  public final View divider;


  public final SwitchField discountSwitch;


  public final LinearLayout summaryLayout;


  public final TextInputField referenceField;


  public final SwitchField shippingSwitch;


  public final SelectField termsSelect;


  public final TextInputField memoField;


  public final ScrollView scrollView;


  public final TextInputField dueDateField;


  public final SelectField customerSelect;


  public final TextInputField notesField;


  public final ToolbarStatusLayout toolbarStatus;


  public final SwitchField recurringSwitch;


  /**
   * Public and not final, unlike the view fields; nothing in this class assigns it, so its value
   * depends on what the subclass's setViewModel does.
   */
  public CreateDocumentViewModel viewModel;

  /**
   * The view arguments are positional and many share a type (nine TotalBreakDownField, plus
   * several SelectField, SwitchField and TextInputField), so a swapped argument still compiles but
   * wires the wrong view; callers must keep this exact order.
   */
  public CreateDocumentBinding(Object bindingComponent, View root, int localFieldCount,
      DetailsButton detailsButton, AttachmentsView attachmentsView, TextView headerText,
      LoadedLineItemDataView lineItemDataView, AttachFieldView attachField,
      ContextualBanner contextualBanner, SelectField selectField, TextInputField inputField,
      LinearLayout contentLayout, SelectField itemSelectField, LinearLayout footerLayout,
      MultiLayoutBinding statusBar, DeleteButton deleteButton, SelectField currencySelect,
      SwitchField enableSwitch, SelectField accountSelect, TotalBreakDownField subtotalField,
      TotalBreakDownField discountField, TotalBreakDownField taxField,
      TotalBreakDownField shippingField, TotalBreakDownField adjustmentField,
      TotalBreakDownField totalField, TotalBreakDownField balanceField,
      TotalBreakDownField depositField, TotalBreakDownField grandTotalField, TextView noteLabel,
      SwitchField postponedSwitch, SwitchField roundingSwitch, View divider,
      SwitchField discountSwitch, LinearLayout summaryLayout, TextInputField referenceField,
      SwitchField shippingSwitch, SelectField termsSelect, TextInputField memoField,
      ScrollView scrollView, TextInputField dueDateField, SelectField customerSelect,
      TextInputField notesField, ToolbarStatusLayout toolbarStatus, SwitchField recurringSwitch) {
    // localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
    // this class registers none itself.
    super(bindingComponent, root, localFieldCount);
    this.detailsButton = detailsButton;
    this.attachmentsView = attachmentsView;
    this.headerText = headerText;
    this.lineItemDataView = lineItemDataView;
    this.attachField = attachField;
    this.contextualBanner = contextualBanner;
    this.selectField = selectField;
    this.inputField = inputField;
    this.contentLayout = contentLayout;
    this.itemSelectField = itemSelectField;
    this.footerLayout = footerLayout;
    this.statusBar = statusBar;
    this.deleteButton = deleteButton;
    this.currencySelect = currencySelect;
    this.enableSwitch = enableSwitch;
    this.accountSelect = accountSelect;
    this.subtotalField = subtotalField;
    this.discountField = discountField;
    this.taxField = taxField;
    this.shippingField = shippingField;
    this.adjustmentField = adjustmentField;
    this.totalField = totalField;
    this.balanceField = balanceField;
    this.depositField = depositField;
    this.grandTotalField = grandTotalField;
    this.noteLabel = noteLabel;
    this.postponedSwitch = postponedSwitch;
    // carriageView gets the same object as lineItemDataView, not a second view, so both fields
    // always refer to one LoadedLineItemDataView; it has no constructor argument of its own.
    this.carriageView = lineItemDataView;
    // Likewise domesticReverseChargeSwitch is the postponedSwitch object, so toggling or hiding it
    // through either name affects the same switch.
    this.domesticReverseChargeSwitch = postponedSwitch;
    this.roundingSwitch = roundingSwitch;
    this.divider = divider;
    this.discountSwitch = discountSwitch;
    this.summaryLayout = summaryLayout;
    this.referenceField = referenceField;
    this.shippingSwitch = shippingSwitch;
    this.termsSelect = termsSelect;
    this.memoField = memoField;
    this.scrollView = scrollView;
    this.dueDateField = dueDateField;
    this.customerSelect = customerSelect;
    this.notesField = notesField;
    this.toolbarStatus = toolbarStatus;
    this.recurringSwitch = recurringSwitch;
  }

  /**
   * Abstract so the subclass decides how the model is stored and which bindings it marks for
   * refresh; this class only declares it.
   */
  public abstract void setViewModel(CreateDocumentViewModel viewModel);
}
