/*
 * Function value that sets the payment method by id, looking it up in the CreateMoneyState's
 * payment method repository without calling the receiver.
 */
package accounting.transactions.create

import app.money.CreateMoneyState
import app.money.MoneyState
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

class SetPaymentMethod(private val receiver: TransactionFormLogic) : Function3<String, MoneyState, CreateMoneyState, MoneyState> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "setPaymentMethod"

    fun getSignature(): String = "setPaymentMethod(Ljava/lang/String;Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;)Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;"

    override fun invoke(p1: String, p2: MoneyState, p3: CreateMoneyState): MoneyState {
        // Whatever getById returns is stored, so if it returns null for an unknown id, the
        // previous method is replaced by null, unlike in SetAccountDest.
        return p2.copy(paymentMethod = p3.paymentMethodRepository.getById(p1))
    }

}
