/*
 * Stores a batch of API attachments in the caller's transaction. Each one is mapped with the
 * saver's mapper, and those it maps to null are dropped. The result is logged, saved, and then
 * used to update the cache timestamps.
 */
package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import io.realm.Realm
import io.realm.RealmList

private class SaveAttachmentsAction(
    private val attachments: List<ApiAttachment>,
    private val saver: RealmSaver
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        val value =
            RealmList<RealmAttachment>(*attachments.mapNotNull(saver.mapper::toRealmAttachment)
                .toTypedArray())
        logAttachments(value)
        saver.save(value, localRealm)
        // Runs after the save, on the mapped list, so entries the mapper dropped do not affect the
        // timestamps.
        value.updateCacheTimestamps(localRealm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveAttachmentsAction(attachments: List<ApiAttachment>, realm: Realm) = SaveAttachmentsAction(attachments, this).invoke(realm)
