package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.money.IMoneyResources
import app.money.MoneyState
import app.taxes.rates.PaymentLineData

/**
 * Passes straight to editLineItem, which gets the field descriptors, calculated set and resources
 * unchanged.
 */
class EditLineItemAction(val receiver: TransactionFormLogic) :
    (PaymentLineData, MoneyState, List<FieldDescriptor>, CalculatedSet, IMoneyResources) -> MoneyState {
    override fun invoke(
        p1: PaymentLineData,
        p2: MoneyState,
        p3: List<FieldDescriptor>,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState = receiver.editLineItem(p1, p2, p3, p4, p5)
}
