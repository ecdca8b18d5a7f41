/*
 * Looks up a record through the realm find helper and casts the result to ContactAllocation.
 */
package payment

import com.zenvonor.accounting.database.realm.operation.find
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.Payment
import io.realm.Realm

internal class ContactAllocationDaoImpl(override val realm: Realm) : ContactAllocationDao {
    override fun findContactAllocation(type: Class<out Payment>?, id: String): ContactAllocation? {
        // A null type skips the query and returns null.
        return type?.let { realm.find(it, id) } as ContactAllocation?
    }
}
