/*
 * Declares a Realm-backed lookup of a PaymentOnAccount by its class and id.
 */
package payment

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount

interface PaymentOnAccountDao : RealmDao {
    fun findPaymentOnAccount(type: Class<out PaymentOnAccount>?, id: String): PaymentOnAccount?
}
