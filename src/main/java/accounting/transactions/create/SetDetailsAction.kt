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
        // The details go on the first line, which is then saved through replaceLineItem. With no
        // payment lines the state is kept as it is.
        val line = p2.paymentLines.firstOrNull() ?: return p2
        return receiver.replaceLineItem(
            line.copy(details = p1),
            p2, p3, p4, p5
        )
    }
}
