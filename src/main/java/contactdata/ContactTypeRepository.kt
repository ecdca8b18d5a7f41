/*
 * Contact type lookups come from the inherited RealmRepository queries, keyed by the class that
 * realmClass gives.
 */
package contactdata

import com.zenvonor.accounting.contacts.entities.RealmContactType
import com.zenvonor.accounting.database.realm.RealmRepository
import io.realm.Realm

class ContactTypeRepository(realm: Realm) : RealmRepository<RealmContactType>(realm), ContactTypeProvider {
    override fun realmClass(): Class<RealmContactType> = RealmContactType::class.java
}
