/*
 * Backs the corrective reason DtoQuery with the generic RealmRepository; its only own member names
 * the Realm model class it queries.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason
import io.realm.Realm

class RealmCorrectiveReasonRepository(realm: Realm) :
    RealmRepository<RealmCorrectiveReason>(realm),
    CorrectiveReasonRepository {

    override fun realmClass(): Class<RealmCorrectiveReason> = RealmCorrectiveReason::class.java
}
