/*
 * Exposes TransactionFormLogic.setTaxRate as a non-suspend Function5 that returns the updated
 * MoneyState.
 */
package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReference

class SetTaxRateRef(private val receiver: Any) :
  Function5<String, MoneyState, List<ContextualMessageRule>, CalculatedSet, IMoneyResources, MoneyState> {
  override fun invoke(id: String, state: MoneyState, contextualMessageRules: List<ContextualMessageRule>, calculated: CalculatedSet, resources: IMoneyResources): MoneyState {
    // The CalculatedSet comes fourth here, after the contextual message rules, so callers must
    // supply arguments in exactly this order.
    return (receiver as TransactionFormLogic).setTaxRate(id, state, contextualMessageRules, calculated, resources)
  }
}
