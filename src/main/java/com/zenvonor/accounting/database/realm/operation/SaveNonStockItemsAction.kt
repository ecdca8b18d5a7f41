package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.RealmProduct
import io.realm.Realm
import io.realm.RealmList
import app.format.updateCacheTimestamps

// save a list of non-stock products; products the mapper cannot convert are skipped
internal class SaveNonStockItemsAction(
    private val products: List<ApiProduct>,
    private val saver: RealmSaver
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val nonStockProducts = RealmList<RealmProduct>()
        // An empty result still reaches save and the timestamp update.
        nonStockProducts.addAll(products.mapNotNull { saver.mapper.toRealmProduct(it, realm) })
        saver.save(nonStockProducts, realm)
        nonStockProducts.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveNonStockItemsAction(products: List<ApiProduct>, realm: Realm) = SaveNonStockItemsAction(products, this).invoke(realm)
