package accounts.list.callbacks;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import adapters.AccountsAdapter;
import collections.CollectionsHelper;
import app.databinding.AccountListBinding;
import app.util2.UiUtilsKt;

import com.zenvonor.accounting.account.screens.list.AccountFilterActivity;
import com.zenvonor.accounting.account.screens.list.AccountsListActivity;
import com.zenvonor.accounting.screens.views.recyclerviews.CustomRecyclerView;

import io.realm.j0_2;
import io.realm.r_2;

/**
 * One observer class serves three LiveData sources; kind picks the branch, and the payload type
 * must match it or the cast throws.
 */
public final class AccountsListCallback implements Observer {

    public final int kind;
    public final AccountsListActivity activity;

    public AccountsListCallback(AccountsListActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 0 ignores the payload and only rebuilds the options menu.
            case 0:
                AccountsListActivity accountsActivity = this.activity;
                accountsActivity.invalidateOptionsMenu();
                return;
            case 1:
                AccountsListActivity accountsActivity2 = this.activity;
                // Kind 1 expects a FilterStatus and shows its label as the single active filter.
                AccountFilterActivity.FilterStatus first = (AccountFilterActivity.FilterStatus) obj;
                AccountListBinding binding = accountsActivity2.binding;
                binding.activeFiltersView.setFilters(CollectionsHelper.listOf(accountsActivity2.getString(first.labelRes)));
                return;
            default:
                final AccountsListActivity accountsListActivity = this.activity;
                // Any kind other than 0 or 1 is treated as the results branch, so the payload must
                // be a Realm result list.
                final r_2 realmResults = (j0_2) obj;
                AccountsAdapter adapter = accountsListActivity.accountsAdapter;
                // The adapter may not exist yet; the counts and visibility below are still
                // updated.
                if (adapter != null) {
                    adapter.updateData(realmResults);
                }
                final AccountListBinding listBinding = accountsListActivity.binding;
                listBinding.activeFiltersView.setResultsNumber(realmResults.size());
                final AccountListBinding accountListBinding = accountsListActivity.binding;
                LinearLayout root = accountListBinding.emptySearchState.getRoot();
                // Exactly one of the empty state and the list is visible: empty shows at size 0,
                // the list at size 1 or more.
                UiUtilsKt.setVisible(root, realmResults.size() == 0);
                AccountListBinding recyclerBinding = accountsListActivity.binding;
                CustomRecyclerView recycler = recyclerBinding.accountsList;
                UiUtilsKt.setVisible(recycler, realmResults.size() > 0);
                return;
        }
    }
}
