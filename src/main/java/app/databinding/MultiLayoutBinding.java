/*
 * Packs many unrelated screen layouts into one binding class. Each constructor stores up to four
 * views in the Object-typed slots firstView to fourthView and stamps a layoutType code, and every
 * reader casts a slot back to the type that code implies. The static factories inflate a layout or
 * take a view, look up the required children by id and call the matching constructor; the first
 * missing child aborts with a NullPointerException naming its resource. getRoot dispatches on
 * layoutType to the slot that holds the root, and each typed getter is meaningful only for the
 * layouts whose constructor put that type in the slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.globalsearch.GlobalSearchRecyclerView;
import com.zenvonor.accounting.screens.views.status.DownloadStatusBar;
import com.zenvonor.accounting.screens.views.status.OfflineStatusBar;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;
import com.zenvonor.accounting.taxes.screens.view.EditVatRegisteredView;
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiLayoutBinding implements ViewBinding {

    // Identifies which layout this binding holds; set by each constructor
    public final int layoutType;

    /**
     * The slots are typed Object so one field can carry a LinearLayout in one layout and a
     * ConstraintLayout, an AppBarLayout or a nested binding in another; only layoutType says what
     * a slot holds.
     */
    public final Object firstView;

    public final Object secondView;

    public final Object thirdView;

    public final Object fourthView;

    /**
     * Layout 9: four LinearLayouts, with the root in firstView.
     */
    public MultiLayoutBinding(LinearLayout firstView, LinearLayout secondView, LinearLayout thirdView, LinearLayout fourthView) {
        layoutType = 9;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 7: the two InvoiceBinding rows go to secondView and thirdView, where getDateRow and
     * getDueDateRow read them back.
     */
    public MultiLayoutBinding(LinearLayout firstView, InvoiceBinding secondView, InvoiceBinding thirdView, View fourthView) {
        layoutType = 7;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 16: secondView and fourthView hold nested row bindings, and thirdView holds
     * a plain View.
     */
    public MultiLayoutBinding(LinearLayout firstView, androidx.viewbinding.ViewBinding secondView, View thirdView, androidx.viewbinding.ViewBinding fourthView) {
        layoutType = 16;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 10, built by bind(View): the ConstraintLayout root stays in firstView, and the three
     * texts fill the remaining slots in order.
     */
    public MultiLayoutBinding(ConstraintLayout firstView, TextView secondView, TextView thirdView, TextView fourthView) {
        layoutType = 10;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public MultiLayoutBinding(LinearLayout firstView, TextView secondView, View thirdView, TextView fourthView) {
        layoutType = 18;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 12: inflate passes the same AppBarLayout twice, so firstView and secondView are one
     * object.
     */
    public MultiLayoutBinding(AppBarLayout firstView, AppBarLayout secondView, DownloadStatusBar thirdView, OfflineStatusBar fourthView) {
        layoutType = 12;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 15 is told apart from layout 14 by its third parameter type (ImageView here, TextView
     * there), which is how Java chooses between the two overloads.
     */
    public MultiLayoutBinding(LinearLayout firstView, ImageView secondView, ImageView thirdView, TextView fourthView) {
        layoutType = 15;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Parameter order is not slot order here: the ImageView goes to thirdView, the TextView to
     * fourthView and the trailing LinearLayout to secondView.
     */
    public MultiLayoutBinding(LinearLayout firstView, ImageView thirdView, TextView fourthView, LinearLayout secondView) {
        layoutType = 14;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.secondView = secondView;
    }

    /**
     * Layout 11, built by inflateSalesInvoicePickerEmptyState: the empty-state container goes to
     * secondView and the new-invoice button to thirdView.
     */
    public MultiLayoutBinding(LinearLayout firstView, LinearLayout secondView, Button thirdView, ToolbarStatusLayout fourthView) {
        layoutType = 11;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 5 also swaps slots against its parameter order: the RecyclerView, passed last, lands
     * in thirdView, and the ToolbarStatusLayout lands in fourthView, where getToolbarStatusLayout
     * looks for it.
     */
    public MultiLayoutBinding(LinearLayout firstView, LinearLayout secondView, ToolbarStatusLayout fourthView, RecyclerView thirdView) {
        layoutType = 5;
        this.firstView = firstView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
    }

    public MultiLayoutBinding(LinearLayout firstView, LinearLayout secondView, EditVatRegisteredView thirdView, ToolbarStatusLayout fourthView) {
        layoutType = 0;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 17 puts the ConstraintLayout root in secondView and the LinearLayout in firstView;
     * getRoot depends on this, because it returns secondView for this code.
     */
    public MultiLayoutBinding(ConstraintLayout secondView, TextView thirdView, TextView fourthView, LinearLayout firstView) {
        layoutType = 17;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstView = firstView;
    }

    /**
     * Layout 3, like layout 8 below, has a FrameLayout in firstView, which getRoot reaches through
     * getFrameRoot.
     */
    public MultiLayoutBinding(FrameLayout firstView, ProgressBar secondView, WebView thirdView, ToolbarStatusLayout fourthView) {
        layoutType = 3;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public MultiLayoutBinding(FrameLayout firstView, SwipeRefreshLayout secondView, ViewPager thirdView, TabLayout fourthView) {
        layoutType = 8;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 4, built by inflateTaxProfileList.
     */
    public MultiLayoutBinding(LinearLayout firstView, ScrollView secondView, TaxCanadaListView thirdView, ToolbarStatusLayout fourthView) {
        layoutType = 4;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Layout 1: secondView holds a nested EmptyStateBinding, not a View.
     */
    public MultiLayoutBinding(LinearLayout firstView, EmptyStateBinding secondView, GlobalSearchRecyclerView thirdView, ToolbarStatusLayout fourthView) {
        layoutType = 1;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Codes 3 and 8 go to getFrameRoot, codes 10 and 17 to a ConstraintLayout, and code 12 to
        // the AppBarLayout in firstView. Every other code, including codes no constructor here
        // sets, goes to getLinearRoot.
        switch (this.layoutType) {
            case 0:
                return getLinearRoot();
            case 1:
                return getLinearRoot();
            case 2:
                return getLinearRoot();
            case 3:
                return getFrameRoot();
            case 4:
                return getLinearRoot();
            case 5:
                return getLinearRoot();
            case 6:
                return getLinearRoot();
            case 7:
                return getLinearRoot();
            case 8:
                return getFrameRoot();
            case 9:
                return getLinearRoot();
            case 10:
                // The inner switch reads layoutType again, which is 10 on this path, so it returns
                // firstView; its default arm is not reached from here.
                switch (this.layoutType) {
                    default:
                        return (ConstraintLayout) this.secondView;
                    case 10:
                        return (ConstraintLayout) this.firstView;
                }
            case 11:
                return getLinearRoot();
            case 12:
                return (AppBarLayout) this.firstView;
            case 13:
                return getLinearRoot();
            case 14:
                return getLinearRoot();
            case 15:
                return getLinearRoot();
            case 16:
                return getLinearRoot();
            case 17:
                // On this path layoutType is 17, so the inner switch takes its default arm and
                // returns secondView. For a layout-17 binding built as (c, t1, t2, l), getRoot
                // therefore returns c, the ConstraintLayout.
                switch (this.layoutType) {
                    default:
                        return (ConstraintLayout) this.secondView;
                    case 10:
                        return (ConstraintLayout) this.firstView;
                }
            default:
                return getLinearRoot();
        }
    }

    @NonNull
    public LinearLayout getLinearRoot() {
        // Every case casts firstView to LinearLayout. For layouts 3, 8 and 10, whose firstView is
        // a FrameLayout or a ConstraintLayout, the cast throws ClassCastException, so call this
        // method only for the other layouts.
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.firstView;
            case 1:
                return (LinearLayout) this.firstView;
            case 2:
                return (LinearLayout) this.firstView;
            case 3:
                return (LinearLayout) this.firstView;
            case 4:
                return (LinearLayout) this.firstView;
            case 5:
                return (LinearLayout) this.firstView;
            case 6:
                return (LinearLayout) this.firstView;
            case 7:
                return (LinearLayout) this.firstView;
            case 8:
                return (LinearLayout) this.firstView;
            case 9:
                return (LinearLayout) this.firstView;
            case 10:
                return (LinearLayout) this.firstView;
            case 11:
                return (LinearLayout) this.firstView;
            case 12:
                return (LinearLayout) this.firstView;
            case 13:
                return (LinearLayout) this.firstView;
            case 14:
                return (LinearLayout) this.firstView;
            case 15:
                return (LinearLayout) this.firstView;
            case 16:
                return (LinearLayout) this.firstView;
            case 17:
                return (LinearLayout) this.firstView;
            case 18:
                return (LinearLayout) this.firstView;
            default:
                return (LinearLayout) this.firstView;
        }
    }

    @NonNull
    public FrameLayout getFrameRoot() {
        // Meaningful only for layouts 3 and 8. In every other layout built here firstView is not a
        // FrameLayout, and the cast throws ClassCastException.
        switch (this.layoutType) {
            case 3:
                return (FrameLayout) this.firstView;
            case 8:
                return (FrameLayout) this.firstView;
            default:
                return (FrameLayout) this.firstView;
        }
    }

    @NonNull
    public static MultiLayoutBinding inflateTaxProfileList(@NonNull LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and is not attached; the caller must add getRoot()
        // to a container or window itself.
        View root = layoutInflater.inflate(R.layout.activity_tax_profile_list, null, false);
        // i always holds the id of the child being looked up, so when a lookup returns null the
        // exception names exactly that child. For example, if the scroll view is present but
        // taxes_profile_list is not, i is R.id.taxes_profile_list when the throw runs.
        int i = com.zenvonor.accounting.R.id.scrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, com.zenvonor.accounting.R.id.scrollView);
        if (scrollView != null) {
            i = R.id.taxes_profile_list;
            TaxCanadaListView taxCanadaListView = (TaxCanadaListView) ViewBindings.findChildViewById(root, R.id.taxes_profile_list);
            if (taxCanadaListView != null) {
                i = R.id.toolbar_status_layout;
                ToolbarStatusLayout toolbarStatusLayout = (ToolbarStatusLayout) ViewBindings.findChildViewById(root, R.id.toolbar_status_layout);
                if (toolbarStatusLayout != null) {
                    // The inflated root is cast to LinearLayout and becomes firstView; the result
                    // is a layout-4 binding.
                    return new MultiLayoutBinding((LinearLayout) root, scrollView, taxCanadaListView, toolbarStatusLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @NonNull
    public static MultiLayoutBinding bind(@NonNull View view) {
        // Binds a view that is already inflated rather than inflating one. The view itself must be
        // a ConstraintLayout, or the cast when building the binding throws.
        int i = R.id.email_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.email_view);
        if (textView != null) {
            i = R.id.footer;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.footer);
            if (textView2 != null) {
                i = R.id.help_centre_view;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.help_centre_view);
                if (textView3 != null) {
                    return new MultiLayoutBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MultiLayoutBinding inflateSalesInvoicePickerEmptyState(@NonNull LayoutInflater layoutInflater) {
        // The layout is inflated detached, as in inflateTaxProfileList, and the three required
        // children are then checked in order.
        View view = layoutInflater.inflate(R.layout.sales_invoice_picker_empty_state, null, false);
        int i = R.id.documentsEmptyState;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.documentsEmptyState);
        if (linearLayout != null) {
            i = R.id.newInvoiceButton;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.newInvoiceButton);
            if (button != null) {
                i = R.id.toolbar_status_layout;
                ToolbarStatusLayout toolbarStatusLayout = (ToolbarStatusLayout) ViewBindings.findChildViewById(view, R.id.toolbar_status_layout);
                if (toolbarStatusLayout != null) {
                    return new MultiLayoutBinding((LinearLayout) view, linearLayout, button, toolbarStatusLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * Layout 12 (view_toolbar_status_layout, a merge layout): inflates into the ToolbarStatusLayout
     * parent, which is the root in both firstView and secondView.
     */
    @NonNull
    public static MultiLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The two-argument inflate attaches the inflated children directly to parent, which a
        // merge layout requires.
        layoutInflater.inflate(R.layout.view_toolbar_status_layout, parent);
        int i = R.id.download_status_bar;
        // The lookups search parent, because a merge layout has no root of its own to search.
        DownloadStatusBar downloadStatusBar = (DownloadStatusBar) ViewBindings.findChildViewById(parent, i);
        if (downloadStatusBar != null) {
            i = R.id.offline_status_bar;
            OfflineStatusBar offlineStatusBar = (OfflineStatusBar) ViewBindings.findChildViewById(parent, i);
            if (offlineStatusBar != null) {
                // parent must be an AppBarLayout for these casts to succeed; it is stored in both
                // firstView and secondView, which makes this a layout-12 binding.
                return new MultiLayoutBinding((AppBarLayout) parent, (AppBarLayout) parent, downloadStatusBar, offlineStatusBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
    }

    /** Layout 12 only. */
    @NonNull
    public DownloadStatusBar getDownloadStatusBar() {
        // An unchecked cast of thirdView; nothing tests layoutType first.
        return (DownloadStatusBar) this.thirdView;
    }

    /** Layout 12 only. */
    @NonNull
    public OfflineStatusBar getOfflineStatusBar() {
        // An unchecked cast of fourthView, like getDownloadStatusBar.
        return (OfflineStatusBar) this.fourthView;
    }

    /**
     * Layout 5, the VAT breakdown screen: the breakdown list and the toolbar in a vertical layout.
     */
    @NonNull
    public static MultiLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds layout 5, passing the root for both firstView and secondView, so the two slots
        // hold the same LinearLayout.
        View root = layoutInflater.inflate(R.layout.activity_view_vat_breakdown, null, false);
        // vatBreakdownList is looked up first, then the toolbar, and i follows the lookups so the
        // exception names the first child that is missing.
        int i = R.id.vatBreakdownList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, i);
        if (recyclerView != null) {
            i = R.id.toolbar_status_layout;
            ToolbarStatusLayout toolbarStatusLayout = (ToolbarStatusLayout) ViewBindings.findChildViewById(root, i);
            if (toolbarStatusLayout != null) {
                return new MultiLayoutBinding((LinearLayout) root, (LinearLayout) root, toolbarStatusLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /** The toolbar of the layouts that keep a ToolbarStatusLayout in fourthView. */
    @NonNull
    public ToolbarStatusLayout getToolbarStatusLayout() {
        // Only the constructors for layouts 0, 1, 3, 4, 5 and 11 declare a ToolbarStatusLayout for
        // this slot, and nothing checks layoutType before the cast.
        return (ToolbarStatusLayout) this.fourthView;
    }

    /** Layout 7 (the document form's dates): the document date row. */
    public InvoiceBinding getDateRow() {
        // Only the layout-7 constructor declares an InvoiceBinding for secondView, and nothing
        // checks layoutType before the cast.
        return (InvoiceBinding) secondView;
    }

    /** Layout 7 (the document form's dates): the due date row. */
    public InvoiceBinding getDueDateRow() {
        // The same rule applies to thirdView: only layout 7 declares an InvoiceBinding there.
        return (InvoiceBinding) thirdView;
    }
}
