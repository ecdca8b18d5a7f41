/*
 * Wraps the receiver's save as a suspending function value that takes a CalculatedSet, the current
 * MoneyState and a CreateMoneyState and returns the resulting MoneyState. The getters report the
 * short name "save".
 */
package accounting.transactions.create

import app.money.CreateMoneyState
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class SaveCalculatedSet(private val receiver: TransactionFormLogic) : suspend (CalculatedSet, MoneyState, CreateMoneyState) -> MoneyState {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "save"

    fun getSignature(): String = "save(Lcom/zenvonor/accounting/transactions/screens/create/logic/CalculatedSet;Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"

    override suspend fun invoke(p1: CalculatedSet, p2: MoneyState, p3: CreateMoneyState): MoneyState {
        // Must be called from a coroutine, and any exception thrown by save propagates to the
        // caller.
        return (receiver as TransactionFormLogic).save(p1, p2, p3)
    }

}
