/*
 * Function value that closes the dialog tracked by showDRCBlockedDialog. It computes the state
 * itself, and the getters describe dismissDRCBlockedDialog.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissDrcBlockedDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissDRCBlockedDialog"

    fun getSignature(): String = "dismissDRCBlockedDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // This field is nullable rather than Boolean, so null marks the dialog closed and discards
        // whatever it held.
        return p1.copy(showDRCBlockedDialog = null)
    }

}
