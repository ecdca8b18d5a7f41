/*
 * Given a Realm, hands the server's attachment to the sync saver and does nothing else: no delete
 * and no readback.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.attachments.entities.ApiAttachment
import io.realm.Realm

class SavePendingAttachmentTransaction(
    private val sync: RealmLocalDataSync,
    private val apiResponse: ApiAttachment
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.saver.saveAttachment(apiResponse, realm)
    }
}
