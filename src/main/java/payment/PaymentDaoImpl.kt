/*
 * Reads payments from the injected Realm. findByContactId runs one sorted query and maps the rows
 * to DTOs. resolveAllocatedArtefact chooses which payment table to search from the artefact's type
 * and ids, then delegates the lookup to findPayment, logging each case it cannot resolve.
 */
package payment

import android.util.Log
import app.format.RealmDtoMapper.realmClassOf
import app.format.RealmDtoMapper.realmListToDtos
import com.zenvonor.accounting.database.realm.operation.find
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount
import io.realm.Realm
import io.realm.Sort

/**
 * Implementation of the [PaymentDao] class
 */
internal class PaymentDaoImpl(override val realm: Realm) : PaymentDao {
    /**
     * Queries the Realm class mapped from TalreLia, newest first, then keeps only
     * TalreLia instances.
     */
    override fun findByContactId(contactId: String): List<Payment> {
        val realmClass = realmClassOf(TalreLia::class.java)
        val query = realm.where(realmClass)
        query.equalTo(CONTACT_ID, contactId)
        // Rows are ordered newest date first, and rows with equal dates are ordered newest
        // updateDate first.
        query.sort(DATE, Sort.DESCENDING, UPDATE_DATE, Sort.DESCENDING)
        return realmListToDtos(
                query.findAll()).filterIsInstance(TalreLia::class.java)
    }

    /**
     * Returns null after an error log in three cases: a document artefact, a type with no payment
     * class, or no matching row.
     */
    override fun resolveAllocatedArtefact(allocatedArtefact: AllocatedArtefact): Payment? {
        var payment: Payment? = null
        if (allocatedArtefact.artifactType.isDocument) {
            Log.e("resolveAllocatedArti", allocatedArtefact.artifactType.toString() + " is not a Payment")
        } else {
            val paymentClass = allocatedArtefact.artifactType.paymentClass()
            if (paymentClass != null) {
                // When the artefact's id equals its path id, the search uses the table of the
                // type's own payment class. For example, id "p1" with path id "p1" uses
                // paymentClass, while "p1" with path id "x9" falls to the PaymentOnAccount table.
                payment = if (allocatedArtefact.artifactId == allocatedArtefact.artifactPathId) {
                    val p = findPayment(paymentClass, allocatedArtefact.artifactId)
                    if (p == null) Log.e("resolveAllocatedArti",
                            "Could not find " + allocatedArtefact.artifactType
                                    + " " + allocatedArtefact.artifactId + " in the table for " + paymentClass.simpleName + " objects")
                    p
                } else {
                    // In this branch the payment class found above is ignored, and only the
                    // PaymentOnAccount table is searched by artifactId.
                    val p = findPayment(PaymentOnAccount::class.java, allocatedArtefact.artifactId)
                    if (p == null)
                        Log.e("resolveAllocatedArti", "Could not find PaymentOnAccount "
                                + allocatedArtefact.artifactId + " in the db")
                    p
                }
            } else {
                Log.e("resolveAllocatedArti", "Can not map " + allocatedArtefact.artifactType + " to a Payment class")
            }
        }
        return payment
    }

    override fun findPayment(paymentClass: Class<out Payment>?, id: String): Payment? {
        // A null class returns null without touching the realm.
        return paymentClass?.let { realm.find(it, id) } as Payment?
    }

    companion object {
        private const val CONTACT_ID = "contact.id"
        private const val UPDATE_DATE = "updateDate"
        private const val DATE = "date"
    }
}
