/*
 * Exposes TransactionFormLogic.canEditLines as a two-argument predicate over state and resources,
 * so it answers whether the lines may be edited.
 */
package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

class ShowTaxChangedDialogCheckRef(private val receiver: Any) :
  Function2<MoneyState, IMoneyResources, Boolean> {
  override fun invoke(t1: MoneyState, t2: IMoneyResources): Boolean {
    return (receiver as TransactionFormLogic).canEditLines(t1, t2)
  }
}
