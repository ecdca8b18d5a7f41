package accounting.transactions.create

import app.money.CreateMoneyState
import app.money.MoneyState
import com.zenvonor.accounting.account.entities.AccountType
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Lists id and name pairs for every account but Stripe ones; the state argument is unused, so the
 * result depends only on the repository.
 */
class GetSourceAccounts(private val receiver: TransactionFormLogic) : Function2<MoneyState, CreateMoneyState, List<Pair<String, String>>> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "getSourceAccounts"

    fun getSignature(): String = "getSourceAccounts(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;)Ljava/util/List;"

    override fun invoke(p1: MoneyState, p2: CreateMoneyState): List<Pair<String, String>> {
        // A missing display name becomes an empty string, so each pair always has a non-null
        // label.
        return p2.contactRepository.findByType(AccountType.Type.Stripe).map { it.id to (it.displayName ?: "") }
    }

}
