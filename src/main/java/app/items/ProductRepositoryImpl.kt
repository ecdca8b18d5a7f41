/*
 * Realm repository for products, adding a search over active products of one stock kind and a
 * check whether a product code is already in use.
 */
package app.items

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.RealmProduct
import app.format.RealmDtoMapper
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class ProductRepositoryImpl(realm: Realm) : RealmRepository<RealmProduct>(realm), ProductRepository {

    override fun realmClass(): Class<RealmProduct> = RealmProduct::class.java

    fun findActiveProducts(searchText: String, isStockItem: Boolean): RealmResults<RealmProduct> {
        val query = realm.where(RealmProduct::class.java)
        query.equalTo("active", true)
        query.equalTo("isStockItem", isStockItem)
        // Empty text skips the group and returns every active row of that stock kind. Otherwise
        // "ab" becomes "*ab*", so a row with code "LAB-1" matches regardless of case.
        if (searchText.isNotEmpty()) {
            val pattern = "*$searchText*"
            // Match the wildcard pattern against code or description
            query.beginGroup()
            query.like("code", pattern, Case.INSENSITIVE)
            query.or()
            query.like("description", pattern, Case.INSENSITIVE)
            query.endGroup()
        }
        return query.sort("description", Sort.ASCENDING).findAll()
    }

    override fun isProductCodeTaken(excludedId: String?, itemCode: String): Boolean {
        val realmClass = RealmDtoMapper.realmClassOf(Product::class.java)
        val query = realm.where(realmClass)
        query.equalTo("code", itemCode, Case.INSENSITIVE)
        // A null or empty excludedId checks all rows. A given id leaves that row out, so an edited
        // product does not count its own code as taken.
        if (!excludedId.isNullOrEmpty()) {
            query.notEqualTo("id", excludedId)
        }
        return query.count() > 0
    }
}
