/*
 * Saves the server's attachment into the given Realm, removes the local row when the attachment
 * still had a fake id, then reads the stored row back into result.
 */
package com.zenvonor.accounting.database.realm.operation

import app.attachments.data.RealmAttachmentRepository
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.Attachment
import io.realm.Realm
import kotlin.jvm.internal.Ref
import app.format.toAttachment

class AttachmentTransaction(
    private val sync: RealmLocalDataSync,
    private val apiResponse: ApiAttachment,
    private val attachment: Attachment,
    private val result: Ref.ObjectRef<Attachment?>
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.saver.saveAttachment(apiResponse, realm)
        if (attachment.hasFakeId()) {
            sync.deleter.deleteById(attachment.id, ApiAttachment::class.java, realm)
        }
        // Looked up by the server id, so result holds null when no such row exists.
        result.element = RealmAttachmentRepository(realm).getById(apiResponse.id)?.toAttachment()
    }
}
