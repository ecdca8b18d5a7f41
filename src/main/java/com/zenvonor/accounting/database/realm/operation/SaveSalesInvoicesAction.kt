package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import io.realm.Realm
import io.realm.RealmList

/**
 * Maps the API sales invoices to Realm entities, saves them and updates the cache timestamps.
 */
internal class SaveSalesInvoicesAction(
    private val invoices: List<ApiSalesInvoice>,
    private val saver: RealmSaver
) : (Realm) -> Unit {
    /**
     * Invoices are mapped through the saver's mapper against this Realm, then logged, saved, and
     * timestamped, in that order.
     */
    override fun invoke(realm: Realm) {
        val realmInvoices = RealmList<RealmSalesInvoice>()
        realmInvoices.addAll(
                invoices.map { saver.mapper.toRealmSalesInvoice(it, realm) })
        logSalesInvoices(realmInvoices)
        saver.save(realmInvoices, realm)
        // Runs only after the save call returns, so a failed save leaves the timestamps unchanged.
        realmInvoices.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveSalesInvoicesAction(invoices: List<ApiSalesInvoice>, realm: Realm) = SaveSalesInvoicesAction(invoices, this).invoke(realm)
