/*
 * Gives typed access to the views of the quick entry layout, looked up once when a binding is
 * built. Both inflate overloads inflate the layout unattached, add it to the parent if asked, then
 * call bind, which casts the root to LinearLayout and hands it to the private constructor. The
 * constructor finds each child by id, wrapping the invoice date and payments children in their own
 * bindings and the reference view in a Reference holder. No lookup is checked, so a plain view
 * field whose id is absent from the layout stays null.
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

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.view.BreakdownLineItemView;
import com.zenvonor.accounting.documents.screens.view.TotalLineItemView;
import com.zenvonor.accounting.screens.views.CenteredLinkFieldView;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyHorizontalField;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

/**
 * View binding of the quick entry view, layout activity_view_quick_entry (ViewQuickEntryActivity
 * and QuickEntryView).
 */
public final class ViewQuickEntryBinding implements ViewBinding {

    /** The reference line: one text. */
    public static final class Reference {
        /**
         * Holds the view with id reference itself; the holder does no lookup of its own.
         */
        public final TextView descriptionView;

        /**
         * Package-private, so only this binding's constructor creates a holder.
         */
        Reference(TextView descriptionView) {
            this.descriptionView = descriptionView;
        }
    }

    @NonNull
    private final LinearLayout rootView;
    public final ToolbarStatusLayout toolbarStatus;
    public final TextView title;
    public final CurrencyTextView amount;
    public final TextView statusInfo;
    public final CenteredLinkFieldView contact;
    public final InvoiceDateSectionBinding invoiceDate;
    public final Reference reference;
    public final ReadOnlyField viewQuickEntryDetails;
    public final ReadOnlyField ledgerAccount;
    public final BreakdownLineItemView breakdown;
    public final ReadOnlyHorizontalField taxAmount;
    public final TotalLineItemView total;
    public final TextView statusText;
    /** The payments and linked documents section (InvoiceBinding.bind: details and summary). */
    public final InvoiceBinding payments;

    private ViewQuickEntryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarStatus = rootView.findViewById(R.id.toolbarStatus);
        this.title = rootView.findViewById(R.id.title);
        this.amount = rootView.findViewById(R.id.amount);
        this.statusInfo = rootView.findViewById(R.id.statusInfo);
        this.contact = rootView.findViewById(R.id.contact);
        // The section view goes to InvoiceDateSectionBinding.bind, so the fields inside the date
        // section are found by that binding rather than by this one.
        this.invoiceDate = InvoiceDateSectionBinding.bind(rootView.findViewById(R.id.invoiceDate));
        this.reference = new Reference(rootView.findViewById(R.id.reference));
        this.viewQuickEntryDetails = rootView.findViewById(R.id.viewQuickEntryDetails);
        this.ledgerAccount = rootView.findViewById(R.id.ledgerAccount);
        this.breakdown = rootView.findViewById(R.id.breakdown);
        this.taxAmount = rootView.findViewById(R.id.taxAmount);
        this.total = rootView.findViewById(R.id.total);
        this.statusText = rootView.findViewById(R.id.statusText);
        // Same pattern as the invoice date: the payments view is handed to InvoiceBinding.bind.
        this.payments = InvoiceBinding.bind(rootView.findViewById(R.id.payments));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQuickEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the root gets the parent's layout params
        // but is added by hand below; when attaching is asked for, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.activity_view_quick_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQuickEntryBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ViewQuickEntryBinding((LinearLayout) rootView);
    }
}
