package accounting.transactions.create

import app.money.IMoneyResources
import app.money.MoneyState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Fits the Function2 slot for the tax-changed dialog check.
 */
class ShowTaxChangedDialogRef(receiver: Any) :
  FunctionReference(
    2, receiver, Canada::class.java, "showTaxChangedByContactDialog",
    "showTaxChangedByContactDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;)Z", 0
  ),
  Function2<MoneyState, IMoneyResources, Boolean> {
  override fun invoke(t1: MoneyState, t2: IMoneyResources): Boolean {
    // Gives false for every state and resources, so neither argument is read.
    return false
  }
}
