/*
 * Function value that hides the date-changed dialog by returning an updated copy of the state. The
 * receiver is kept only for the descriptive getters.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissDateChangedDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissDateChangedDialog"

    fun getSignature(): String = "dismissDateChangedDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Only this flag changes. Every other field of the MoneyState is carried over by the copy.
        return p1.copy(showDateChangedDialog = false)
    }

}
