/*
 * Converts one Attachment to its Realm form and passes it to saver.save with the caller's Realm,
 * so it runs inside whatever transaction the caller opened.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.attachments.entities.Attachment
import io.realm.Realm
import app.format.toRealmAttachment

private class SaveAttachmentAction(
    private val attachment: Attachment,
    private val saver: RealmSaver,
) : (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        saver.save(attachment.toRealmAttachment(), localRealm)
    }
}
