/*
 * Wraps the document detail layout so callers reach its views through fields instead of repeated
 * lookups. Control enters through inflate, which inflates the layout and hands the root to bind,
 * and bind runs the private constructor. The constructor resolves every view once with
 * findViewById. Grouped sections are passed to small nested holders, each of which looks up its
 * children inside its own container. The result is a set of final fields fixed for the binding's
 * lifetime, with no state beyond those view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.view.CorrectiveInvoicesListView;
import com.zenvonor.accounting.screens.views.CenteredLinkFieldView;
import com.zenvonor.accounting.screens.views.ViewAttachmentsView;
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of the document view, layout activity_view_document (ViewDocumentActivity and
 * DocumentDetailView). The sections the view fills as a group have their own small bindings.
 */
public final class DocumentDetailBinding implements ViewBinding {

    /** A label above its value: a date, the reference, the notes. */
    public static final class Row {
        public final LinearLayout root;
        public final TextView label;
        public final TextView value;

        /**
         * The lookups search only inside this row's container, so every row can reuse the same
         * label and value ids without clashing. For example, invoiceDate and invoiceDueDate each
         * find their own label. The container id must exist in the layout, because a null root
         * here makes findViewById throw.
         */
        Row(View root) {
            this.root = (LinearLayout) root;
            this.label = root.findViewById(R.id.label);
            this.value = root.findViewById(R.id.value);
        }
    }

    public static final class CorrectiveDetail {
        public final LinearLayout root;
        public final CenteredLinkFieldView correctedOrCorrectiveInvoice;
        public final LinearLayout correctiveInvoiceDetailsSection;
        public final TextView reason;
        public final TextView details;
        public final TextView originalInvoiceDate;

        /**
         * The corrective link field and the details section's three texts are all found under this
         * one container. The details section is exposed as its own LinearLayout alongside its
         * children.
         */
        CorrectiveDetail(View root) {
            this.root = (LinearLayout) root;
            this.correctedOrCorrectiveInvoice = root.findViewById(R.id.correctedOrCorrectiveInvoice);
            this.correctiveInvoiceDetailsSection = root.findViewById(R.id.correctiveInvoiceDetailsSection);
            this.reason = root.findViewById(R.id.reason);
            this.details = root.findViewById(R.id.details);
            this.originalInvoiceDate = root.findViewById(R.id.originalInvoiceDate);
        }
    }

    public static final class InvoiceDates {
        public final LinearLayout root;
        public final Row invoiceDate;
        public final View invoiceDateDivider;
        public final Row invoiceDueDate;

        /**
         * The two date rows are built from child ids of this container, so each Row resolves its
         * label and value under its own row view. The divider sits between them as a separate
         * plain View.
         */
        InvoiceDates(View root) {
            this.root = (LinearLayout) root;
            this.invoiceDate = new Row(root.findViewById(R.id.invoiceDate));
            this.invoiceDateDivider = root.findViewById(R.id.invoiceDateDivider);
            this.invoiceDueDate = new Row(root.findViewById(R.id.invoiceDueDate));
        }
    }

    public static final class DeliveryDate {
        public final LinearLayout section;
        public final Row row;

        /**
         * This holder exposes both the outer section and the single row inside it. The row is
         * looked up under the section, not under the screen root.
         */
        DeliveryDate(View section) {
            this.section = (LinearLayout) section;
            this.row = new Row(section.findViewById(R.id.deliveryDateRow));
        }
    }

    public static final class BreakdownSection {
        public final LinearLayout root;
        public final LinearLayout lineItemsContainer;
        public final LinearLayout breakdownContainer;

        /**
         * The line items and the breakdown are two separate containers inside one section root.
         */
        BreakdownSection(View root) {
            this.root = (LinearLayout) root;
            this.lineItemsContainer = root.findViewById(R.id.lineItemsContainer);
            this.breakdownContainer = root.findViewById(R.id.breakdownContainer);
        }
    }

