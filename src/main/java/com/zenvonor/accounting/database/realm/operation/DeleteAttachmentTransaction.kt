/*
 * Marks a stored attachment for deletion on a later sync instead of deleting it: the row found by
 * id gets NEEDS_SYNC_DELETE's status code and is written back.
 */
package com.zenvonor.accounting.database.realm.operation

import app.attachments.data.RealmAttachmentRepository
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.Realm

class DeleteAttachmentTransaction(
    private val attachment: Attachment
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        // When no row has this id, nothing is written.
        RealmAttachmentRepository(realm).getById(attachment.id)?.let { apiAttachment ->
            apiAttachment.sync = SyncStatus.NEEDS_SYNC_DELETE.statusCode
            realm.insertOrUpdate(apiAttachment)
        }
    }
}
