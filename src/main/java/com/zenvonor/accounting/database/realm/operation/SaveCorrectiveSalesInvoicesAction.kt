/*
 * Converts API corrective sales invoices into Realm objects inside the caller's Realm, saves them
 * through the shared RealmSaver, and then refreshes the cache timestamps from that list. The work
 * runs only when the action is invoked with a Realm, which the extension below does in one call.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import io.realm.Realm
import app.format.updateCacheTimestamps

// save a list of corrective sales invoices
internal class SaveCorrectiveSalesInvoicesAction(
    private val correctiveSalesInvoices: List<ApiCorrectiveSalesInvoice>,
    private val saver: RealmSaver
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // The mapper receives the realm, so each converted object is tied to the caller's
        // transaction.
        val realmCorrectiveSalesInvoices = correctiveSalesInvoices.mapToRealmList { correctiveSalesInvoice ->
            saver.mapper.toRealmCorrectiveSalesInvoice(
                correctiveSalesInvoice,
                realm
            )
        }
        saver.save(realmCorrectiveSalesInvoices, realm)
        // Follows save, so the timestamps come from the list that was just stored.
        realmCorrectiveSalesInvoices.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveCorrectiveSalesInvoicesAction(invoices: List<ApiCorrectiveSalesInvoice>, realm: Realm) = SaveCorrectiveSalesInvoicesAction(invoices, this).invoke(realm)
