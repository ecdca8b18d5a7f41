/*
 * Function value that closes the destination-account picker. It computes the new state itself and
 * never calls the receiver, which the getters only describe.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissAccountDestPicker(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissAccountDestPicker"

    fun getSignature(): String = "dismissAccountDestPicker(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // The copy keeps every other field, so calling this on an already closed picker gives an
        // equal state.
        return p1.copy(showAccountDestPicker = false)
    }

}
