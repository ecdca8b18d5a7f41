package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.documents.creditnote.entities.ApiSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import io.realm.Realm
import io.realm.RealmList

/**
 * Maps the API sales credit notes to Realm entities, saves them and updates the cache timestamps.
 */
internal class SaveSalesCreditNotesAction(
    private val creditNotes: List<ApiSalesCreditNote>,
    private val saver: RealmSaver
) : (Realm) -> Unit {
    /**
     * Each credit note is mapped through the saver's mapper with this Realm, so links to existing
     * records resolve within the same write.
     */
    override fun invoke(realm: Realm) {
        val realmCreditNotes = RealmList<RealmSalesCreditNote>()
        realmCreditNotes.addAll(
                creditNotes.map { saver.mapper.toRealmSalesCreditNote(it, realm) })
        logSalesCreditNotes(realmCreditNotes)
        // The list is saved before the cache timestamps are updated, so the timestamps are not
        // written if the save throws.
        saver.save(realmCreditNotes, realm)
        realmCreditNotes.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveSalesCreditNotesAction(creditNotes: List<ApiSalesCreditNote>, realm: Realm) = SaveSalesCreditNotesAction(creditNotes, this).invoke(realm)
