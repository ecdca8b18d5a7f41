/*
 * Hides the taxes-changed dialog by copying the state with showTaxesChangedDialog null.
 */
package accounting.transactions.create

import app.money.MoneyState

class DismissEditTaxesDialogAction(val receiver: TransactionFormLogic) : (MoneyState) -> MoneyState {
    override fun invoke(p1: MoneyState): MoneyState = p1.copy(showTaxesChangedDialog = null)
}
