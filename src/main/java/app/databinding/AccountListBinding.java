/*
 * Declares the account list screen's binding contract. The recycler list, active-filter bar,
 * empty-search include, FAB sheet and toolbar are fixed at construction. The view model stays
 * mutable and is set only through the abstract setViewModel, which the concrete subclass
 * implements to schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvonor.accounting.account.screens.list.AccountListViewModel;
import com.zenvonor.accounting.screens.views.legacy.ActiveFiltersView;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.screens.views.recyclerviews.CustomRecyclerView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

public abstract class AccountListBinding extends ViewDataBinding {

    public final CustomRecyclerView recyclerView;

    public final ActiveFiltersView activeFiltersView;

    /**
     * A nested binding for the included empty-search layout rather than a plain view; the subclass
     * passes null when that view is absent from the bindings array.
     */
    public final EmptyStateBinding emptySearchState;

    public final FabSheetGroup fabSheetGroup;

    public final ToolbarStatusLayout toolbarStatusLayout;

    /**
     * Protected so the subclass's setViewModel can store it; getViewModel reads it back, and it is
     * null until first set.
     */
    protected AccountListViewModel viewModel;

    public AccountListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRecyclerView recyclerView, ActiveFiltersView activeFiltersView, EmptyStateBinding emptySearchState
        , FabSheetGroup fabSheetGroup, ToolbarStatusLayout toolbarStatusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.activeFiltersView = activeFiltersView;
        this.emptySearchState = emptySearchState;
        this.fabSheetGroup = fabSheetGroup;
        this.toolbarStatusLayout = toolbarStatusLayout;
    }

    public abstract void setViewModel(AccountListViewModel viewModel);


    /** The bound view model; Kotlin's `binding.viewModel = x` goes through setViewModel. */
    public AccountListViewModel getViewModel() {
        return viewModel;
    }
}
