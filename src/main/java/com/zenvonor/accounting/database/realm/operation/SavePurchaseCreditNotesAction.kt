/*
 * Maps API purchase credit notes to Realm objects in the caller's Realm, logs them, saves them
 * through RealmSaver, and then refreshes the cache timestamps from the same list. The extension
 * below runs all of this in one call.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import io.realm.Realm
import app.format.updateCacheTimestamps

internal class SavePurchaseCreditNotesAction(
    private val creditNotes: List<ApiPurchaseCreditNote>,
    private val saver: RealmSaver
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // Mapping happens against this realm, so the objects belong to the caller's transaction.
        val realmObjects = creditNotes.mapToRealmList { saver.mapper.toRealmPurchaseCreditNote(it, realm) }
        logPurchaseCreditNotes(realmObjects)
        saver.save(realmObjects, realm)
        // Comes after save, so the timestamps reflect the objects just written.
        realmObjects.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.savePurchaseCreditNotesAction(creditNotes: List<ApiPurchaseCreditNote>, realm: Realm) = SavePurchaseCreditNotesAction(creditNotes, this).invoke(realm)
