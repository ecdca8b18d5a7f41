/*
 * Realm repository for EU goods-and-services types. It only supplies the Realm class that the
 * inherited RealmRepository operations query.
 */
package app.documents

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import io.realm.Realm

class RealmEuGoodsServicesTypeRepository(realm: Realm)
    : RealmRepository<RealmEuGoodsServicesType>(realm), EuGoodsServicesTypeRepository {

    override fun realmClass(): Class<RealmEuGoodsServicesType> {
        return RealmEuGoodsServicesType::class.java
    }
}
