/*
 * Hides the recargo dialog by copying the state with showRecargoDialog set false.
 */
package accounting.transactions.create

import app.money.MoneyState

class DismissRecargoDialogAction(val receiver: TransactionFormLogic) : (MoneyState) -> MoneyState {
    override fun invoke(p1: MoneyState): MoneyState = p1.copy(showRecargoDialog = false)
}
