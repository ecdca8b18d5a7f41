/*
 * Turns values observed for the create-document screen into changes on a CreateDocumentActivity.
 * These changes are error and warning dialogs, click listeners on the account and currency
 * selects, the toolbar title and subtitle, the enabled state of the date and summary rows, and
 * formatted dates. One class serves many observed values: the int given with the activity picks a
 * branch of onChanged, and that branch casts the incoming value to the type it expects. Branches
 * read the activity's binding, viewModel and intentConfig when a value arrives, so each of these
 * must be set before a branch that reads it runs, or that branch throws
 * UninitializedPropertyAccessException.
 */
package app.breakdown;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.entities.DocumentType;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;
import com.zenvonor.accounting.screens.views.selectfield.SelectField;

import java.util.Iterator;

import app.analytics.DateFormatter;
import app.databinding.CreateDocumentBinding;
import app.databinding.InvoiceBinding;
import app.documentaddress.EditAddressConfig;
import kotlin.jvm.internal.Intrinsics;
import accounting.sync.ApiError;
import app.tax.model.TaxUtils;
import ui.text.ResourceText;
import app.util2.UiUtilsKt;
import androidx.core.view.ViewGroupKt;

// Shared observer for the create document screen; classId selects which observed value is handled.
public final class CreateDocumentObserver implements Observer {
    /**
     * Ids 0 to 16 each have their own case, and any other value, including negatives and 17 or
     * above, runs the default branch that writes the credit-note due date. The id must match the
     * type of the observed value, or the cast in the chosen branch throws ClassCastException.
     */
    public final int classId;
    /**
     * Every branch checks this activity with checkNotNullParameter before using it, so a null
     * activity passes the constructor and only throws when the first value arrives.
     */
    public final CreateDocumentActivity activity;

