/*
 * Exposes TransactionFormLogic.setLedgerAccount as a plain Function5 of id, CalculatedSet, state,
 * message rules and resources. Because invoke is not suspend, setLedgerAccount runs synchronously
 * and can be called outside a coroutine.
 */
package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReference

class SetLedgerAccountRef(private val receiver: Any) :
  Function5<String, CalculatedSet, MoneyState, List<ContextualMessageRule>, IMoneyResources, MoneyState> {
  override fun invoke(
      id: String, calculated: CalculatedSet, state: MoneyState, contextualMessageRules: List<ContextualMessageRule>, resources: IMoneyResources,
  ): MoneyState {
    // The receiver cast throws ClassCastException unless the receiver is a TransactionFormLogic.
    return (receiver as TransactionFormLogic).setLedgerAccount(
      id,
      calculated,
      state,
      contextualMessageRules,
      resources
    )
  }
}
