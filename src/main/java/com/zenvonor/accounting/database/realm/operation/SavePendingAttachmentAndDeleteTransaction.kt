/*
 * Writes the server's attachment into the given Realm, then asks the deleter to remove the row
 * under the local attachment's id. Unlike AttachmentTransaction, the delete is unconditional and
 * nothing is read back.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.Attachment
import io.realm.Realm

class SavePendingAttachmentAndDeleteTransaction(
    private val sync: RealmLocalDataSync,
    private val apiResponse: ApiAttachment,
    private val attachment: Attachment
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.saver.saveAttachment(apiResponse, realm)
        sync.deleter.deleteById(attachment.id, ApiAttachment::class.java, realm)
    }
}
