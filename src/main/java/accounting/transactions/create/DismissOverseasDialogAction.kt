/*
 * Hides the overseas dialog by copying the state with showOverseasDialog set null.
 */
package accounting.transactions.create

import app.money.MoneyState

class DismissOverseasDialogAction(val receiver: TransactionFormLogic) : (MoneyState) -> MoneyState {
    override fun invoke(p1: MoneyState): MoneyState = p1.copy(showOverseasDialog = null)
}
