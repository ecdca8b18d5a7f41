/*
 * Deletes a stored draft by id, taking the Realm class from documentType.apiClass() so the same
 * callback works across document types.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.documents.entities.DocumentType
import io.realm.Realm

class DeleteDraftTransaction(
    private val sync: RealmLocalDataSync,
    private val id: String,
    private val documentType: DocumentType
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        val apiClass = documentType.apiClass()
        sync.deleter.deleteById(id, apiClass, realm)
    }
}
