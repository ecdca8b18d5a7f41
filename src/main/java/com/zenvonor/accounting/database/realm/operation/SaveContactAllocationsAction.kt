/*
 * Stores API contact allocations in the caller's transaction. Each is mapped against the same
 * Realm, and null results are dropped. The survivors are logged, saved, and then used to update
 * the cache timestamps.
 */
package com.zenvonor.accounting.database.realm.operation

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import io.realm.Realm
import io.realm.RealmList

private class SaveContactAllocationsAction(
    private val contactAllocations: List<ApiContactAllocation>,
    private val saver: RealmSaver
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        val value = RealmList(*contactAllocations.mapNotNull { saver.mapper.toRealmContactAllocation(it, localRealm) }.toTypedArray())
        logContactAllocations(value)
        saver.save(value, localRealm)
        // Follows the save and sees only the allocations that were mapped.
        value.updateCacheTimestamps(localRealm)

    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveContactAllocationsAction(contactAllocations: List<ApiContactAllocation>, realm: Realm) = SaveContactAllocationsAction(contactAllocations, this).invoke(realm)
