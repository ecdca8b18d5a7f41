/*
 * Maps API purchase invoices to Realm objects in the caller's Realm, logs them, saves them through
 * RealmSaver, and then refreshes the cache timestamps from that list. The extension below runs all
 * of this in one call.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.documents.invoices.entities.ApiPurchaseInvoice
import io.realm.Realm
import app.format.updateCacheTimestamps

internal class SavePurchaseInvoicesAction(
    private val invoices: List<ApiPurchaseInvoice>,
    private val saver: RealmSaver
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // The mapper uses this realm, keeping the objects inside the caller's transaction.
        val realmObjects = invoices.mapToRealmList { saver.mapper.toRealmPurchaseInvoice(it, realm) }
        logPurchaseInvoices(realmObjects)
        saver.save(realmObjects, realm)
        // Runs after save, using the list that was just written.
        realmObjects.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.savePurchaseInvoicesAction(invoices: List<ApiPurchaseInvoice>, realm: Realm) = SavePurchaseInvoicesAction(invoices, this).invoke(realm)
