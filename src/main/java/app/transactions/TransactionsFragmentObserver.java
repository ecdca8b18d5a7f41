/*
 * Reacts to observed updates for the transactions screen, where the int type chooses what value is
 * expected and how the fragment changes. Type 0 takes a list of result sections, hands them to the
 * adapter and switches between the list and the empty search state. Type 1 takes filter view data,
 * rebuilds the active filter labels and refreshes items. Any other type takes a Boolean for the
 * plain empty state. The value's class must match the type given at construction, or the cast in
 * onChanged throws ClassCastException.
 */
package app.transactions;

import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.Observer;

import app.util2.UiUtilsKt;

import com.zenvonor.accounting.database.realm.operation.RealmOperationsKt;
import com.zenvonor.accounting.transactions.screens.list.TransactionsFragmentViewModel;

import io.realm.j0_2;

import java.util.ArrayList;
import java.util.List;

import pi.a_2;

public final class TransactionsFragmentObserver implements Observer {

    public final TransactionsFragment fragment;
    public final int type;

    public TransactionsFragmentObserver(final TransactionsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0: {

                @SuppressWarnings("unchecked")
                final List<j0_2> resultsList = (List<j0_2>) o;
                final TransactionsFragment fragment = this.fragment;
                fragment.transactionsAdapter.submitSections(resultsList, fragment);
                // The results counter reflects every section's items, not just the first
                // section's.
                fragment.binding.activeFilters.setResultsNumber(RealmOperationsKt.itemCount(resultsList));

                // Filtering counts as active only when the menu item exists and is enabled; type 1
                // updates set that flag, so they decide how later type 0 updates show emptiness.
                final boolean isSearch = fragment.filterMenuItem != null && fragment.filterMenuItem.enabled;

                // Stops at the first non-empty section; an empty list leaves isEmpty true.
                boolean isEmpty = true;
                for (j0_2 results : resultsList) {
                    if (!results.isEmpty()) {
                        isEmpty = false;
                        break;
                    }
                }

                // The empty search state is shown only while filtering and no section has results.
                boolean showEmptyState = isEmpty && isSearch;

                // The empty search layout and the list are toggled as opposites, so exactly one of
                // them is visible.
                UiUtilsKt.setVisible(fragment.binding.transactionsFragmentEmptySearchState.getRootLayout(), showEmptyState);
                UiUtilsKt.setVisible(fragment.binding.transactionsFragmentRecyclerView, !showEmptyState);

                fragment.scrollToTop();
                break;
            }
            case 1: {

                final TransactionsFragmentViewModel.FilterViewData filterViewData = (TransactionsFragmentViewModel.FilterViewData) o;
                final Resources resources = fragment.getResources();
                // A label of -1 means no transaction type; it becomes an empty string, which the
                // loop below drops.
                final String transactionTypeLabel = filterViewData.transactionTypeLabel != -1
                        ? resources.getString(filterViewData.transactionTypeLabel)
                        : "";
                // Only non-empty labels are shown as active filters.
                final List<String> filters = new ArrayList<>();
                // For example, primary "Bank", secondary "" and type label -1 give a filters list
                // of just "Bank".
                for (Object label : a_2.y(new String[]{filterViewData.primaryLabel, filterViewData.secondaryLabel, transactionTypeLabel})) {
                    if (((String) label).length() > 0) {
                        filters.add((String) label);
                    }
                }
                fragment.binding.activeFilters.updateFiltersText(filters);
                // Writing this flag is what the type 0 branch later reads as search mode.
                if (fragment.filterMenuItem != null) fragment.filterMenuItem.enabled = filterViewData.isActive;
                fragment.binding.activeFilters.setVisibility(filterViewData.isActive ? View.VISIBLE : View.GONE);
                // The item list is refreshed so that the new filters apply to it.
                fragment.updateItems();
                break;
            }
            default: {

                Boolean showEmptyState = (Boolean) o;
                UiUtilsKt.setVisible(fragment.binding.transactionsFragmentEmptyState.getRoot(), showEmptyState);
                UiUtilsKt.setVisible(fragment.binding.transactionsFragmentRecyclerView, !showEmptyState);

                // Scrolls to the top only when the empty state appears, not when the list returns.
                if (showEmptyState) {
                    fragment.scrollToTop();
                }
            }
        }
    }
}
