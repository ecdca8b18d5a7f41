/*
 * Realm repository for EU sales descriptions. It only supplies the Realm class that the inherited
 * RealmRepository operations query.
 */
package app.documents

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import io.realm.Realm

class RealmEuSalesDescriptionRepository(realm: Realm)
    : RealmRepository<RealmEuSalesDescription>(realm), EuSalesDescriptionRepository {

    override fun realmClass(): Class<RealmEuSalesDescription> {
        return RealmEuSalesDescription::class.java
    }
}
