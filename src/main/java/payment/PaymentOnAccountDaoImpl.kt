/*
 * Finds the record with the realm find helper and casts it to PaymentOnAccount; a null type
 * returns null without a query.
 */
package payment

import com.zenvonor.accounting.database.realm.operation.find
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount
import io.realm.Realm

internal class PaymentOnAccountDaoImpl(override val realm: Realm) : PaymentOnAccountDao {
    override fun findPaymentOnAccount(type: Class<out PaymentOnAccount>?, id: String): PaymentOnAccount? {
        return type?.let { realm.find(it, id) } as PaymentOnAccount?
    }
}
