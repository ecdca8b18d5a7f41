/*
 * Function value that hides the VAT-registered dialog with a plain state copy. The receiver is
 * only described by the getters, never invoked.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissVatRegisteredDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissVATRegisteredDialog"

    fun getSignature(): String = "dismissVATRegisteredDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // Other fields are untouched, and repeating the call on a closed dialog gives an equal
        // state.
        return p1.copy(showVATRegisteredDialog = false)
    }

}
