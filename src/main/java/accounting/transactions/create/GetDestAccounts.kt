package accounting.transactions.create

import app.money.CreateMoneyState
import app.money.MoneyState
import com.zenvonor.accounting.account.entities.AccountType
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Builds the same list of non-Stripe accounts as GetSourceAccounts, so source and destination pickers
 * offer identical choices; the state argument is unused.
 */
class GetDestAccounts(private val receiver: TransactionFormLogic) : Function2<MoneyState, CreateMoneyState, List<Pair<String, String>>> {

    fun getOwner(): KClass<*> = TransactionFormLogic::class

    fun getName(): String = "getDestAccounts"

    fun getSignature(): String = "getDestAccounts(Lcom/zenvonor/accounting/transactions/screens/create/MoneyState;Lcom/zenvonor/accounting/transactions/screens/create/IMoneyResources;)Ljava/util/List;"

    override fun invoke(p1: MoneyState, p2: CreateMoneyState): List<Pair<String, String>> {
        // A missing display name becomes an empty string, so each pair always has a non-null
        // label.
        return p2.contactRepository.findByType(AccountType.Type.Stripe).map { it.id to (it.displayName ?: "") }
    }

}
