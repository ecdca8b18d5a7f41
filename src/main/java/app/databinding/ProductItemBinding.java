/*
 * Backs nine layouts with one class: each constructor records a variant number and spreads its
 * seven arguments over the same seven Object slots, and getRoot uses that number to return the
 * right slot cast to the root's type. Only the product row, variant 7, has a factory in this
 * class: inflate builds it from product_item_view_content and can attach it to a parent. The
 * getters at the end cast slots for variant 7 alone, so their names describe that layout, not the
 * slot names.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.gridlayout.widget.GridLayout;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.screens.views.delete.DeleteButton;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyHorizontalField;
import com.zenvonor.accounting.screens.views.recyclerviews.AlphabetizedRecyclerView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.screens.views.switchfield.SwitchField;

public final class ProductItemBinding implements ViewBinding {
    // Which of the merged layouts this instance binds; decides the root view type.
    public final int variant;

    /**
     * rootLayout is the root only for the variants whose getRoot falls to the default; in variants
     * 0 and 2 it holds an inner LinearLayout and in variant 3 an EmptyStateBinding.
     */
    public final Object rootLayout;
    public final Object primaryView;
    public final Object labelView;
    public final Object secondaryView;
    public final Object detailView;
    public final Object extraView;
    public final Object headerView;

    /**
     * Variant 7, the product row: code goes to labelView, outOfStock to primaryView, price to
     * secondaryView, stock to detailView, taxIncluded to extraView and title to headerView,
     * matching inflate's argument order.
     */
    public ProductItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, CurrencyTextView currencyTextView, TextView textView3, TextView textView4, TextView textView5) {
        this.variant = 7;
        this.rootLayout = linearLayout;
        this.labelView = textView;
        this.primaryView = textView2;
        this.secondaryView = currencyTextView;
        this.detailView = textView3;
        this.extraView = textView4;
        this.headerView = textView5;
    }

    /**
     * Variant 1: the TextView goes to labelView, the three inner LinearLayouts to primaryView,
     * secondaryView and detailView, the ScrollView to extraView and the toolbar status layout to
     * headerView.
     */
    public ProductItemBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ScrollView scrollView, ToolbarStatusLayout toolbarStatusLayout) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.labelView = textView;
        this.primaryView = linearLayout2;
        this.secondaryView = linearLayout3;
        this.detailView = linearLayout4;
        this.extraView = scrollView;
        this.headerView = toolbarStatusLayout;
    }

    /**
     * Variant 4: the single read-only horizontal field goes to secondaryView and a FrameLayout to
     * extraView.
     */
    public ProductItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, ReadOnlyHorizontalField readOnlyHorizontalField, TextView textView2, FrameLayout frameLayout, ToolbarStatusLayout toolbarStatusLayout) {
        this.variant = 4;
        this.rootLayout = linearLayout;
        this.primaryView = linearLayout2;
        this.labelView = textView;
        this.secondaryView = readOnlyHorizontalField;
        this.detailView = textView2;
        this.extraView = frameLayout;
        this.headerView = toolbarStatusLayout;
    }

    /**
     * Variant 6: secondaryView takes an untyped View and detailView an ImageButton.
     */
    public ProductItemBinding(LinearLayout linearLayout, CurrencyTextView currencyTextView, TextView textView, View view, ImageButton imageButton, TextView textView2, TextView textView3) {
        this.variant = 6;
        this.rootLayout = linearLayout;
        this.primaryView = currencyTextView;
        this.labelView = textView;
        this.secondaryView = view;
        this.detailView = imageButton;
        this.extraView = textView2;
        this.headerView = textView3;
    }

    /**
     * Variant 5: the DeleteButton sits in primaryView and two read-only fields in secondaryView
     * and detailView.
     */
    public ProductItemBinding(LinearLayout linearLayout, TextView textView, DeleteButton deleteButton, ReadOnlyField readOnlyField, ReadOnlyField readOnlyField2, LinearLayout linearLayout2, ToolbarStatusLayout toolbarStatusLayout) {
        this.variant = 5;
        this.rootLayout = linearLayout;
        this.labelView = textView;
        this.primaryView = deleteButton;
        this.secondaryView = readOnlyField;
        this.detailView = readOnlyField2;
        this.extraView = linearLayout2;
        this.headerView = toolbarStatusLayout;
    }

    /**
     * Variant 10: three CurrencyTextViews fill primaryView, secondaryView and detailView, and
     * three TextViews fill labelView, extraView and headerView.
     */
    public ProductItemBinding(LinearLayout linearLayout, CurrencyTextView currencyTextView, CurrencyTextView currencyTextView2, CurrencyTextView currencyTextView3, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 10;
        this.rootLayout = linearLayout;
        this.primaryView = currencyTextView;
        this.secondaryView = currencyTextView2;
        this.detailView = currencyTextView3;
        this.labelView = textView;
        this.extraView = textView2;
        this.headerView = textView3;
    }

    /**
     * Variant 3: the root CoordinatorLayout goes to primaryView, the empty state binding to
     * rootLayout, and the included layout's binding, of any ViewBinding type, to labelView.
     */
    public ProductItemBinding(CoordinatorLayout coordinatorLayout, AlphabetizedRecyclerView alphabetizedRecyclerView, CoordinatorLayout coordinatorLayout2, FabSheetGroup fabSheetGroup, EmptyStateBinding emptyStateBinding, androidx.viewbinding.ViewBinding includedLayoutBinding, ToolbarStatusLayout toolbarStatusLayout) {
        this.variant = 3;
        this.primaryView = coordinatorLayout;
        this.secondaryView = alphabetizedRecyclerView;
        this.detailView = coordinatorLayout2;
        this.extraView = fabSheetGroup;
        this.rootLayout = emptyStateBinding;
        this.labelView = includedLayoutBinding;
        this.headerView = toolbarStatusLayout;
    }

    /**
     * Variant 0: the root is the ConstraintLayout in primaryView; the LinearLayout in rootLayout
     * is not the root.
     */
    public ProductItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SwitchField switchField, GridLayout gridLayout, LinearLayout linearLayout, TextView textView, ToolbarStatusLayout toolbarStatusLayout) {
        this.variant = 0;
        this.primaryView = constraintLayout;
        this.secondaryView = constraintLayout2;
        this.detailView = switchField;
        this.extraView = gridLayout;
        this.rootLayout = linearLayout;
        this.labelView = textView;
        this.headerView = toolbarStatusLayout;
    }

    /**
     * Variant 2: the root RelativeLayout is stored in primaryView and the inner LinearLayout in
     * rootLayout; detailView takes an untyped View.
     */
    public ProductItemBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, TextView textView2, View actionRowView, TextView textView3, TextView textView4) {
        this.variant = 2;
        this.primaryView = relativeLayout;
        this.rootLayout = linearLayout;
        this.labelView = textView;
        this.secondaryView = textView2;
        this.detailView = actionRowView;
        this.extraView = textView3;
        this.headerView = textView4;
    }

    /**
     * Inflates against viewGroup so layout params come from it, but passes false so nothing is
     * attached during inflation; when z is true the row is added afterwards, which needs a
     * non-null viewGroup or addView throws NullPointerException.
     */
    public static ProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.product_item_view_content, viewGroup, false);
        if (z) {
            // The row is added before its children are checked, so a missing id leaves an attached
            // but unbound view in the parent.
            viewGroup.addView(inflate);
        }
        // Ids are checked in the order code, outOfStock, price, stock, taxIncluded, title, and i
        // moves to each id before its lookup, so the throw names the first missing one; for
        // example, a row without a stock view reports stock even if title is also absent.
        int i = R.id.code;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.outOfStock;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = R.id.price;
                CurrencyTextView currencyTextView = (CurrencyTextView) ViewBindings.findChildViewById(inflate, i);
                if (currencyTextView != null) {
                    i = R.id.stock;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView3 != null) {
                        i = R.id.taxIncluded;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView4 != null) {
                            i = com.zenvonor.accounting.R.id.title;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView5 != null) {
                                // The root is cast to LinearLayout only after all six children are
                                // found.
                                return new ProductItemBinding((LinearLayout) inflate, textView, textView2, currencyTextView, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Variants 0, 2 and 3 keep their root in primaryView under three different types; every
        // other number, including 7 from inflate, goes through getRootLayout.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) primaryView;
            case 2:
                return (RelativeLayout) primaryView;
            case 3:
                return (CoordinatorLayout) primaryView;
            default:
                return getRootLayout();
        }
    }

    /**
     * Casts rootLayout whatever the variant, so it suits only the variants that getRoot sends to
     * the default; in variant 3 rootLayout holds an EmptyStateBinding.
     */
    public LinearLayout getRootLayout() {
        return (LinearLayout) rootLayout;
    }

    // Variant 7 (a product row, product_item_view_content)
    public TextView getCodeText() { return (TextView) labelView; }
    /**
     * Each getter matches one argument of the variant 7 constructor: getOutOfStockText reads
     * outOfStock, getQuantityText reads the stock view, getTaxLabel reads taxIncluded and
     * getDescriptionText reads title; on other variants the same slots hold other types.
     */
    public TextView getOutOfStockText() { return (TextView) primaryView; }
    public CurrencyTextView getPriceView() { return (CurrencyTextView) secondaryView; }
    public TextView getQuantityText() { return (TextView) detailView; }
    public TextView getTaxLabel() { return (TextView) extraView; }
    public TextView getDescriptionText() { return (TextView) headerView; }
}
