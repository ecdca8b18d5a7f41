/*
 * Copies the recurring-invoice and deletable flags from API products onto products already stored
 * in the realm, and never creates new products.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.RealmProduct
import io.realm.Realm

internal class SaveNonStockItemUpdatesAction(
    private val products: List<ApiProduct>
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        products.forEach { product ->
            val realmProduct = realm.loadRealmObject<RealmProduct>("id", product.id)
            // Products missing from the realm are skipped, and a stored product is rewritten only
            // when either flag differs. For example, a stored false against an API null counts as
            // different.
            if (realmProduct != null && (realmProduct.usedOnRecurringInvoice != product.usedOnRecurringInvoice || realmProduct.deletable != product.deletable)) {
                // A null API flag is stored as false here and as true for deletable on the next
                // line, so the null case above writes false again.
                realmProduct.usedOnRecurringInvoice = product.usedOnRecurringInvoice ?: false
                realmProduct.deletable = product.deletable ?: true
                realm.insertOrUpdate(realmProduct)
            }
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun saveNonStockItemUpdatesAction(products: List<ApiProduct>, realm: Realm) = SaveNonStockItemUpdatesAction(products).invoke(realm)
