/*
 * One view binding class shared by three layouts, told apart by mLayoutId: 0 for ReadOnlyField
 * rows with an OfflineStatusBar, 1 for the TransactionsFilterView layout and 2 for
 * TaxProfileNumberViewCA rows. Each constructor fills the same twelve slots with different view
 * types, so nine fields are typed Object and callers must cast according to the layout number.
 * getRoot picks the root per layout, and bind builds layout 2 through required, which throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvonor.accounting.R;

import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.status.OfflineStatusBar;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;
import com.zenvonor.accounting.taxes.screens.view.TaxProfileNumberViewCA;
import com.zenvonor.accounting.transactions.screens.filter.view.TransactionsFilterView;

public final class TransactionsFilterBinding implements ViewBinding {
    /**
     * Fixed by the constructor used, 2, 1 or 0; getRoot and the cast in getToolbarStatusLayout
     * depend on it.
     */
    public final int mLayoutId;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Object-typed slots hold different classes per layout; e.g. footerLayout is a
     * TaxProfileNumberViewCA in layout 2 and a LinearLayout in layouts 1 and 0.
     */
    @NonNull
    public final Object footerLayout;

    @NonNull
    public final Object filterView;

    @NonNull
    public final Object secondaryFilterView;

    @NonNull
    public final Object statusFieldOne;

    @NonNull
    public final Object statusFieldTwo;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final Object switchFieldView;

    @NonNull
    public final Object labelView;

    @NonNull
    public final Object statusFieldThree;

    @NonNull
    public final Object toolbarStatusView;

    /**
     * Layout 2: the LinearLayout root stays in rootLayout, two TextViews go to headerView and
     * captionView, and nine slots receive TaxProfileNumberViewCA views in the order bind looks
     * them up.
     */
    public TransactionsFilterBinding(
        @NonNull LinearLayout root,
        @NonNull TaxProfileNumberViewCA provinceField,
        @NonNull TaxProfileNumberViewCA territoryField,
        @NonNull TaxProfileNumberViewCA cityField,
        @NonNull TaxProfileNumberViewCA rateField,
        @NonNull TaxProfileNumberViewCA postalCodeField,
        @NonNull TextView title,
        @NonNull TextView description,
        @NonNull TaxProfileNumberViewCA roundingField,
        @NonNull TaxProfileNumberViewCA otherDetailsField,
        @NonNull TaxProfileNumberViewCA saveView,
        @NonNull TaxProfileNumberViewCA progressView
    ) {
        this.mLayoutId = 2;
        this.rootLayout = root;
        this.footerLayout = provinceField;
        this.filterView = territoryField;
        this.secondaryFilterView = cityField;
        this.statusFieldOne = rateField;
        this.statusFieldTwo = postalCodeField;
        this.headerView = title;
        this.captionView = description;
        this.switchFieldView = roundingField;
        this.labelView = otherDetailsField;
        this.statusFieldThree = saveView;
        this.toolbarStatusView = progressView;
    }

    /**
     * Layout 1: the TransactionsFilterView root goes into filterView, while rootLayout receives
     * the LinearLayout passed as footerLayout, so getRootLayout does not return the root for this
     * layout.
     */
    public TransactionsFilterBinding(
        @NonNull TransactionsFilterView root,
        @NonNull TextView filterButton,
        @NonNull TextView headerView,
        @NonNull LinearLayout footerLayout,
        @NonNull TransactionsFilterView secondaryFilterView,
        @NonNull TextView imageView,
        @NonNull LinearLayout statusFieldOne,
        @NonNull GridLayout captionView,
        @NonNull SwitchField statusFieldTwo,
        @NonNull ToolbarStatusLayout toolbarStatus,
        @NonNull TextView labelText,
        @NonNull LinearLayout bottomLayout
    ) {
        this.mLayoutId = 1;
        this.filterView = root;
        this.headerView = filterButton;
        this.captionView = headerView;
        this.rootLayout = footerLayout;
        this.secondaryFilterView = secondaryFilterView;
        this.statusFieldOne = imageView;
        this.footerLayout = statusFieldOne;
        this.statusFieldTwo = captionView;
        this.switchFieldView = statusFieldTwo;
        this.toolbarStatusView = toolbarStatus;
        this.labelView = labelText;
        this.statusFieldThree = bottomLayout;
    }

    /**
     * Layout 0: the LinearLayout root stays in rootLayout and toolbarStatusView holds the
     * ToolbarStatusLayout passed as infoMessage.
     */
    public TransactionsFilterBinding(
        @NonNull LinearLayout root,
        @NonNull TextView clientFieldField,
        @NonNull ReadOnlyField workTypeField,
        @NonNull ReadOnlyField taskField,
        @NonNull LinearLayout container,
        @NonNull ReadOnlyField startDateField,
        @NonNull TextView hoursLabel,
        @NonNull ReadOnlyField endDateField,
        @NonNull ReadOnlyField billableField,
        @NonNull OfflineStatusBar statusBar,
        @NonNull ReadOnlyField commentsField,
        @NonNull ToolbarStatusLayout infoMessage
    ) {
        this.mLayoutId = 0;
        this.rootLayout = root;
        this.headerView = clientFieldField;
        this.filterView = workTypeField;
        this.secondaryFilterView = taskField;
        this.footerLayout = container;
        this.statusFieldOne = startDateField;
        this.captionView = hoursLabel;
        this.statusFieldTwo = endDateField;
        this.switchFieldView = billableField;
        this.statusFieldThree = statusBar;
        this.labelView = commentsField;
        this.toolbarStatusView = infoMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Layout 1 returns the TransactionsFilterView held in filterView; layouts 0 and 2, and any
        // other value, return rootLayout.
        switch (mLayoutId) {
        case 0:
            return rootLayout;
        case 1:
            return (TransactionsFilterView) filterView;
        }
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }


    /** Layout 1's toolbar (the transaction filter screen). */
    public ToolbarStatusLayout getToolbarStatusLayout() {
        // The cast works for layouts 0 and 1, where this slot holds a ToolbarStatusLayout; in
        // layout 2 it holds a TaxProfileNumberViewCA and the cast throws ClassCastException.
        return (ToolbarStatusLayout) toolbarStatusView;
    }

    /**
     * Returns the child with the given id or throws NullPointerException naming the id's resource;
     * a view of the wrong type shows up as ClassCastException at the caller's cast.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Layout 2, tax_canada_item_view (a Canadian region's tax numbers). */
    public static TransactionsFilterBinding bind(View rootView) {
        // The root cast runs first, then arguments are evaluated left to right, so the exception
        // names the first missing id in this order. Eleven ids fill the eleven view slots, e.g.
        // editFieldGstHst becomes footerLayout and viewFieldQst becomes toolbarStatusView.
        return new TransactionsFilterBinding((LinearLayout) rootView,
            (TaxProfileNumberViewCA) required(rootView, R.id.editFieldGstHst), (TaxProfileNumberViewCA) required(rootView, R.id.editFieldPstBc),
            (TaxProfileNumberViewCA) required(rootView, R.id.editFieldPstMb), (TaxProfileNumberViewCA) required(rootView, R.id.editFieldPstSk),
            (TaxProfileNumberViewCA) required(rootView, R.id.editFieldQst), (TextView) required(rootView, R.id.editHint),
            (TextView) required(rootView, R.id.regionName), (TaxProfileNumberViewCA) required(rootView, R.id.viewFieldGstHst),
            (TaxProfileNumberViewCA) required(rootView, R.id.viewFieldPstBc), (TaxProfileNumberViewCA) required(rootView, R.id.viewFieldPstMbSk),
            (TaxProfileNumberViewCA) required(rootView, R.id.viewFieldQst));
    }
}
