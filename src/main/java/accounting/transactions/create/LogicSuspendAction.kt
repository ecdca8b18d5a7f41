/*
 * Has the same suspending signature as the date action, but takes no receiver and ignores its
 * string, calculated set and resources.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState

class LogicSuspendAction : suspend (String, CalculatedSet, MoneyState, IMoneyResources) -> MoneyState {
    // Leaves the state unchanged
    override suspend fun invoke(
        p1: String, p2: CalculatedSet, p3: MoneyState, p4: IMoneyResources
    ): MoneyState {
        return p3
    }
}
