package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.money.IMoneyResources
import app.money.MoneyState

class SetDetailsAction(val receiver: TransactionFormLogic) :
    (String, MoneyState, List<FieldDescriptor>, CalculatedSet, IMoneyResources) -> MoneyState {
    override fun invoke(
        p1: String,
        p2: MoneyState,
        p3: List<FieldDescriptor>,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState {
        // first() throws when there are no payment lines, so at least one line must exist. The
        // details go on the first line, which is then saved through editLineItem.
        return receiver.editLineItem(
            p2.paymentLines.first().copy(details = p1),
            p2, p3, p4, p5
        )
    }
}
