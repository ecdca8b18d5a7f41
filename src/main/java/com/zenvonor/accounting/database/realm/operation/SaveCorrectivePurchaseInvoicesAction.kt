/*
 * Converts API corrective purchase invoices into Realm objects inside a Realm the caller supplies,
 * saves them through the shared RealmSaver, and then refreshes the cache timestamps from the saved
 * list. Nothing happens until the action is invoked with a Realm. The extension below builds the
 * action and invokes it in one call.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import io.realm.Realm
import app.format.updateCacheTimestamps

// save a list of corrective purchase invoices
internal class SaveCorrectivePurchaseInvoicesAction(
    private val correctivePurchaseInvoices: List<ApiCorrectivePurchaseInvoice>,
    private val saver: RealmSaver
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // Each invoice is mapped by the saver's mapper against this same realm, so all mapped
        // objects belong to the caller's transaction.
        val realmCorrectivePurchaseInvoices = correctivePurchaseInvoices.mapToRealmList { correctivePurchaseInvoice ->
            saver.mapper.toRealmCorrectivePurchaseInvoice(
                correctivePurchaseInvoice,
                realm
            )
        }
        saver.save(realmCorrectivePurchaseInvoices, realm)
        // Runs after save, so the timestamp update works from the same list that was just written.
        realmCorrectivePurchaseInvoices.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveCorrectivePurchaseInvoicesAction(invoices: List<ApiCorrectivePurchaseInvoice>, realm: Realm) = SaveCorrectivePurchaseInvoicesAction(invoices, this).invoke(realm)
