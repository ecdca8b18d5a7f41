/*
 * Function value for choosing the source account by id. Unlike SetAccountDest, which updates the
 * state itself, it hands the id, the current state and the CreateMoneyState to the receiver's
 * setAccountSource.
 */
package accounting.transactions.create

import app.money.CreateMoneyState
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class SetAccountSource(private val receiver: TransactionFormLogic) : Function3<String, MoneyState, CreateMoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "setAccountSource"

    fun getSignature(): String = "setAccountSource(Ljava/lang/String;Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: String, p2: MoneyState, p3: CreateMoneyState): MoneyState {
        // Pure delegation, so the returned state is whatever setAccountSource produces.
        return (receiver as TransactionFormLogic).setAccountSource(p1, p2, p3)
    }

}
