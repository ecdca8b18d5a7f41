package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Reducer bound to TransactionFormLogic that clears the taxes-changed message, returning a new
 * state and leaving the input untouched.
 */
class DismissTaxesChangedDialog(receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState>, FunctionReference(1, receiver) {

    override fun getOwner(): KClass<*> = TransactionFormLogic::class

    override fun getName(): String = "dismissTaxesChangedDialog"

    override fun getSignature(): String = "dismissTaxesChangedDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Null marks that no message is pending, so repeated dismissals give the same state.
        return p1.copy(taxesChangedMessage = null)
    }

}
