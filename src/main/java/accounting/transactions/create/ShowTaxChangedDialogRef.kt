/*
 * A two-argument predicate over state and resources that ignores its receiver and both inputs and
 * returns false on every call.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

class ShowTaxChangedDialogRef(private val receiver: Any) :
  Function2<MoneyState, IMoneyResources, Boolean> {
  override fun invoke(t1: MoneyState, t2: IMoneyResources): Boolean {
    return false
  }
}
