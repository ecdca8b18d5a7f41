package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.IMoneyResources
import app.money.MoneyState

class SetDetailsAction(val receiver: TransactionFormLogic) :
    (String, MoneyState, List<ContextualMessageRule>, CalculatedSet, IMoneyResources) -> MoneyState {
    override fun invoke(
        p1: String,
        p2: MoneyState,
        p3: List<ContextualMessageRule>,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState {
        // first() throws when there are no payment lines, so at least one line must exist. The
        // details go on the first line, which is then saved through replaceLineItem.
        return receiver.replaceLineItem(
            p2.paymentLines.first().copy(details = p1),
            p2, p3, p4, p5
        )
    }
}
