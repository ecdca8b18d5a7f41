/*
 * Works out and stores the deletion cache timestamp for one kind of entity after a batch of
 * deletions. It reads the stored deletion and update timestamp records from the realm and derives
 * the latest deletion time from the deleted entities. On a first run with no deletion time, it
 * falls back to the update timestamp. The result is written back with insertOrUpdate and handed
 * out through a Ref.ObjectRef, which the top-level function turns into a plain String.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.entities.definitions.ApiDeletableEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps
import com.zenvonor.accounting.synchronization.entities.latestDeletionTimestamp
import io.realm.Realm
import kotlin.jvm.internal.Ref
import app.format.toRealmCacheTimestamps as toRealm

internal class SaveDeletedTimestampAction(
    private val deleteTimestampEntity: CacheTimestamps.Entity,
    private val updateTimestampEntity: CacheTimestamps.Entity,
    private val deletedEntities: List<ApiDeletableEntity>,
    private val timestamp: Ref.ObjectRef<String?>
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // Both records start empty and take a stored timestamp only when a row with the matching
        // id exists, so a missing row leaves the empty default in place.
        var deleteTimestamps = CacheTimestamps.empty(deleteTimestampEntity)
        var updateTimestamps = CacheTimestamps.empty(updateTimestampEntity)
        val existingDeleteTimestamp =
            realm.loadRealmObject<RealmCacheTimestamps>("id", CacheTimestamps.createId(deleteTimestampEntity))
        if (existingDeleteTimestamp != null) {
            deleteTimestamps = deleteTimestamps.copy(timestamp = existingDeleteTimestamp.timestamp)
        }
        val existingUpdateTimestamp =
            realm.loadRealmObject<RealmCacheTimestamps>("id", CacheTimestamps.createId(updateTimestampEntity))
        if (existingUpdateTimestamp != null) {
            updateTimestamps = updateTimestamps.copy(timestamp = existingUpdateTimestamp.timestamp)
        }

        // Derived from the stored deletion record together with the deleted entities.
        var deleteTimestamp = deleteTimestamps.latestDeletionTimestamp(deletedEntities)

        // on the first run without a deletion timestamp, start from the update timestamp
        if (deleteTimestamps.isFirstTime && deleteTimestamp.timestamp.isBlank()) {
            // Example: there is no stored deletion row, the entities give a blank time, and the
            // stored update timestamp is T. In that case T is saved as the deletion timestamp.
            deleteTimestamp = deleteTimestamp.copy(timestamp = updateTimestamps.timestamp )
        }

        // Written even when unchanged, so the deletion record row exists after the first call.
        realm.insertOrUpdate(deleteTimestamp.toRealm())
        // Set only after the write, so the caller receives the value that was stored.
        timestamp.element = deleteTimestamp.timestamp
    }
}

/** Runs the action in the caller's Realm transaction and returns the deletion timestamp it saved. */
internal fun saveDeletedTimestampAction(
    deleteTimestampEntity: CacheTimestamps.Entity,
    updateTimestampEntity: CacheTimestamps.Entity,
    deletedEntities: List<ApiDeletableEntity>,
    realm: Realm
): String = Ref.ObjectRef<String?>().also {
    // The Ref starts out null, and orEmpty turns an element that was never set into an empty
    // string.
    SaveDeletedTimestampAction(deleteTimestampEntity, updateTimestampEntity, deletedEntities, it).invoke(realm)
}.element.orEmpty()
