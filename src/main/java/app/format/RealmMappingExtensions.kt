package app.format

import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toTimestamp
import io.realm.Realm

/*
 * Reading and writing of the sync cache timestamps kept in Realm (one RealmCacheTimestamps row per
 * CacheTimestamps.Entity).
 */

fun RealmCacheTimestamps.toCacheTimestamps(): CacheTimestamps = realmCacheTimestampsToDto(this)

fun CacheTimestamps.toRealmCacheTimestamps(): RealmCacheTimestamps = cacheTimestampsToRealm(this)

/** The stored timestamps of the entity, or its empty timestamps when none was stored yet. */
fun Realm.loadCacheTimestamps(entity: CacheTimestamps.Entity): CacheTimestamps {
    return where(RealmCacheTimestamps::class.java)
        .equalTo("id", CacheTimestamps.createId(entity))
        .findFirst()
        ?.toCacheTimestamps()
        ?: CacheTimestamps.empty(entity)
}

/**
 * Moves the stored timestamp of each entity type in the list forward to the newest updateDate
 * among its items. A stored timestamp that is already newer stays; an empty list changes nothing.
 */
fun <T : SyncEntity> List<T>.updateCacheTimestamps(realm: Realm) {
    groupBy { it.syncEntityType() }.forEach { (entity, items) ->
        val latest = items.maxOf { it.updateDate }.toTimestamp()
        val current = realm.loadCacheTimestamps(entity)
        // Timestamps share one sortable format, so they compare as plain strings.
        if (current.timestamp.isEmpty() || latest > current.timestamp) {
            realm.copyToRealmOrUpdate(current.copy(timestamp = latest).toRealmCacheTimestamps())
        }
    }
}

internal fun realmCacheTimestampsToDto(realm: RealmCacheTimestamps): CacheTimestamps {
    return CacheTimestamps(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        timestamp = realm.timestamp
    )
}

internal fun cacheTimestampsToRealm(dto: CacheTimestamps): RealmCacheTimestamps {
    return RealmCacheTimestamps(
        id = dto.id,
        sync = dto.sync.ordinal,
        timestamp = dto.timestamp
    )
}

/**
 * Moves the stored timestamp of the given entity forward to the newest updateDate in the list; a
 * stored timestamp that is already newer stays, and an empty list changes nothing.
 */
fun <T : SyncEntity> List<T>.updateCacheTimestamps(realm: Realm, entity: CacheTimestamps.Entity) {
    if (isEmpty()) return
    val latest = maxOf { it.updateDate }.toTimestamp()
    val current = realm.loadCacheTimestamps(entity)
    if (current.timestamp.isEmpty() || latest > current.timestamp) {
        realm.copyToRealmOrUpdate(current.copy(timestamp = latest).toRealmCacheTimestamps())
    }
}
