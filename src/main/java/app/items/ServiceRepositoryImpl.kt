/*
 * Realm repository for services. Its code check counts rows of the class mapped from Service whose
 * code equals itemCode ignoring case. It skips the row with excludedId when that id is non-empty,
 * so an edited service does not collide with itself.
 */
package app.items

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.entities.Service
import app.format.RealmDtoMapper
import io.realm.Case
import io.realm.Realm

class ServiceRepositoryImpl(realm: Realm) : RealmRepository<RealmService>(realm), ServiceRepository {

    override fun realmClass(): Class<RealmService> = RealmService::class.java

    override fun isServiceCodeTaken(excludedId: String?, itemCode: String): Boolean {
        val realmClass = RealmDtoMapper.realmClassOf(Service::class.java)
        val query = realm.where(realmClass)
        query.equalTo("code", itemCode, Case.INSENSITIVE)
        if (!excludedId.isNullOrEmpty()) {
            query.notEqualTo("id", excludedId)
        }
        return query.count() > 0
    }
}