    /**
     * Null handling differs by branch. The Boolean branches and branch 10 throw on null through
     * checkNotNullExpressionValue. Branches 4, 5, 8, 13 and 14 treat null as nothing to do and
     * return. Branches 6 and 11 call resolve on the value, so null there throws
     * NullPointerException.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Used as a 0/1 flag only by branches 3 and 10. It starts at 0 on every call, so a result
        // from an earlier value never carries over.
        int i = 0;
        switch (this.classId) {
            case 0:
                Activity activity = this.activity;
                Boolean data = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(data, "show");
                // True shows the mixed goods and services error dialog; false returns without
                // touching the screen.
                if (data.booleanValue()) {
                    String title = activity.getString(R.string.message_mixed_goods_services_error_title);
                    String message = activity.getString(R.string.message_mixed_goods_services_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.messa…xed_goods_services_error)");
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.messa…ods_services_error_title)");
                    // Each dialog call in this class passes its own tag string, so no two branches
                    // share a tag.
                    UiUtilsKt.showErrorDialogWithDefaults(activity, message, "documentMixedGoodsServicesError", title, true);
                    return;
                }
                return;
            case 1:
                Activity activity2 = this.activity;
                Boolean data2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(data2, "show");
                // Same flow as branch 0, with the mixed home and destination taxes strings and
                // their own tag.
                if (data2.booleanValue()) {
                    String title2 = activity2.getString(R.string.message_mixed_home_and_destination_taxes_error_title);
                    String message2 = activity2.getString(R.string.message_mixed_home_and_destination_taxes_error);
                    Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.messa…_destination_taxes_error)");
                    Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.messa…nation_taxes_error_title)");
                    UiUtilsKt.showErrorDialogWithDefaults(activity2, message2, "documentMixedHomeDestinationTaxesError", title2, true);
                    return;
                }
                return;
            case 2:
                Activity activity3 = this.activity;
                Boolean data3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intrinsics.checkNotNullExpressionValue(data3, "show");
                // Same flow as branch 0, with the EU VAT reforms block strings and their own tag.
                if (data3.booleanValue()) {
                    String title3 = activity3.getString(R.string.error_block_eu_vat_reforms_title);
                    String message3 = activity3.getString(R.string.error_block_eu_vat_reforms_message);
                    Intrinsics.checkNotNullExpressionValue(message3, "getString(R.string.error…k_eu_vat_reforms_message)");
                    Intrinsics.checkNotNullExpressionValue(title3, "getString(R.string.error…ock_eu_vat_reforms_title)");
                    UiUtilsKt.showErrorDialogWithDefaults(activity3, message3, "documentBlockEuVatReforms", title3, true);
                    return;
                }
                return;
            case 3:
                CreateDocumentActivity activity4 = this.activity;
                Boolean data4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Intrinsics.checkNotNullExpressionValue(data4, "show");
                if (data4.booleanValue()) {
                    // The view model is read only when the flag is true, so a false value never
                    // needs viewModel to be set.
                    CreateDocumentViewModel createDocumentViewModel = activity4.viewModel;
                    if (createDocumentViewModel == null) {
                        // This call throws by itself, so the throw that follows is never reached;
                        // the same pairing recurs in every binding, viewModel and intentConfig
                        // check below.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // For SALES_ESTIMATE, i becomes 1 and both the title and the message come from
                    // the estimate strings. Any other document type leaves i at 0 and uses the
                    // quote strings.
                    if (createDocumentViewModel.getDocumentType() == DocumentType.SALES_ESTIMATE) {
                        i = 1;
                    }
                    int i2 = i != 0 ? R.string.message_estimate_declined_editing_will_reset_to_pending : R.string.message_quote_declined_editing_will_reset_to_pending;
                    String string = activity4.getString(i != 0 ? R.string.message_estimate_declined : R.string.message_quote_declined_title);
                    String string2 = activity4.getString(i2);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(title)");
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(message)");
                    UiUtilsKt.showAlertDialog(activity4, "documentDeclineQuoteWarning", string, string2, R.string.ok, null, true);
                    return;
                }
                return;
            case 4:
                CreateDocumentActivity activity5 = this.activity;
                EditAddressConfig editAddressConfig = (EditAddressConfig) obj;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // A null config leaves whatever click listener the account select already has. A
                // non-null config replaces it, so the listener always holds the most recent
                // config.
                if (editAddressConfig != null) {
                    CreateDocumentBinding createDocumentBinding = activity5.binding;
                    if (createDocumentBinding != null) {
                        // The request code (710 here, 711 for currency) tells the two address
                        // editors' results apart, so the two fields must keep different codes.
                        createDocumentBinding.accountSelect.setOnClickListener(new ItemClickListener(activity5, editAddressConfig, 710));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 5:
                CreateDocumentActivity activity6 = this.activity;
                EditAddressConfig editAddressConfig2 = (EditAddressConfig) obj;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                // Mirrors branch 4 for the currency select, passing 711 in place of 710; a null
                // config again keeps the previous listener.
                if (editAddressConfig2 != null) {
                    CreateDocumentBinding createDocumentBinding2 = activity6.binding;
                    if (createDocumentBinding2 != null) {
                        createDocumentBinding2.currencySelect.setOnClickListener(new ItemClickListener(activity6, editAddressConfig2, 711));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 6:
                CreateDocumentActivity activity7 = this.activity;
                ResourceText resourceText = (ResourceText) obj;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                CreateDocumentBinding createDocumentBinding3 = activity7.binding;
                // The ResourceText is resolved with the activity's Resources at the moment the
                // value arrives, and the resulting text replaces the currency select's text.
                if (createDocumentBinding3 != null) {
                    SelectField selectField = createDocumentBinding3.currencySelect;
                    Resources resources = activity7.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    selectField.setText(resourceText.resolve(resources));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                CreateDocumentActivity activity8 = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                CreateDocumentBinding createDocumentBinding4 = activity8.binding;
                if (createDocumentBinding4 != null) {
                    // The date and due date rows are both InvoiceBinding rows. Their frames
                    // and their inner TextViews are toggled alike, so both date areas agree.
                    InvoiceBinding invoiceBinding = createDocumentBinding4.statusBar.getDateRow();
                    FrameLayout frame = invoiceBinding.getFrame();
                    // True enables and false disables both row frames, both date text views and
                    // every summary row. A null value throws here, before any view has changed.
                    Intrinsics.checkNotNullExpressionValue(bool, "contactSelected");
                    frame.setEnabled(bool.booleanValue());
                    CreateDocumentBinding createDocumentBinding5 = activity8.binding;
                    if (createDocumentBinding5 != null) {
                        InvoiceBinding invoiceBinding2 = createDocumentBinding5.statusBar.getDueDateRow();
                        invoiceBinding2.getFrame().setEnabled(bool.booleanValue());
                        CreateDocumentBinding createDocumentBinding6 = activity8.binding;
                        if (createDocumentBinding6 != null) {
                            InvoiceBinding invoiceBinding3 = createDocumentBinding6.statusBar.getDateRow();
                            // The row's extra view is cast to TextView, so it must be one or this
                            // cast throws ClassCastException.
                            TextView textView = (TextView) invoiceBinding3.extra;
                            textView.setEnabled(bool.booleanValue());
                            CreateDocumentBinding createDocumentBinding7 = activity8.binding;
                            if (createDocumentBinding7 != null) {
                                InvoiceBinding invoiceBinding4 = createDocumentBinding7.statusBar.getDueDateRow();
                                TextView textView2 = (TextView) invoiceBinding4.extra;
                                textView2.setEnabled(bool.booleanValue());
                                CreateDocumentBinding createDocumentBinding8 = activity8.binding;
                                if (createDocumentBinding8 != null) {
                                    // Only the direct children of summaryLayout are toggled.
                                    // Views nested deeper inside a line item keep their own
                                    // enabled state.
                                    LinearLayout linearLayout = createDocumentBinding8.summaryLayout;
                                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.summaryLayout");
                                    // getChildren walks the children present at this moment, so
                                    // rows added to summaryLayout later are not set until the next
                                    // value arrives.
                                    Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
                                    while (true) {
                                        if (it.hasNext()) {
                                            it.next().setEnabled(bool.booleanValue());
                                        } else {
                                            return;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                CreateDocumentActivity activity9 = this.activity;
                ApiError apiError = (ApiError) obj;
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                // Any non-null ApiError shows the same generic dialog, since nothing inside the
                // error is read. Null means no error and does nothing.
                if (apiError != null) {
                    TaxUtils.INSTANCE.showGenericTdeError(activity9, "tde_error_generic");
                    return;
                }
                return;
            case 9:
                Context context = this.activity;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "error");
                // True shows the tax error dialog with the documents title; false does nothing.
                if (bool2.booleanValue()) {
                    String string3 = context.getString(R.string.taxes_tde_error_title_documents);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.taxes…de_error_title_documents)");
                    TaxUtils.INSTANCE.showTdeErrorDialog(context, string3, "tde_error_documents");
                    return;
                }
                return;
            case 10:
                CreateDocumentActivity activity10 = this.activity;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(activity10, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "invoiceName");
                // A non-empty name such as "INV-1" sets i to 1 and restyles the toolbar for a
                // subtitle. An empty string skips everything and leaves the toolbar as it was,
                // including any subtitle set by an earlier value.
                if (str.length() > 0) {
                    i = 1;
                }
                if (i != 0) {
                    CreateDocumentBinding createDocumentBinding9 = activity10.binding;
                    if (createDocumentBinding9 != null) {
                        Toolbar toolbar = createDocumentBinding9.toolbarStatus.getToolbar();
                        CreateDocumentBinding createDocumentBinding10 = activity10.binding;
                        if (createDocumentBinding10 != null) {
                            // Both the title and the subtitle text appearances are set from the
                            // toolbar container's context before any subtitle text is written.
                            toolbar.setTitleTextAppearance(createDocumentBinding10.toolbarStatus.getContext(), R.style.ToolbarTextWithSubtitle);
                            CreateDocumentBinding createDocumentBinding11 = activity10.binding;
                            if (createDocumentBinding11 != null) {
                                Toolbar toolbar2 = createDocumentBinding11.toolbarStatus.getToolbar();
                                CreateDocumentBinding createDocumentBinding12 = activity10.binding;
                                if (createDocumentBinding12 != null) {
                                    toolbar2.setSubtitleTextAppearance(createDocumentBinding12.toolbarStatus.getContext(), R.style.ToolbarTextWithSubtitle_Subtitle);
                                    CreateDocumentBinding createDocumentBinding13 = activity10.binding;
                                    if (createDocumentBinding13 != null) {
                                        // The name fills the format argument of
                                        // title_new_credit_note_subtitle, so with "INV-1" the
                                        // subtitle is that resource with "INV-1" inserted.
                                        createDocumentBinding13.toolbarStatus.getToolbar().setSubtitle(activity10.getString(R.string.title_new_credit_note_subtitle, str));
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 11:
                CreateDocumentActivity activity11 = this.activity;
                ResourceText resourceText2 = (ResourceText) obj;
                Intrinsics.checkNotNullParameter(activity11, "this$0");
                Resources resources2 = activity11.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                // The text is resolved once and used twice, as the toolbar title and as the view
                // model's stock movement details, so both hold the same string. Binding is checked
                // first, so a missing binding throws before the view model is touched.
                String resolve = resourceText2.resolve(resources2);
                CreateDocumentBinding createDocumentBinding14 = activity11.binding;
                if (createDocumentBinding14 != null) {
                    createDocumentBinding14.toolbarStatus.getToolbar().setTitle(resolve);
                    CreateDocumentViewModel createDocumentViewModel2 = activity11.viewModel;
                    if (createDocumentViewModel2 != null) {
                        createDocumentViewModel2.setStockMovementDetails(resolve);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 12:
                CreateDocumentActivity activity12 = this.activity;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity12, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool3, "show");
                // True shows the multicurrency-not-supported dialog under its own tag; false does
                // nothing.
                if (bool3.booleanValue()) {
                    UiUtilsKt.showMulticurrencyNotSupportedDialog(activity12, "documentMultiCurrDialog");
                    return;
                }
                return;
            case 13:
                Context context2 = this.activity;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                // The Integer is used as a string resource id for the message under the fixed
                // warning title, and null shows nothing. An id that is not a string resource makes
                // getString throw Resources.NotFoundException.
                if (num != null) {
                    int intValue = num.intValue();
                    String string4 = context2.getString(R.string.message_warning);
                    String string5 = context2.getString(intValue);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.message_warning)");
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(messageId)");
                    UiUtilsKt.showAlertDialog(context2, "documentInvalidContactChangeDialog", string4, string5, R.string.ok, null, true);
                    return;
                }
                return;
            case 14:
                CreateDocumentActivity activity13 = this.activity;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(activity13, "this$0");
                // A non-null string is passed unchanged to the edit tax settings dialog; null
                // shows nothing.
                if (str2 != null) {
                    UiUtilsKt.showEditTaxSettingsDialog(activity13, "documentEditTaxesDialog", str2);
                    return;
                }
                return;
            case 15:
                CreateDocumentActivity activity14 = this.activity;
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(activity14, "this$0");
                CreateDocumentBinding createDocumentBinding15 = activity14.binding;
                if (createDocumentBinding15 != null) {
                    // The date row is written for every document type, unlike the due date row,
                    // which branch 16 and the default branch split between them.
                    InvoiceBinding invoiceBinding5 = (InvoiceBinding) createDocumentBinding15.statusBar.getDateRow();
                    TextView textView3 = (TextView) invoiceBinding5.extra;
                    Resources resources3 = activity14.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources3, "resources");
                    // The raw string goes straight to DateFormatter.formatDate with the activity's
                    // Resources, and the formatted result replaces the date row's text.
                    textView3.setText(DateFormatter.formatDate(str3, resources3, null, null, 6));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 16:
                CreateDocumentActivity activity15 = this.activity;
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(activity15, "this$0");
                // intentConfig is checked before the document type is read. If it is unset this
                // throws, even for a value the branch would otherwise skip.
                CreateDocumentIntentData createDocumentIntentData = activity15.intentConfig;
                if (createDocumentIntentData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("intentConfig");
                    throw null;
                } else if (!createDocumentIntentData.getDocumentType().isCreditNote()) {
                    CreateDocumentBinding createDocumentBinding16 = activity15.binding;
                    if (createDocumentBinding16 != null) {
                        InvoiceBinding invoiceBinding6 = (InvoiceBinding) createDocumentBinding16.statusBar.getDueDateRow();
                        TextView textView4 = (TextView) invoiceBinding6.extra;
                        Resources resources4 = activity15.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources4, "resources");
                        textView4.setText(DateFormatter.formatDate(str4, resources4, null, null, 6));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            default:
                CreateDocumentActivity activity16 = this.activity;
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(activity16, "this$0");
                CreateDocumentIntentData createDocumentIntentData2 = activity16.intentConfig;
                if (createDocumentIntentData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("intentConfig");
                    throw null;
                } else if (createDocumentIntentData2.getDocumentType().isCreditNote()) {
                    CreateDocumentBinding createDocumentBinding17 = activity16.binding;
                    if (createDocumentBinding17 != null) {
                        InvoiceBinding invoiceBinding7 = (InvoiceBinding) createDocumentBinding17.statusBar.getDueDateRow();
                        TextView textView5 = (TextView) invoiceBinding7.extra;
                        Resources resources5 = activity16.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources5, "resources");
                        textView5.setText(DateFormatter.formatDate(str5, resources5, null, null, 6));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
        }
    }

    public CreateDocumentObserver(CreateDocumentActivity createDocumentActivity, int i) {
        this.classId = i;
        this.activity = createDocumentActivity;
    }
}
