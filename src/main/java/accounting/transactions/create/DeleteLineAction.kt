/*
 * Deletes a payment line by position and passes the shortened list to the receiver's
 * applyMessageRules, returning the state it produces.
 */
package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.IMoneyResources
import app.money.MoneyState

class DeleteLineAction(val receiver: TransactionFormLogic) :
    (Int, MoneyState, List<ContextualMessageRule>, CalculatedSet, IMoneyResources) -> MoneyState {
    override fun invoke(
        p1: Int,
        p2: MoneyState,
        p3: List<ContextualMessageRule>,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState {
        return with(receiver) {
            when {
                // Removes the line and renumbers the remaining ones; out-of-range indexes leave the state as is
                p1 < p2.paymentLines.size -> {
                    val paymentLines = p2.paymentLines.filterIndexed { index, _ -> index != p1 }
                        .mapIndexed { index, paymentData -> paymentData.copy(lineItemIndex =  index) }
                    applyMessageRules(p3, p2.copy(paymentLines = paymentLines), p4, p5)
                }
                else -> p2
            }
        }
    }
}