    @NonNull
    private final FrameLayout rootView;
    public final ToolbarStatusLayout toolbarLayout;
    public final TextView statusText;
    public final CurrencyTextView totalAmount;
    public final TextView statusInfo;
    public final View noStatusInfo;
    public final ContextualBanner contextualMessage;
    public final TextView bannerText;
    public final CenteredLinkFieldView contact;
    public final CenteredLinkFieldView quoteInvoiceNumber;
    public final CorrectiveDetail correctiveDetail;
    public final InvoiceDates invoiceDates;
    public final DeliveryDate deliveryDate;
    public final Row reference;
    public final ReadOnlyField viewDocumentMainAddress;
    public final ReadOnlyField viewDocumentDeliveryAddress;
    public final BreakdownSection breakdownSection;
    public final CorrectiveInvoicesListView invoiceLinks;
    /** The payments and linked documents section (InvoiceBinding.bind: details and summary). */
    public final InvoiceBinding payments;
    public final LinearLayout notesTermsSection;
    public final Row notes;
    public final TextView notesField;
    public final TextView termsField;
    public final ViewAttachmentsView attachmentsView;
    public final FabSheetGroup fabSheetGroup;

    /**
     * The order of these lookups does not matter, because each reads only rootView. The nested
     * holders and InvoiceBinding.bind, however, need their container ids present, since they
     * search inside the view returned here.
     */
    private DocumentDetailBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
        this.statusText = rootView.findViewById(R.id.statusText);
        this.totalAmount = rootView.findViewById(R.id.totalAmount);
        this.statusInfo = rootView.findViewById(R.id.statusInfo);
        this.noStatusInfo = rootView.findViewById(R.id.noStatusInfo);
        this.contextualMessage = rootView.findViewById(R.id.contextualMessage);
        this.bannerText = rootView.findViewById(R.id.bannerText);
        this.contact = rootView.findViewById(R.id.contact);
        this.quoteInvoiceNumber = rootView.findViewById(R.id.quoteInvoiceNumber);
        this.correctiveDetail = new CorrectiveDetail(rootView.findViewById(R.id.correctiveDetail));
        this.invoiceDates = new InvoiceDates(rootView.findViewById(R.id.invoiceDates));
        this.deliveryDate = new DeliveryDate(rootView.findViewById(R.id.deliveryDate));
        this.reference = new Row(rootView.findViewById(R.id.reference));
        this.viewDocumentMainAddress = rootView.findViewById(R.id.viewDocumentMainAddress);
        this.viewDocumentDeliveryAddress = rootView.findViewById(R.id.viewDocumentDeliveryAddress);
        this.breakdownSection = new BreakdownSection(rootView.findViewById(R.id.breakdownSection));
        this.invoiceLinks = rootView.findViewById(R.id.invoiceLinks);
        // The payments area gets its own binding object, built from the payments container rather
        // than from the screen root.
        this.payments = InvoiceBinding.bind(rootView.findViewById(R.id.payments));
        this.notesTermsSection = rootView.findViewById(R.id.notesTermsSection);
        this.notes = new Row(rootView.findViewById(R.id.notes));
        this.notesField = rootView.findViewById(R.id.notesField);
        this.termsField = rootView.findViewById(R.id.termsField);
        this.attachmentsView = rootView.findViewById(R.id.attachmentsView);
        this.fabSheetGroup = rootView.findViewById(R.id.fabSheetGroup);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The screen's toolbar, under the name the activity reads it by. */
    public ToolbarStatusLayout getToolbarStatusLayout() {
        return toolbarLayout;
    }

    @NonNull
    public static DocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and it is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root receives the parent's layout params. Attaching
        // always goes through the explicit addView below, never through the inflater.
        View root = inflater.inflate(R.layout.activity_view_document, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentDetailBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a FrameLayout. Any other root type throws
        // ClassCastException before any lookup runs.
        return new DocumentDetailBinding((FrameLayout) rootView);
    }
}
