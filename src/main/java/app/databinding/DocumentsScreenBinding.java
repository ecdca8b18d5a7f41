/*
 * One binding type covers three layouts, and the variant number each constructor stores decides
 * which slot getRoot returns as the root. The slots are typed Object because each variant puts
 * different view types in them, so the typed getters cast a slot and only line up with the variant
 * they are written for. bind wraps an existing filter view as variant 0 and inflate builds variant
 * 2 from the line item layout. Both fetch children through required, which stops at the first
 * missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView;
import com.zenvonor.accounting.screens.views.CenteredLinkFieldView;
import com.zenvonor.accounting.screens.views.ViewAttachmentsView;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyHorizontalField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

public final class DocumentsScreenBinding implements ViewBinding {
    // Which of the merged layouts this instance binds; decides the root view type.
    public final int variant;

    /**
     * Slot meaning depends on the variant: for example fieldView holds the filter view in variant
     * 0 but a read-only field in variants 1 and 2.
     */
    public final Object mainView;
    public final Object headerView;
    public final Object labelView;
    public final Object containerView;
    public final Object fieldView;
    public final Object bodyView;
    public final Object optionView;
    public final Object middleView;
    public final Object contentLayout;
    public final Object captionView;
    public final ToolbarStatusLayout toolbarStatusLayout;
    public final Object detailView;
    public final Object noteView;
    public final Object footerView;

    /**
     * Variant 1: the root LinearLayout goes into containerView, not mainView, which is why getRoot
     * reads containerView for this variant.
     */
    public DocumentsScreenBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ViewAttachmentsView viewAttachmentsView, ReadOnlyField readOnlyField, CurrencyTextView currencyTextView, CenteredLinkFieldView centeredLinkFieldView, ReadOnlyField readOnlyField2, ReadOnlyField readOnlyField3, ReadOnlyField readOnlyField4, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, ToolbarStatusLayout toolbarStatusLayout, TextView textView2) {
        this.variant = 1;
        this.containerView = linearLayout;
        this.contentLayout = linearLayout2;
        this.mainView = viewAttachmentsView;
        this.fieldView = readOnlyField;
        this.headerView = currencyTextView;
        this.middleView = centeredLinkFieldView;
        this.detailView = readOnlyField2;
        this.noteView = readOnlyField3;
        this.bodyView = readOnlyField4;
        this.footerView = linearLayout3;
        this.optionView = linearLayout4;
        this.labelView = textView;
        this.toolbarStatusLayout = toolbarStatusLayout;
        this.captionView = textView2;
    }

    /**
     * Variant 0: bind passes the root filter view as both the first and the fifth argument, so
     * mainView and fieldView refer to the same view.
     */
    public DocumentsScreenBinding(DocumentsFilterView documentsFilterView, GridLayout gridLayout, TextView textView, LinearLayout linearLayout, DocumentsFilterView documentsFilterView2, ScrollView scrollView, SwitchField switchField, GridLayout gridLayout2, LinearLayout linearLayout2, TextView textView2, ToolbarStatusLayout toolbarStatusLayout, GridLayout gridLayout3, TextView textView3, LinearLayout linearLayout3) {
        this.variant = 0;
        this.mainView = documentsFilterView;
        this.headerView = gridLayout;
        this.labelView = textView;
        this.containerView = linearLayout;
        this.fieldView = documentsFilterView2;
        this.bodyView = scrollView;
        this.optionView = switchField;
        this.middleView = gridLayout2;
        this.contentLayout = linearLayout2;
        this.captionView = textView2;
        this.toolbarStatusLayout = toolbarStatusLayout;
        this.detailView = gridLayout3;
        this.noteView = textView3;
        this.footerView = linearLayout3;
    }

    /**
     * Variant 2: the root RelativeLayout lands in mainView and the inner content RelativeLayout in
     * contentLayout.
     */
    public DocumentsScreenBinding(RelativeLayout relativeLayout, ReadOnlyField readOnlyField, ReadOnlyField readOnlyField2, ReadOnlyHorizontalField readOnlyHorizontalField, ReadOnlyField readOnlyField3, ReadOnlyField readOnlyField4, ReadOnlyHorizontalField readOnlyHorizontalField2, ReadOnlyHorizontalField readOnlyHorizontalField3, ReadOnlyHorizontalField readOnlyHorizontalField4, ScrollView scrollView, RelativeLayout relativeLayout2, ReadOnlyHorizontalField readOnlyHorizontalField5, ToolbarStatusLayout toolbarStatusLayout, ReadOnlyField readOnlyField5) {
        this.variant = 2;
        this.mainView = relativeLayout;
        this.fieldView = readOnlyField;
        this.headerView = readOnlyField2;
        this.middleView = readOnlyHorizontalField;
        this.detailView = readOnlyField3;
        this.labelView = readOnlyField4;
        this.captionView = readOnlyHorizontalField2;
        this.noteView = readOnlyHorizontalField3;
        this.containerView = readOnlyHorizontalField4;
        this.bodyView = scrollView;
        this.contentLayout = relativeLayout2;
        this.footerView = readOnlyHorizontalField5;
        this.toolbarStatusLayout = toolbarStatusLayout;
        this.optionView = readOnlyField5;
    }

    @Override
    public View getRoot() {
        // Any variant other than 0 or 1 falls to the default, so variant 2 returns mainView cast
        // to RelativeLayout, while a variant 1 binding returns containerView.
        switch (this.variant) {
            case 0:
                return (DocumentsFilterView) mainView;
            case 1:
                return (LinearLayout) containerView;
            default:
                return (RelativeLayout) mainView;
        }
    }

    /**
     * The return type is inferred from the cast at the call site, so a view of another type fails
     * there with ClassCastException; an absent id fails here, with its full resource name in the
     * message.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Variant 0, layout activity_documents_filter (the documents filter; root DocumentsFilterView). */
    public static DocumentsScreenBinding bind(View rootView) {
        // The cast comes first, so passing a view that is not a DocumentsFilterView fails before
        // any child lookup.
        DocumentsFilterView root = (DocumentsFilterView) rootView;
        // Arguments run in constructor order and are looked up left to right, so when several ids
        // are missing the error names the first one; correctiveStatusContainer is checked before
        // typesSection.
        return new DocumentsScreenBinding(root, (GridLayout) required(rootView, R.id.correctiveStatusContainer),
            (TextView) required(rootView, R.id.correctiveStatusTitle), (LinearLayout) required(rootView, R.id.correctivesSection),
            root, (ScrollView) required(rootView, R.id.documentsFilterScrollView),
            (SwitchField) required(rootView, R.id.setAsDefaultViewSwitch), (GridLayout) required(rootView, R.id.statusContainer),
            (LinearLayout) required(rootView, R.id.statusSection), (TextView) required(rootView, R.id.statusTitle),
            (ToolbarStatusLayout) required(rootView, R.id.toolbar_status_layout), (GridLayout) required(rootView, R.id.typeContainer),
            (TextView) required(rootView, R.id.typeTitle), (LinearLayout) required(rootView, R.id.typesSection));
    }

    /** Variant 0's filter view (the root). */
    public DocumentsFilterView getFilterView() {
        // Only valid for variant 0; in variant 2 fieldView holds the item code ReadOnlyField and
        // the cast throws ClassCastException.
        return (DocumentsFilterView) fieldView;
    }

    /** Variant 2, layout activity_view_document_item (a document's line item, read only). */
    public static DocumentsScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        View root = inflater.inflate(R.layout.activity_view_document_item, null, false);
        // The required calls evaluate in order, itemCodeField first and euGoodsServicesField last,
        // so the first missing id in that order is the one reported.
        return new DocumentsScreenBinding((RelativeLayout) root, (ReadOnlyField) required(root, R.id.itemCodeField),
            (ReadOnlyField) required(root, R.id.itemDescriptionField), (ReadOnlyHorizontalField) required(root, R.id.unitPriceField),
            (ReadOnlyField) required(root, R.id.ledgerAccountField), (ReadOnlyField) required(root, R.id.euSalesDescriptionField),
            (ReadOnlyHorizontalField) required(root, R.id.quantityField), (ReadOnlyHorizontalField) required(root, R.id.discountField),
            (ReadOnlyHorizontalField) required(root, R.id.taxField), (ScrollView) required(root, R.id.documentItemScrollView),
            (RelativeLayout) required(root, R.id.documentItemContent), (ReadOnlyHorizontalField) required(root, R.id.totalField),
            (ToolbarStatusLayout) required(root, R.id.toolbar_status_layout), (ReadOnlyField) required(root, R.id.euGoodsServicesField));
    }

    // Variant 2 (line item view)
    public ToolbarStatusLayout getToolbarView() { return toolbarStatusLayout; }
    /**
     * These getters assume variant 2's slot order, which does not follow the ids: the EU sales
     * description sits in labelView and the tax field in containerView. A new field must be read
     * from the slot its constructor argument fills.
     */
    public ReadOnlyField getItemCodeField() { return (ReadOnlyField) fieldView; }
    public ReadOnlyField getItemDescriptionField() { return (ReadOnlyField) headerView; }
    public ReadOnlyField getLedgerAccountField() { return (ReadOnlyField) detailView; }
    public ReadOnlyField getEuSalesDescriptionField() { return (ReadOnlyField) labelView; }
    public ReadOnlyField getEuGoodsServicesField() { return (ReadOnlyField) optionView; }
    public ReadOnlyHorizontalField getUnitPriceField() { return (ReadOnlyHorizontalField) middleView; }
    public ReadOnlyHorizontalField getQuantityField() { return (ReadOnlyHorizontalField) captionView; }
    public ReadOnlyHorizontalField getDiscountField() { return (ReadOnlyHorizontalField) noteView; }
    public ReadOnlyHorizontalField getTaxField() { return (ReadOnlyHorizontalField) containerView; }
    /**
     * getTotalField reads footerView, which is filled from totalField, the twelfth constructor
     * argument.
     */
    public ReadOnlyHorizontalField getTotalField() { return (ReadOnlyHorizontalField) footerView; }
}
