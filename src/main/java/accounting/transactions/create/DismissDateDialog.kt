/*
 * Function value that closes the date dialog by dropping its data entirely rather than flipping a
 * flag. The receiver is never called.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissDateDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissDateDialog"

    fun getSignature(): String = "dismissDateDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Once this is null, SetDate's ?. call finds no dialog data, and date input is ignored
        // until new data is set.
        return p1.copy(showDateDialogData = null)
    }

}
