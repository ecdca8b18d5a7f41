/*
 * Declares Realm-backed payment lookups: the payments of one contact, the payment behind an
 * allocated artefact, and a payment by class and id.
 */
package payment

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.payment.entities.Payment

interface PaymentDao : RealmDao {
    fun findByContactId(contactId: String): List<Payment>

    fun resolveAllocatedArtefact(allocatedArtefact: AllocatedArtefact): Payment?

    fun findPayment(type: Class<out Payment>?, id: String): Payment?
}
