/*
 * Given a Realm, asks the sync deleter to remove the ApiPurchaseCreditNote row whose id equals the
 * credit note's id; no sync status or analytics are touched.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.documents.creditnote.entities.ApiPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import io.realm.Realm

class DeletePurchaseCreditNoteTransaction(
    private val sync: RealmLocalDataSync,
    private val purchaseCreditNote: PurchaseCreditNote
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(purchaseCreditNote.id, ApiPurchaseCreditNote::class.java, realm)
    }
}
