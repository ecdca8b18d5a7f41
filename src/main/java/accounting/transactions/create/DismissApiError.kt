/*
 * Function value that clears the upload error from the form state without using the receiver. The
 * getters name dismissApiError and its descriptor.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissApiError(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissApiError"

    fun getSignature(): String = "dismissApiError(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Null means no error is shown, so repeating the call leaves the state unchanged.
        return p1.copy(uploadError = null)
    }

}
