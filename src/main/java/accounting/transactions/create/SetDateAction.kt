/*
 * Suspending action that passes the date string, calculated set, state and resources, in that
 * order, to the receiver's setDate.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState

class SetDateAction(val receiver: TransactionFormLogic) :
    suspend (String, CalculatedSet, MoneyState, IMoneyResources) -> MoneyState {
    override suspend fun invoke(
        p1: String,
        p2: CalculatedSet,
        p3: MoneyState,
        p4: IMoneyResources
    ): MoneyState = receiver.setDate(p1, p2, p3, p4)
}
