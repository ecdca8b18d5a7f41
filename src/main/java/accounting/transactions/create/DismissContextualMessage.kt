/*
 * Function value that removes the contextual message from the form state on its own, without
 * calling the receiver. The getters name dismissContextualMessage.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissContextualMessage(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissContextualMessage"

    fun getSignature(): String = "dismissContextualMessage(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Setting the message to null is how no message is represented, so dismissing twice
        // changes nothing further.
        return p1.copy(contextualMessage = null)
    }

}
