/*
 * Function value that picks the destination account by id. It looks the id up in the
 * CreateMoneyState's contact repository itself instead of calling the receiver.
 */
package accounting.transactions.create

import app.money.CreateMoneyState
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class SetAccountDest(private val receiver: TransactionFormLogic) : Function3<String, MoneyState, CreateMoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "setAccountDest"

    fun getSignature(): String = "setAccountDest(Ljava/lang/String;Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: String, p2: MoneyState, p3: CreateMoneyState): MoneyState {
        // The lookup result may be null, and the elvis below relies on that case.
        val account = p3.contactRepository.getById(p1)
        // The payment method follows the account's own method; if the account is missing or has
        // none, the current method stays. For example, an unknown id nulls accountDest but keeps
        // paymentMethod.
        return p2.copy(
            accountDest = account,
            paymentMethod = account?.paymentMethod ?: p2.paymentMethod
        )
    }

}
