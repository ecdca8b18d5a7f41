/*
 * Wraps the receiver's init as a suspending function value that builds a MoneyState from a list of
 * ContextualMessageRule, a CalculatedSet and a CreateMoneyState. Unlike the other suspending
 * wrappers, it takes no prior MoneyState.
 */
package accounting.transactions.create

import app.messages.rules.ContextualMessageRule
import app.money.CreateMoneyState
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class InitCalculatedSet(private val receiver: TransactionFormLogic) : suspend (List<ContextualMessageRule>, CalculatedSet, CreateMoneyState) -> MoneyState {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "init"

    fun getSignature(): String = "init(Ljava/util/List;Lcom/zenvonor/accounting/transactions/screens/create/logic/CalculatedSet;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"

    override suspend fun invoke(p1: List<ContextualMessageRule>, p2: CalculatedSet, p3: CreateMoneyState): MoneyState {
        // Arguments pass through in the same order, and the state returned by init is returned as
        // is.
        return (receiver as TransactionFormLogic).init(p1, p2, p3)
    }

}
