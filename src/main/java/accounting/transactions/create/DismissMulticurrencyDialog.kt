/*
 * Function value that hides the multicurrency dialog by returning a copy of the state with its
 * flag off. The receiver is never called.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissMulticurrencyDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissMulticurrencyDialog"

    fun getSignature(): String = "dismissMulticurrencyDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Only showMulticurrencyDialog changes, and calling this when the dialog is already hidden
        // yields an equal state.
        return p1.copy(showMulticurrencyDialog = false)
    }

}
