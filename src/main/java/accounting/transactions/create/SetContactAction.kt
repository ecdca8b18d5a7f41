/*
 * Suspending action that forwards the contact string, field descriptors, state, calculated set and
 * resources unchanged to the receiver's setContact and returns its result.
 */
package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.money.IMoneyResources
import app.money.MoneyState

class SetContactAction(val receiver: TransactionFormLogic) :
    suspend (String, List<FieldDescriptor>, MoneyState, CalculatedSet, IMoneyResources) -> MoneyState {
    override suspend fun invoke(
        p1: String,
        p2: List<FieldDescriptor>,
        p3: MoneyState,
        p4: CalculatedSet,
        p5: IMoneyResources
    ): MoneyState = receiver.setContact(p1, p2, p3, p4, p5)
}
