package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Fills the tax-changed dialog check by using canEditLines for the answer.
 */
class ShowTaxChangedDialogCheckRef(receiver: Any) :
  FunctionReference(
    2, receiver, TransactionFormLogic::class.java, "showTaxChangedByContactDialog",
    "showTaxChangedByContactDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;)Z", 0
  ),
  Function2<MoneyState, IMoneyResources, Boolean> {
  override fun invoke(t1: MoneyState, t2: IMoneyResources): Boolean {
    // Returns true exactly when canEditLines allows edits for this state.
    return (receiver as TransactionFormLogic).canEditLines(t1, t2)
  }
}
