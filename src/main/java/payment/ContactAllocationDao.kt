/*
 * Declares a Realm-backed lookup of a ContactAllocation by payment class and id, where the class
 * may be null.
 */
package payment

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.Payment

interface ContactAllocationDao : RealmDao {
    fun findContactAllocation(type: Class<out Payment>?, id: String): ContactAllocation?
}
