/*
 * Turns an IncomeLogic receiver into a four-argument suspend function that passes its string,
 * CalculatedSet, state and resources straight to setDate.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference

class SetDateContactRef(private val receiver: Any) :
  suspend (String, CalculatedSet, MoneyState, IMoneyResources) -> MoneyState {
  override suspend fun invoke(
      t1: String, t2: CalculatedSet, t3: MoneyState, t4: IMoneyResources,
  ): MoneyState {
    return (receiver as IncomeLogic).setDate(t1, t2, t3, t4)
  }
}
