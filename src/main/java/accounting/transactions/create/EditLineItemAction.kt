package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.IMoneyResources
import app.money.MoneyState
import app.taxes.rates.PaymentLineData

/**
 * Passes straight to replaceLineItem, which gets the message rules, calculated set and resources
 * unchanged.
 */
class EditLineItemAction(val receiver: TransactionFormLogic) :
    (PaymentLineData, MoneyState, List<ContextualMessageRule>, CalculatedSet, IMoneyResources) -> MoneyState {
    override fun invoke(
        p1: PaymentLineData,
        p2: MoneyState,
        p3: List<ContextualMessageRule>,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState = receiver.replaceLineItem(p1, p2, p3, p4, p5)
}
