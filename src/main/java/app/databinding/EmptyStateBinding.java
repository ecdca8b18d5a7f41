/*
 * View binding reused by several two-text layouts: each static bind method finds two TextViews by
 * id under a LinearLayout root and builds an instance tagged with a layout number of 2, 3, 4, 5 or
 * 7. In every bind method the root also serves as the container, and getRoot returns the root
 * layout for every layout number. A missing view is reported by its resource name in a
 * NullPointerException.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvonor.accounting.R;

public final class EmptyStateBinding implements ViewBinding {
    /**
     * Set from the userType argument; getRoot switches on it but returns rootLayout in every case,
     * so it does not change the result.
     */
    public final int mLayoutId;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    /**
     * Argument order is root, container, then the two text views; only bindInvoiceReferenceViews
     * uses this form.
     */
    public EmptyStateBinding(
        @NonNull LinearLayout root,
        @NonNull LinearLayout container,
        @NonNull TextView byteTags,
        @NonNull TextView hstTags,
        int userType
    ) {
        this.mLayoutId = userType;
        this.rootLayout = root;
        this.containerLayout = container;
        this.titleView = byteTags;
        this.descriptionView = hstTags;
    }

    /**
     * Same fields as the first constructor, but the container comes after the two text views; the
     * other four bind methods use this form and pass the root twice.
     */
    public EmptyStateBinding(
        @NonNull LinearLayout root,
        @NonNull TextView byteTags,
        @NonNull TextView hstTags,
        @NonNull LinearLayout container,
        int userType
    ) {
        this.mLayoutId = userType;
        this.rootLayout = root;
        this.containerLayout = container;
        this.titleView = byteTags;
        this.descriptionView = hstTags;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (mLayoutId) {
        case 0:
            return rootLayout;
        case 1:
            return rootLayout;
        case 2:
            return rootLayout;
        case 3:
            return rootLayout;
        case 4:
            return rootLayout;
        case 5:
            return rootLayout;
        case 6:
            return rootLayout;
        case 7:
            return rootLayout;
        }
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Looks up pstbc1, then pstbc2, tagged as layout 4; missingId moves on before the second
     * lookup, so the exception names whichever id failed first. The root is cast to LinearLayout
     * only after both views are found.
     */
    @NonNull
    public static EmptyStateBinding bindPstbcViews(@NonNull View root) {
        // id of the view that is looked up, reported if it is missing
        int missingId = R.id.pstbc1;
        TextView byteTags = (TextView) ViewBindings.findChildViewById(root, R.id.pstbc1);
        if (byteTags != null) {
            missingId = R.id.pstbc2;
            TextView hstTags = (TextView) ViewBindings.findChildViewById(root, R.id.pstbc2);
            if (hstTags != null) {
                LinearLayout container = (LinearLayout) root;
                return new EmptyStateBinding(container, byteTags, hstTags, container, 4);
            }
        }

        // Reached when either lookup returned null; the message carries the failing id's full
        // resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same pattern for gstHst1 and gstHst2, tagged as layout 3.
     */
    @NonNull
    public static EmptyStateBinding bindGstHstViews(@NonNull View root) {
        int missingId = R.id.gstHst1;
        TextView byteTags = (TextView) ViewBindings.findChildViewById(root, R.id.gstHst1);
        if (byteTags != null) {
            missingId = R.id.gstHst2;
            TextView hstTags = (TextView) ViewBindings.findChildViewById(root, R.id.gstHst2);
            if (hstTags != null) {
                LinearLayout container = (LinearLayout) root;
                return new EmptyStateBinding(container, byteTags, hstTags, container, 3);
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same pattern for qst1 and qst2, tagged as layout 5.
     */
    @NonNull
    public static EmptyStateBinding bindQstViews(@NonNull View root) {
        int missingId = R.id.qst1;
        TextView byteTags = (TextView) ViewBindings.findChildViewById(root, R.id.qst1);
        if (byteTags != null) {
            missingId = R.id.qst2;
            TextView hstTags = (TextView) ViewBindings.findChildViewById(root, R.id.qst2);
            if (hstTags != null) {
                LinearLayout container = (LinearLayout) root;
                return new EmptyStateBinding(container, byteTags, hstTags, container, 5);
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Following the argument positions, emptyDescription is stored in titleView and emptyTitle in
     * descriptionView; tagged as layout 2.
     */
    @NonNull
    public static EmptyStateBinding bindEmptyStateViews(@NonNull View root) {
        int missingId = R.id.emptyDescription;
        TextView byteTags = (TextView) ViewBindings.findChildViewById(root, R.id.emptyDescription);
        if (byteTags != null) {
            missingId = R.id.emptyTitle;
            TextView hstTags = (TextView) ViewBindings.findChildViewById(root, R.id.emptyTitle);
            if (hstTags != null) {
                LinearLayout viewLabels = (LinearLayout) root;
                return new EmptyStateBinding(viewLabels, byteTags, hstTags, viewLabels, 2);
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike the other bind methods, the root is cast before any lookup, so a root that is not a
     * LinearLayout fails with ClassCastException even when both ids exist; tagged as layout 7.
     */
    @NonNull
    public static EmptyStateBinding bindInvoiceReferenceViews(@NonNull View root) {
        LinearLayout container = (LinearLayout) root;

        int missingId = R.id.invoiceReferenceTitle;
        TextView byteTags = (TextView) ViewBindings.findChildViewById(root, R.id.invoiceReferenceTitle);
        if (byteTags != null) {
            missingId = R.id.invoiceReferenceValue;
            TextView hstTags = (TextView) ViewBindings.findChildViewById(root, R.id.invoiceReferenceValue);
            if (hstTags != null) {
                return new EmptyStateBinding(container, container, byteTags, hstTags, 7);
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /** The empty state's own layout, under the name the documents list reads. */
    @NonNull
    public LinearLayout getDocumentsEmptyState() {
        return rootLayout;
    }
}
