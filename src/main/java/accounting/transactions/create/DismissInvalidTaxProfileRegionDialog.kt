/*
 * Function value that dismisses the invalid tax profile region dialog by clearing its data. The
 * receiver is kept only for the descriptive getters.
 */
package accounting.transactions.create

import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class DismissInvalidTaxProfileRegionDialog(private val receiver: TransactionFormLogic) : Function1<MoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "dismissInvalidTaxProfileRegionDialog"

    fun getSignature(): String = "dismissInvalidTaxProfileRegionDialog(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: MoneyState): MoneyState {
        // The dialog is driven by invalidTaxProfileRegion being non-null, so null both hides it
        // and drops the stored value.
        return p1.copy(invalidTaxProfileRegion = null)
    }

}
