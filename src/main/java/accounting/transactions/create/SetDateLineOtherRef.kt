package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference

/**
 * Another reference to TransactionFormLogic.setDate. Its behaviour matches the other line date
 * wrappers, forwarding the same four arguments in the same order.
 */
class SetDateLineOtherRef(receiver: Any) :
  FunctionReference(
    5, receiver, TransactionFormLogic::class.java, "setDate",
    "setDate(Ljava/lang/String;Lcom/zenvonor/accounting/transactions/screens/create/logic/CalculatedSet;Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
  ),
  suspend (String, CalculatedSet, MoneyState, IMoneyResources) -> MoneyState {
  override suspend fun invoke(
    t1: String,
    t2: CalculatedSet,
    t3: MoneyState,
    t4: IMoneyResources,
  ): MoneyState {
    // The receiver cast happens on every call.
    return (receiver as TransactionFormLogic).setDate(t1, t2, t3, t4)
  }
}
