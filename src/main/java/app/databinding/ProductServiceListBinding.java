/*
 * Binds one list page of the products and services screen. bind looks up the empty-state view, the
 * empty-search layout and the alphabetized list under a LinearLayout root. It then wraps the
 * empty-search layout in a nested EmptyStateBinding and builds the holder. getRoot always resolves
 * to the root LinearLayout, and layoutType is only recorded.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenvonor.accounting.productservice.screens.view.ProductServiceEmptyStateView;
import com.zenvonor.accounting.screens.views.recyclerviews.AlphabetizedRecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenvonor.accounting.R;

public final class ProductServiceListBinding implements ViewBinding {

    // Identifies which layout this binding holds
    public final int layoutType;

    /**
     * Built by bind from the emptySearchState LinearLayout, so the views it holds sit inside that
     * layout.
     */
    @NonNull
    public final EmptyStateBinding helper;

    @NonNull
    public final AlphabetizedRecyclerView recyclerView;

    public final LinearLayout rootLayout;

    @NonNull
    public final ProductServiceEmptyStateView emptyStateView;

    /**
     * Every branch stores the same four fields, so the layoutType argument is kept only in the
     * layoutType field.
     */
    public ProductServiceListBinding(LinearLayout rootLayout, ProductServiceEmptyStateView emptyStateView, LinearLayout layout,
            AlphabetizedRecyclerView recyclerView, EmptyStateBinding helper, int layoutType) {
        this.layoutType = layoutType;
        if (layoutType != 2) {
            this.rootLayout = rootLayout;
            this.emptyStateView = emptyStateView;
            this.recyclerView = recyclerView;
            this.helper = helper;
            return;
        }
        this.rootLayout = rootLayout;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.helper = helper;
    }

    /**
     * Fixes layoutType at 1; this is the constructor bind calls.
     */
    public ProductServiceListBinding(LinearLayout rootLayout, ProductServiceEmptyStateView emptyStateView, EmptyStateBinding helper,
            LinearLayout layout, AlphabetizedRecyclerView recyclerView) {
        layoutType = 1;
        this.rootLayout = rootLayout;
        this.emptyStateView = emptyStateView;
        this.helper = helper;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every code leads to getLinearRoot, which returns rootLayout.
        switch (this.layoutType) {
            case 0:
                return getLinearRoot();
            case 1:
                return getLinearRoot();
            default:
                return getLinearRoot();
        }
    }

    @NonNull
    public final LinearLayout getLinearRoot() {
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootLayout;
            case 1:
                return (LinearLayout) this.rootLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }

    /** Layout product_service_list: one list page of the products and services page. */
    public static ProductServiceListBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names the first missing child. For
        // example, a page that has emptyStateView and emptySearchState but no recyclerView fails
        // naming R.id.recyclerView.
        int id = R.id.emptyStateView;
        ProductServiceEmptyStateView emptyStateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (emptyStateView != null) {
            id = R.id.emptySearchState;
            LinearLayout emptySearchState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptySearchState != null) {
                id = R.id.recyclerView;
                AlphabetizedRecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // rootView must be a LinearLayout, or this cast throws ClassCastException. The
                    // nested EmptyStateBinding is built only after all three children have been
                    // found.
                    return new ProductServiceListBinding((LinearLayout) rootView, emptyStateView,
                        EmptyStateBinding.bindEmptyStateViews(emptySearchState), emptySearchState, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
