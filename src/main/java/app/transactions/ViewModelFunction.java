/*
 * Wraps the transactions view model as a one-argument function. Type 0 maps TransactionsCriteria
 * to transactions, and any other type maps it to filter view data.
 */
package app.transactions;

import com.zenvonor.accounting.transactions.screens.list.TransactionsFragmentViewModel;

public final class ViewModelFunction implements n.a_2 {

    public final TransactionsFragmentViewModel viewModel;
    public final int type;

    public ViewModelFunction(TransactionsFragmentViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c(Object input) {

        switch (type) {
            case 0:

                // Both branches cast the input to TransactionsCriteria, so any other input throws
                // ClassCastException.
                return TransactionsFragmentViewModel.transactionsFor(viewModel, (TransactionsCriteria) input);
            default:

                return TransactionsFragmentViewModel.filterViewDataFor(viewModel, (TransactionsCriteria) input);
        }
    }
}
