/*
 * Given a Realm, asks the sync deleter to remove the ApiAttachment row with the attachment's id;
 * unlike DeleteAttachmentTransaction, it sets no sync status.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.Attachment
import io.realm.Realm

class DeleteAttachmentByIdTransaction(
    private val sync: RealmLocalDataSync,
    private val attachment: Attachment
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.deleter.deleteById(attachment.id, ApiAttachment::class.java, realm)
    }
}
