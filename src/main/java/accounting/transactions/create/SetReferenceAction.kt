/*
 * Replaces the state's reference with the given string through a copy.
 */
package accounting.transactions.create

import app.money.MoneyState

class SetReferenceAction(val receiver: TransactionFormLogic) : (String, MoneyState) -> MoneyState {
    override fun invoke(p1: String, p2: MoneyState): MoneyState = p2.copy(reference = p1)
}
