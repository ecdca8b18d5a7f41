/*
 * Function value that closes the taxes-changed dialog by computing the new state directly. The
 * getters describe dismissTaxesChangedDialog.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissTaxesChangedDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissTaxesChangedDialog"

    fun getSignature(): String = "dismissTaxesChangedDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // showTaxesChangedDialog is nullable, so null closes the dialog and discards the data it
        // carried, unlike the Boolean dialogs.
        return p1.copy(showTaxesChangedDialog = null)
    }

}
