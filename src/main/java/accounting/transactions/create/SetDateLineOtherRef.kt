/*
 * Presents a TransactionFormLogic receiver as a four-argument suspend function, forwarding string,
 * CalculatedSet, state and resources unchanged to setDate and returning its state.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference

class SetDateLineOtherRef(private val receiver: Any) :
  suspend (String, CalculatedSet, MoneyState, IMoneyResources) -> MoneyState {
  override suspend fun invoke(
    t1: String,
    t2: CalculatedSet,
    t3: MoneyState,
    t4: IMoneyResources,
  ): MoneyState {
    return (receiver as TransactionFormLogic).setDate(t1, t2, t3, t4)
  }
}
