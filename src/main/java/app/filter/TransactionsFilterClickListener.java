/*
 * Click listener shared by three controls on the transaction filter fragment; the index fixed at
 * construction picks the action. Index 0 pushes the current account and account list to the
 * presenter's view. Index 1 pushes the selected ledger account and the filtered ledger accounts.
 * Any other index asks the secondary filter view's result callback to dismiss. The presenter
 * actions are skipped when no view is attached.
 */
package app.filter;

import android.view.View;

import com.zenvonor.accounting.transactions.screens.filter.view.TransactionsFilterView;

import app.databinding.TransactionsFilterBinding;
import transactionsfilter.TransactionsFilterPresenter;
import transactionsfilter.TransactionsFilterModel;
import transactionsfilter.TransactionsFilterView2;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionsFilterClickListener implements View.OnClickListener   {
    public final TransactionFilterFragment fragment;
    public final int index;
    
    public TransactionsFilterClickListener(TransactionFilterFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
        
    } 

    public final void onClick(View view) {
        switch (index)  {
            case 0: {
                TransactionFilterFragment fragment = this.fragment;
                int noValue = TransactionFilterFragment.NO_VALUE;
                // Kotlin null check on the fragment, failing fast if it was never set.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TransactionsFilterPresenter presenter = fragment.getPresenter();
                TransactionsFilterView2 filterView2 = presenter.getView();
                if (filterView2 != null) {
                    TransactionsFilterModel model = presenter.getModel();
                    filterView2.setAccountOptions(model.getAccount(), model.getAccounts());
                }
            } break;
            case 1: {
                TransactionFilterFragment fragment = this.fragment;
                int noValue = TransactionFilterFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TransactionsFilterPresenter presenter = fragment.getPresenter();
                TransactionsFilterView2 filterView2 = presenter.getView();
                if (filterView2 != null) {
                    filterView2.setLedgerAccountOptions(presenter.getModel().getSelectedLedgerAccount(), presenter.getModel().getFilteredLedgerAccounts());
                }
            } break;
            default: {
                TransactionFilterFragment fragment = this.fragment;
                int noValue = TransactionFilterFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The binding must be set before this click is handled; otherwise a Kotlin
                // uninitialized-property exception is thrown.
                TransactionsFilterBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TransactionsFilterView secondaryFilterView = (TransactionsFilterView) binding2.secondaryFilterView;
                TransactionsFilterView.ResultCallback resultCallback = secondaryFilterView.getResultCallback();
                // With no callback registered there is nothing to dismiss, so the click does
                // nothing.
                if (resultCallback != null) {
                    resultCallback.onDismiss();
                }
            } break;
        }
    }

}
