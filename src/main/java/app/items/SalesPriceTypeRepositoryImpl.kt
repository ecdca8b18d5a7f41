/*
 * Realm-backed repository for sales price types, built from either a configuration or an existing
 * Realm. It overrides the base listing calls so that both the full list and the single-row lookup
 * follow ascending sortIndex.
 */
package app.items

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.Sort

/**
 * Reads [RealmSalesPriceType] rows ordered by their sort index.
 */
class SalesPriceTypeRepositoryImpl : RealmRepository<RealmSalesPriceType>, SalesPriceTypeRepository {

    constructor(config: RealmConfiguration) : super(config)

    constructor(realm: Realm) : super(realm)

    override fun realmClass(): Class<RealmSalesPriceType> = RealmSalesPriceType::class.java

    override fun getAll(): RealmResults<RealmSalesPriceType> =
        realm.where(RealmSalesPriceType::class.java)
            .sort("sortIndex", Sort.ASCENDING)
            .findAll()

    /**
     * Returns the row with the lowest sortIndex, or null when the table is empty.
     */
    override fun first(): RealmSalesPriceType? =
        realm.where(RealmSalesPriceType::class.java)
            .sort("sortIndex", Sort.ASCENDING)
            .findFirst()
}
