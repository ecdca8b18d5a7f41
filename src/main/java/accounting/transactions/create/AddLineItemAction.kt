/*
 * Adds a payment line to a transaction form and returns the state produced by the receiver's
 * message rules. A lone blank line is overwritten rather than appended, so the first line added
 * does not sit below an empty one.
 */
package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.IMoneyResources
import app.money.MoneyState
import app.taxes.rates.PaymentLineData

class AddLineItemAction(val receiver: TransactionFormLogic) :
    (PaymentLineData, MoneyState, List<ContextualMessageRule>, CalculatedSet, IMoneyResources) -> MoneyState {
    override fun invoke(
        p1: PaymentLineData,
        p2: MoneyState,
        p3: List<ContextualMessageRule>,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState {
        return with(receiver) {
            // A new form's blank line (no amount, no details yet) is the one the first added line fills.
            if (p2.paymentLines.singleOrNull()?.run { amount == 0.0 && details.isEmpty() } == true) return replaceLineItem(p1.copy(lineItemIndex = 0), p2, p3, p4, p5)
            // Indexes follow list position: with two existing lines, the new one gets
            // lineItemIndex 2.
            val lineItemIndex = p2.paymentLines.size
            val paymentLines = p2.paymentLines + p1.copy(lineItemIndex = lineItemIndex)
            applyMessageRules(p3, p2.copy(paymentLines = paymentLines), p4, p5)
        }
    }
}
