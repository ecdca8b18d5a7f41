/*
 * Hides the address error dialog by copying the state with showAddressErrorDialog null.
 */
package accounting.transactions.create

import app.money.MoneyState

class DismissAddressErrorDialogAction(val receiver: TransactionFormLogic) : (MoneyState) -> MoneyState {
    override fun invoke(p1: MoneyState): MoneyState = p1.copy(showAddressErrorDialog = null)
}
