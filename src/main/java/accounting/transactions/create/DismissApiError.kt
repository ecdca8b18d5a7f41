package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reducer bound to TransactionFormLogic that clears the stored API error, returning a copy so the
 * input state is not modified.
 */
class DismissApiError(receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState>, FunctionReference(1, receiver) {

    override fun getOwner(): KClass<*> = TransactionFormLogic::class

    override fun getName(): String = "dismissApiError"

    override fun getSignature(): String = "dismissApiError(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Null means no error is pending; dismissing again changes nothing.
        return p1.copy(apiError = null)
    }

}
