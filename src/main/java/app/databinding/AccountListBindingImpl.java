/*
 * Binds the account list layout so the active-filters bar follows the view model's filterActive
 * LiveData. Setting a view model or a LiveData change ORs a bit into mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings then takes and clears those bits together,
 * re-reads isFilterActive, re-registers the observer in slot 0 and pushes the value to the view.
 * The constructor seeds the initial-binding bit so the first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.account.screens.list.AccountListViewModel;
import com.zenvonor.accounting.screens.views.legacy.ActiveFiltersView;
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup;
import com.zenvonor.accounting.screens.views.recyclerviews.CustomRecyclerView;
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout;

import app.util2.UiUtilsKt;

public class AccountListBindingImpl extends AccountListBinding  {

    /**
     * Maps layout ids to their slot in the array that mapBindings fills; slots 0 to 2 are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_search_state, 3);
        sViewsWithIds.put(R.id.toolbar_status_layout, 4);
        sViewsWithIds.put(R.id.accounts_list, 5);
        sViewsWithIds.put(R.id.fab_sheet_group, 6);
    }
    public AccountListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array length, one past the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AccountListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the filterActive LiveData in slot 0.
        super(bindingComponent, root, 1
            , (CustomRecyclerView) bindings[5]
            , (ActiveFiltersView) bindings[2]
            , bindings[3] != null ? EmptyStateBinding.bindEmptyStateViews((View) bindings[3]) : null
            , (FabSheetGroup) bindings[6]
            , (ToolbarStatusLayout) bindings[4]
            );
        this.activeFiltersView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Seeds only the initial-binding bit, replacing the all-ones field initializer, so
                // the first pass runs every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AccountListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterActive((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterActive(MutableLiveData ViewModelFilterActive, int fieldId) {
                // field id 0 means any property of the observed value changed
                if (fieldId == 0) {
                    synchronized(this) {
                            // Bit 0x1 lies inside the 0x7 mask, and returning true has the base
                            // class schedule the rebind that re-reads the value.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one lock means a change made during the pass sets new
            // bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountListViewModel viewModel = this.viewModel;
        Boolean viewModelVisibleGet = null;
        LiveData<Boolean> viewModelFilterActive = null;

        // 0x7 covers all three flags. For example, a LiveData update alone gives 0x1 & 0x7 = 0x1,
        // so filterActive is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.filterActive
                    viewModelFilterActive = viewModel.isFilterActive();
                }
            // Called even with null, so a swapped or cleared view model stops slot 0 from watching
            // the old LiveData.
            updateLiveDataRegistration(0, viewModelFilterActive);


                // Null when there is no view model, no LiveData or no value yet; it is passed on
                // unchanged.
                viewModelVisibleGet = viewModelFilterActive != null ? viewModelFilterActive.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            UiUtilsKt.setVisibleIfTrue(this.activeFiltersView, viewModelVisibleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterActive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the initial-binding bit alone, which the 0x7 mask still matches, forcing a
            // full pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((AccountListViewModel) variable);
            return true;
        }
        return false;
    }
}
