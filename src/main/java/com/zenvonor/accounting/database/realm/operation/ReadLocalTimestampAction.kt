/*
 * Looks up the sync timestamps stored for one entity kind, keyed by the id that
 * CacheTimestamps.createId builds from the entity. The converted row is placed in the ref.
 * localTimestampQuery runs the action and falls back to CacheTimestamps.empty(entity), so its
 * callers always receive a non-null value.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps
import io.realm.Realm
import kotlin.jvm.internal.Ref
import app.format.toCacheTimestamps

private class ReadLocalTimestampAction(
    private val entity: CacheTimestamps.Entity,
    private val timestamp: Ref.ObjectRef<CacheTimestamps?>,
) : (Realm) -> Unit {

    override fun invoke(localRealm: Realm) {
        // findFirst takes only the first row with that id; none leaves the ref null.
        localRealm.where(RealmCacheTimestamps::class.java)
            .equalTo("id", CacheTimestamps.createId(entity))
            .findFirst()
            ?.let {
                timestamp.element = it.toCacheTimestamps()
            }
    }
}

/** The stored timestamps of the entity, or empty ones when it was never synced (RealmSaver.localTimestamp). */
internal fun localTimestampQuery(entity: CacheTimestamps.Entity, realm: Realm): CacheTimestamps =
    Ref.ObjectRef<CacheTimestamps?>().also { ReadLocalTimestampAction(entity, it).invoke(realm) }.element
        ?: CacheTimestamps.empty(entity)
