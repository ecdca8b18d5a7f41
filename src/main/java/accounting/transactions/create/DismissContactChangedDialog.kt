/*
 * Function value that hides the contact-changed dialog by computing the new state directly. The
 * stored receiver is only described by the getters, never called.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissContactChangedDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissContactChangedDialog"

    fun getSignature(): String = "dismissContactChangedDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // All other fields carry over, and a dialog that is already hidden stays hidden with an
        // equal state.
        return p1.copy(showContactChangedDialog = false)
    }

}
