/*
 * Given a Realm, asks the sync deleter to remove the ApiProduct row whose id equals the product's
 * id.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.Product
import io.realm.Realm

class DeleteProductTransaction(private val sync: RealmLocalDataSync, private val product: Product) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(product.id, ApiProduct::class.java, realm)
    }
}
