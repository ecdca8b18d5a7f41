/*
 * Realm repository for payment methods, adding a full listing ordered for display.
 */
package app.ledger

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class PaymentMethodRepositoryImpl(realm: Realm) : RealmRepository<RealmPaymentMethod>(realm), PaymentMethodRepository {

    override fun realmClass(): Class<RealmPaymentMethod> = RealmPaymentMethod::class.java

    /** All payment methods sorted by display name. */
    fun findAllPaymentMethods(): RealmResults<RealmPaymentMethod> {
        // Sorts ascending by displayAs, so the order follows the stored names rather than
        // insertion order.
        return realm.where(RealmPaymentMethod::class.java)
            .sort("displayAs", Sort.ASCENDING)
            .findAll()
    }
}
