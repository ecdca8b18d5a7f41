/*
 * Binds eight different layouts through one class: each constructor stores a variant number from 0
 * to 7 and spreads its six views over the same six Object slots, and getRoot uses the variant to
 * pick and cast the root. inflate builds variant 0 from the download layout, bindDocumentsLayout
 * builds variant 6 and bindFtuCardLayout builds variant 7. bind chooses between variant 6 and the
 * attachments variant 3 by probing for the active filters view. Each factory throws
 * NullPointerException naming the first id it cannot find, and the named getters are correct only
 * for the variant noted above them.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate;
import com.zenvonor.accounting.onboarding.screens.firststeps.view.SmoothProgressBar;
import com.zenvonor.accounting.screens.views.CenteredLinkFieldView;
import com.zenvonor.accounting.screens.views.DetailsButton;
import com.zenvonor.accounting.screens.views.legacy.ActiveFiltersView;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField;
import com.zenvonor.accounting.screens.views.recyclerviews.DatedRecyclerView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public final class FragmentDocumentsBinding implements ViewBinding {
    // Which of the merged layouts this instance binds; decides the root view type.
    public final int variant;

    /**
     * rootView usually holds the root, but in variant 4 the root FrameLayout is in containerView
     * and rootView holds an inner LinearLayout.
     */
    public final Object rootView;
    public final Object primaryView;
    public final Object secondaryView;
    public final Object containerView;
    public final Object detailView;
    public final Object accessoryView;

    /**
     * Variant 6, the documents list: primaryView and accessoryView hold EmptyStateBinding objects
     * rather than views, one for the empty search state and one for the general empty state.
     */
    public FragmentDocumentsBinding(FrameLayout frameLayout, ActiveFiltersView activeFiltersView, EmptyStateBinding emptyStateBinding, DatedRecyclerView datedRecyclerView, SwipeRefreshLayout swipeRefreshLayout, EmptyStateBinding emptyStateBinding2) {
        this.variant = 6;
        this.rootView = frameLayout;
        this.containerView = activeFiltersView;
        this.primaryView = emptyStateBinding;
        this.secondaryView = datedRecyclerView;
        this.detailView = swipeRefreshLayout;
        this.accessoryView = emptyStateBinding2;
    }

    /**
     * Variant 7, the first-steps card: the header RelativeLayout goes into detailView and the
     * check box into accessoryView.
     */
    public FragmentDocumentsBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, AppCompatCheckBox appCompatCheckBox, TextView textView, TextView textView2, LinearLayout linearLayout2) {
        this.variant = 7;
        this.rootView = linearLayout;
        this.detailView = relativeLayout;
        this.accessoryView = appCompatCheckBox;
        this.primaryView = textView;
        this.secondaryView = textView2;
        this.containerView = linearLayout2;
    }

    public FragmentDocumentsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ToolbarStatusLayout toolbarStatusLayout, TextView textView, CurrencyTextView currencyTextView, TextView textView2) {
        this.variant = 2;
        this.rootView = linearLayout;
        this.containerView = linearLayout2;
        this.detailView = toolbarStatusLayout;
        this.primaryView = textView;
        this.accessoryView = currencyTextView;
        this.secondaryView = textView2;
    }

    /**
     * Variant 1: the toolbar status layout sits in accessoryView here, not in detailView as in
     * variant 2.
     */
    public FragmentDocumentsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, FrameLayout frameLayout, LinearLayout linearLayout3, ToolbarStatusLayout toolbarStatusLayout) {
        this.variant = 1;
        this.rootView = linearLayout;
        this.containerView = linearLayout2;
        this.primaryView = recyclerView;
        this.secondaryView = frameLayout;
        this.detailView = linearLayout3;
        this.accessoryView = toolbarStatusLayout;
    }

    public FragmentDocumentsBinding(LinearLayout linearLayout, ReadOnlyField readOnlyField, CenteredLinkFieldView centeredLinkFieldView, ReadOnlyField readOnlyField2, LinearLayout linearLayout2, ReadOnlyField readOnlyField3) {
        this.variant = 5;
        this.rootView = linearLayout;
        this.primaryView = readOnlyField;
        this.secondaryView = centeredLinkFieldView;
        this.detailView = readOnlyField2;
        this.containerView = linearLayout2;
        this.accessoryView = readOnlyField3;
    }

    /**
     * Variant 0: inflate passes the root LinearLayout twice, so rootView and containerView hold
     * the same view.
     */
    public FragmentDocumentsBinding(LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, TextView textView3, SmoothProgressBar smoothProgressBar) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.primaryView = textView;
        this.secondaryView = textView2;
        this.containerView = linearLayout2;
        this.detailView = textView3;
        this.accessoryView = smoothProgressBar;
    }

    /**
     * Variant 4 stores its root, the first argument, in containerView; the LinearLayout argument
     * goes into rootView.
     */
    public FragmentDocumentsBinding(FrameLayout frameLayout, CurrencyTextView currencyTextView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        this.variant = 4;
        this.containerView = frameLayout;
        this.accessoryView = currencyTextView;
        this.primaryView = textView;
        this.rootView = linearLayout;
        this.secondaryView = textView2;
        this.detailView = textView3;
    }

    /**
     * Variant 3, the attachments view: bind fills the third and sixth arguments with the same
     * footer TextView.
     */
    public FragmentDocumentsBinding(LinearLayout linearLayout, DetailsButton detailsButton, TextView textView, AttachmentPreviewDelegate attachmentPreviewDelegate, LinearLayout linearLayout2, TextView textView2) {
        this.variant = 3;
        this.rootView = linearLayout;
        this.detailView = detailsButton;
        this.primaryView = textView;
        this.accessoryView = attachmentPreviewDelegate;
        this.containerView = linearLayout2;
        this.secondaryView = textView2;
    }

    public static FragmentDocumentsBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent or attachment, so the caller places the root itself.
        View inflate = layoutInflater.inflate(R.layout.activity_download_data, null, false);
        // When the final throw is reached, i holds the id whose lookup failed; for example, if
        // ddTitle is absent, i was moved to ddTitle just before its lookup and the message names
        // ddTitle.
        int i = R.id.ddSubtitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.ddTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                // The root is cast here, after the two title lookups, so a root that is not a
                // LinearLayout fails with ClassCastException only once both titles were found.
                LinearLayout linearLayout = (LinearLayout) inflate;
                // downloadingMessage and progressBar are looked up without setting i first, so i
                // is set after the miss, in the branch that handles it.
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.downloadingMessage);
                if (textView3 != null) {
                    SmoothProgressBar smoothProgressBar = (SmoothProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                    if (smoothProgressBar != null) {
                        // ddSubtitle goes to primaryView, ddTitle to secondaryView,
                        // downloadingMessage to detailView and the progress bar to accessoryView.
                        return new FragmentDocumentsBinding(linearLayout, textView, textView2, linearLayout, textView3, smoothProgressBar);
                    }
                    i = R.id.progressBar;
                } else {
                    i = R.id.downloadingMessage;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static FragmentDocumentsBinding bindDocumentsLayout(View view) {
        // Lookups run in a fixed order (activeFilters, the empty search state, documentsList,
        // documentsSwipeLayout, empty_state) and each success moves i on to the next id, so the
        // outer throw names the first one missing.
        int i = R.id.activeFilters;
        ActiveFiltersView activeFiltersView = (ActiveFiltersView) ViewBindings.findChildViewById(view, i);
        if (activeFiltersView != null) {
            i = R.id.documents_fragment_empty_search_state;
            View emptySearchStateView = ViewBindings.findChildViewById(view, i);
            if (emptySearchStateView != null) {
                // The included view is handed to EmptyStateBinding.bindEmptyStateViews before
                // documentsList is looked up, so a failure inside it comes before the later
                // lookups.
                EmptyStateBinding bindEmptyStateViews = EmptyStateBinding.bindEmptyStateViews(emptySearchStateView);
                i = R.id.documentsList;
                DatedRecyclerView datedRecyclerView = (DatedRecyclerView) ViewBindings.findChildViewById(view, i);
                if (datedRecyclerView != null) {
                    i = R.id.documentsSwipeLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (swipeRefreshLayout != null) {
                        i = R.id.empty_state;
                        View emptyStateView = ViewBindings.findChildViewById(view, i);
                        if (emptyStateView != null) {
                            // The empty_state include is itself the LinearLayout root of its
                            // binding, and its description and title are searched inside it rather
                            // than in the whole fragment view.
                            LinearLayout linearLayout = (LinearLayout) emptyStateView;
                            // i2 is kept apart from i so the inner throw names the child id and
                            // resolves the name through the include's resources.
                            int i2 = R.id.emptyDescription;
                            TextView textView = (TextView) ViewBindings.findChildViewById(emptyStateView, i2);
                            if (textView != null) {
                                i2 = R.id.emptyTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(emptyStateView, i2);
                                if (textView2 != null) {
                                    // The same LinearLayout fills the first two EmptyStateBinding
                                    // arguments; the root's FrameLayout cast happens only here,
                                    // after every lookup has passed.
                                    return new FragmentDocumentsBinding((FrameLayout) view, activeFiltersView, bindEmptyStateViews, datedRecyclerView, swipeRefreshLayout, new EmptyStateBinding(linearLayout, linearLayout, textView, textView2, 1));
                                }
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(emptyStateView.getResources().getResourceName(i2)));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds the first-steps card as variant 7, checking ftuCardHeader, ftuCardTickCheckBox,
     * ftuCardTitle, ftuCardTitleCategory and ftuLinearTitle in that order; i names the first one
     * absent, and the root must be a LinearLayout.
     */
    public static FragmentDocumentsBinding bindFtuCardLayout(View view) {
        int i = R.id.ftuCardHeader;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.ftuCardTickCheckBox;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
            if (appCompatCheckBox != null) {
                i = R.id.ftuCardTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.ftuCardTitleCategory;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.ftuLinearTitle;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            return new FragmentDocumentsBinding((LinearLayout) view, relativeLayout, appCompatCheckBox, textView, textView2, linearLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Variants 1, 2, 5 and 7 and the default (0, 3 and any other number) return rootView as a
        // LinearLayout, variant 6 returns rootView as a FrameLayout, and variant 4 returns
        // containerView. Example: a binding from bindDocumentsLayout has variant 6, so getRoot
        // yields its FrameLayout root.
        switch (this.variant) {
            case 1:
            case 2:
            case 5:
            case 7:
                return (LinearLayout) rootView;
            case 4:
                return (FrameLayout) containerView;
            case 6:
                return (FrameLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Casts rootView whatever the variant: in variant 6 rootView is a FrameLayout, so this throws
     * ClassCastException, and in variant 4 it returns the inner LinearLayout rather than the root.
     */
    public LinearLayout getRootLayout() {
        return (LinearLayout) rootView;
    }

    /**
     * Binds the documents list (when the view holds the active filters bar) or the attachments
     * view (variant 3).
     */
    public static FragmentDocumentsBinding bind(View view) {
        // The active filters view marks the documents list layout; when it is present,
        // bindDocumentsLayout redoes the whole lookup, otherwise the view is treated as the
        // attachments layout.
        if (ViewBindings.findChildViewById(view, R.id.activeFilters) != null) {
            return bindDocumentsLayout(view);
        }
        // Each id's index here is its index in views below: 0 the add button, 1 the footer, 2 the
        // preview, 3 the list.
        int[] ids = {R.id.attachmentAddImageView, R.id.attachmentFooter, R.id.attachmentPreview, R.id.attachmentsList};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first missing id in array order, so attachmentAddImageView is reported
            // before attachmentsList.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // views[1], the footer, is passed twice, so in variant 3 primaryView and secondaryView
        // hold the same TextView; each cast throws ClassCastException if the found view has
        // another type.
        return new FragmentDocumentsBinding((LinearLayout) view, (DetailsButton) views[0], (TextView) views[1],
            (AttachmentPreviewDelegate) views[2], (LinearLayout) views[3], (TextView) views[1]);
    }

    // The views under the names the screens read, for the variant that holds them.

    /** Documents list (variant 6). */
    public ActiveFiltersView getActiveFilters() {
        // The cast is correct only for variant 6; in variant 3 containerView holds the attachments
        // list LinearLayout.
        return (ActiveFiltersView) containerView;
    }

    public EmptyStateBinding getDocumentsFragmentEmptySearchState() {
        return (EmptyStateBinding) primaryView;
    }

    public DatedRecyclerView getDocumentsList() {
        return (DatedRecyclerView) secondaryView;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return (SwipeRefreshLayout) detailView;
    }

    public EmptyStateBinding getEmptyState() {
        // Returns the binding built inline in bindDocumentsLayout from the empty_state include and
        // its title and description.
        return (EmptyStateBinding) accessoryView;
    }

    /** First-steps card header (variant 7). */
    public AppCompatCheckBox getCheckBox() {
        return (AppCompatCheckBox) accessoryView;
    }

    /**
     * In variant 7 this is ftuCardTitle; in variant 3 primaryView holds the attachment footer, so
     * it returns the same view as getAttachmentFooter.
     */
    public TextView getTitleView() {
        return (TextView) primaryView;
    }

    public TextView getSubtitleView() {
        return (TextView) secondaryView;
    }

    /** Attachments view (variant 3). */
    public DetailsButton getAttachmentAddImageView() {
        return (DetailsButton) detailView;
    }

    public TextView getAttachmentFooter() {
        return (TextView) primaryView;
    }

    public AttachmentPreviewDelegate getAttachmentPreview() {
        return (AttachmentPreviewDelegate) accessoryView;
    }

    public LinearLayout getAttachmentsList() {
        return (LinearLayout) containerView;
    }
}
