package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.IMoneyResources
import app.money.MoneyState

class SetFirstLineAmountAction(val receiver: TransactionFormLogic) :
    (Double, MoneyState, List<ContextualMessageRule>, CalculatedSet, IMoneyResources) -> MoneyState {
    override fun invoke(
        p1: Double,
        p2: MoneyState,
        p3: List<ContextualMessageRule>,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState = when {
        // With lines, the amount goes on the first line through replaceLineItem. With none, it is
        // stored as bankTotalAmount and message rules are not re-run.
        p2.paymentLines.isNotEmpty() -> receiver.replaceLineItem(
            p2.paymentLines.first().copy(amount = p1),
            p2, p3, p4, p5
        )
        else -> p2.copy(bankTotalAmount = p1)
    }
}
