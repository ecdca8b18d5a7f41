/*
 * Routes value changes from the account details view model into one fragment, and the int passed
 * at construction picks which of four behaviours each instance has. A true initialization signal
 * with no confirmed account ends the screen through finishWithResult(false). A new balance is
 * rendered in the base currency with the fragment's country code, a new title goes to the toolbar,
 * and any other kind stores the editable flag and refreshes the save button. Each branch reads
 * fragment fields such as viewModel, binding, financialSettings and countryCode, which must be
 * assigned before that observer receives a value, or UninitializedPropertyAccessException is
 * thrown.
 */
package app.account.state;

import androidx.lifecycle.Observer;

import com.zenvonor.accounting.account.screens.details.AccountsViewModel;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.screens.views.TotalBalanceField;
import com.zenvonor.accounting.settings.entities.FinancialSettings;

import java.util.Objects;

import app.databinding.AccountDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several instances are registered, one per observed value, and each shares the same owner
 * fragment whose fields it reads and writes.
 */
public final class AccountDetailsObserver implements Observer {
    // Selects which of the fragment's observers this instance acts as.
    public final int kind;
    public final AccountDetailFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0, 1 and 2 have their own branches, and any other value, such as 3 or -1, falls
        // through to the editable branch.
        switch (this.kind) {
            case 0:
                AccountDetailFragment fragment = this.owner;
                Boolean initialized = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(initialized, "initialized");
                // A false value returns without doing anything, so the existence check only runs
                // once initialization reports true.
                if (initialized.booleanValue()) {
                    AccountsViewModel accountsViewModel = fragment.viewModel;
                    if (accountsViewModel != null) {
                        // Comparing with Boolean.TRUE treats a null existence value the same as
                        // false, so an account whose existence is still unknown at that point also
                        // ends the screen.
                        if (!Intrinsics.areEqual(accountsViewModel.getAccountExists().getValue(), Boolean.TRUE)) {
                            fragment.finishWithResult(false);
                            return;
                        }
                        return;
                    }
                    // The helper always throws, so the throw null after it is never reached; the
                    // same pattern ends every branch below.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            case 1:
                AccountDetailFragment fragment2 = this.owner;
                Double balance = (Double) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                AccountDetailsBinding accountDetailsBinding = fragment2.binding;
                if (accountDetailsBinding != null) {
                    TotalBalanceField totalBalanceField = accountDetailsBinding.balanceField;
                    // A null balance throws here before any view is touched.
                    Intrinsics.checkNotNullExpressionValue(balance, "balance");
                    double doubleValue = balance.doubleValue();
                    FinancialSettings financialSettings = fragment2.financialSettings;
                    if (financialSettings != null) {
                        String baseCurrency = financialSettings.getBaseCurrency();
                        Country.Code code = fragment2.countryCode;
                        if (code != null) {
                            Objects.requireNonNull(totalBalanceField);
                            Intrinsics.checkNotNullParameter(baseCurrency, "currencyCode");
                            // The amount is passed on unchanged, so a balance of 250.0 reaches
                            // setAmount(250.0, baseCurrency, code) with no rounding or scaling in
                            // this method.
                            totalBalanceField.getBalanceView().setAmount(doubleValue, baseCurrency, code);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("countryCode");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("financialSettings");
                    throw null;
                }
                // The fields are checked in the order binding, financialSettings, countryCode, and
                // the first unassigned one is the one named in the exception.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                AccountDetailFragment fragment3 = this.owner;
                String title = (String) obj;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                AccountDetailsBinding accountDetailsBinding2 = fragment3.binding;
                if (accountDetailsBinding2 != null) {
                    accountDetailsBinding2.toolbarStatus.getToolbar().setTitle(title);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                AccountDetailFragment fragment4 = this.owner;
                Boolean editable = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(editable, "editable");
                // The editable value is stored in the fragment's initialized field before
                // updateSaveButton runs, so that call runs after the field already holds the new
                // value.
                fragment4.initialized = editable;
                fragment4.updateSaveButton();
                return;
        }
    }

    /**
     * The kind is fixed for the lifetime of the instance and is never changed after construction.
     */
    public AccountDetailsObserver(AccountDetailFragment accountDetailFragment, int i) {
        this.kind = i;
        this.owner = accountDetailFragment;
    }
}
